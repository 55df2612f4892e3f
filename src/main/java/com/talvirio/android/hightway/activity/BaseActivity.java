/*
 * Base for screens that split creation into four hooks, which onCreate calls in a fixed order:
 * initData, initView, initExtras, then initListeners, so listeners can rely on views found in
 * initView. It also offers helpers to start another activity with Serializable extras and to show
 * a short toast.
 */
package com.talvirio.android.hightway.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseActivity extends Activity {

	protected BaseActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		
		initData();
		initView();
		initExtras();
		initListeners();
	}

	protected abstract void initData();

	protected abstract void initView();

	protected abstract void initExtras();

	protected abstract void initListeners();

	protected void startActivityWithExtras(Class<?> cls,
			Map<String, Serializable> maps) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		// A null map starts the activity with no extras; otherwise each entry becomes an extra
		// under its own key.
		if (maps != null) {
			Iterator<?> iterator = maps.keySet().iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				intent.putExtra(key, maps.get(key));
			}
		}
		startActivity(intent);
	}

	protected void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
}
