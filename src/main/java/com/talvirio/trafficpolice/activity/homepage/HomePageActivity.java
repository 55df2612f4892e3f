/*
 * Drives the home screen. It shows either a login form or, for a stored login, grouped push
 * messages plus a horizontal grid of collections. The login form has three modes: phone plus SMS
 * captcha, phone plus password, and account plus password. The grid switches between three lists.
 * refreshLoginState is the hub: it reads the stored user from UserInfoStore, picks the visible
 * layout and fires the matching requests, and onCreate, onRestart, reloadAfterLogin,
 * resetLoginState and RefreshFavoriteReceiver all call it. Requests go through the ApiClient
 * singleton with callback objects that hold this activity, and many outcomes reach the UI as
 * numeric what codes posted to messageHandler. initViews must run before any of this, and
 * onDestroy releases the receiver, SMS observer and timers.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.vehiclemessage.VehicleMessageMainActivity;
import com.talvirio.trafficpolice.adapter.HomePageCollectAdapter;
import com.talvirio.trafficpolice.adapter.HomePageMessageAdapter;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.CollectionInfo;
import com.talvirio.trafficpolice.model.HomePageMessage;
import com.talvirio.trafficpolice.model.HuoDongInfoModel;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.emodle.ECaptcha;
import com.talvirio.trafficpolice.model.emodle.EEditPersonalInfo;
import com.talvirio.trafficpolice.model.emodle.ELoginUserType;
import com.talvirio.trafficpolice.model.emodle.EPushDealType;
import com.talvirio.trafficpolice.model.emodle.EPushType;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.MobileValidator;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.utils.ParamEncoder;
import com.talvirio.trafficpolice.utils.SmsCodeObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class HomePageActivity extends BaseActivity implements View.OnClickListener {

	Context appContext;
	Button loginButton;
	CheckBox autoLoginBox;
	RadioGroup loginTypeGroup;
	EditText phoneNumEdit;
	EditText captchaEdit;
	private EditText captchaLoginEdit;
	private EditText captchaInputEdit;
	TextView captchaCountText;
	/**
	 * Current login mode, compared against the ELoginUserType codes in onClick. It starts as _3,
	 * the account/password branch that reads cardNumEdit and passwordEdit. switchToPhoneLogin sets
	 * _1 and the password tab sets _2.
	 */
	int loginType = ELoginUserType._3.getCode();
	Button captchaButton;
	Timer countdownTimer = null;
	int countdownSeconds = 120;
	RelativeLayout loginTypeLayout;
	RelativeLayout phoneLoginLayout;
	RelativeLayout accountLayout;
	RelativeLayout loadingLayout;
	RelativeLayout resultLayout;
	RelativeLayout passwordLoginLayout;
	private LinearLayout violationLayout;
	private LinearLayout phoneTabLayout;
	private LinearLayout passwordTabLayout;
	private RadioGroup tabGroup;

	private final int msgCodeOne = 1;
	private final int msgCodeTwo = 2;
	private final int msgCodeThree = 3;
	private final int msgCodeFour = 4;
	private final int msgCodeFive = 5;
	private final int msgCodeSix = 6;
	private final int msgCodeEight = 8;
	private final int msgCodeNine = 9;
	private final int msgCodeTen = 10;
	private final int msgCodeEleven = 11;
	private final int msgCodeTwelve = 12;
	private final int msgCodeThirteen = 13;
	private final int msgCodeFourteen = 14;
	private final int msgCodeSixteen = 16;
	private final int msgCodeSeventeen = 17;
	private final int msgCodeEighteen = 18;
	private final int msgCodeNineteen = 19;

	private final int msgCodeTwentyOne = 21;

	private String phoneNum;

	private List<HomePageMessage> homeMessages = null;
	LinearLayout homeLayout;
	private HomePageMessageAdapter messageAdapter;

	private GridView collectGrid = null;
	private HomePageCollectAdapter collectAdapter = null;
	List<CollectionInfo> favoriteCollections = null;
	List<CollectionInfo> trafficCollections = null;
	List<CollectionInfo> lineCollections = null;
	/**
	 * Which list the collection grid shows: 25 is favoriteCollections, 26 trafficCollections, 27
	 * lineCollections. The three tab buttons set it, and deleteFavorite2 and the edit button
	 * branch on it.
	 */
	int collectMode = 25;
	/**
	 * Passed to each new HomePageCollectAdapter. The edit button toggles it, and any tab button
	 * resets it to false when it switches lists.
	 */
	private boolean editMode = false;
	private Button favoriteTabButton;
	private Button trafficTabButton;
	private Button lineTabButton;
	private TextView sectionTitleText;
	private Button editButton;
	private ImageView customPushImage;
	private ImageView personalInfoImage;
	private TextView collectCountText;
	private LinearLayout collectContainer;
	ScrollView loggedInScroll;
	LinearLayout loginLayout;
	RelativeLayout progressLayout;
	LinearLayout bannerLayout;
	TextView registerText;
	TextView forgotPasswordText;
	TextView helpText;
	TextView vehicleNumText;
	TextView titleText;
	private SmsCodeObserver smsObserver;

	/**
	 * Shared singleton. Every request in this class passes it a callback object that holds this
	 * activity.
	 */
	ApiClient httpClient = ApiClient.getInstance();

	PersonalInfo personalInfo = null;
	boolean autoLoginEnabled = false;

	Animation slideInAnimation;
	Animation slideOutAnimation;

	Message pendingMessage;
	String unusedText;
	int pendingCount = 0;
	ProgressDialog progressDialog;
	Timer retryTimer = new Timer();
	List<HuoDongInfoModel> activityInfos = new ArrayList<HuoDongInfoModel>();
	/**
	 * onRestart reloads only while this is true. Requesting a captcha clears it, so coming back to
	 * the screen during captcha entry leaves the form as it is; pressing login sets it again.
	 */
	private boolean refreshOnRestart = true;
	private RefreshFavoriteReceiver refreshFavoriteReceiver;
	String defaultText;
	private ActionReporter statsRecorder = ActionReporter.getInstance(this);
	public boolean busy = false;
	/**
	 * Mirrors whether captchaButton is clickable. Switching login tabs restores this same state
	 * rather than re-enabling a button that a running countdown disabled.
	 */
	public boolean captchaEnabled = true;

	/**
	 * Receives the numeric what codes sent throughout this class; HomePageHandler decides what
	 * each code does.
	 */
	Handler messageHandler = new HomePageHandler(this);

	TimerTask countdownTask = null;

	/**
	 * onPause reads this to decide whether to show the security toast; onKeyDown resets it on the
	 * first press of back or home.
	 */
	boolean exitWarningShown = false;
	private String emptyText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_homepage_main);
		this.appContext = this;
		// initViews has to come first because refreshLoginState writes to loginLayout,
		// loggedInScroll and the login fields that initViews binds.
		initViews();
		if (!NetworkUtils.isNetworkAvailable(appContext)) {
			refreshLoginState();
			loadingLayout = (RelativeLayout) findViewById(R.id.home_loading_layout);
			resultLayout = (RelativeLayout) findViewById(R.id.home_result_layout);
			titleText = (TextView) findViewById(R.id.huoDongTextInfo);
			registerText = (TextView) findViewById(R.id.registerText);
			titleText.setOnClickListener(new HuoDongClickListener(this));
			registerText.setOnClickListener(new ActivityItemClickListener(this));
			loadActivityInfo();
			slideInAnimation = AnimationUtils.loadAnimation(appContext, R.anim.slide_in_left);
			slideOutAnimation = AnimationUtils.loadAnimation(appContext, R.anim.slide_out_left);
			slideInAnimation.setAnimationListener(new BannerAnimationListener(this));
		}
	}

	/**
	 * onClick offers this when a user whose stored login type is not 3 opens personal info before
	 * personalInfo has been loaded. The two buttons hand control to DialogConfirmListener and
	 * DialogDismissListener.
	 */
	void showCompleteInfoDialog() {
		AlertDialog singleDialog = new AlertDialog.Builder(appContext).setTitle("提示")
				.setMessage("您的个人信息不完整,是否现在完善？").setPositiveButton("现在完善", new DialogConfirmListener(this))
				.setNegativeButton("下次再说", new DialogDismissListener(this)).create();
		singleDialog.show();
	}

	/**
	 * Opens the info editor in add mode for the current phone number under request code 19.
	 * onActivityResult keeps the PersonalInfo it returns with result 117 under the pInfo extra.
	 */
	void startEditInfo() {
		Intent intent = new Intent(appContext, EditMyInfoMiniActivity.class);
		intent.putExtra("phoneNum", phoneNum);
		intent.putExtra("state", EEditPersonalInfo._add.getState());
		startActivityForResult(intent, 19);
	}

	/**
	 * Picks the layout from the stored PersonalInfo. Login type 3 with a phone number loads data
	 * by the stored userId. Any other type with a phone number prefills the form, shows
	 * progressLayout, and loads personal info and collections by phone. No phone number just
	 * empties the message list. The null check on refreshFavoriteReceiver means repeated calls
	 * register at most one receiver.
	 */
	final void refreshLoginState() {
		PersonalInfo info = UserInfoStore.loadUserInfo(appContext);
		phoneNum = info.getPhoneNum();
		if ((info.getLoginType() == 3) && !"".equals(phoneNum)) {
			String userId = UserInfoStore.getValue(appContext, "userId");
			loadUserData(userId);
			if (refreshFavoriteReceiver == null) {
				refreshFavoriteReceiver = new RefreshFavoriteReceiver(this);
				IntentFilter filter = new IntentFilter();
				filter.addAction("com.talvirio.trafficpolice.refreshFavorite");
				registerReceiver(refreshFavoriteReceiver, filter);
			}
			// Exactly one of the two layouts is shown.
			loggedInScroll.setVisibility(View.VISIBLE);
			loginLayout.setVisibility(View.GONE);
		} else {
			loginLayout.setVisibility(View.VISIBLE);
			loggedInScroll.setVisibility(View.GONE);
			if (!"".equals(phoneNum)) {
				phoneNumEdit.setText(phoneNum);
				autoLoginEnabled = info.getAutoLogin();
				// progressLayout stays visible until hideLoadingView sets it to GONE.
				progressLayout.setVisibility(View.VISIBLE);
				loadPersonalInfo4();
				loadCollectData();
				if (refreshFavoriteReceiver == null) {
					refreshFavoriteReceiver = new RefreshFavoriteReceiver(this);
					IntentFilter filter = new IntentFilter();
					filter.addAction("com.talvirio.trafficpolice.refreshFavorite");
					registerReceiver(refreshFavoriteReceiver, filter);
				}
			} else {
				// Clears messages left from an earlier load so they are not shown on the login
				// form. Before the first load both the list and the adapter can still be null,
				// hence the two checks.
				if (homeMessages != null) {
					homeMessages.clear();
					if (messageAdapter != null) {
						messageAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}
	
	/**
	 * Binds every view field and attaches listeners. The captcha controls come from
	 * bindLoginViews. captchaLoginEdit and captchaInputEdit are the phone/password pair read by
	 * the password login branch.
	 */
	private void initViews() {
		loginTypeLayout = ((RelativeLayout) findViewById(R.id.mainRealLoginTypeLayout));
		accountLayout = ((RelativeLayout) findViewById(R.id.accountLayout1));
		// cardNumEdit and passwordEdit feed the account login branch of onClick and
		// startBindPhone.
		cardNumEdit = ((EditText) findViewById(R.id.cardNumEdt));
		passwordEdit = ((EditText) findViewById(R.id.passwordEdt));
		bindLoginViews(findViewById(R.id.loginContainerView));
		captchaLoginEdit = ((EditText) findViewById(R.id.loginPhoneNumEdt));
		captchaInputEdit = ((EditText) findViewById(R.id.loginPasswordEdt));
		phoneLoginLayout = ((RelativeLayout) findViewById(R.id.loginNumLayout));
		passwordLoginLayout = ((RelativeLayout) findViewById(R.id.loginPasswordLayout));
		loginTypeGroup = ((RadioGroup) findViewById(R.id.loginTypeRG));
		loginTypeGroup.setOnCheckedChangeListener(new UserTypeCheckedListener(this));
		tabGroup = ((RadioGroup) findViewById(R.id.tabRG));
		tabGroup.setOnCheckedChangeListener(new ServiceTypeCheckedListener(this));
		progressLayout = ((RelativeLayout) findViewById(R.id.progressLayout));
		progressLayout.setOnClickListener(this);
		loginButton = ((Button) findViewById(R.id.slogleLoginIn));
		autoLoginBox = ((CheckBox) findViewById(R.id.isAutoLoginIn));
		autoLoginBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
		loginButton.setOnClickListener(this);
		loggedInScroll = (ScrollView) findViewById(R.id.loggedInScrollView);
		loginLayout = ((LinearLayout) findViewById(R.id.loginLayout));
		homeLayout = ((LinearLayout) findViewById(R.id.messageLayout));
		collectGrid = ((GridView) findViewById(R.id.homePageCollectGrid));
		collectGrid.setOnItemClickListener(new CollectionItemClickListener(this));
		editButton = ((Button) findViewById(R.id.homePageEditBtn));
		editButton.setText("编辑");
		editButton.setOnClickListener(this);
		customPushImage = ((ImageView) findViewById(R.id.customPushImage));
		customPushImage.setOnClickListener(this);
		personalInfoImage = ((ImageView) findViewById(R.id.personalMessageImage));
		personalInfoImage.setOnClickListener(this);
		collectCountText = ((TextView) findViewById(R.id.homeCollectNum));
		collectContainer = ((LinearLayout) findViewById(R.id.homePageCollectContainer));
		favoriteTabButton = ((Button) findViewById(R.id.favoriteBtn));
		favoriteTabButton.setOnClickListener(this);
		trafficTabButton = ((Button) findViewById(R.id.trafficBtn));
		trafficTabButton.setOnClickListener(this);
		lineTabButton = ((Button) findViewById(R.id.lineBtn));
		lineTabButton.setOnClickListener(this);
		sectionTitleText = ((TextView) findViewById(R.id.favoriteTitleText));
		emptyText = getResources().getString(R.string.emptyCollectionTxt);
		forgotPasswordText = ((TextView) findViewById(R.id.forgetPasswordText));
		helpText = ((TextView) findViewById(R.id.useHelp));
		phoneTabLayout = ((LinearLayout) findViewById(R.id.loginTypeNum));
		phoneTabLayout.setOnClickListener(this);
		passwordTabLayout = ((LinearLayout) findViewById(R.id.loginTypePassword));
		passwordTabLayout.setOnClickListener(this);
		bannerLayout = ((LinearLayout) findViewById(R.id.bannerLayout));
		vehicleNumText = ((TextView) findViewById(R.id.vehiclePeasaType));
		violationLayout = ((LinearLayout) findViewById(R.id.violationInfoLayout));
		violationLayout.setOnClickListener(this);
	}

	/**
	 * Turns the raw push list into one summary entry per type, in the order of the types array,
	 * then renders it into homeLayout. Example: two 1001 messages and one 1002 become a 1001 entry
	 * counted [2], a 1004 placeholder only for login type 3, a 1002 entry counted [1] and a 1003
	 * placeholder counted [0]. Any exception is caught and only logged.
	 */
	void showHomeMessages(List<HomePageMessage> result) {
		try {
			// homeMessages becomes the same list object as result, so the clear below also empties
			// the caller's list. Grouping has to finish before that clear because it iterates this
			// list.
			this.homeMessages = result;
			Map<String, List<HomePageMessage>> messageMap = new HashMap<String, List<HomePageMessage>>();
			for (HomePageMessage homeMessage : homeMessages) {
				if (messageMap.containsKey(homeMessage.getPush_type())) {
					List<HomePageMessage> list = messageMap.get(homeMessage.getPush_type());
					list.add(homeMessage);
					messageMap.put(homeMessage.getPush_type(), list);
				} else {
					List<HomePageMessage> list = new ArrayList<HomePageMessage>();
					list.add(homeMessage);
					messageMap.put(homeMessage.getPush_type(), list);
				}
			}
			homeMessages.clear();
			// Array position matters: addDefaultMessage picks the placeholder by the index i, so
			// reordering these codes also requires reordering its switch cases.
			String[] types = new String[] { "1001", "1004", "1002", "1003" };
			for (int i = 0; i < types.length; i++) {
				if (messageMap.get(types[i]) != null) {
					addClientMessages(types[i], messageMap);
				} else {
					addDefaultMessage(i, types[i], messageMap);
				}
			}
			messageAdapter = new HomePageMessageAdapter(HomePageActivity.this, homeMessages);
			buildMessageList(homeLayout, this.homeMessages);
		} catch (Exception e) {
			Log.e("===", "Exception message: " + e.getMessage());
		}
	}

	/**
	 * Appends a placeholder counted [0] for a type that had no messages, choosing its push type
	 * text and icon by tag. Tag 1 adds nothing unless the stored login type is 3, so the list can
	 * end up with three entries instead of four.
	 */
	private void addDefaultMessage(int tag, String type, Map<String, List<HomePageMessage>> messageMap) {
		HomePageMessage homeMessageOne = new HomePageMessage();
		homeMessageOne.setMessageNum("[0]");
		switch (tag) {
		case 0:
			homeMessageOne.setPush_type(EPushType._1.getDescription());
			homeMessageOne.setIcon(R.drawable.bmp_textsmallicon3_0);
			homeMessages.add(homeMessageOne);
			break;
		case 1:

			if (UserInfoStore.loadUserInfo(appContext).getLoginType() == 3) {
				homeMessageOne.setPush_type(EPushType._4.getDescription());
				homeMessageOne.setIcon(R.drawable.bmp_textsmallicon6_0);
				homeMessages.add(homeMessageOne);
			}
			break;
		case 2:
			homeMessageOne.setPush_type(EPushType._2.getDescription());
			homeMessageOne.setIcon(R.drawable.bmp_textsmallicon4_0);
			homeMessages.add(homeMessageOne);
			break;
		case 3:
			homeMessageOne.setPush_type(EPushType._3.getDescription());
			homeMessageOne.setIcon(R.drawable.bmp_textsmallicon0_0);
			homeMessages.add(homeMessageOne);
			break;
		}
	}

	/**
	 * Collapses all messages of one type into a single entry. Its push type text and icon follow
	 * the message type, and each message becomes a map with title, values and id. The count reads
	 * like [3] for three messages. For type _4 when the stored login type is not 3, push type and
	 * icon stay unset, yet the entry is still appended.
	 */
	private void addClientMessages(String type, Map<String, List<HomePageMessage>> messageMap) {
		Set<String> messageKeys = messageMap.keySet();
		// Map keys are unique, so at most one key matches and at most one summary is built per
		// call.
		for (String key : messageKeys) {
			if (key.equals(type)) {
				List<HomePageMessage> messageList = messageMap.get(type);
				HomePageMessage homeMessages0 = new HomePageMessage();
				List<Map<String, String>> clientList = new ArrayList<Map<String, String>>();
				for (HomePageMessage homeMessage1 : messageList) {
					if (EPushType._1.getCode().equals(homeMessage1.getPush_type())) {
						homeMessages0.setPush_type(EPushType._1.getDescription());
						homeMessages0.setIcon(R.drawable.bmp_textsmallicon3_0);
					} else if (EPushType._4.getCode().equals(homeMessage1.getPush_type())) {
						if(UserInfoStore.loadUserInfo(appContext).getLoginType() == 3)
						{
							homeMessages0.setPush_type(EPushType._4.getDescription());
							homeMessages0.setIcon(R.drawable.bmp_textsmallicon6_0);
						}
					} else if (EPushType._2.getCode().equals(homeMessage1.getPush_type())) {
						homeMessages0.setPush_type(EPushType._2.getDescription());
						homeMessages0.setIcon(R.drawable.bmp_textsmallicon4_0);
					} else if (EPushType._3.getCode().equals(homeMessage1.getPush_type())) {
						homeMessages0.setPush_type(EPushType._3.getDescription());
						homeMessages0.setIcon(R.drawable.bmp_textsmallicon0_0);
					}
					Map<String, String> clientItem = new HashMap<String, String>();
					// A deal type outside _1 to _3 leaves the map without a title key.
					if (EPushDealType._1.getCode().equals(homeMessage1.getPushDealTYpe())) {
						clientItem.put("title", "[" + EPushDealType._1.getDescription() + "]");
					} else if (EPushDealType._2.getCode().equals(homeMessage1.getPushDealTYpe())) {
						clientItem.put("title", "[" + EPushDealType._2.getDescription() + "]");
					} else if (EPushDealType._3.getCode().equals(homeMessage1.getPushDealTYpe())) {
						clientItem.put("title", "[" + EPushDealType._3.getDescription() + "]");
					}
					clientItem.put("values", homeMessage1.getContent());
					clientItem.put("id", homeMessage1.getId());
					clientList.add(clientItem);
				}
				String num = "[" + messageList.size() + "]";
				homeMessages0.setMessageNum(num);
				homeMessages0.setClientList(clientList);
				homeMessages.add(homeMessages0);
			}
		}
	}

	/**
	 * Requests collections by phone number, and CollectCallback handles the response.
	 * loadCollectByUser is the userId counterpart used for login type 3.
	 */
	public void loadCollectData() {
		String loadCollectDataUrl = ApiUrls.findUserFavoritesUrl;
		JSONObject loadCollectDataRequest = new JSONObject();
		try {
			loadCollectDataRequest.put("phoneNum", phoneNum);
			this.httpClient.post(loadCollectDataUrl, loadCollectDataRequest, new CollectCallback(this));
		} catch (Exception e) {
			Log.e("HomePageActivity", "getCollectData() Exception: " + e.getMessage());
		}

	}

	/**
	 * Users with stored login type 3 are identified by the stored userId, all others by phoneNum.
	 * CollectionDataCallback handles the response.
	 */
	public void loadPushData() {
		String loadPushDataUrl = ApiUrls.findPushInfoUrl;
		JSONObject loadPushDataRequest = new JSONObject();
		try {
			if (UserInfoStore.loadUserInfo(appContext).getLoginType() == 3) {
				String userId = UserInfoStore.getValue(appContext, "userId");
				loadPushDataRequest.put("userId", userId);
			} else {
				loadPushDataRequest.put("phoneNum", phoneNum);
			}
			this.httpClient.post(loadPushDataUrl, loadPushDataRequest, new CollectionDataCallback(this));
		} catch (Exception e) {
			Log.e("HomePageActivity", "getPushData() Exception: " + e.getMessage());
		}
	}

	/**
	 * One column per item lays the collection out as a single horizontal row; updateCollectWidth
	 * then sizes the container to fit. Before the first load it shows an empty list.
	 */
	public void showFavoriteCollects() {
		if (favoriteCollections == null) {
			favoriteCollections = new ArrayList<CollectionInfo>();
		}
		// Every call builds a new adapter, so the current editMode and this list's own delete
		// listener take effect.
		collectAdapter = new HomePageCollectAdapter(HomePageActivity.this, favoriteCollections, editMode,
				new CollectionDeleteListener(this));
		collectAdapter.notifyDataSetChanged();
		collectGrid.setNumColumns(this.favoriteCollections.size());
		collectGrid.setHorizontalSpacing(10);
		collectGrid.setAdapter(collectAdapter);
		updateCollectWidth();
		// The count shown is one less than the list size; for example, 4 entries show 3.
		collectCountText.setText(this.favoriteCollections.size() - 1 + "");
	}

	/**
	 * Same steps as showFavoriteCollects, applied to the traffic list, with
	 * FavoritesDeleteListener handling deletes.
	 */
	public void showTrafficCollects() {
		if (trafficCollections == null) {
			trafficCollections = new ArrayList<CollectionInfo>();
		}
		collectAdapter = new HomePageCollectAdapter(HomePageActivity.this, trafficCollections, editMode,
				new FavoritesDeleteListener(this));
		collectAdapter.notifyDataSetChanged();
		collectGrid.setNumColumns(this.trafficCollections.size());
		collectGrid.setHorizontalSpacing(10);
		collectGrid.setAdapter(collectAdapter);
		updateCollectWidth();
		collectCountText.setText(this.trafficCollections.size() - 1 + "");
	}

	/**
	 * Same steps as showFavoriteCollects, applied to the line list, with
	 * RecentFavoritesDeleteListener handling deletes.
	 */
	public void showLineCollects() {
		if (lineCollections == null) {
			lineCollections = new ArrayList<CollectionInfo>();
		}
		collectAdapter = new HomePageCollectAdapter(HomePageActivity.this, lineCollections, editMode,
				new RecentFavoritesDeleteListener(this));
		collectAdapter.notifyDataSetChanged();
		collectGrid.setNumColumns(this.lineCollections.size());
		collectGrid.setHorizontalSpacing(10);
		collectGrid.setAdapter(collectAdapter);
		updateCollectWidth();
		collectCountText.setText(this.lineCollections.size() - 1 + "");
	}

	/**
	 * Measures every item view with unspecified size specs. It sets the container width to their
	 * sum plus one pixel per gap between items; three items 100 px wide give 300 + 2 = 302.
	 * collectAdapter must already be set, as each show method does just before calling this.
	 */
	public void updateCollectWidth() {
		int totalWidth = 0;
		for (int i = 0; i < collectAdapter.getCount(); i++) {
			View view = collectAdapter.getView(i, null, collectGrid);
			view.measure(0, 0);
			totalWidth = totalWidth + view.getMeasuredWidth();
		}
		ViewGroup.LayoutParams lp = collectContainer.getLayoutParams();
		lp.width = (collectAdapter.getCount() - 1) + totalWidth;
		collectContainer.setLayoutParams(lp);
	}

	/**
	 * Deletes the item at position in the list chosen by collectMode. Entries with id 111 or 112
	 * are not sent to the server; handler code 3 gets the position instead. A favorites entry
	 * whose favorites_type is 5 goes through deleteLine, using its content as lineId. Otherwise
	 * the id and phone number are posted to the alias delete URL, and DeleteFavoriteCallback gets
	 * the position. A position outside the list throws before the try block.
	 */
	public void deleteFavorite2(int position) {
		List<CollectionInfo> currentList = collectMode == 26 ? trafficCollections
				: (collectMode == 27 ? lineCollections : favoriteCollections);
		if (!"111".equals(currentList.get(position).getId()) && !"112".equals(currentList.get(position).getId())) {
			String deleteFavoriteAliasUrl = ApiUrls.deleteFavoritesAliasUrl;
			JSONObject deleteFavoriteAliasRequest = new JSONObject();
			try {
				if (collectMode == 25) {
					if ("5".equals(favoriteCollections.get(position).getFavorites_type())) {
						deleteLine(favoriteCollections.get(position).getContent(), position);
						return;
					}
					deleteFavoriteAliasRequest.put("id", favoriteCollections.get(position).getId());
				} else if (collectMode == 26) {
					deleteFavoriteAliasRequest.put("id", trafficCollections.get(position).getId());
				} else if (collectMode == 27) {
					deleteFavoriteAliasRequest.put("id", lineCollections.get(position).getId());
				}
				deleteFavoriteAliasRequest.put("phoneNum", phoneNum);
				this.httpClient.post(deleteFavoriteAliasUrl, deleteFavoriteAliasRequest,
						new DeleteFavoriteCallback(this, position));
			} catch (Exception e) {
				Log.e("HomePageActivity", "deleteFavorite() Exception: " + e.getMessage());
			}
		} else {
			Message message = this.messageHandler.obtainMessage();
			message.what = 3;
			Bundle b = new Bundle();
			b.putInt("delete_position", position);
			message.setData(b);
			messageHandler.sendMessage(message);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.signIn_getCaptcha:
			Message msg = messageHandler.obtainMessage();
			msg.what = 12;
			messageHandler.sendMessage(msg);
			String result = phoneNumEdit.getText().toString().trim();
			if (validatePhone(result)) {
				if (countdownTimer != null) {
					countdownTimer.cancel();
					countdownTimer = null;
					countdownTask = null;
				}
				refreshOnRestart = false;
				captchaButton.setClickable(false);
				captchaEnabled = false;
				captchaCountText.setTextColor(this.getResources().getColor(R.color.help_text_color));
				requestCaptcha(phoneNumEdit.getText().toString().trim());
				if (smsObserver != null) {
					appContext.getContentResolver().unregisterContentObserver(smsObserver);
				}
				smsObserver = new SmsCodeObserver(appContext, new Handler(), new ActivityTextCallback(this));
				appContext.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
			}
			break;
		case R.id.loginTypeNum:
			switchToPhoneLogin();
			break;
		// Shows the phone/password form and sets loginType to _2. The captcha button keeps its
		// captchaEnabled state.
		case R.id.loginTypePassword:
			phoneLoginLayout.setVisibility(View.GONE);
			captchaButton.setClickable(captchaEnabled);
			passwordLoginLayout.setVisibility(View.VISIBLE);
			autoLoginBox.setChecked(false);
			loginType = ELoginUserType._2.getCode();
			phoneTabLayout.setBackgroundResource(R.drawable.loginbar_left_bac_sel);
			passwordTabLayout.setBackgroundResource(R.drawable.loginbar_right_bac_uns);
			break;
		// Each login mode checks its own fields and stops at the first empty one: _1 sends code 16
		// or 13, _2 sends 30 or 31, and _3 shows a toast. A login that passes its checks posts its
		// mode-specific action and then the general 9811301 action. An early return posts neither.
		case R.id.slogleLoginIn:
			refreshOnRestart = true;
			if (NetworkUtils.isNetworkAvailable(appContext)) {
				Message message = messageHandler.obtainMessage();
				message.what = 24;
				messageHandler.sendMessage(message);
				return;
			} else {
				if (loginType == ELoginUserType._1.getCode()) {
					if ("".equals(phoneNumEdit.getText().toString().trim())) {
						Message message0 = messageHandler.obtainMessage();
						message0.what = 16;
						messageHandler.sendMessage(message0);
						return;
					} else if ("".equals(captchaEdit.getText().toString().trim())) {
						Message message1 = messageHandler.obtainMessage();
						message1.what = 13;
						messageHandler.sendMessage(message1);
						return;
					} else {
						// Removing the listener stops a second tap from sending another captcha
						// login. submitCaptcha reattaches it only if building the request throws.
						loginButton.setOnClickListener(null);
						progressLayout.setVisibility(View.VISIBLE);
						submitCaptcha(captchaEdit.getText().toString().trim());
						statsRecorder.postUserAction(EUserAction._98113011.getNumber());
					}
				} else if (loginType == ELoginUserType._2.getCode()) {
					String password = captchaInputEdit.getText().toString().trim();
					String mobile = captchaLoginEdit.getText().toString().trim();
					if ("".equals(mobile)) {
						Message message = messageHandler.obtainMessage();
						message.what = 30;
						messageHandler.sendMessage(message);
						return;
					}
					if ("".equals(password)) {
						Message message = messageHandler.obtainMessage();
						message.what = 31;
						messageHandler.sendMessage(message);
						return;
					}
					submitLogin(mobile, password);
					statsRecorder.postUserAction(EUserAction._98113012.getNumber());
				} else if(loginType == ELoginUserType._3.getCode()){
					String account = this.cardNumEdit.getText().toString().trim();
					if ("".equals(account)) {
						NetworkUtils.showToast(appContext,"请输入证件号码或昵称");
						return;
					}
					String password = this.passwordEdit.getText().toString().trim();
					if ("".equals(password)) {
						NetworkUtils.showToast(appContext, "请输入密码");
						return;
					}
					loginWithAccount(account, password);
					statsRecorder.postUserAction(EUserAction._98113010.getNumber());
				}
				statsRecorder.postUserAction(EUserAction._9811301.getNumber());
			}
			break;
		// The label flips first. editMode and the grid change only when the current list is
		// non-empty, and then the matching show method rebuilds the adapter with the new mode.
		case R.id.homePageEditBtn:
			if ("编辑".equals(editButton.getText())) {
				editButton.setText("完成");
			} else {
				editButton.setText("编辑");
			}

			if (collectMode == 25) {
				if (this.favoriteCollections == null || this.favoriteCollections.size() <= 0) {
					break;
				}
				if (editMode) {
					editMode = false;
					showFavoriteCollects();
				} else {
					editMode = true;
					showFavoriteCollects();
				}
			} else if (collectMode == 26) {
				if (this.trafficCollections == null || this.trafficCollections.size() <= 0) {
					break;
				}
				if (editMode) {
					editMode = false;
					showTrafficCollects();
				} else {
					editMode = true;
					showTrafficCollects();
				}
			} else if (collectMode == 27) {
				if (this.lineCollections == null || this.lineCollections.size() <= 0) {
					break;
				}
				if (editMode) {
					editMode = false;
					showLineCollects();
				} else {
					editMode = true;
					showLineCollects();
				}
			}
			break;
		// Each tab sets collectMode, leaves edit mode and redraws the grid from its own list.
		case R.id.favoriteBtn:
			collectMode = 25;
			editMode = false;
			showFavoriteCollects();
			sectionTitleText.setText(this.getResources().getString(R.string.collection_label));
			break;
		case R.id.trafficBtn:
			collectMode = 26;
			editMode = false;
			showTrafficCollects();
			sectionTitleText.setText(this.getResources().getString(R.string.traffic_label));
			break;
		case R.id.lineBtn:
			collectMode = 27;
			editMode = false;
			showLineCollects();
			sectionTitleText.setText(this.getResources().getString(R.string.recent_collection_label));
			break;
		// A user whose stored login type is not 3 must have personalInfo loaded first, otherwise
		// they get the completion dialog. Request code 20 is shared with CustomPushActivity, so
		// onActivityResult treats both results alike.
		case R.id.personalMessageImage:
			if (NetworkUtils.isNetworkAvailable(appContext)) {
				Message message = messageHandler.obtainMessage();
				message.what = 24;
				messageHandler.sendMessage(message);
				return;
			}
			statsRecorder.postUserAction(EUserAction._9811302.getNumber());
			PersonalInfo info = UserInfoStore.loadUserInfo(appContext);
			if ((info != null) && (info.getLoginType() != 3) && (personalInfo == null)) {
				this.showCompleteInfoDialog();
				return;
			}
			Intent infoIntent = new Intent(HomePageActivity.this, PersonalMessagerActivity.class);
			infoIntent.putExtra("personalInfo", personalInfo);
			startActivityForResult(infoIntent, 20);
			break;
		case R.id.customPushImage:
			statsRecorder.postUserAction(EUserAction._9811303.getNumber());
			startActivityForResult(new Intent(HomePageActivity.this, CustomPushActivity.class), 20);
			break;
		case R.id.violationInfoLayout:
			Intent vehicleInfoIntent = new Intent(HomePageActivity.this, VehicleMessageMainActivity.class);
			startActivity(vehicleInfoIntent);
			break;
		// Only checks that the phone and captcha fields are filled, showing a toast for the first
		// empty one.
		case R.id.auto_login_toggle:
			String accountValue = phoneNumEdit.getText().toString().trim();
			String passwordValue = captchaEdit.getText().toString().trim();
			if ("".equals(accountValue)) {
				NetworkUtils.showToast(appContext, "请输入手机号码");
				return;
			} else if ("".equals(passwordValue)) {
				NetworkUtils.showToast(appContext, "请输入验证码");
				return;
			}
			break;
		}
	}

	/**
	 * Rebinds the captcha controls before using captchaButton, shows the captcha form and sets
	 * loginType to _1. Clickability comes from captchaEnabled, so a running countdown keeps the
	 * button disabled.
	 */
	final void switchToPhoneLogin() {
		bindLoginViews(findViewById(R.id.loginContainerView));
		passwordLoginLayout.setVisibility(View.GONE);
		phoneLoginLayout.setVisibility(View.VISIBLE);
		captchaButton.setClickable(captchaEnabled);
		autoLoginBox.setChecked(false);
		loginType = ELoginUserType._1.getCode();
		phoneTabLayout.setBackgroundResource(R.drawable.loginbar_left_bac_uns);
		passwordTabLayout.setBackgroundResource(R.drawable.loginbar_right_bac_sel);
	}
	
	private void submitLogin(String phoneNum, String password){
		loginWithPassword(phoneNum, password);
	}

	/**
	 * The phone number is read again from phoneNumEdit. It and the captcha both pass through
	 * ParamEncoder before posting, and LoginResponseCallback handles the reply. If anything
	 * throws, the login button listener removed in onClick is reattached.
	 */
	private void submitCaptcha(String captcha) {
		try {
			JSONObject loginJsonObject = new JSONObject();
			String phone = ParamEncoder.encode(phoneNumEdit.getText().toString().trim());
			String code = ParamEncoder.encode(captcha);
			loginJsonObject.put("phoneNum", phone);
			loginJsonObject.put("captcha", code);
			String url = ApiUrls.loginUrl;
			this.httpClient.post(url, loginJsonObject, new LoginResponseCallback(this));
		} catch (Exception e) {
			loginButton.setOnClickListener(this);
			Log.e("HomePageActivity", "提交验证码出错： " + e.getMessage());
		}
	}

	/**
	 * Checks in order and sends one handler code for the first failure. Empty gives 16, fewer than
	 * 11 characters gives 21, not a global phone number gives 8, and a failed MobileValidator
	 * check gives 9. Example: 1380013 has 7 characters, so code 21 is sent and false returned. The
	 * literal 13000000000 sends code 9 yet returns true.
	 */
	private boolean validatePhone(String mobile) {
		boolean flag = false;
		if ("".equals(mobile)) {
			Message msg0 = messageHandler.obtainMessage();
			msg0.what = 16;
			messageHandler.sendMessage(msg0);
		} else {
			if (mobile.length() < 11) {
				Message msg2 = messageHandler.obtainMessage();
				msg2.what = 21;
				messageHandler.sendMessage(msg2);
			} else {
				if (!PhoneNumberUtils.isGlobalPhoneNumber(mobile)) {
					Message mgs1 = messageHandler.obtainMessage();
					mgs1.what = 8;
					messageHandler.sendMessage(mgs1);
				} else {
					if ("13000000000".equals(mobile)) {
						Message msg3 = messageHandler.obtainMessage();
						msg3.what = 9;
						messageHandler.sendMessage(msg3);
						flag = true;
					} else {
						flag = MobileValidator.isValid(mobile);
						if (!flag) {
							Message msg4 = messageHandler.obtainMessage();
							msg4.what = 9;
							messageHandler.sendMessage(msg4);
						}
					}
				}
			}
		}
		return flag;
	}

	/**
	 * Posts the number with captcha type ECaptcha._1, and CaptchaResponseCallback handles the
	 * reply. Failures while building the request are only logged.
	 */
	private void requestCaptcha(String phoneNum) {
		try {
			JSONObject paramsObject = new JSONObject();
			paramsObject.put("phoneNum", phoneNum);
			paramsObject.put("type", ECaptcha._1.getType());
			this.httpClient.post(ApiUrls.receiveCaptchaUrl, paramsObject, new CaptchaResponseCallback(
					this));
		} catch (Exception e) {
			Log.e("HomePageActivity", "receiveCaptcha() Exception: " + e.getMessage());
		}
	}

	/**
	 * Request 20 with result 20 posts handler code 20. Result 117 from request 20 or 19 replaces
	 * personalInfo with the pInfo extra. Request 0 with result 200 saves a new PersonalInfo built
	 * from autoLoginEnabled, the returned phone number and the current loginType, then reloads.
	 * Request 40 from startBindPhone has no case here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
		case 20:
			if (resultCode == 20) {
				Message message = messageHandler.obtainMessage();
				message.what = 20;
				messageHandler.sendMessage(message);
			} else if (resultCode == 117) {
				personalInfo = (PersonalInfo) intent.getSerializableExtra("pInfo");
			}
			break;
		case 19:
			if (resultCode == 117) {
				personalInfo = (PersonalInfo) intent.getSerializableExtra("pInfo");
			}
			break;
		case 0:
			if (resultCode == 200) {
				Bundle bundle = intent.getExtras();
				PersonalInfo info = new PersonalInfo();
				info.setAutoLogin(autoLoginEnabled);
				info.setPhoneNum(bundle.getString("resultPhoneNum"));
				info.setLoginType(loginType);
				UserInfoStore.saveUserInfo(appContext, info);
				reloadAfterLogin();
			}
			break;
		}
	}

	/**
	 * Runs only while refreshOnRestart is true. An empty stored phone posts code 20. A stored
	 * phone with a login type other than 3 only reloads personal info. Login type 3 reruns
	 * refreshLoginState.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (refreshOnRestart) {
			PersonalInfo info = UserInfoStore.loadUserInfo(appContext);
			if ("".equals(info.getPhoneNum())) {
				Message message = messageHandler.obtainMessage();
				message.what = 20;
				messageHandler.sendMessage(message);
			} else {
				if (("".equals(info.getPhoneNum())) || (info.getLoginType() != 3)) {
					loadPersonalInfo4();
				} else {
					refreshLoginState();
				}
			}
		}
	}

	/**
	 * Fires three separate requests for a type 3 user, all keyed by userId: collections, unread
	 * vehicle message count and pushes.
	 */
	private void loadUserData(String userId) {
		loadCollectByUser(userId);
		loadVehicleMessageNum(userId);
		loadPushData();
	}

	/**
	 * Posts phoneNum to the personal info URL, and PersonalInfoResponseCallback handles the reply.
	 * Failures while building the request are only logged.
	 */
	void loadPersonalInfo4() {
		try {
			JSONObject requestJSONObject = new JSONObject();
			requestJSONObject.put("phoneNum", phoneNum);
			this.httpClient.post(ApiUrls.findPersonalInfoUrl, requestJSONObject,
					new PersonalInfoResponseCallback(this));
		} catch (Exception e) {
			Log.e("HomePageActivity", "loadPersonalInfo() Exception: " + e.getMessage());
		}
	}

	/**
	 * Restores the captcha button and its captchaEnabled flag and shows a retry label. Unlike
	 * resetLoginState, it leaves the countdown timer untouched.
	 */
	final void enableCaptchaButton() {
		captchaButton.setClickable(true);
		captchaEnabled = true;
		captchaCountText.setTextColor(Color.BLACK);
		captchaCountText.setText("重新获取");
	}

	final void hideLoadingView() {
		progressLayout.setVisibility(View.GONE);
	}

	/**
	 * Stops the countdown before refreshing so the timer does not keep running once the logged-in
	 * view is shown.
	 */
	final void reloadAfterLogin() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
			countdownTask = null;
		}
		refreshLoginState();
	}

	/**
	 * Clears personal info, the captcha button and field, auto-login and the countdown. It then
	 * rereads the stored user through refreshLoginState, which shows the login form when no phone
	 * number is stored.
	 */
	final void resetLoginState() {
		personalInfo = null;
		captchaButton.setClickable(true);
		captchaEnabled = true;
		captchaCountText.setTextColor(Color.BLACK);
		captchaCountText.setText("获取验证码");
		captchaEdit.setText("");
		autoLoginEnabled = false;
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
			countdownTask = null;
		}
		refreshLoginState();
	}

	/**
	 * Releases what this activity registered or started: the broadcast receiver, the SMS observer,
	 * retryTimer and any countdown timer. A cancelled Timer cannot schedule new tasks afterwards.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (refreshFavoriteReceiver != null) {
			unregisterReceiver(refreshFavoriteReceiver);
		}
		if (smsObserver != null) {
			appContext.getContentResolver().unregisterContentObserver(smsObserver);
			smsObserver = null;
		}
		retryTimer.cancel();
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
			countdownTask = null;
		}
	}
	
	/**绑定登录首页布局*/
	void bindLoginViews(View view){
		// Every lookup is scoped to the given view, and the click listener is attached again on
		// each call. initViews and switchToPhoneLogin both pass the login container.
		captchaCountText = ((TextView) view.findViewById(2131361948));
		phoneNumEdit = ((EditText) view.findViewById(R.id.loginPhoneNum));
		captchaEdit = ((EditText) view.findViewById(R.id.loginPassword));
		captchaButton = ((Button) view.findViewById(R.id.signIn_getCaptcha));
		captchaButton.setOnClickListener(this);
	}
	
	/**
	 * 加载首页信息
	 * 
	 * @param rootLL
	 * @param msgInfo2
	 */
	public void buildMessageList(LinearLayout rootLL, List<HomePageMessage> msgInfo2) {
		// Clears rootLL and inflates a fresh row per message. The holder is stored as the tag of
		// both the row and its bottomLayout. buildClientItems reads it back from bottomLayout with
		// getTag, so setTag must run before that call. Tapping a row header goes to
		// ExpandToggleListener with that row's message and holder.
		rootLL.removeAllViews();
		for (int i = 0; i < msgInfo2.size(); i++) {
			HomePageMessage message = msgInfo2.get(i);
			LinearLayout view = null;
			LinearLayout ll = null;
			HomePageViewHolder holder = null;
			if (view == null) {
				holder = new HomePageViewHolder(this);
				view = (LinearLayout) LayoutInflater.from(appContext).inflate(R.layout.messages_main, null);
				holder.titleText = (TextView) view.findViewById(R.id.textTitle);
				holder.subtitleText = (TextView) view.findViewById(R.id.textViewId);
				holder.topIcon = ((ImageView) view.findViewById(R.id.iconId));
				holder.bottomLayout = ((LinearLayout) view.findViewById(R.id.layoutsXId));
				holder.bottomIcon = ((ImageView) view.findViewById(R.id.iconArrow));
				holder.topLayout = ((LinearLayout) view.findViewById(R.id.titleLayoutId));
				holder.topLayout.setOnClickListener(new ExpandToggleListener(this, message,
						holder));
				view.setTag(holder);
				holder.bottomLayout.setTag(holder);
			} else {
				holder = (HomePageViewHolder) ll.getTag();
				view = null;
			}
			if ((msgInfo2 != null) && (msgInfo2.get(i) != null)) {
				holder.titleText.setText(msgInfo2.get(i).getPush_type());
				// Rows start at [0]. buildClientItems overwrites the count when the message has a
				// client list.
				holder.subtitleText.setText("[0]");
				holder.topIcon.setBackgroundResource(msgInfo2.get(i).getIcon());

				if (msgInfo2.get(i).getClientList() != null) {
					msgInfo2.get(i).getClientList();
					this.buildClientItems(holder.bottomLayout, msgInfo2, i);
					// isClientShowFlag decides whether the row opens expanded, and the arrow icon
					// is set to match.
					if (msgInfo2.get(i).isClientShowFlag()) {
						holder.bottomLayout.setVisibility(View.VISIBLE);
						holder.bottomIcon.setBackgroundResource(R.drawable.opened_item);
					} else {
						holder.bottomLayout.setVisibility(View.GONE);
						holder.bottomIcon.setBackgroundResource(R.drawable.closed_item);
					}
				}
			}
			rootLL.addView(view);
		}
	}

	/**
	 * 加载客户端信息
	 * 
	 * @param layout
	 * @param msgInfo
	 * @param count
	 */
	public void buildClientItems(LinearLayout layout, List<HomePageMessage> msgInfo,
			int count) {
		// Adds one sub-row per client map to layout and updates the header count through the
		// holder tagged on layout. For the 违法信息 type the first item acts as a header: its two side
		// texts are hidden and the count excludes it, so 4 items show [3]. clientListFlag stops
		// later items from overwriting that count. Other types show the full size.
		HomePageMessage message = msgInfo.get(count);
		List<Map<String, String>> clientList = message.getClientList();
		Boolean clientListFlag = true;
		for (int a = 0; a < clientList.size(); a++) {
			Map<String, String> map = clientList.get(a);
			LinearLayout llOne = (LinearLayout) LayoutInflater.from(appContext).inflate(
					R.layout.list_sub_item, null);
			TextView textView5 = (TextView) llOne.findViewById(R.id.pushText1);
			textView5.setText(map.get("values"));
			HomePageViewHolder viewHolder = (HomePageViewHolder) layout.getTag();
			if (("违法信息".equals(message.getPush_type())) && (a == 0)) {
				TextView account = (TextView) llOne.findViewById(R.id.pushText2);
				TextView realViolationCount = (TextView) llOne.findViewById(R.id.pushText3);
				account.setVisibility(View.GONE);
				realViolationCount.setVisibility(View.GONE);
				clientListFlag = false;
				viewHolder.subtitleText.setText("[" + (clientList.size() - 1) + "]");
				viewHolder.subtitleText.setTag(clientList.size() - 1);
			} else {
				if (clientListFlag) {
					viewHolder.subtitleText.setText("[" + clientList.size() + "]");
					viewHolder.subtitleText.setTag(clientList.size());
				}
				TextView textView6 = (TextView) llOne.findViewById(R.id.pushText2);
				textView6.setText(map.get("title"));
				TextView pushText3 = (TextView) llOne.findViewById(R.id.pushText3);
				pushText3.setTag(llOne);
				
				// For the 机动车非现场违法 type with login type 3, the title is hidden and the action text
				// becomes a confirm label handled by ViolationConfirmClickListener. Every other
				// row gets a PushMessageClickListener holding the row and its data.
				if(UserInfoStore.loadUserInfo(appContext).getLoginType() == 3 && "机动车非现场违法".equals(message.getPush_type()))
				{
					TextView account = (TextView) llOne.findViewById(R.id.pushText2);
					account.setVisibility(View.GONE);
					pushText3.setText("违法确认");
					pushText3.setOnClickListener(new ViolationConfirmClickListener(this));
				}else
				{
					pushText3.setOnClickListener(new PushMessageClickListener(this, map, clientList,
							layout, llOne, message));
				}
			}
			layout.addView(llOne);
			// After the last item of the 机动车非现场违法 type, users whose login type is not 3 get an
			// extra history link appended below the rows.
			if (("机动车非现场违法".equals(message.getPush_type()))
					&& ((clientList.size() - 1 == a))) {
				if(UserInfoStore.loadUserInfo(appContext).getLoginType() != 3)
				{
					TextView button = new TextView(appContext);
					button.setPadding(9, 9, 9, 9);
					button.setBackgroundColor(getResources().getColor(R.color.push_title_text));
					button.setTextColor(getResources().getColor(R.color.record_num_color));
					button.setText("点击查看历史记录(最近1年)  >>");
					LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					p.setMargins(0, 3, 0, 5);
					layout.addView(button, p);
					button.setOnClickListener(new HistoryClickListener(this));
				}
			}
			// Each content text gets a global layout listener and a pre-draw listener, both
			// holding that text view.
			textView5.getViewTreeObserver().addOnGlobalLayoutListener(
					new RemoveLayoutListener(this, textView5));
			textView5.getViewTreeObserver().addOnPreDrawListener(new TextPreDrawListener(this, textView5));
		}
	}

	/**
	 * Creates the progress dialog only while the field is null. Account and password are encoded
	 * with ParamEncoder and posted to jdloginUrl, and JdLoginCallback handles the reply.
	 */
	public void loginWithPassword(final String phoneNum, final String password) {
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(appContext, null, "正在登录,请稍后...", true, true);
		}
		// 判断是否登陆成功
		String loginUrl = ApiUrls.jdloginUrl;
		JSONObject jsonObject = new JSONObject();
		try {
			String encodedAccount = ParamEncoder.encode(phoneNum);
			String encodedPassword = ParamEncoder.encode(password);
			jsonObject.put("account", encodedAccount);
			jsonObject.put("password", encodedPassword);
			this.httpClient.post(loginUrl, jsonObject, new JdLoginCallback(this));
		} catch (Exception e) {
			Log.e("HomePageActivity", "getPushData() Exception: " + e.getMessage());
		}
	}
	
	/**
	 * Posts an empty JSON body to the marketing info URL, and ActivityListCallback receives the
	 * reply.
	 */
	void loadActivityInfo() {
		JSONObject jsonObject = new JSONObject();
		try {
			this.httpClient.post(ApiUrls.findMarketingInfoUrl, jsonObject,
					new ActivityListCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Account login uses the same dialog handling as loginWithPassword, but it posts to
	 * realLoginUrl and passes the unencoded account to LoginCallback. A failure while building the
	 * request sends handler code 36 with the e_wrong_score string.
	 */
	void loginWithAccount(final String account, final String password) {
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(appContext, null, "正在登录,请稍后...", true, true);
		}
		try {
			JSONObject jsonObject = new JSONObject();
			String encodedAccount = ParamEncoder.encode(account);
			String encodedPassword = ParamEncoder.encode(password);
			jsonObject.put("account", encodedAccount);
			jsonObject.put("password", encodedPassword);
			String loginUrl = ApiUrls.realLoginUrl;
			this.httpClient.post(loginUrl, jsonObject, new LoginCallback(this, account));
		} catch (Exception e) {
			sendHandlerMessage(getResources().getString(R.string.e_wrong_score), 36);
		}
	}
	
	/**
	 * Shared helper that posts code with obj as the message payload.
	 */
	void sendHandlerMessage(Object obj, int code) {
		Message msg = messageHandler.obtainMessage();
		msg.what = code;
		msg.obj = obj;
		messageHandler.sendMessage(msg);
	}
	
	/**
	 * Passes the entered account to the phone binding screen under request code 40.
	 */
	void startBindPhone() {
		String cardNum = cardNumEdit.getText().toString().trim();
		Intent intent = new Intent(appContext, ActivityRealLoginBindPhoneNum.class);
		intent.putExtra("account", cardNum);
		startActivityForResult(intent, 40);
	}
	
	/**
	 * userId counterpart of loadCollectData, answered by MessageCallback instead of
	 * CollectCallback.
	 */
	public void loadCollectByUser(String user_id) {
		String loadCollectDataUrl = ApiUrls.findUserFavoritesUrl;
		JSONObject loadCollectDataRequest = new JSONObject();
		try {
			loadCollectDataRequest.put("userId", user_id);
			this.httpClient.post(loadCollectDataUrl, loadCollectDataRequest, new MessageCallback(this));
		} catch (Exception e) {
			Log.e("HomePageActivity", "getCollectData() Exception: " + e.getMessage());
		}

	}
	
	/**
	 * Removes a saved line. Users with stored login type 3 are identified by userid, others by the
	 * stored phone number. DeleteRouteCallback receives position.
	 */
	void deleteLine(String lineId, final int position) {
		try {
			JSONObject params = new JSONObject();
			params.put("lineId", lineId);
			if (UserInfoStore.loadUserInfo(this).getLoginType() == 3) {
				params.put("userid", UserInfoStore.getValue(this, "userId"));
			} else {
				params.put("phone", UserInfoStore.loadUserInfo(getApplicationContext())
						.getPhoneNum());
			}
			this.httpClient.post(ApiUrls.removeLineUrl, params, new DeleteRouteCallback(this, position));
		} catch (Exception e) {
			Log.e("===", "删除我的路线失败");
		}
	}
	
	/**
	 * Asks for the unread vehicle message count by userid, and UnreadCountCallback handles the
	 * reply.
	 */
	private void loadVehicleMessageNum(String user_id) {
		String getVehicleMessageNumUrl = ApiUrls.queryUnReadMsgCountUrl;
		JSONObject getVehicleMessageNumRequest = new JSONObject();
		try {
			getVehicleMessageNumRequest.put("userid", user_id);
			this.httpClient.post(getVehicleMessageNumUrl, getVehicleMessageNumRequest,
					new UnreadCountCallback(this));
		} catch (Exception e) {
			Log.e("HomePageActivity", "getVehicleMessageNum() Exception: " + e.getMessage());
		}
	}

	/**
	 * Account login fields, bound in initViews and read by the _3 branch of onClick and by
	 * startBindPhone.
	 */
	private EditText cardNumEdit;
	private EditText passwordEdit;

	/**
	 * Clears exitWarningShown only on the first press, not on key repeats, then leaves all key
	 * handling to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
			if (event.getRepeatCount() == 0) {
				this.exitWarningShown = false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The warning toast is shown before the superclass pause runs and uses the application
	 * context.
	 */
	@Override
	protected void onPause() {
		if (exitWarningShown) {
			Toast.makeText(this.getApplicationContext(), "您的登陆环境可能存在安全风险，请勿输入账号密码等敏感信息",
					Toast.LENGTH_LONG).show();
		}
		super.onPause();
	}
}
