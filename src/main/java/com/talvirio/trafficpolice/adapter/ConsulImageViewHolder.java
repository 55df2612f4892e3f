/*
 * Holds the views of one image-upload row (the image type title, the web image and the upload
 * button) plus the adapter that owns it.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.widget.TYWebImageView;

class ConsulImageViewHolder {

    // 图片选择区域
    TextView title; // 图片类型题目
    TYWebImageView image; // 图片
    Button button; // 上传按钮

    ConsulImageViewHolder(ImmigrationConsulDetailImgAdapter adapter) {
        this.adapter = adapter;
    }

    final ImmigrationConsulDetailImgAdapter adapter;

}
