/*
 * Observable ratio of source aspect to destination aspect: a 400x200 source in a 100x100 view
 * gives 2. setChanged runs only when the ratio changes.
 */
package com.talvirio.trafficpolice.widget;

import java.util.Observable;

class ZoomScaleModel extends Observable {
    final ZoomImageView view;
    private float scale;
    
    ZoomScaleModel(ZoomImageView view) {
        this.view = view;
    }
    
    public float getScale() {
        return scale;
    }
    
    public void updateScale(float dstWidth, float dstHeight, float srcWidth,
                            float srcHeight) {
        float newScale = (srcWidth / srcHeight) / (dstWidth / dstHeight);
                
        if (newScale != scale) {
            scale = newScale;
            setChanged();
        }
    }
}
