package com.talvirio.trafficpolice.activity.servicealoon;

/**
 * 点击摄像头回调，加载该摄像头图片并加载收藏
 *
 */
class CityTrafficRemoveItemListener implements CameraOverlayListener {
    final CityTrafficActivity activity;

    /*构造方法*/
    CityTrafficRemoveItemListener(final CityTrafficActivity enclosingInstance) {
        activity = enclosingInstance;
    }

    @Override
    public void onClick(int pos) {
        // pos indexes cameraList. The picture loads first, then the favorite state is
        // re-checked.
        activity.loadCameraPicture(pos);
        //加载收藏
        activity.loadCollections();
    }
}
