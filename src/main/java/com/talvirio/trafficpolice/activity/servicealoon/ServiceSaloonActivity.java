/*
 * Serves as a hub of icons leading to the app's service screens, with a rotating marketing banner
 * and a login reminder popup. onCreate inflates the reminder content, binds the icons to onClick,
 * requests the marketing list through HuoDongCallback and loads the slide animations. Most icons
 * report a user action and open their screen directly. Some icons go through openIfLoggedIn, which
 * opens the target only when the stored user info has a phone number and otherwise shows the
 * reminder text in a full-screen PopupWindow. carouselTimer is cancelled and set to null either by
 * the close-banner button or in onDestroy, whichever comes first.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.android.hightway.activity.ActivityHome;
import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.MainActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.businessguide.ActivityBusinessGuide;
import com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2;
import com.talvirio.trafficpolice.activity.invite.ActivityInviteFriend;
import com.talvirio.trafficpolice.activity.police.PoliceBizListActivity;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.HuoDongInfoModel;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.sina.WeiboActivity;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.DialogFactory;
import com.talvirio.trafficpolice.widget.ValueItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

public class ServiceSaloonActivity extends BaseActivity implements View.OnClickListener {
	Context appContext;
	Animation slideInAnimation;
	Animation slideOutAnimation;
	RelativeLayout bannerLayout;
	TextView skipView;
	int carouselIndex = 0;
	List<HuoDongInfoModel> activityList = new ArrayList<HuoDongInfoModel>();
	private Button closeBannerButton;
	/**
	 * Set to null once cancelled, so any later use must null-check it, as onDestroy does.
	 */
	Timer carouselTimer = new Timer();
	private View popupView;
	private TextView popupMessageView;
	private Button popupGoHomeButton;
	private Button popupCloseButton;
	private LayoutInflater layoutInflater;
	private PopupWindow menuPopup;
	private View anchorView;
	private List<ValueItem> menuItems = null;
	private ImageView administrationButton;
	private ImageView immigrationButton;
	private ImageView highwayButton;
	private ImageView carManageButton;
	private ImageView businessGuideButton;
	private ImageView cityTrafficButton;
	private ImageView pretrialButton;
	private ImageView policeBizButton;
	private ImageView weiboButton;
	private ImageView inviteButton;
	private ImageView menuButton;
	String label;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_servicesaloon);
		appContext = this;
		this.layoutInflater = LayoutInflater.from(appContext);
		// The reminder content is inflated once without a parent and reused for every popup
		// display. Its go-home and close buttons route back to onClick.
		popupView = this.layoutInflater.inflate(R.layout.specialcar_login_reminder, null);
		popupMessageView = (TextView) popupView.findViewById(R.id.specialcar_reminder_body_tv);
		popupGoHomeButton = (Button) popupView.findViewById(R.id.specialcar_login_reminder_go_home_btn);
		popupGoHomeButton.setOnClickListener(this);
		popupCloseButton = (Button) popupView.findViewById(R.id.specialcar_login_reminder_close_tv); 
		popupCloseButton.setOnClickListener(this);
		this.initViews();
		//加载图片
		loadActivityList();
		// Only the slide-in animation gets ServiceSaloonAnimationListener; the slide-out animation
		// has no listener attached here.
		slideInAnimation = AnimationUtils.loadAnimation(appContext, R.anim.slide_in_from_right);
		slideOutAnimation = AnimationUtils.loadAnimation(appContext, R.anim.slide_out_to_left);
		slideInAnimation.setAnimationListener(new ServiceSaloonAnimationListener(this));
	}
	
	private void initViews() {
		anchorView = this.findViewById(R.id.service_saloon_interface_ll);
		weiboButton = (ImageView) this.findViewById(R.id.only_service_saloon_bottom_weibo_iv);
		weiboButton.setOnClickListener(this);
		administrationButton = (ImageView) this.findViewById(R.id.service_saloon_second_view_administration_iv);
		administrationButton.setOnClickListener(this);
		immigrationButton = (ImageView) this.findViewById(R.id.service_saloon_second_view_immigration_iv);
		immigrationButton.setOnClickListener(this);
		highwayButton = (ImageView) this.findViewById(R.id.service_saloon_first_view_icon_highway_iv);
		highwayButton.setOnClickListener(this);
		carManageButton = (ImageView) this.findViewById(R.id.service_saloon_first_view_icon_car_management_iv);
		carManageButton.setOnClickListener(this);
		businessGuideButton = (ImageView) this.findViewById(R.id.service_saloon_second_view_business_guide_iv);
		businessGuideButton.setOnClickListener(this);
		cityTrafficButton = (ImageView) this.findViewById(R.id.service_saloon_first_view_icon_city_traffic_iv);
		cityTrafficButton.setOnClickListener(this);
		pretrialButton = (ImageView) this.findViewById(R.id.only_service_saloon_bottom_pretrial_iv);
		pretrialButton.setOnClickListener(this);	
		inviteButton = (ImageView) this.findViewById(R.id.only_service_saloon_bottom_invite_iv);
		inviteButton.setOnClickListener(this);
		policeBizButton = (ImageView) this.findViewById(R.id.only_service_saloon_bottom_police_biz_iv);
		policeBizButton.setOnClickListener(this);
		menuButton = (ImageView) this.findViewById(R.id.service_saloon_other_function_iv);
		menuButton.setOnClickListener(this);
		closeBannerButton = (Button) this.findViewById(R.id.service_saloon_close_banner_btn);
		closeBannerButton.setOnClickListener(this);
		bannerLayout = (RelativeLayout) this.findViewById(R.id.banner_rl);
		// Drawable alpha runs from 0 to 255, so 200 leaves the banner background slightly
		// see-through.
		bannerLayout.getBackground().setAlpha(200);
		skipView = (TextView) this.findViewById(R.id.banner_skip_tv);
		skipView.setOnClickListener(new ServiceSaloonItemClickListener(this));
	}
	
	/**
	 * Field initializers run during construction, before onCreate, with this activity passed as
	 * the context.
	 */
	ActionReporter userActionTracker = ActionReporter.getInstance(this);
	Handler messageHandler = new ServiceSaloonHandler(this);
	private PersonalInfo personalInfo;
	
	/**
	 * User info is reloaded on every call. With a phone number and a target whose simple name is
	 * CarManageServerMainActivity2, the action is reported and personalInfo is passed with request
	 * code 40. Any other target is simply started without reporting actionId. Without a phone
	 * number, the popup is created once and its text set to tips each time, so one popup serves
	 * every message.
	 */
	private void openIfLoggedIn(String actionId,Class topage,String tips){
		try {
			personalInfo = UserInfoStore.loadUserInfo(appContext);
			
			if(!TextUtils.isEmpty(personalInfo.getPhoneNum()) &&
					"CarManageServerMainActivity2".equals(topage.getSimpleName())){
				userActionTracker.postUserAction(actionId);
				Intent it = new Intent(appContext, topage);
				it.putExtra("personalInfo", personalInfo);
				startActivityForResult(it,40);
			} else if(!TextUtils.isEmpty(personalInfo.getPhoneNum())) {
				startPage(topage);
			} else {
				if(menuPopup == null) {
					menuPopup = new PopupWindow(popupView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
					menuPopup.setBackgroundDrawable(new BitmapDrawable());
				}
				popupMessageView.setText(tips);
				menuPopup.showAtLocation(anchorView, Gravity.CENTER, 0,0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 *展示按钮点击事件 
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.service_saloon_close_banner_btn:
			// Hiding the banner and cancelling the timer stop the carousel; nulling the field lets
			// onDestroy skip a second cancel.
			bannerLayout.setVisibility(View.GONE);
			carouselTimer.cancel();
			carouselTimer = null;
			
			break;
		//高速路交警
		case R.id.service_saloon_first_view_icon_highway_iv:
			userActionTracker.postUserAction(EUserAction._9811202.getNumber());
			startPage(ActivityHome.class);
			break;
		//出入境管理
		case R.id.service_saloon_second_view_immigration_iv:
			// Immigration is the only login-gated entry that checks connectivity before the login
			// check.
			if (NetworkUtils.isNetworkUnavailable(this)) {
				NetworkUtils.showMessage(this, getResources().getString(R.string.network_not_available));
			} else {
				openIfLoggedIn(EUserAction._9811205.getNumber(),ImmigrationGroup.class,"此业务需要您登录后使用!");
			}
			break;
		//车辆管理服务
		case R.id.service_saloon_first_view_icon_car_management_iv:
			openIfLoggedIn(EUserAction._9811201.getNumber(),
					CarManageServerMainActivity2.class, "请您登录后使用，网办业务请使用实名登录!");
			break;
		//行政事务受理
		case R.id.service_saloon_second_view_administration_iv:
			showMenuPopup();
			break;
		//其他功能
		case R.id.service_saloon_other_function_iv:
			Intent intent = new Intent(appContext,PretrialBusinessActivity.class);
			startActivity(intent);
			break;
		//城市交通诱导
		case R.id.service_saloon_first_view_icon_city_traffic_iv:
			userActionTracker.postUserAction(EUserAction._9811203.getNumber());
			startPage(CityTrafficActivity.class);
			break;
		//掌上办事指南
		case R.id.only_service_saloon_bottom_pretrial_iv:
			userActionTracker.postUserAction(EUserAction._9811208.getNumber());
			startPage(ActivityBusinessGuide.class);
			break;
		//业务办理指南
		case R.id.service_saloon_second_view_business_guide_iv:
			openIfLoggedIn(EUserAction._9811206.getNumber(),
					AdministrationGroup.class, "此业务需要您登录后使用!");
			break;
		//邀请朋友
		case R.id.only_service_saloon_bottom_invite_iv:
			userActionTracker.postUserAction(EUserAction._9811209.getNumber());
			startPage(ActivityInviteFriend.class);
			break;
		//警民互动
		case R.id.only_service_saloon_bottom_police_biz_iv:
			userActionTracker.postUserAction(EUserAction._98240000.getNumber());
			startPage(PoliceBizListActivity.class);
			break;

		//微博入口
		case R.id.only_service_saloon_bottom_weibo_iv:
			userActionTracker.postUserAction(EUserAction._9811207.getNumber());
			startPage(WeiboActivity.class);
			break;
		// The popup is dismissed first. FLAG_ACTIVITY_CLEAR_TOP then makes an existing
		// MainActivity come to the top by finishing the activities above it, and currentTab 1
		// tells it which tab to show.
		case R.id.specialcar_login_reminder_go_home_btn:
			if(menuPopup != null && menuPopup.isShowing()) {
				menuPopup.dismiss();
			}
			Intent it = new Intent(this, MainActivity.class);
			it.putExtra("currentTab", 1);
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(it);
			break;
		case R.id.specialcar_login_reminder_close_tv:
			if(menuPopup != null && menuPopup.isShowing()) {
				menuPopup.dismiss();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// The close-banner button may already have cancelled and nulled the timer, hence the check
		// before cancelling.
		if (carouselTimer != null) {
			carouselTimer.cancel();
			carouselTimer = null;
		}
		super.onDestroy();
	}

	private void startPage(Class<?> topage) {
		// Starts the target with no extras and reports no user action; callers report their own
		// action first.
		Intent intent = new Intent(this,topage);
		this.startActivity(intent);
	}
	
	/**
	 * 加载自动轮显的活动列表
	 */
	void loadActivityList() {
		// An empty JSON body is posted, and HuoDongCallback is given this activity and the same
		// ApiClient instance.
		ApiClient apiClient = ApiClient.getInstance();
		JSONObject jo = new JSONObject();
		try {
			
			apiClient.post(ApiUrls.findMarketingInfoUrl,
					jo, new HuoDongCallback(this, apiClient));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void showMenuPopup() {
		// A new list is built on each call: three claim items bound to this activity and a plain
		// ValueItem with the departure_user_guide text. DialogFactory shows them with the
		// trans_background style.
		this.menuItems = new ArrayList<ValueItem>();
		this.menuItems.add(new TransactClaimsItem(this, "办理快捷理赔", 2130903248));
		this.menuItems.add(new QueryClaimsItem(this, "查询快捷理赔", 2130903248));
		this.menuItems.add(new ServiceStationItem(this, "查询快赔点", 2130903248));
		this.menuItems.add(new ValueItem(getString(R.string.departure_user_guide), 2130903245));
		DialogFactory.createPopupDialog(appContext, menuItems, R.style.trans_background);
		
	}
	
	 

}
