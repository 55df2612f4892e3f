/*
 * Consumes every touch event itself and calls the Wp8ClickCallback on each finger-up, passing this
 * view. Move events only log the touch x against the view's left and right edges.
 */
package com.talvirio.trafficpolice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

/**
 * WebImageView that reports a tap to a Wp8ClickCallback when the finger lifts.
 */
public class Wp8ImageView extends WebImageView {


    public Wp8ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Wp8ClickCallback clickListener;

    public void setWPOnClickListener(Wp8ClickCallback clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // There is no distance or time check, so a drag that ends on the view also counts as a
            // tap.
            case MotionEvent.ACTION_UP:
                if (clickListener!= null){
                    clickListener.onClick(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:

                logTouchPosition((int) event.getX(), event.getY());
                break;
        }
        // Returning true for every action keeps the rest of the gesture, including ACTION_UP,
        // coming to this view; since super is never called, standard click listeners don't fire.
        return true;
    }
    private void logTouchPosition(float x, float v) {
        Log.i("WP8ImageView", "left" + this.getLeft() + "   rgiht " + this.getRight() + "  x" + x);
        if (!(this.getLeft() < x)) {
            this.getLeft();
            this.getRight();
        }
    }
}
