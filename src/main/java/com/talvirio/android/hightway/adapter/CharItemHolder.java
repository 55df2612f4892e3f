/*
 * Caches the one text view of a row built by AdapterChar, along with the adapter that made it.
 */
package com.talvirio.android.hightway.adapter;

import android.widget.TextView;

class CharItemHolder
{
    final AdapterChar adapter;

    CharItemHolder( AdapterChar adapter )
    {
        this.adapter = adapter;
    }

    TextView text;
}
