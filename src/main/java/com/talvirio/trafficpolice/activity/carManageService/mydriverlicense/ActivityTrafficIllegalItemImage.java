/*
 * Displays one violation image, which ImageFileHelper loads from a file name passed in the
 * args_file_name extra. The close button becomes visible only when a non-empty name was given. The
 * back view is wired to ItemImageCloseListener and the close button to ItemImageSaveListener.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.helper.ImageFileHelper;

/**
 * Activity显示交通违法图片
 * 
 */
public class ActivityTrafficIllegalItemImage extends BaseActivity {
	private View backView;
	private Button closeButton;
	private ImageView imageView;
	String fileName;

	public static void start(Context context, String fileName) {
		Intent intent = new Intent(context, ActivityTrafficIllegalItemImage.class);
		// CLEAR_TOP removes any activities above an existing instance of this screen in the task,
		// so a second copy is not stacked on top of them.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("args_file_name", fileName);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_image);
		// findViews must run first, because bindListeners and the image load both use the view
		// fields it sets.
		findViews();
		readArgs();
		bindListeners();
		if (!TextUtils.isEmpty(fileName)) {
			ImageFileHelper.loadImageFile(this, fileName, imageView);
			closeButton.setVisibility(View.VISIBLE);
		}
	}

	private void bindListeners() {
		backView.setOnClickListener(new ItemImageCloseListener(this));
		closeButton.setOnClickListener(new ItemImageSaveListener(this));
	}

	final void readArgs() {
		Bundle bundle = getIntent().getExtras();
		// fileName stays null when the extras are missing or lack the key, and that makes onCreate
		// skip the image load.
		if (null != bundle && bundle.containsKey("args_file_name")) {
			fileName = bundle.getString("args_file_name");
		}
	}

	private void findViews() {
		backView = findViewById(R.id.button_back);
		closeButton = (Button) findViewById(R.id.btn_close_image);
		imageView = (ImageView) findViewById(R.id.image_info);
	}
}
