/*
 * ArrayAdapter over row views that are already built: getView ignores convertView and returns the
 * stored view for each position, so every row that RealLoginPersonalInfoHandler inflated appears
 * exactly as built.
 */
package com.talvirio.trafficpolice.notice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

class RealLoginViewAdapter extends ArrayAdapter<View> {

    final NoticeRealLoginPersonalInfo personalInfo;

    public RealLoginViewAdapter(NoticeRealLoginPersonalInfo realloginpersonalinfo, Context con,
            int textviewresoureid, List<View> objects) {
        super(con, textviewresoureid, objects);
        this.personalInfo = realloginpersonalinfo;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position);
    }
}
