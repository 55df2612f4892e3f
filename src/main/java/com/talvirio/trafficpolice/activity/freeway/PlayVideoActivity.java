/*
 * Plays one video stream for a road. onCreate reads the RoadName, VideoName and URL extras, shows
 * the names in three text views, and calls playVideo, which opens a cancelable loading dialog and
 * starts a VideoView on the URL. Prepared and error events go to VideoPreparedListener and
 * VideoErrorListener, the back image uses PlayVideoCloseListener, and onDestroy dismisses the
 * loading dialog if it is still showing.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;

/**
 * 高速该地视频播放Activity
 */
public class PlayVideoActivity extends BaseActivity {
	public String roadName;
	public String videoUrl = "rtsp://203.0.113.10:554/live/1/YOUR_STREAM_ID/YOUR_STREAM_KEY.sdp";
	private String videoName = null;
	ProgressDialog loadingDialog;
	private Handler uiHandler = new Handler();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.playvideo_activity);
		
		Intent intent = getIntent();
		roadName=intent.getStringExtra("RoadName");
		videoName = intent.getStringExtra("VideoName");
		
		TextView roadNamePortrait=(TextView)findViewById(R.id.videoRoadNamePortrait);
		roadNamePortrait.setText(this.roadName);
		TextView videoNamePortrait = (TextView) findViewById(R.id.videoNamePortrait);
		videoNamePortrait.setText(videoName);
		videoNamePortrait = (TextView) findViewById(R.id.videoName);
		videoNamePortrait.setText(videoName);
		// The URL extra replaces the default held in videoUrl and is played exactly as given.
		videoUrl=intent.getStringExtra("URL");
		playVideo(videoUrl);
		ImageView imageView = (ImageView) findViewById(R.id.play_back);
		imageView.setOnClickListener(new PlayVideoCloseListener(this));
		
	}
	public void playVideo(String url) {
		// The dialog is opened before playback starts, so it covers the buffering period.
		showSearchProcess();

		VideoView videoview = (VideoView) this.findViewById(R.id.vv_video);
		
		videoview.setOnPreparedListener(new VideoPreparedListener(this));
		videoview.setOnErrorListener(new VideoErrorListener(this));

		videoview.setVideoPath(url);

		videoview.start();
		videoview.requestFocus();	

	}

	private void showSearchProcess() {
				loadingDialog = ProgressDialog.show(PlayVideoActivity.this, "视频",
					"视频缓冲中，请稍候...", true);
				loadingDialog.setIcon(R.drawable.alert_triangle);
				loadingDialog.setCancelable(true);
				loadingDialog.show();
		
	}

	@Override
	protected void onDestroy() {
		// Dismissing here avoids a leaked-window error when the activity closes while still
		// buffering.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
}
