/*
 * Holds the single text view of a row so that a reused row does not need to look it up again.
 */
package com.talvirio.android.hightway.adapter;

import android.widget.TextView;

class TextHolder
{
    TextView text;

}
