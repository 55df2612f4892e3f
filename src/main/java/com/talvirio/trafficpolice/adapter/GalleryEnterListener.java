/*
 * Enter button handler on the welcome gallery. It opens the main screen, records the current
 * version code as read, and closes the gallery screen.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.MainActivity;
import com.talvirio.trafficpolice.welcome.prefs.WelcomePageStore;

class GalleryEnterListener implements View.OnClickListener{
    final GalleryAdapter adapter;

    GalleryEnterListener(GalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(this.adapter.mContext,
                MainActivity.class);
        intent.putExtra("versionUpdate", "versionUpdate");
        this.adapter.mContext.startActivity(intent);

        // The version code is stored as text, so 12 is saved as "12" under the key readed.
        WelcomePageStore.putWelcome(this.adapter.mContext, "readed",
                new StringBuilder(String.valueOf(this.adapter.versionCode)).toString());

        // mContext must be an Activity, because finish is called on it once the main screen has
        // been started.
        this.adapter.mContext.finish();
    }
}
