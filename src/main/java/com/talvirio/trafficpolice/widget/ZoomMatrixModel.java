/*
 * Observable zoom state: scale plus the X and Y offsets, all 0 until set. Setters call setChanged
 * only when a value differs, so a later notifyObservers reaches observers only if something
 * changed.
 */
package com.talvirio.trafficpolice.widget;

import java.util.Observable;

class ZoomMatrixModel extends Observable {
    final ZoomImageView view;
    private float offsetX;
    private float offsetY;
    private float scale;
    
    ZoomMatrixModel(ZoomImageView view) {
        this.view = view;
    }
    
    public float getOffsetX() {
        return offsetX;
    }
    
    public float getOffsetY() {
        return offsetY;
    }
    
    public float getScale() {
        return scale;
    }
    
    /**
     * Per-axis scale: with scale 2 and ratio 1.5, X gives min(2, 3) = 2 and Y gives min(2, 1.33) =
     * 1.33.
     */
    public float getMaxOffsetX(float axisScale) {
        return Math.min(scale, scale * axisScale);
    }
    
    public float getMaxOffsetY(float axisScale) {
        return Math.min(scale, scale / axisScale);
    }
    
    public void setOffsetX(float offset) {
        if (offset != this.offsetX) {
            this.offsetX = offset;
            setChanged();
        }
    }
    
    public void setOffsetY(float offset) {
        if (offset != this.offsetY) {
            this.offsetY = offset;
            setChanged();
        }
    }
    
    public void setScale(float currentScale) {
        if (currentScale != this.scale) {
            this.scale = currentScale;
            setChanged();
        }
    }
}
