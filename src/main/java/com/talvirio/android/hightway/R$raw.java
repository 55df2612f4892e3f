/*
 * Holds one raw resource id, entry 0x0000 under type byte 0x05.
 */
package com.talvirio.android.hightway;

public final class R$raw {
    public static final int database=0x7f050000;//DataBase
}
