package com.talvirio.trafficpolice.widget;

import android.view.MotionEvent;
import android.view.View;

import com.talvirio.trafficpolice.utils.CommonUtils;

class SearchTouchListener implements View.OnTouchListener {

    final SearchView owner;

    SearchTouchListener(SearchView searchView) {
        this.owner = searchView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs on every touch event, including down, move and up; onClick is called only on the up
        // event.
        if (event.getAction() == MotionEvent.ACTION_UP && !CommonUtils.isEmptyValue(owner.clickListener)){
            owner.clickListener.onClick();
        }
        // false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
