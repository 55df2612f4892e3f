/*
 * Voice lookup screen for traffic-camera snapshots: a click on the snapshot button starts speech
 * recognition, and the result reaches onRecognized. That method cleans the text, replaces some
 * misheard place names with fixed spellings, speaks the text back and passes the extracted keyword
 * to searchByText. The search tries exact road names first, then location names grouped under
 * roads, then the phrase "我的路线" plus the title of a saved route, and fills the result list with
 * camera rows while reading out any matching notice text. Searches read roadNames, roadCameraMap,
 * cameraList, roadNameMap, collections and collectionTitles, so these must be set before a
 * recognition result arrives; dataLoaded gates the snapshot button.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.iflytek.speech.InitListener;
import com.iflytek.speech.RecognizerListener;
import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechRecognizer;
import com.iflytek.speech.SpeechSynthesizer;
import com.iflytek.speech.SynthesizerListener;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.empty.NoticeInfo;
import com.talvirio.trafficpolice.model.CameraInfo;
import com.talvirio.trafficpolice.model.CollectionInfo;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.emodle.ENoticeType;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.ImageLoader4;
import com.talvirio.trafficpolice.utils.JsonWordParser;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click handler for the close, snapshot and microphone buttons and for the
 * toggle row; the speech engines report back through the listener fields declared near the end.
 */
public class MyVoiceAssistant extends Activity implements View.OnClickListener {
	private Button closeButton;

	private LinearLayout collapsibleLayout;
	private ImageView toggleArrow;
	private TextView resultText;
	ImageView snapshotButton;
	ImageView micButton;
	AnimationDrawable buttonAnimation;
	ScrollView resultScroll;
	SpeechRecognizer recognizer;
	SpeechSynthesizer synthesizer;
	/**
	 * Reset in onStart and onRestart, so every return to the screen starts from this prompt.
	 */
	String idlePrompt = "点击开始说话";
	/**
	 * Text shown in hintText and spoken after a camera list is built; it is cleared on each
	 * snapshot click and overwritten by road notices from roadNameMap.
	 */
	String currentText = "";
	private TextView hintText;
	private LinearLayout cameraListLayout;
	private LinearLayout searchPanel;
	private TextView emptyHintText;
	private LinearLayout toggleRow;
	private LinearLayout resultPanel;
	/**
	 * Message codes for the handlers; showMessage sends the literal 6, the same value as msgError.
	 */
	private final int msgIdle = 1;
	private final int msgSearch = 7;
	private final int msgSpeak = 2;
	private final int msgReady = 8;
	private final int msgUpdate = 5;
	private final int msgError = 6;

	/**
	 *  图片异步请求
	 */
	public ImageLoader4 imageLoader = new ImageLoader4();
	/**
	 *  加载框
	 */
	ProgressDialog loadingDialog;
	/**
	 *  默认的提示话术
	 */
	private String[] suggestions;
	/**
	 *  所有道路名称
	 */
	List<String> roadNames;
	/**
	 *  所有道路摄像头的位置名称数据分组
	 */
	Map<String, Map<String, List<CameraInfo>>> roadCameraMap;
	/**
	 *  所有摄像头数据
	 */
	List<CameraInfo> cameraList;
	/**
	 * Cameras of the saved route; showRoadCameras builds its rows from this field.
	 */
	List<CameraInfo> roadCameras;
	/**
	 * Title of the saved route last matched by searchByText.
	 */
	private String lastLineTitle;
	/**
	 *  道路名称对应的通告内容
	 */
	Map<String, String> roadNameMap;
	ArrayList<NoticeInfo> notices;
	/**
	 *  快拍数据是否加载成功
	 */
	boolean dataLoaded;

	List<String> collectionTitles;
	private String phoneNum;
	/**
	 * Reset at the start of every searchByText call and set only when a road or location match is
	 * shown.
	 */
	private boolean matchFound;
	/**
	 *  用户收藏的路线
	 */
	List<CollectionInfo> collections = null;
	StringBuilder textBuffer = new StringBuilder();
	ApiClient requestManager = ApiClient.getInstance();

