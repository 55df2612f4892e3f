/*
 * Collects a route name. The launching intent decides the mode: "tv_title" sets the heading,
 * "lineName" the starting text, and "update" equal to "updateName" switches to renaming. In rename
 * mode confirm posts the name to the save-line service with the lineId and user identity.
 * Otherwise confirm starts ActivityChooseMyRoute with the name and finishes. A result with request
 * code 40 and RESULT_OK ends this screen with RESULT_OK as well. Status text goes to the handler
 * as message 6 through showMessage.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.common.OperaterGuideActivity;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class ActivityMyRouteNamed extends BaseActivity implements View.OnClickListener {

	private Button backButton;
	private Button confirmButton;
	EditText nameInput;
	private Context context;

	private final int modeFirst = 9;
	private final int modeSecond = 6;
	
	/**
	 * Holds the launching intent until the create path of onClick replaces it. submitRouteName
	 * reads "lineId" from it, and that only runs in rename mode, where it still holds the
	 * launching intent.
	 */
	Intent intent = null;
	ProgressDialog progressDialog;
	ApiClient requestManager = ApiClient.getInstance();

	private ImageView guideButton;
	InputMethodManager inputMethodManager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myroute_named);
		context = this;
		intent = getIntent();
		// Reports that the naming screen was opened.
		ActionReporter.getInstance(context).postUserAction(EUserAction._98113046.getNumber());
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		initViews();
	}

	void initViews() {
		guideButton = (ImageView) findViewById(R.id.img_guide);
		guideButton.setOnClickListener(this);
		TextView textView = (TextView) findViewById(R.id.middle_title);
		textView.setText(intent.getStringExtra("tv_title"));
		nameInput = (EditText) findViewById(R.id.et_routeName);
		// A missing "lineName" falls back to a fixed default name.
		nameInput.setText(intent.getStringExtra("lineName")==null ? "我的路线" : intent.getStringExtra("lineName"));
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		// Only the label changes here; onClick checks the same extra to choose the action.
		if ("updateName".equals(intent.getStringExtra("update"))) {
			confirmButton.setText("修改");
		}
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_guide:
			ActionReporter.getInstance(context).postUserAction(EUserAction._98113047.getNumber());
			Intent guideIntent = new Intent(context, OperaterGuideActivity.class);
			startActivity(guideIntent);
			break;
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_confirm:
				try {
					// Rejects empty and whitespace-only input. For example, "   " passes isEmpty
					// but trims to "", so the toast is shown.
					if(!TextUtils.isEmpty(nameInput.getText()) && !"".equals(nameInput.getText().toString().trim())){
						if ("updateName".equals(getIntent().getStringExtra("update"))) {
							// The soft keyboard is hidden on both paths, before the request is
							// sent or the next screen starts.
							inputMethodManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
							submitRouteName();
						} else {
							inputMethodManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
							intent = new Intent();
							intent.setClass(this.getApplicationContext(), ActivityChooseMyRoute.class);
							// The name is passed trimmed, so "  home " arrives as "home".
							intent.putExtra("name", nameInput.getText().toString().trim());
							startActivity(intent);	
							// Finishing right away removes this screen from the back stack behind
							// the route chooser.
							finish();
						}	
					}else{
						Toast.makeText(getApplicationContext(), "请输入线路名称！", Toast.LENGTH_SHORT).show();
						return;
					}
				} catch (Exception e) {
					Log.e("===", "Exception: " + e.getMessage());
					e.printStackTrace();
				}
				
			break;
		default:
			break;
		}
	}

	public void clickDown(View v) {

	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Returns RESULT_OK to this screen's own caller.
		if (requestCode == 40 && resultCode == RESULT_OK) {
			finishWithResult();
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	public void finishWithResult() {
		setResult(RESULT_OK);
		finish();
	}

	void submitRouteName() {
		// With no network only a message is shown, and no dialog or request is made.
		if (NetworkUtils.isNetworkUnavailable(getApplicationContext())) {
			showMessage("网络出现异常，请检查您的网络");
		}else{
			// Created only when there is no dialog yet; the final true makes it cancelable.
			if (progressDialog == null) {
				progressDialog = ProgressDialog.show(this, null, "正在请求,请稍后...", true, true);
			}
			try {
				JSONObject postparams = new JSONObject();
				postparams.put("lineId", intent.getStringExtra("lineId"));
				// The trimmed name is sent URL-encoded as UTF-8. For example, "my route" becomes
				// "my+route".
				postparams.put("name", URLEncoder.encode(nameInput.getText().toString().trim(), "utf-8"));
				
				// Login type 3 is identified by the stored userId, and every other type by the
				// stored phone number.
				if(UserInfoStore.loadUserInfo(this).getLoginType() == 3){
					postparams.put("userid", UserInfoStore.getValue(this, "userId"));
				}else{
					postparams.put("phone", UserInfoStore.loadUserInfo(getApplicationContext()).getPhoneNum());
				}
				requestManager.postAsync(ApiUrls.saveLineUrl, postparams, new NamedRouteRequestCallback(this));

			} catch (Exception e) {
				showMessage("操作失败");
			}
		}

	}

	Handler handler = new NamedRouteHandler(this);

	/**
	 * Queues obj with what 6 on handler, so it is handled on the handler's looper.
	 */
	public void showMessage(Object obj) {
		Message message = handler.obtainMessage();
		message.what = 6;
		message.obj = obj;
		handler.sendMessage(message);
	}
}
