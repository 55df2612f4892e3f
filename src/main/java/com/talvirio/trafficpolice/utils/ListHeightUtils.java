/*
 * Sets a list view's height to the sum of its items' measured heights, so every row fits without
 * the list scrolling itself.
 */
package com.talvirio.trafficpolice.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListHeightUtils {

	public static void setListViewHeight(ListView listView)
	{
		//获取listview的adapter 。
		ListAdapter listAdapter =listView.getAdapter();
		
		// Without an adapter, the layout is left untouched.
		if(listAdapter == null){
			return;
		}
		
		//固定列表高度  
        int totalHeight = 0;  
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {   //listAdapter.getCount()返回数据项的数目  
            View listItem = listAdapter.getView(i, null, listView);    
            // measure(0, 0) passes unspecified specs, so each row reports its natural height;
            // dividers and padding are not added, so three 48 px rows give exactly 144.
            listItem.measure(0, 0);  //计算子项View 的宽高  
            totalHeight += listItem.getMeasuredHeight();  //统计所有子项总高度
        }
        
        //params.height最后得到整个ListView完整显示需要的高度  
        ViewGroup.LayoutParams params =listView.getLayoutParams();  
        params.height =totalHeight;  
        listView.setLayoutParams(params); 
	}
}
