/*
 * Turns pan and pinch input into changes to a ZoomMatrixModel and keeps its scale and offsets
 * inside bounds. Offsets are view fractions clamped around 0.5. Per-axis scale combines the matrix
 * scale with the ZoomScaleModel ratio, so setScaleModel must be called before zoomAt, translate or
 * update. Each gesture method clamps and then notifies the matrix model's observers, and a
 * scale-model change re-clamps through update.
 */
package com.talvirio.trafficpolice.widget;

import java.util.Observable;
import java.util.Observer;

class ZoomGestureObserver implements Observer {
    private final ZoomMatrixModel matrixModel;
    final ZoomImageView view;
    private ZoomScaleModel scaleModel;
    
    ZoomGestureObserver(ZoomImageView view) {
        this.view = view;
        matrixModel = new ZoomMatrixModel(view);
    }
    
    /**
     * Moves the registration so that only the newest scale model triggers update.
     */
    public void setScaleModel(ZoomScaleModel scaleModel) {
        if (this.scaleModel != null) {
            this.scaleModel.deleteObserver(this);
        }
        
        this.scaleModel = scaleModel;
        this.scaleModel.addObserver(this);
    }
    
    public ZoomMatrixModel getMatrixModel() {
        return matrixModel;
    }
    
    public void zoomAt(float scaleFactor, float focusX, float focusY) {
        float factor = scaleModel.getScale();
        float preOffsetX = matrixModel.getMaxOffsetX(factor);
        float preOffsetY = matrixModel.getMaxOffsetY(factor);
        matrixModel.setScale(matrixModel.getScale() * scaleFactor);
        clampScale();
        // Per-axis scale before and after uses the same ratio factor: going from scale 1 to 2 with
        // ratio 1 gives pre 1 and cur 2, so focusX 0.75 shifts offsetX by (1 - 0.5) * 0.25 =
        // 0.125.
        float curOffsetX = matrixModel.getMaxOffsetX(factor);
        float curOffsetY = matrixModel.getMaxOffsetY(factor);
        matrixModel.setOffsetX(matrixModel.getOffsetX()
                               + (1 / preOffsetX - 1 / curOffsetX) * (focusX - 0.5f));
        matrixModel.setOffsetY(matrixModel.getOffsetY()
                               + (1 / preOffsetY - 1 / curOffsetY) * (focusY - 0.5f));
        clampOffset();
        matrixModel.notifyObservers();
    }
    
    public void translate(float dx, float dy) {
        float factor = scaleModel.getScale();
        // The drag is divided by the per-axis scale: at scale 2 with ratio 1, a drag of 0.1 moves
        // the offset by 0.05.
        matrixModel.setOffsetX(matrixModel.getOffsetX()
                               + dx / matrixModel.getMaxOffsetX(factor));
        matrixModel.setOffsetY(matrixModel.getOffsetY()
                               + dy / matrixModel.getMaxOffsetY(factor));
        clampOffset();
        matrixModel.notifyObservers();
    }
    
    private float maxOffset(float axisScale) {
        // Half the hidden fraction of the zoomed axis: scale 2 gives 0.25, so the offset may range
        // from 0.25 to 0.75; scale 1 or below gives 0 and pins the offset at 0.5.
        return Math.max(0, 0.5f * ((axisScale - 1) / axisScale));
    }
    
    private void clampScale() {
        if (matrixModel.getScale() < 1) {
            matrixModel.setScale(1);
        } else if (matrixModel.getScale() > 16) {
            matrixModel.setScale(16);
        }
    }
    
    private void clampOffset() {
        float axisScale = scaleModel.getScale();
        float scaleX = matrixModel.getMaxOffsetX(axisScale);
        float scaleY = matrixModel.getMaxOffsetY(axisScale);
        float minOffsetX = 0.5f - maxOffset(scaleX);
        float maxOffsetX = 0.5f + maxOffset(scaleX);
        float minOffsetY = 0.5f - maxOffset(scaleY);
        float maxOffsetY = 0.5f + maxOffset(scaleY);
        
        if (matrixModel.getOffsetX() < minOffsetX) {
            matrixModel.setOffsetX(minOffsetX);
        }
        
        if (matrixModel.getOffsetX() > maxOffsetX) {
            matrixModel.setOffsetX(maxOffsetX);
        }
        
        if (matrixModel.getOffsetY() < minOffsetY) {
            matrixModel.setOffsetY(minOffsetY);
        }
        
        if (matrixModel.getOffsetY() > maxOffsetY) {
            matrixModel.setOffsetY(maxOffsetY);
        }
    }
    
    @Override
    public void update(Observable obj, Object arg) {
        clampScale();
        clampOffset();
    }
}
