/*
 * Callback that receives a tapped plate row's view and its index.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;

public interface PlateRowCallback {//定义一个接口

	void onRowClick(View view, int position);//监听到后要回调的方法

}
