/*
 * Shows one saved route. It requests the route by the lineId extra, then lays out each camera
 * three ways: as a ViewFlipper page, as a name slot in a top strip with a dot in a bottom strip,
 * and as an entry in a grid. A fling on the window moves the flipper one page and scrolls the
 * strip by a third of the screen width, and currentPage and scrollOffset are kept in step. The
 * options menu lists three route actions and a cancel entry. A result with request code 40 either
 * replaces the title or redraws the cameras from the returned list. Replies reach this activity
 * through callback and handler objects built with it.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.CameraInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.ImageLoader4;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.DialogFactory;
import com.talvirio.trafficpolice.widget.ValueItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActivityMyLRouteInfo extends BaseActivity implements GestureDetector.OnGestureListener, View.OnClickListener {

	private ImageView collapseButton;
	private ImageView expandButton;
	
	Context context;
	private ImageButton backButton;
	private RelativeLayout optionsButton;
	private TextView titleView;
	private GridView gridView;
	/**
	 * 1-based index of the flipper page on screen. The page methods keep it between 1 and
	 * cameraList.size(), and showCameras resets it to 1.
	 */
	private int currentPage = 1;

	private final int modeFirst = 1;
	private final int modeSecond = 2;
	private final int modeThird = 3;
	/**
	 * Read once, in pixels; every strip slot is screenWidth / 3 wide, so three slots fill the
	 * screen.
	 */
	private int screenWidth;

	private HorizontalScrollView scrollView;
	private LinearLayout scrollContent;
	private LinearLayout topDotsLayout;
	private LinearLayout bottomDotsLayout;

	private GestureDetector gestureDetector;
	private ViewFlipper viewFlipper;
	private LayoutInflater inflater;
	private List<View> pageViews;
	/**
	 * Scroll position of the strip. The page methods keep it equal to (currentPage - 1) *
	 * (screenWidth / 3).
	 */
	private int scrollOffset = 0;
	

	/**
	 * Page count used by onFling and showNextPage; onActivityResult sets it from a route-update
	 * result.
	 */
	ArrayList<CameraInfo> cameraList;
	/**
	 * Static, so it is shared by every instance of this activity. showCameras clears and refills it.
	 */
	static ArrayList<ImageView> cameraViews = new ArrayList<ImageView>();

	String lineId = "";

	float swipeOffset = 0;
	public ImageLoader4 imageLoader = new ImageLoader4();
	ApiClient requestManager = ApiClient.getInstance();
	private final int pageSizeLarge = 9;
	private final int pageSizeSmall = 6;
	ProgressDialog progressDialog;

	RelativeLayout panelLayout;
	ImageView panelImage;
	ProgressBar progressBar;

	LinearLayout routeLayout;
	RelativeLayout defaultPanel;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myline_info);

		context = this;
		inflater = LayoutInflater.from(context);
		// onTouchEvent forwards raw events here, and the detector calls back the gesture methods
		// below, onFling among them.
		gestureDetector = new GestureDetector(this);

		// Kept in a field and also passed straight to requestLineInfo.
		lineId = getIntent().getStringExtra("lineId");
		initViews();
		requestLineInfo(lineId);
	}

	void initViews() {

		titleView = (TextView) findViewById(R.id.route_title);
		titleView.setText(getIntent().getStringExtra("name"));

		progressBar = (ProgressBar) findViewById(R.id.elecpolice_warning_detail_progress);
		panelLayout = (RelativeLayout) findViewById(R.id.defaultPanel);
		panelLayout.setOnTouchListener(null);
		panelImage = (ImageView) findViewById(R.id.img_policeImage);
		panelImage.setOnTouchListener(null);

		routeLayout = (LinearLayout) findViewById(R.id.routeLayout);
		optionsButton = (RelativeLayout) findViewById(R.id.btn_finish);
		optionsButton.setOnClickListener(this);

		defaultPanel = (RelativeLayout) findViewById(R.id.route_panel);

		collapseButton = (ImageView) findViewById(R.id.collapseButton);
		collapseButton.setOnClickListener(this);

		expandButton = (ImageView) findViewById(R.id.expandButton);
		expandButton.setOnClickListener(this);

		gridView = (GridView) findViewById(R.id.gridView);

		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new RouteFinishClickListener(this));
		
		viewFlipper = (ViewFlipper) findViewById(R.id.myline_viewflipper);
		scrollView = (HorizontalScrollView) findViewById(R.id.scrollView);
		scrollView.setOnTouchListener(new RouteSwipeTouchListener(this));
		scrollContent = (LinearLayout) findViewById(R.id.scrollContent);
		topDotsLayout = (LinearLayout) findViewById(R.id.topDots);
		bottomDotsLayout = (LinearLayout) findViewById(R.id.bottomDots);
		
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Must run before showCameras, which divides this width by 3 for every slot and margin.
		screenWidth = wm.getDefaultDisplay().getWidth();
	}

	/**
	 * Rebuilds the flipper, both strips and the grid from list; dotStyle is the side of each dot
	 * and the height of each joining line, in pixels (40 when called from onActivityResult). A
	 * null or empty list returns before anything is cleared, so the old display stays. An
	 * exception inside the loop is logged, and the grid is still given the whole list.
	 */
	void showCameras(List<CameraInfo> list, int dotStyle) {
		
		if (list == null || list.size() == 0) {
			return;
		}

		try {
			pageViews = new ArrayList<View>();
			int count = list.size();
			viewFlipper.removeAllViews();
			// Clearing the flipper puts the display back on its first page, so the page counter
			// and scroll position are reset with it.
			currentPage = 1;
			scrollOffset = 0;
			scrollView.scrollTo(0, 0);
			pageViews.clear();
			cameraViews.clear();
			topDotsLayout.removeAllViews();
			bottomDotsLayout.removeAllViews();

			for (int i = 0; i < count; i++) {
				CameraInfo reportInfo = list.get(i);
				View viewItem = inflater.inflate(R.layout.myline_page_item, null);
				ImageView imageView = (ImageView) viewItem.findViewById(R.id.myline_page_item_img);
				ProgressBar progressBar = (ProgressBar) viewItem.findViewById(R.id.camera_detail_progress2);
				imageLoader.showDrawable(imageView, progressBar, reportInfo.getImagepathfull(), new RouteImageViewCallback(this, imageView, progressBar));
				cameraViews.add(imageView);
				viewFlipper.addView(viewItem);
				pageViews.add(viewItem);

				View myline_navi_item = null;
				// The top strip is a blank slot, then one name slot per camera, then a blank slot
				// after the last. At scroll offset (currentPage - 1) * w the middle third shows
				// slot currentPage. For example, with w = 360 on page 2, offset 360 shows
				// 360..1440 and the middle 720..1080 holds the second name. With a single camera
				// only the leading blank is added.
				if (i == 0) {
					LinearLayout blankItem = new LinearLayout(this);
					LayoutParams layoutParams = new LayoutParams(screenWidth / 3, 20);
					blankItem.setLayoutParams(layoutParams);
					topDotsLayout.addView(blankItem);

					myline_navi_item = inflater.inflate(R.layout.myline_navi_item, null);
					LayoutParams layoutParams1 = new LayoutParams(screenWidth / 3, LayoutParams.WRAP_CONTENT);
					myline_navi_item.setLayoutParams(layoutParams1);
					topDotsLayout.addView(myline_navi_item);

				} else if (i == list.size() - 1) {
					myline_navi_item = inflater.inflate(R.layout.myline_navi_item, null);
					LayoutParams layoutParams = new LayoutParams(screenWidth / 3, LayoutParams.WRAP_CONTENT);
					myline_navi_item.setLayoutParams(layoutParams);
					topDotsLayout.addView(myline_navi_item);

					LinearLayout blankItem = new LinearLayout(this);
					LayoutParams layoutParams2 = new LayoutParams(screenWidth / 3, 20);
					blankItem.setLayoutParams(layoutParams2);
					topDotsLayout.addView(blankItem);

				} else {
					myline_navi_item = inflater.inflate(R.layout.myline_navi_item, null);
					LayoutParams layoutParams = new LayoutParams(screenWidth / 3, LayoutParams.WRAP_CONTENT);
					myline_navi_item.setLayoutParams(layoutParams);
					topDotsLayout.addView(myline_navi_item);
				}
				// Whichever branch ran, myline_navi_item now holds the inflated name item.
				TextView mylineRoadName = (TextView) myline_navi_item.findViewById(R.id.et_routeName);
				TextView mylineDirecName = (TextView) myline_navi_item.findViewById(R.id.myline_direcname);
				mylineRoadName.setText(list.get(i).getRoadname());
				mylineDirecName.setText(list.get(i).getPoiname());

				// This spacer matches the leading blank slot of the top strip, so the dots line up
				// under the names.
				if (i == 0) {
					LinearLayout headSpace = new LinearLayout(this);
					LayoutParams headParams = new LayoutParams(screenWidth / 3, 20);
					headSpace.setLayoutParams(headParams);
					bottomDotsLayout.addView(headSpace);
				}
		
				View dotView;
				if (i == 0) {
					dotView = new ImageView(this);
					LayoutParams layoutParams = new LayoutParams(dotStyle, dotStyle);
					if (i == 0) {
						// Centres the first dot in the slot after the spacer. For example, with w
						// = 1080 / 3 = 360 and dotStyle 40, the margin is 180 - 20 = 160, so the
						// dot spans 520..560, centred at 540 like the first name slot 360..720.
						layoutParams.setMargins(screenWidth / 3 / 2 - dotStyle / 2, 0, 0, 0);
					}
					dotView.setBackgroundResource(R.drawable.ic_route_point_down);
					dotView.setLayoutParams(layoutParams);
					bottomDotsLayout.addView(dotView);
				} else {
					dotView = new ImageView(this);
					LayoutParams layoutParams = new LayoutParams(dotStyle, dotStyle);
					dotView.setBackgroundResource(R.drawable.ic_route_point_down);
					dotView.setLayoutParams(layoutParams);
					bottomDotsLayout.addView(dotView);
				}

				// Connecting line between two points, except after the last one
				if (i != list.size() - 1) {
					dotView = new ImageView(this);
					// Width w - dotStyle makes each dot plus its line exactly one slot wide, so
					// each later dot stays w further on. With w = 360 and dotStyle 40 the line is
					// 320 wide.
					LayoutParams layoutParams = new LayoutParams(screenWidth / 3 - dotStyle, dotStyle);
					layoutParams.setMargins(0, 0, 0, 0);
					dotView.setBackgroundResource(R.drawable.ic_route_line);
					dotView.setLayoutParams(layoutParams);
					bottomDotsLayout.addView(dotView);
				}
			}
		} catch (Exception e) {
			Log.e("===", "Exception: " + e.getMessage());
			e.printStackTrace();
		}
		// The grid receives the same list as the strips, even if the loop above failed part way.
		CameraListAdapter adapter = new CameraListAdapter(this, this.context, modeSecond, list);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new RouteItemClickListener(this));
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * The animations are set even when the last page blocks the move.
	 */
	final void showNextPage() {

		viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
		viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));

		// On the last page (currentPage == cameraList.size()) nothing moves.
		if (currentPage < cameraList.size()) {
			viewFlipper.showNext();
			// Computed from the page before the increment. For example, page 1 with w = 360
			// scrolls to 360, and currentPage becomes 2.
			scrollOffset = screenWidth / 3 * currentPage;
			scrollView.smoothScrollTo(scrollOffset, 0);
			currentPage++;
		}
	}

	final void showPreviousPage() {

		viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
		viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));

		// Page 1 cannot go back, which keeps scrollOffset from going below 0.
		if (currentPage > 1) {
			viewFlipper.showPrevious();
			scrollOffset = scrollOffset - screenWidth / 3;
			scrollView.smoothScrollTo(scrollOffset, 0);
			currentPage--;
		}
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Consumes the fling without paging while there is no camera list.
		if (cameraList == null || cameraList.size() == 0) {
			return true;
		}

		// A finger moving more than 5 pixels leftward (start x greater than end x) goes to the
		// next page, and more than 5 pixels rightward goes back. Smaller moves are consumed but do
		// nothing.
		if ((e1.getX() - e2.getX()) > 5) {
			showNextPage();

		} else if ((e1.getX() - e2.getX()) < -5) {
			showPreviousPage();
		}
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only touches the activity receives itself reach the detector. Views that consume their
		// own touches never get here.
		return gestureDetector.onTouchEvent(event);
	}

	private void requestLineInfo(String lineId) {
		try {
			JSONObject postparams = new JSONObject();
			postparams.put("lineId", lineId);

			// Login type 3 is identified by the stored userId, and every other type by the stored
			// phone number. Any exception while building or sending the request is dropped without
			// a message.
			if (UserInfoStore.loadUserInfo(context).getLoginType() == 3) {
				postparams.put("userid", UserInfoStore.getValue(this, "userId"));
			} else {
				postparams.put("phone", UserInfoStore.loadUserInfo(context).getPhoneNum());
			}
			requestManager.fetch(ApiUrls.getLineUrl, postparams, new RouteInfoCallback(this));
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * Rebuilt on each call of showOptionsMenu.
	 */
	private List<ValueItem> menuItems = new ArrayList<ValueItem>();
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_finish:
			
			showOptionsMenu();
			break;
		case R.id.expandButton:
			setRouteMode("default");
			expandButton.setVisibility(View.GONE);
			collapseButton.setVisibility(View.VISIBLE);
			break;
		case R.id.collapseButton:
			setRouteMode("");
			expandButton.setVisibility(View.VISIBLE);
			collapseButton.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	
	public void showOptionsMenu(){
		
		// A fresh list each time, so repeated menu opens never repeat entries. The last entry is
		// the plain cancel item.
		menuItems = new ArrayList<ValueItem>();
		menuItems.add(new RouteActionMenuItem(ActivityMyLRouteInfo.this, "删除路线", R.layout.arrow_share));
		menuItems.add(new RenameRouteMenuItem(ActivityMyLRouteInfo.this, "修改名称", R.layout.arrow_share));
		menuItems.add(new EditRouteAction(ActivityMyLRouteInfo.this, "修改路径", R.layout.arrow_share));
		menuItems.add(new ValueItem(getString(R.string.menu_cancel), R.layout.menu_ic_back));

		DialogFactory.createPopupDialog(ActivityMyLRouteInfo.this, menuItems, R.style.Theme_dialog);
		
	}
	
	/**
	 * "default" plays the translation on defaultPanel, hides it and animates routeLayout with an
	 * end listener. Any other value, such as the "" from the collapse button, animates only
	 * routeLayout with a different end listener.
	 */
	public void setRouteMode(String mode) {
		if ("default".equals(mode)) {

			defaultPanel.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translation_mid));
			defaultPanel.setVisibility(View.GONE);
			Animation routeTranslation = AnimationUtils.loadAnimation(this, R.anim.translation_mid);
			routeTranslation.setAnimationListener(new AnimationEndListener(this));
			routeLayout.startAnimation(routeTranslation);

		} else {
			System.out.println("-------------------九宫格");
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.translation_mid);
			animation.setAnimationListener(new ModeAnimationEndListener(this));
			routeLayout.startAnimation(animation);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		// 40 is the request code the route screens use. The "update" extra picks what changed, and
		// any other value is ignored.
		if (requestCode == 40 && resultCode == RESULT_OK) {

			if ("updateName".equals(intent.getStringExtra("update"))) {
				titleView.setText(intent.getStringExtra("name"));
			} else if ("updateRoute".equals(intent.getStringExtra("update"))) {
				// The "list" extra is the camera list RouteHandler returns after a route update.
				// It also becomes the page count for flinging.
				cameraList = intent.getParcelableArrayListExtra("list");
				showCameras(cameraList, 40);
			}
		}
	}

	/**
	 * Posts a remove-line request for the "lineId" extra of the given intent, identifying the user
	 * the same way as requestLineInfo, and reports through RouteDeleteCallback.
	 */
	void loadRouteFromIntent(Intent intent) {

		if (NetworkUtils.isNetworkUnavailable(getApplicationContext())) {
			showMessage("网络出现异常，请检查您的网络");

		} else {

			// Reuses an existing dialog instead of opening a second one; the final true makes it
			// cancelable.
			if (progressDialog == null) {
				progressDialog = ProgressDialog.show(this, null, "正在请求,请稍后...", true, true);
			}
			try {
				JSONObject postparams = new JSONObject();
				postparams.put("lineId", intent.getStringExtra("lineId"));
				if (UserInfoStore.loadUserInfo(this).getLoginType() == 3) {
					postparams.put("userid", UserInfoStore.getValue(this, "userId"));
				} else {
					postparams.put("phone", UserInfoStore.loadUserInfo(getApplicationContext()).getPhoneNum());
				}
				requestManager.postAsync(ApiUrls.removeLineUrl, postparams, new RouteDeleteCallback(this));
			} catch (Exception e) {

				showMessage("删除失败");
			}
		}
	}

	Handler handler = new RouteInfoHandler(this);

	/**
	 * Queues obj with what 6 on handler, so it is handled by the handler's looper rather than by
	 * the caller.
	 */
	public void showMessage(Object obj) {
		Message message = handler.obtainMessage();
		message.what = 6;
		message.obj = obj;
		handler.sendMessage(message);
	}
	
	int pendingCount = 0;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isConsume = false;
		// Back while the panel is shown only closes the panel. It also clears its image and makes
		// the progress bar visible again for the next time it opens, and the event is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && panelLayout.isShown()) {
			panelLayout.setVisibility(View.GONE);
			panelImage.setBackgroundDrawable(null);
			progressBar.setVisibility(View.VISIBLE);
			panelImage.setVisibility(View.GONE);
			isConsume = true;
		} else {
			isConsume = super.onKeyDown(keyCode, event);
		}
		return isConsume;
	}

}
