/*
 * Holds the one array resource id here, entry 0x0000 under type byte 0x09.
 */
package com.talvirio.android.hightway;

public final class R$array {
    public static final int array_city=0x7f090000;//城市数组
}
