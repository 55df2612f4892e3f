/*
 * Turns a tap on a phone text view into a call intent, which is started from the adapter's
 * context.
 */
package com.talvirio.android.hightway.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * Calls the text in the tapped phone view; ACTION_CALL requires the CALL_PHONE permission.
 */
class CallClickListener implements View.OnClickListener
{
    final AdapterYanbian adapter;

    CallClickListener( AdapterYanbian adapter )
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick( View arg0 )
    {
        // A tel: URI is built only when the text is non-null, and the text is appended unchanged,
        // so "12345" gives "tel:12345".
        if ( ( (TextView) arg0 ).getText() != null )
        {
            Intent intent = new Intent( Intent.ACTION_CALL, Uri.parse( "tel:"
                    + ( (TextView) arg0 ).getText() ) );
            ( (AdapterYanbian) this.adapter ).mContext.startActivity( intent );
        }
    }
}
