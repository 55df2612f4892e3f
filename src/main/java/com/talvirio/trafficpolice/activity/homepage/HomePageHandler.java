/*
 * Handler that applies the results posted by the home page's callbacks and timer tasks, switching
 * on msg.what and updating activity fields and views directly. Codes 1–5 cover favorites, 6 covers
 * home messages, 8–10 and 22–23 cover the captcha request and countdown, 11–20 and 30–37 cover
 * login results, 38–39 cover the activity carousel, and 66–67 cover the vehicle count. Codes with
 * no case have no effect beyond the shared progress-dialog step.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.CollectionInfo;
import com.talvirio.trafficpolice.model.HomePageMessage;
import com.talvirio.trafficpolice.model.HuoDongInfoModel;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 首页消息处理Handler
 */
class HomePageHandler extends Handler {

	final HomePageActivity activity;

	HomePageHandler(HomePageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		// Whatever its code, every message first closes an open progress dialog and clears the
		// field.
		if (activity.progressDialog != null
				&& activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}

		switch (what) {
			case 1:// 我的收藏加载完毕
				// Rebuilds favoriteCollections from the result map. Entries under "collectLine"
				// come first, then those under "body", and either key may be absent.
				activity.favoriteCollections = new ArrayList<CollectionInfo>();
				// obj must be a Map of JSON strings; a null obj would throw at the first get.
				Map<String, String> resultMap = (Map<String, String>) msg.obj;
				if(resultMap.get("collectLine") != null) {
					activity.favoriteCollections.addAll(CollectionInfo
							.parseArray(resultMap.get("collectLine")));
				}
				if(resultMap.get("body") != null) {
					activity.favoriteCollections.addAll(CollectionInfo
							.parseArray(resultMap.get("body")));
				}

				activity.lineCollections = new ArrayList<CollectionInfo>();
				activity.trafficCollections = new ArrayList<CollectionInfo>();
				//添加按钮
				CollectionInfo addCollectionInfo = new CollectionInfo();
				addCollectionInfo.setId("-1");
				addCollectionInfo.setFavorites_type("-1");
				addCollectionInfo.setContent("");
				addCollectionInfo.setImg_url("");
				addCollectionInfo.setTitle("添加");
				activity.trafficCollections.add(addCollectionInfo);
				activity.lineCollections.add(addCollectionInfo);
				activity.favoriteCollections.add(addCollectionInfo);

				activity.showFavoriteCollects();
				break;
			case 2:// 我的收藏加载失败
				NetworkUtils.showToast(activity.appContext, activity
						.getResources().getString(R.string.network_failed));
				break;
			case 3:// 删除收藏成功
				Bundle bundle = msg.getData();
				// collectMode picks the list the index applies to: 25 for favorites, 26 for
				// traffic and 27 for line. Any other mode ignores the result. The index is the one
				// captured at request time, so it assumes the list has not changed since.
				int delete_position = bundle.getInt("delete_position");
				if (activity.collectMode == 25) {
					activity.favoriteCollections.remove(delete_position);// 从list中移除
					activity.showFavoriteCollects();
				} else if (activity.collectMode == 26) {
					activity.trafficCollections.remove(delete_position);
					activity.showTrafficCollects();
				} else if (activity.collectMode == 27) {
					activity.lineCollections.remove(delete_position);
					activity.showLineCollects();
				}
				break;

			case 4:// 删除收藏失败
				NetworkUtils.showToast(activity.appContext, activity
						.getResources().getString(R.string.network_failed));
				break;
			case 5:
				// This code is posted both by failed deletes and by failed personal-info loads,
				// hence the progress layout is hidden too.
				activity.progressLayout.setVisibility(View.GONE);
				NetworkUtils.showToast(activity.appContext, activity.getResources().getString(R.string.network_failed));
				break;
			case 6:// 首页消息加载完毕
				List<HomePageMessage> listHomePageMessages = HomePageMessage.parseArray(msg.obj);
				activity.showHomeMessages(listHomePageMessages);
				break;
			case 8: // 获取验证码成功
				NetworkUtils.showToast(activity.appContext, activity.getResources().getString(R.string.send_check_code));
				// Success and failure alike restore the phone field, the captcha button and
				// captchaEnabled, so a new request can be made.
				activity.phoneNumEdit.setFocusable(true);
				activity.captchaButton.setClickable(true);
				activity.captchaEnabled = true;
				break;
			case 9: // 获取验证码失败
				NetworkUtils.showToast(activity.appContext,activity.getResources().getString(R.string.send_check_code_err));
				activity.phoneNumEdit.setFocusable(true);
				activity.captchaButton.setClickable(true);
				activity.captchaEnabled = true;
				break;
			case 10: // 获取验证码失败
				NetworkUtils.showToast(activity.appContext, activity.getResources().getString(R.string.network_failed));
				activity.enableCaptchaButton();
				break;
			case 11: // 登录失败
				NetworkUtils.showToast(activity.appContext, activity.getResources().getString(R.string.login_err));
				activity.hideLoadingView();
				break;
			case 12:
				NetworkUtils.showToast(activity.appContext, "正在发送请求，请稍后");
				break;
			case 13:
				NetworkUtils.showToast(activity.appContext, "请输入验证码");
				break;
			case 14://登录成功
				PersonalInfo personalInfo = (PersonalInfo) msg.obj;
				// The PersonalInfo from the login callback holds only the trimmed phone number.
				// Auto-login and login type are taken from the activity's current settings before
				// saving.
				personalInfo.setAutoLogin(activity.autoLoginEnabled);
				personalInfo.setLoginType(activity.loginType);
				UserInfoStore.saveUserInfo(activity.appContext, personalInfo);
				activity.reloadAfterLogin();
				break;
			case 16:
				NetworkUtils.showToast(activity.appContext, "请输入手机号码");
				break;
			case 17://实名登录，没有相关的身份信息的接口，登录成功
				activity.progressLayout.setVisibility(View.GONE);
				activity.loggedInScroll.setVisibility(View.VISIBLE);
				activity.loginLayout.setVisibility(View.GONE);
				// busy limits the congratulation toast to the first success; after that, while
				// busy stays true, cases 17 and 18 only switch layouts and load push data.
				if(!activity.busy){
					NetworkUtils.showToast(activity.appContext, "恭喜,您已成功登录警民通业务!");
					activity.busy = true;
				}
				activity.loadPushData();
				break;
			case 18://实名登录，有相关的身份信息接口，登录成功
				// Unlike 17, this case keeps the parsed info on the activity, with the current
				// auto-login setting applied.
				activity.personalInfo = (PersonalInfo) msg.obj;
				activity.personalInfo.setAutoLogin(activity.autoLoginEnabled);
				activity.progressLayout.setVisibility(View.GONE);
				activity.loggedInScroll.setVisibility(View.VISIBLE);
				activity.loginLayout.setVisibility(View.GONE);
				if(!activity.busy){
					NetworkUtils.showToast(activity.appContext, "恭喜,您已成功登录警民通业务!");
					activity.busy = true;
				}
				activity.loadPushData();
				break;
			case 20:
				activity.resetLoginState();
				break;
			case 21:
				NetworkUtils.showToast(activity.appContext, "您输入的手机号码有误");
				break;
			case 22: // 验证码已发送
				Object backgroundData = msg.obj;
				if (backgroundData != null){
					TextUtils.isEmpty(backgroundData.toString());
				}
				// 验证码按钮在120S后重新启用
				activity.countdownSeconds = 120;
				activity.captchaCountText.setText(120 + "秒后可重新获取");
				// The timer and task are created only when absent. If a countdown is already
				// running, only the seconds are reset to 120 and the existing timer keeps ticking.
				if (activity.countdownTask == null) {
					activity.countdownTask = new CaptchaCountdownTask(this);
				}
				if (activity.countdownTimer == null) {
					// The first tick fires after 1000 ms, then one every 1000 ms. 120 ticks bring
					// the count from 120 to 0.
					activity.countdownTimer = new Timer();
					activity.countdownTimer.schedule(activity.countdownTask, 1000,
							1000);
				}
				break;
			case 23:
				// The pre-decrement means the first tick shows 119. At 0, the button is re-enabled
				// and the label turns black with a retry text, and the next tick sees 0 and
				// cancels the timer.
				activity.captchaCountText.setText("(" + --activity.countdownSeconds + "秒后可重新获取)");
				if (activity.countdownSeconds == 0) {
					activity.captchaButton.setClickable(true);
					activity.captchaEnabled = true;
					activity.captchaCountText.setTextColor(Color.BLACK);
					activity.captchaCountText.setText("重新获取");
				}
				break;
			case 24:
				NetworkUtils.showToast(activity.appContext,
						activity.getResources().getString(R.string.header_err));
				break;

			case 30: // 用户名 为空
				NetworkUtils.showToast(activity.appContext, "请输入金盾网账户");
				break;
			case 31: // 密码 为空
				NetworkUtils.showToast(activity.appContext, "请输入登录密码");
				break;
			case 32: // 登录成功
				if (activity.progressDialog != null
						&& activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
					activity.progressDialog = null;
				}
				Bundle data = msg.getData();
				String status = data.getString("status");
				String phoneNum = data.getString("phoneNum");
				String account = data.getString("account");
				// Status "0" opens BindInfoMiniActivity with the phone number, account and
				// auto-login flag, awaiting a result under request code 0. Any other status saves
				// a new PersonalInfo and reloads, but only when a non-empty phone number came
				// back.
				if ("0".equals(status)) {// 跳转到绑定界面
					Intent intent = new Intent(activity,
							BindInfoMiniActivity.class);
					Bundle bundle2 = new Bundle();
					bundle2.putString("resultPhoneNum", phoneNum);
					bundle2.putString("account", account);
					bundle2.putBoolean("autoLogin", activity.autoLoginEnabled);
					intent.putExtras(bundle2);
					activity.startActivityForResult(intent, 0);
				} else {// 保存用户信息

					if (phoneNum != null && !"".equals(phoneNum)) {
						PersonalInfo personalInfo1 = new PersonalInfo();
						personalInfo1.setAutoLogin(activity.autoLoginEnabled);
						personalInfo1.setLoginType(activity.loginType);
						personalInfo1.setPhoneNum(phoneNum);
						UserInfoStore.saveUserInfo(activity.appContext,personalInfo1);
						activity.reloadAfterLogin();
					}
				}

				break;
			case 33: // 登录失败
				if (activity.progressDialog != null
						&& activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
					activity.progressDialog = null;
				}
				Bundle data2 = msg.getData();
				// The toast shows the server's returnMsg taken from the message data.
				NetworkUtils.showToast(activity.appContext,data2.getString("returnMsg"));
				break;

			case 35:// 网络异常
				if (activity.progressDialog != null
						&& activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
					activity.progressDialog = null;
				}
				NetworkUtils.showToast(activity.appContext,activity.getResources().getString(R.string.network_failed));
				break;

			case 36:
				if (activity.progressDialog != null
						&& activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
					activity.progressDialog = null;
				}
				// obj must be non-null; its text is shown as-is.
				NetworkUtils.showToast(activity.appContext, msg.obj.toString());
				break;

			case 37:
				if (activity.progressDialog != null
						&& activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
					activity.progressDialog = null;
				}
				// obj holds the bound phone number as text. An empty value or the literal "null"
				// means no phone is bound, so the bind flow starts instead. Otherwise the number
				// is saved with auto-login off and the account taken from defaultText.
				if(!"".equals(msg.obj.toString())&&!"null".equals(msg.obj.toString())){
					Log.e("===", "已绑定手机号码： " + msg.obj.toString());
					PersonalInfo personalInfo1 = new PersonalInfo();
					personalInfo1.setAutoLogin(false);
					personalInfo1.setPhoneNum(msg.obj.toString());
					personalInfo1.setLoginType(activity.loginType);
					personalInfo1.setAccount(activity.defaultText);
					UserInfoStore.saveUserInfo(activity.appContext,personalInfo1);
					Log.e("===", "实名登录成功");

					activity.refreshLoginState();
				}else{
					activity.startBindPhone();
				}
				break;
			case 38: // 首页活动
				try {
					// New entries are appended, and the first title fills both text views. With
					// more than one entry, a single CarouselTask is scheduled on retryTimer after
					// 5000 ms. With exactly one, the views are tagged with it directly;
					// HuoDongClickListener reads that tag. An empty list makes get(0) throw, which
					// the catch swallows, skipping the visibility changes.
					activity.activityInfos.addAll((List<HuoDongInfoModel>) msg.obj);
					activity.unusedText = activity.activityInfos.get(0).title;
					activity.titleText.setText(activity.unusedText);
					activity.registerText.setText(activity.unusedText);
					if (activity.activityInfos.size() > 1) {
						activity.retryTimer.schedule(new CarouselTask(this), 5000);
					} else {
						activity.titleText.setTag(activity.activityInfos.get(0));
						activity.registerText.setTag(activity.activityInfos.get(0));
					}
					activity.loadingLayout.setVisibility(View.VISIBLE);
					activity.resultLayout.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 39:
				// 实现首页活动的轮播
				activity.titleText.setTag(msg.obj);
				activity.titleText.startAnimation(activity.slideInAnimation);
				activity.registerText.setTag(msg.obj);
				activity.registerText.startAnimation(activity.slideInAnimation);
				break;
			case 66:
				// 66 resets the vehicle count to 0. 67 shows obj's text, so obj must be non-null.
				activity.vehicleNumText.setText("0");
				break;
			case 67:
				activity.vehicleNumText.setText(msg.obj.toString());
				break;
		}
	}
}
