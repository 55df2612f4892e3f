/*
 * Concrete highway list that starts loading as soon as it is constructed, first from the local
 * database and then remotely.
 */
package com.talvirio.android.hightway.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ViewQuanShengGaoSu extends ViewGaoSuLuKuang {

	public ViewQuanShengGaoSu(Context context) {
		this(context, null);
	}

	public ViewQuanShengGaoSu(
		Context context,
		AttributeSet attrs)
	{
		super(context, attrs);
		super.loadData();
	}
}
