/*
 * Hosts the Weibo section as a tab host of four embedded GZJJWeiboActivity pages, one per account,
 * each given its title, screen name, uid and logo from string resources. onCreate wires the back
 * button and the page-change listener first. Without a network it posts what 1 to
 * WeiboActivityHandler, which shows the network-failure message, and builds no tabs. Otherwise it
 * gets the Weibo SDK instance, loads the stored access token and builds the tabs. Each page change
 * to positions 0 through 3 reports its own user-action code.
 */
package com.talvirio.trafficpolice.sina;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.sina.auth.WeiboTokenLoader;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.AnimationTabHost;
import com.talvirio.trafficpolice.widget.PageChangeCallback;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.sso.SsoHandler;

import java.util.ArrayList;
import java.util.List;

public class WeiboActivity extends ActivityGroup implements View.OnClickListener,
		PageChangeCallback {

	private Button backButton;
	
	private AnimationTabHost tabHost;
	
	private Weibo weiboSdk;
	
	public static com.weibo.sdk.android.Oauth2AccessToken accessToken;
	SsoHandler ssoHandler;
	
	Context context;
	
	Handler handler=new WeiboActivityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibo);
		context=this;
		initViews();
		// The tab host is set visible only in initTabs, so with no network it keeps whatever
		// visibility the layout gives it.
		if(NetworkUtils.isNetworkUnavailable(context)){
			// The message is handled only after onCreate returns, when the activity's resources
			// and context are ready for the toast.
			Message msg=handler.obtainMessage();
			msg.what=1;
			handler.sendMessage(msg);
		}else{
			weiboSdk = Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://redirect.example/callback/");
			// This field is static, so the token read here is shared by every instance and
			// replaced on each create.
			accessToken=WeiboTokenLoader.loadWeiboToken(this);
			initTabs();
		}
		
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.back_to_main);
		backButton.setOnClickListener(this);
		tabHost = (AnimationTabHost) findViewById(R.id.tab_host);
		tabHost.setOnPageChnageListener(this);
	}

	private void initTabs() {
		List<Intent> intents = new ArrayList<Intent>();
		Intent intent = new Intent(this, GZJJWeiboActivity.class);
		intent.putExtra("num", 0);
		intent.putExtra("title_name",getResources().getString(R.string.sina_weibo_wzsfc));
		intent.putExtra("sina_screen_name",getResources().getString(R.string.sina_screen_name_wzsfc));
		intent.putExtra("sina_uid",getResources().getString(R.string.sina_uid_wzsfc));
		intent.putExtra("sina_logo",getResources().getString(R.string.sina_logo_wzsfc));
		intents.add(intent);
		intent = new Intent(this, GZJJWeiboActivity.class);
		intent.putExtra("num", 1);
		intent.putExtra("title_name",getResources().getString(R.string.sina_weibo_gajyjj));
		intent.putExtra("sina_screen_name",getResources().getString(R.string.sina_screen_name_gajyjj));
		intent.putExtra("sina_uid",getResources().getString(R.string.sina_uid_gajyjj));
		intent.putExtra("sina_logo",getResources().getString(R.string.sina_logo_gajyjj));
		intents.add(intent);
		intent = new Intent(this, GZJJWeiboActivity.class);
		intent.putExtra("num", 3);
		intent.putExtra("title_name",getResources().getString(R.string.sina_weibo_zydjw));
		intent.putExtra("sina_screen_name",getResources().getString(R.string.sina_screen_name_zydjw));
		intent.putExtra("sina_uid",getResources().getString(R.string.sina_uid_zydjw));
		intent.putExtra("sina_logo",getResources().getString(R.string.sina_logo_zydjw));
		intents.add(intent);
		intent = new Intent(this, GZJJWeiboActivity.class);
		intent.putExtra("num", 2);
		intent.putExtra("title_name",getResources().getString(R.string.sina_weibo_shjyfzzx));
		intent.putExtra("sina_screen_name",getResources().getString(R.string.sina_screen_name_shjyfzzx));
		intent.putExtra("sina_uid",getResources().getString(R.string.sina_uid_shjyfzzx));
		intent.putExtra("sina_logo",getResources().getString(R.string.sina_logo_shjyfzzx));
		intents.add(intent);

		// Every page runs as its own GZJJWeiboActivity, each starting its own timeline fetch when
		// it is created.
		tabHost.setupTabs(intents, 0);
		tabHost.setVisibility(View.VISIBLE);
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Activity results go to the SSO handler only when one is set, and this class never
		// assigns it.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	public void onPageChange(int position) {
		ActionReporter reporter=ActionReporter.getInstance(context);
		// Positions outside 0 to 3 report nothing.
		switch (position) {
		case 0:
			reporter.postUserAction(EUserAction._98112070.getNumber());
			break;
		case 1:
			reporter.postUserAction(EUserAction._98112071.getNumber());
			break;
		case 2:
			reporter.postUserAction(EUserAction._98112072.getNumber());
			break;
		case 3:
			reporter.postUserAction(EUserAction._98112073.getNumber());
			break;
		default:
			break;
		}
		
	}

	
	@Override
	public void onClick(View v) {
		// Only the back button is handled; clicks from other views fall through with no effect.
		switch (v.getId()) {
		case R.id.back_to_main: {
			finish();
			break;
		}
		}

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Unlike GZJJWeiboActivity, back is not consumed here: the activity finishes and the key
		// still goes to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK))
			finish();
		return super.onKeyDown(keyCode, event);
	}
}
