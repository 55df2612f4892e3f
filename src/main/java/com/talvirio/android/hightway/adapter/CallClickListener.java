package com.talvirio.android.hightway.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Calls the text in the phone view of the adapter's row last bound; ACTION_CALL requires the
 * CALL_PHONE permission.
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
        if ( ( (AdapterYanbian) this.adapter ).holder.phoneText.getText() != null )
        {
            Intent intent = new Intent( Intent.ACTION_CALL, Uri.parse( "tel:"
                    + ( (AdapterYanbian) this.adapter ).holder.phoneText.getText() ) );
            ( (AdapterYanbian) this.adapter ).mContext.startActivity( intent );
        }
    }
}
