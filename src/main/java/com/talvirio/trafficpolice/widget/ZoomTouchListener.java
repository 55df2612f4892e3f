/*
 * Touch listener for ZoomImageView that turns one-finger drags into translate calls and two-finger
 * pinches into zoomAt calls on its ZoomGestureObserver. pointerState records the pointer count of
 * the last handled move, lastX and lastY the first pointer, and secondX and secondY the last
 * pointer. Each move measures against these values and then updates them, so setGestureObserver
 * must be called before the first move.
 */
package com.talvirio.trafficpolice.widget;

import android.view.MotionEvent;
import android.view.View;

class ZoomTouchListener implements View.OnTouchListener {
    final ZoomImageView view;
    private ZoomGestureObserver gestureObserver;
    private float lastX;
    private float lastY;
    private float secondX;
    private float secondY;
    private int pointerState;
    
    ZoomTouchListener(ZoomImageView view) {
        this.view = view;
        lastX = -1;
        lastY = -1;
        secondX = -1;
        secondY = -1;
        pointerState = 0;
    }
    
    public void setGestureObserver(ZoomGestureObserver gestureObserver) {
        this.gestureObserver = gestureObserver;
    }
    
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only DOWN and MOVE are handled; every other action is still consumed, because the method
        // returns true.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pointerState = 1;
                lastX = motionEvent.getX();
                lastY = motionEvent.getY();
                break;
                
            case MotionEvent.ACTION_MOVE: {
                float currentX = motionEvent.getX();
                float currentY = motionEvent.getY();
                int dimension = motionEvent.getPointerCount();
                
                // After a multi-finger phase, or a move with no DOWN, the first single-finger move
                // only resets state, so the jump from the old reference point is not applied as a
                // drag.
                if (1 == dimension && 1 != pointerState) {
                    pointerState = 1;
                } else if (1 == dimension) {
                    float totalWidth = view.getWidth();
                    float totalHeight = view.getHeight();
                    float offsetX = (currentX - lastX) / totalWidth;
                    float offsetY = (currentY - lastY) / totalHeight;
                    // Movement is measured as a fraction of the view size and negated before
                    // translate.
                    this.gestureObserver.translate(-offsetX, -offsetY);
                } else {
                    // The first multi-finger move only records the extra pointer; scaling starts
                    // on the next move.
                    if (1 == pointerState) {
                        secondX = motionEvent.getX(dimension - 1);
                        secondY = motionEvent.getY(dimension - 1);
                        pointerState = dimension;
                    } else {
                        float newSecondX = motionEvent.getX(dimension - 1);
                        float newSecondY = motionEvent.getY(dimension - 1);
                        double lastDistance = distance(lastX, lastY, secondX, secondY);
                        double currentDistance = distance(currentX, currentY, newSecondX,
                                                          newSecondY);
                        float delta = (float) ((currentDistance - lastDistance) / view.getWidth());
                        float highlightExpEffect = 20;
                        // The growth in finger distance, as a share of view width, is used as an
                        // exponent of 20: spreading 108 px on a 1080 px view gives 20^0.1, about
                        // 1.35.
                        float scaleFactor = (float) Math.pow(highlightExpEffect, delta);
                        // The pinch midpoint, as a fraction of the view, is the zoom focus.
                        float scaleFocusX = (currentX + newSecondX) / 2.0f / view.getWidth();
                        float scaleFocusY = (currentY + newSecondY) / 2.0f / view.getHeight();
                        this.gestureObserver.zoomAt(scaleFactor, scaleFocusX, scaleFocusY);
                        secondX = newSecondX;
                        secondY = newSecondY;
                    }
                }
                
                lastX = currentX;
                lastY = currentY;
                break;
            }
        }
        
        return true;
    }
    
    private double distance(float x1, float y1, float x2, float y2) {
        return Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }
}