	/**
	 * initData runs before initViews, so the loading dialog and network requests start before the
	 * views are looked up; the engines are created last, using the listener fields that are
	 * already set by field initialization.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_traffic_my_voice_assistant);
		initData();
		initViews();
		this.recognizer = new SpeechRecognizer(this, this.initListener);
		this.synthesizer = new SpeechSynthesizer(this, this.initListener);
	}
	

	@Override
	protected void onRestart() {
		super.onRestart();
		// Resets the prompt each time a stopped activity comes back.
		idlePrompt = "点击开始说话";
	}

	@Override
	protected void onStart() {
		super.onStart();
		idlePrompt = "点击开始说话";
	}

	void initViews() {
		closeButton = (Button) findViewById(R.id.button_close);
		closeButton.setOnClickListener(this);
		snapshotButton = (ImageView) findViewById(R.id.btn_snapshot);
		snapshotButton.setOnClickListener(this);
		micButton = (ImageView) findViewById(R.id.btn_mic);
		micButton.setOnClickListener(this);
		resultPanel = (LinearLayout) findViewById(R.id.ra_result_panel_ll);
		cameraListLayout = (LinearLayout) findViewById(R.id.ra_result_container);
		searchPanel = (LinearLayout) findViewById(R.id.ra_result_panel);
		toggleRow = (LinearLayout) findViewById(R.id.toggle_ll);
		toggleRow.setOnClickListener(this);
		collapsibleLayout = (LinearLayout) findViewById(R.id.collapsible_ll);
		resultText = (TextView) findViewById(R.id.ra_search_result);
		hintText = (TextView) findViewById(R.id.hint_text);
		emptyHintText = (TextView) findViewById(R.id.ra_search_emptyhint);
		toggleArrow = (ImageView) findViewById(R.id.toggle_img);
		resultScroll = (ScrollView) findViewById(R.id.ra_result_scroll);
	}

	/**
	 * Starts the camera request and then loads the suggestion strings; saved routes are requested
	 * only for a logged-in user, and isLoggedIn also stores phoneNum as a side effect.
	 */
	void initData() {
		loadRegions();
		this.suggestions = getResources().getStringArray(R.array.suggestion_array);
		if (isLoggedIn()) {
			loadCollections(UserInfoStore.getValue(this, "userId"));
		}
	}
	

	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		case R.id.button_close:// 关闭
			finish();
			break;
		case R.id.toggle_ll://折叠提示输入框
			// A tag of "f" means collapsed; any other value, including no tag at all, counts as
			// expanded, so the first tap collapses the layout.
			Object tag = collapsibleLayout.getTag();
			if ("f".equals(tag)) {
				collapsibleLayout.setTag("t");
				collapsibleLayout.setVisibility(View.VISIBLE);
				toggleArrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.ra_toggle_icon_up));
			} else {
				collapsibleLayout.setTag("f");
				collapsibleLayout.setVisibility(View.GONE);
				toggleArrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.ra_toggle_icon_down));
			}
			break;
			//麦克风按钮
		case R.id.btn_mic:
			// The button stays disabled while the animation runs; ImageToggleTask is scheduled
			// once, 12000 ms later.
			micButton.setEnabled(false);
			Timer timer = new Timer();
			timer.schedule(new ImageToggleTask(this), 12000L);
			Drawable micDrawable = getResources().getDrawable(R.drawable.ra_microphone_on_animation);
			this.micButton.setImageDrawable(micDrawable);
			this.buttonAnimation = ((AnimationDrawable) micDrawable);
			this.buttonAnimation.start();
			break;
			//快拍按钮
		case R.id.btn_snapshot:
			this.emptyHintText.setVisibility(View.GONE);
			this.searchPanel.setVisibility(View.VISIBLE);
			// If camera data is missing, a dialog offers a reload through DialogConfirmListener
			// and the method returns before any recognition starts.
			if (!this.dataLoaded) {//快拍数据没加载成功
				AlertDialog.Builder builder =new AlertDialog.Builder(this);
				builder.setMessage("快拍数据没有加载成功，请重新加载");
				builder.setPositiveButton("加载", new DialogConfirmListener(this));
				builder.setNegativeButton("取消", null);
				builder.show();
				return;
			}
			this.snapshotButton.setEnabled(false);
			// Cleared so that a result whose roads have no notice does not repeat the previous
			// query's notice.
			this.currentText = "";
			Drawable listeningDrawable = getResources().getDrawable(R.drawable.ra_microphone_off_animation);
			this.snapshotButton.setImageDrawable(listeningDrawable);
			this.buttonAnimation = ((AnimationDrawable) listeningDrawable);
			this.buttonAnimation.start();
			// Playback is stopped before listening starts, so the recognizer does not run while
			// the synthesizer is still speaking.
			if (this.synthesizer.isSpeaking()) {
				this.synthesizer.stopSpeaking(this.synthListener);
			}
			this.recognizer.startListening(this.recognizeListener);
			break;
		}
	}

	public void finish() {
		super.finish();
	}

	/**
	 * A null result makes the synthesizer ask the user to repeat; text that is empty after
	 * punctuation is removed produces no speech and no search.
	 */
	public void onRecognized(RecognizerResult results) {
		if (results != null) {
			resultPanel.setVisibility(View.VISIBLE);
			String realResult = JsonWordParser.parseWords(results.getResultString());
			String speech = realResult;
			speech = stripPunctuation(speech);
			Log.d("MARC_TTSANDASR", "onResults=" + speech);
			if (!speech.equals("")) {
				String text = speech;
				// Corrections apply only when the whole utterance equals a listed variant: "广元西路"
				// becomes "广园西路", but "帮我查查广元西路路况" is not corrected.
				if (("广元西路".equals(text)) || ("广源西路".equals(text)) || ("广远西路".equals(text))) {
					text = "广园西路";
				} else if (("宝丽花园".equals(text)) || ("宝利花园".equals(text))) {
					text = "保利花园";
				} else if (("福金".equals(text)) || ("福晶".equals(text)) || ("福锦".equals(text))) {
					text = "福今";
				} else if ("艺景路".equals(text)) {
					text = "逸景路";
				} else if ("车杯路".equals(text)) {
					text = "车陂路";
				} else if ("等你高价".equals(text)) {
					text = "德坭高架";
				} else if ("等你高价西侧".equals(text)) {
					text = "德坭高架西侧";
				} else if (("新华".equals(text)) || ("杏花".equals(text))) {
					text = "信华";
				} else if (("于诸路".equals(text)) || ("与朱路".equals(text)) || ("渔珠路".equals(text))) {
					text = "鱼珠路";
				} else if ("镇庵立交".equals(text)) {
					text = "镇安立交";
				}
				this.resultText.setText(text);
				// The corrected text is spoken back first, then searchByText runs on the keyword
				// that extractKeyword cuts from it.
				this.synthesizer.startSpeaking("" + text, this.synthListener);
				searchByText(extractKeyword(text));
			}
		} else {
			this.synthesizer.startSpeaking("对不起，我没有听清楚，请再说一遍。", this.synthListener);
		}
	}

	/**
	 *  加载摄像头位置数据
	 */
	public void loadRegions() {
		// When there is no network, only a message is posted through the handler and no request is
		// sent.
		if (NetworkUtils.isNetworkUnavailable(getApplicationContext())) {
			showMessage("网络出现异常，请检查您的网络");
		} else {
			// The dialog is created only when none exists, so later calls reuse the first one.
			if (loadingDialog == null) {
				loadingDialog=ProgressDialog.show(this, null, "正在加载,请稍后...", true, true);
			}
			String url =ApiUrls.findCameraInfoUrl;
			JSONObject obj=new JSONObject();
			try {
				obj.put("region", "");
				// The reply goes to FetchAllCameraCallback; a failure to build or send the request
				// is only printed.
				this.requestManager.postRequest(url, obj, new FetchAllCameraCallback(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Posts the message to messageHandler with what = 6 instead of showing it directly; the
	 * handler decides how obj is displayed.
	 */
	public void showMessage(Object messageObject) {
		Message message = messageHandler.obtainMessage();
		message.what = 6;
		message.obj = messageObject;
		messageHandler.sendMessage(message);
	}

	/**
	 *  根据语音地址名称去所有道路名称中查询
	 */
	void searchByText(String searchText) {
		//是否找到搜索的信息
		matchFound = false;
		// The previous hint and result rows are cleared before any pass runs, so a search with no
		// match leaves an empty list.
		hintText.setText("");
		cameraListLayout.removeAllViews();
		// Only the road-name pass uses the trimmed text; the location-name pass compares
		// searchText as it is.
		String trimmedText = searchText.trim();
		
		// 搜索摄像头列表
		for (String name : roadNames) {
			// The first road name equal to the text wins; showCameraByName then lists the cameras
			// whose location name equals that text.
			if (trimmedText.equals(name.trim())) {
				//根据语音地址名称去搜索摄像头
				showCameraByName(trimmedText);
				matchFound = true;
				return;
			}
		}
		//搜索快拍地图
		for (String road : roadCameraMap.keySet()) {
			// Each road maps location names to their cameras; the first location equal to the
			// text, in the maps' iteration order, is shown.
			Map<String, List<CameraInfo>> cameraTmp=roadCameraMap.get(road);
			//地址集合
			for (String poiName:cameraTmp.keySet()) {
				if (poiName.equals(searchText)) {
					//根据语音地址名称显示快拍信息
					showCameraList(cameraTmp.get(poiName));
					matchFound = true;
					return;
				}
			}
		}
		//搜素收藏的路线信息
		if ((isLoggedIn()) && (searchText.contains("我的路线"))) {
			// Skips "我的路线" (4 chars) where it occurs. The title is what follows the phrase.
			String lineTitle=searchText.substring(searchText.indexOf("我的路线") + 4, searchText.length());
			// Example: "我的路线上班" gives the title "上班"; if that title is listed, the first
			// collection with an equal title is loaded, and its content is passed as the line id.
			if (this.collectionTitles.contains(lineTitle) && !this.matchFound) {
				for (CollectionInfo collection : this.collections) {
					if (lineTitle.equals(collection.getTitle())) {
						// 显示我的路线
						this.lastLineTitle = lineTitle;
						loadLineDetail(collection.getContent());
						return;
					}
				}
				// The title is listed but no collection carries it, so the method returns with the
				// panel cleared and nothing shown.
				return;
			} else {
				// 未设置
				emptyHintText.setVisibility(View.VISIBLE);
				// The user said "我的路线" with an unknown title, so the empty hint replaces the
				// result panel.
				searchPanel.setVisibility(View.GONE);
				return;
			}
		}

		//暂无快拍地点
		emptyHintText.setVisibility(View.VISIBLE);
		// Reached when no pass matched, or when the text is not a saved-route request or the user
		// is not logged in.
		searchPanel.setVisibility(View.GONE);
	}
	/**
	 *  去掉常用标点符号
	 */
	private String stripPunctuation(String realResult) {
		//常用符号
		String[] symbols={",", ".", ";", "'", "，", "。", "!", "~", "?", "？", "!", "！", ":", "："};
		// Every occurrence of each symbol is removed, so "广园西路。" becomes "广园西路"; the list contains
		// "!" twice, which is harmless.
		for (String sb : symbols) {
			if (realResult.contains(sb)){
				realResult=realResult.replace(sb, "");
			}
		}
		return realResult;
	}
    /**
     * 截取搜索关键字
     */
	private String extractKeyword(String src) {
		// Only the first matching branch applies. The fixed offsets assume the phrase begins the
		// text and "路况" ends it: "帮我查查广园西路路况" has 10 characters, and substring(4, 8) gives "广园西路".
		if ((src.contains("帮我查查")) && (src.contains("路况"))) {
			src = src.substring(4, src.length() - 2);
		} else if ((src.contains("帮我查下")) && (src.contains("路况"))) {
			src = src.substring(4, src.length() - 2);
		} else if ((src.contains("现在")) && (src.contains("路况怎么样"))) {
			// Both phrases are removed wherever they appear: "现在车陂路路况怎么样" becomes "车陂路".
			src = src.replace("路况怎么样", "").replace("现在", "");
		} else if (src.contains("现在塞车吗")) {
			// The last 5 characters, the length of "现在塞车吗", are dropped: "鱼珠路现在塞车吗" becomes "鱼珠路".
			src = src.substring(0, src.length() - 5);
		} else if ((src.contains("我要听")) && (src.contains("路况"))) {
			src = src.substring(3, src.length() - 2);
		} else if (src.contains("顺不顺")) {
			// The last 3 characters are dropped, on the assumption that "顺不顺" ends the text.
			src = src.substring(0, src.length() - 3);
		} else if (src.contains("我想查")) {// 我想查
			// The first 3 characters, "我想查", are dropped.
			src = src.substring(3, src.length());
		}
		return src;
	}

	/**
	 *  显示快拍和我的路线快拍信息
	 */
	private void showCameraList(List<CameraInfo> cameras) {
		try {
			cameraListLayout.removeAllViews();
			hintText.setText("");
			View view = null;
			// One inflated row per camera, in list order.
			for (CameraInfo c : cameras) {
				view = this.getLayoutInflater().inflate(R.layout.search_snapshot_item, null);
				// currentText ends up as the notice of the last camera whose road has one; a
				// camera without a notice keeps the previous value.
				if ((this.roadNameMap != null) && (this.roadNameMap.get(c.getRoadname()) != null)) {
					this.currentText = this.roadNameMap.get(c.getRoadname());
				}
				ImageView snapshotImage = (ImageView) view.findViewById(R.id.img_snapshot_detail);
				ProgressBar snapshotProgressbar = (ProgressBar) view.findViewById(R.id.searchsnapshotprogress);
				TextView snapshotName = (TextView) view.findViewById(R.id.tv_snapshot_name);
				snapshotName.setText(c.getPoiname());
				// The image loads through imageLoader, which is given the row's progress bar and a
				// callback.
				imageLoader.showDrawable(snapshotImage, snapshotProgressbar, c.getImagepathfull(),
						new DrawableLoadCallback(this, snapshotImage, snapshotProgressbar));
				// 设置标签
				view.setTag(c);
				cameraListLayout.addView(view);
			}
			Log.d("MARC_TTSANDASR", "---addImageToScroll----tv=" + this.currentText);
			// The hint shows the notice text and reads it aloud; if an exception occurs earlier,
			// the rows already added stay and nothing is spoken.
			this.hintText.setText(this.currentText);
			this.synthesizer.startSpeaking("" + this.currentText, this.synthListener);
			scrollToView(resultScroll, cameraListLayout);
			CameraInfo firstCamera = (CameraInfo) cameraListLayout.getChildAt(0).getTag();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	
	/**
	 * 主要是实现了一个自动滚动的功能 
	 */
	public static void scrollToView(final ScrollView scrollView, final View child) {
	    // A Handler created with no arguments uses the calling thread's looper, so the scroll runs
	    // after the current call returns rather than immediately.
	    new Handler().post(new ScrollToBottomRunnable(scrollView, child));
	}

	/**
	 * 从摄像头列表中收集位置名称
	 */
	List<String> collectPoiNames(List<CameraInfo> cameras){
		// Keeps list order and duplicates; one name per camera.
		List<String> poiNames = new ArrayList<String>();
		for (CameraInfo camera : cameras) {
			poiNames.add(camera.getPoiname());
		}
		return poiNames;
	}
	/**
	 * 根据语音地址名称显示快拍信息
	 */
	private void showCameraByName(String poiName) {
		try {
			this.cameraListLayout.removeAllViews();
			View itemView = null;
			// Scans every camera and adds a row for each one whose location name equals the given
			// name; the notice is looked up under that same name.
			for (CameraInfo camera : this.cameraList) {
				if (poiName.equals(camera.getPoiname())){
					itemView=getLayoutInflater().inflate(R.layout.search_snapshot_item, null);
					if ((this.roadNameMap != null)&& (this.roadNameMap.get(poiName) != null)) {
						this.currentText =this.roadNameMap.get(poiName);
					}
					ImageView imageView = (ImageView) itemView.findViewById(R.id.img_snapshot_detail);
					ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.searchsnapshotprogress);
					TextView nameView = (TextView) itemView.findViewById(R.id.tv_snapshot_name);
					nameView.setText(camera.getPoiname());
					this.imageLoader.showDrawable(imageView,progressBar,camera.getImagepathfull(),new MyVoiceAssistantImageCallback(this, imageView, progressBar));
					itemView.setTag(camera);
					this.cameraListLayout.addView(itemView);
				}
			}
			this.hintText.setText(this.currentText);
			Log.d("MARC_TTSANDASR", "addImageToScrollByPointName-------tv=" + this.currentText);
			// Speaks whatever currentText holds, including a value set before this call when no
			// notice matched.
			this.synthesizer.startSpeaking(this.currentText, this.synthListener);
			scrollToView(this.resultScroll, this.cameraListLayout);
			CameraInfo firstCamera = (CameraInfo) this.cameraListLayout.getChildAt(0).getTag();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 *  获取用户关注信息
	 */
	public void loadCollections(String userId) {
		if (NetworkUtils.isNetworkUnavailable(getApplicationContext())) {
			showMessage("网络出现异常，请检查您的网络");
		} else {
			// A new dialog is shown when none exists or the old one has been dismissed.
			if ((loadingDialog == null)||(!loadingDialog.isShowing())) {
				loadingDialog=ProgressDialog.show(this, null, "正在加载,请稍后...", true, true);
			}
			String url = ApiUrls.findUserFavoritesUrl;
			JSONObject param = new JSONObject();
			ApiClient requestManager = ApiClient.getInstance();
			try {
				param.put("userId",userId);
				// The same ApiClient instance that sends the request is passed to the result
				// callback.
				requestManager.postRequest(url, param, new MyVoiceAssistantResultCallback(this,requestManager));
			} catch (Exception e) {
				Log.e("MARC_TTSANDASR", "getCollectData() Exception: "+ e.getMessage());
			}
		}
	}

	/**********************************************我的线路及快拍查询开始***********************************************************/
	/**
	 * 显示我的路线
	 */
	void showRoadCameras(List<CameraInfo> cameras) {
		// Keyed by road name, so a notice appears once even when several cameras are on its road.
		HashMap<String, String> roadNotices = new HashMap<String, String>();
		try {
			this.cameraListLayout.removeAllViews();
			View itemView = null;
			// Rows come from the roadCameras field, not from the cameras argument.
			for (CameraInfo camera : this.roadCameras) {
				itemView = getLayoutInflater().inflate(
						R.layout.search_snapshot_item, null);
				if ((this.roadNameMap != null) && this.roadNameMap.keySet().contains(camera.getRoadname())) {
					roadNotices.put(camera.getRoadname(),
							this.roadNameMap.get(camera
									.getRoadname()));
				}
				ImageView imageView = (ImageView) itemView
						.findViewById(R.id.img_snapshot_detail);
				ProgressBar progressBar = (ProgressBar) itemView
						.findViewById(R.id.searchsnapshotprogress);
				TextView nameView = (TextView) itemView
						.findViewById(R.id.tv_snapshot_name);
				nameView.setText(camera.getPoiname());
				this.imageLoader.showDrawable(imageView,
						progressBar, camera.getImagepathfull(),
						new MyVoiceAssistantAvatarCallback(this, imageView,
								progressBar));
				itemView.setTag(camera);
				this.cameraListLayout.addView(itemView);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The map values print as "[a, b]"; removing the brackets leaves "a, b" for display and
		// speech.
		this.hintText.setText(roadNotices.values().toString()
				.replace("[", "").replace("]", ""));
		scrollToView(this.resultScroll, this.cameraListLayout);
		this.synthesizer.startSpeaking(this.hintText.getText().toString(),
				this.synthListener);
	}

	/**
	 * 加载我的路线
	 */
	private void loadLineDetail(String lineId) {
		ApiClient apiClient = ApiClient.getInstance();
		try {
			JSONObject params = new JSONObject();
			params.put("lineId", lineId);
			//按登录类型选择用户标识
			if (UserInfoStore.loadUserInfo(this).getLoginType()==3) {
				params.put("userid", UserInfoStore.getValue(this, "userId"));
			}else{
				params.put("phone",UserInfoStore.loadUserInfo(this).getPhoneNum());
			}
			
			// The reply goes to MyVoiceAssistantMessageCallback; a failure while building the
			// request is swallowed without a log.
			apiClient.postUserRequest(ApiUrls.getLineUrl, params, new MyVoiceAssistantMessageCallback(this));
		} catch (Exception e) {
			return;
		}
	}
	/**
	 * 是否已登陆
	 */
	final boolean isLoggedIn()
	{
		// Also stores the phone number in phoneNum, as a side effect of each call.
		PersonalInfo personalInfo = UserInfoStore.loadUserInfo(this);
		this.phoneNum = personalInfo.getPhoneNum();
		// The user counts as logged in only with login type 3 and a non-empty phone number.
		if ((personalInfo.getLoginType()==3) && (!"".equals(this.phoneNum))) {
			return true;
		}
		return false;
	}

	/**
	 * 从服务器上获取通告数据
	 */
	final void loadNotices() {
		try {
			JSONObject obj = new JSONObject();
			// Requests one page of up to 100 notices of type _1, with an empty keyword.
			obj.put("noticeType", ENoticeType._1.getCode());
			obj.put("keyword", "");
			obj.put("pageSize", 100);
			obj.put("pageNum", 1);
			this.requestManager.postRequest(ApiUrls.findNoticeUrl, obj, new MyVoiceAssistantNoticeCallback(this));
		} catch (JSONException e) {
			Log.e("MARC_TTSANDASR", "loadNoticeByType JSONException："+ e.getMessage());
		}
	}

	ArrayList<NoticeInfo> filterPlanned(
			ArrayList<NoticeInfo> noticeList) {
		ArrayList<NoticeInfo> result = new ArrayList<NoticeInfo>();
		// Keeps, in order, the notices whose title contains either event phrase.
		for (NoticeInfo notice : noticeList) {
			if ((notice.getTitle().contains("计划事件"))
					|| (notice.getTitle().contains("突发事件"))) {
				result.add(notice);
			}
		}
		return result;
	}

	/**
	 * 按通知内容中的【】标签分组，内容拼起来
	 */
	Map<String, String> groupNoticesByTag(
			ArrayList<NoticeInfo> noticeList) {
		HashMap<String, String> tagMap = new HashMap<String, String>();
		// The non-greedy group captures the text between each pair of 【】 brackets. A notice with
		// two tags is stored under both; a second notice with the same tag is appended after a
		// newline, as published time plus content.
		Pattern pattern = Pattern.compile("\\【(.*?)\\】");
		Matcher matcher;
		for (NoticeInfo notice : noticeList) {
			matcher = pattern.matcher(notice.getContent());
			while (matcher.find()) {
				if (tagMap.containsKey(matcher.group(1))) {
					tagMap.put(
							matcher.group(1),
							tagMap.get(matcher.group(1))
									+ "\n" + notice.getPublished()
									+ notice.getContent());
				} else {
					tagMap.put(matcher.group(1),
							notice.getPublished()
									+ notice.getContent());
				}
			}
		}
		return tagMap;
	}
	/**
	 * 过滤当天前3小时内的突发事件通告
	 */
	ArrayList<NoticeInfo> filterTodayEmergency(
			ArrayList<NoticeInfo> noticeList) {
		ArrayList<NoticeInfo> result = new ArrayList<NoticeInfo>();
		// Day of month and hour are read from two separate Calendar instances.
		int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		for (NoticeInfo notice : noticeList) {
			if (notice.getTitle().contains("突发事件")) {
				//发布时间长度大于17
				if (notice.getPublished().length() > 17) {
					String sDay = notice.getPublished().subSequence(8, 10).toString();
					// A leading zero is removed so that "07" matches String.valueOf(7).
					if ('0' == sDay.charAt(0)) {
						sDay = sDay.substring(1);
					}
					if (sDay.equals(String.valueOf(day))) {
						// Example: at hour 14, a notice published at 11 gives 3 and is kept, and
						// one published at 10 gives 4 and is dropped; a later hour gives a
						// negative difference and is also kept.
						if (hour-Integer.parseInt(notice.getPublished().subSequence(11, 13).toString()) <= 3) {
							result.add(notice);
						}
					}
				}
			}
		}
		return result;
	}
	/**********************************************我的线路及快拍查询结束***********************************************************/
	Handler uiHandler = new MyVoiceAssistantHandler(this);
	/**
	 * 消息队列处理信息
	 */
	Handler messageHandler = new VoiceAssistantHandler(this);
	/**
	 * These fields are initialized before onCreate runs, so the engines receive non-null
	 * listeners.
	 */
	InitListener initListener = new SpeechInitListener(this);
	SynthesizerListener synthListener = new SynthesizerCallback(this);
	RecognizerListener recognizeListener = new RecognizerCallback(this);
	
	@Override
    protected void onDestroy() {
        // Speech in progress is stopped before both engines are destroyed; both are created in
        // onCreate, so neither is null here.
        super.onDestroy();
        // 退出时停止语音播报
        if (this.synthesizer.isSpeaking()) {
			// Stops speech on exit.
			this.synthesizer.stopSpeaking(this.synthListener);
		}
        this.recognizer.destroy();
        this.synthesizer.destroy();
    }
}
