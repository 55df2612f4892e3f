/*
 * Two animation resource ids, entries 0x0000 and 0x0001 of type byte 0x04.
 */
package com.talvirio.android.hightway;

public final class R$anim {
    public static final int anim_item=0x7f040000;
    public static final int anim_list_view=0x7f040001;
}
