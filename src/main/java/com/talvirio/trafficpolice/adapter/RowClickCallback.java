/*
 * Callback that receives a clicked row's view and its position.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;

public interface RowClickCallback { //定义一个接口

	void onRowClick(View view, int position);//监听到后要回调的方法

}
