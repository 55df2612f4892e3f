/*
 * Shows traffic images: onCreate reads an optional title, wires the views and asks the server for
 * the image list behind a progress dialog. The response goes to a callback object built with this
 * activity, and the public methods (setupGrid, showImage, selectByName, loadMyCollection) work on
 * shared state: imageList, currentIndex, currentImage, collection and collected. The collect
 * button opens a confirmation dialog that leads to addCollection or deleteCollection depending on
 * collected. Request failures are posted to the handler as message codes. Destroying the activity
 * sends a "com.talvirio.cancelTimer" broadcast.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.SimpleImageAdapter;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.CollectionInfo;
import com.talvirio.trafficpolice.model.SimpleImageModel;
import com.talvirio.trafficpolice.model.emodle.ECollectionType;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.DialogUtils;
import com.talvirio.trafficpolice.utils.ImageLoader3;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.ZoomImageView;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 城市交通
 */
public class CityTrafficSimpleActivity extends BaseActivity implements
		View.OnClickListener {
	LinearLayout loadingLayout;
	ProgressBar loadingBar;
	ZoomImageView zoomView;
	TextView nameView;
	TextView timeView;
	Button collectButton;
	CollectionInfo collection;
	SimpleImageModel currentImage;
	ProgressDialog progressDialog;
	/**
	 * Index into imageList of the image being shown. showImage and selectByName set it, and
	 * initViews resets it to 0.
	 */
	int currentIndex;
	String title;
	private final String tag = "CityTrafficSimpleActivity";
	private final int codeOne = 1;
	private final int codeTwo = 2;
	private final int codeThree = 3;
	private final int codeSeven = 7;
	private final int codeEight = 8;
	private final int codeNine = 9;
	private final int codeTen = 10;
	/**
	 * Chooses the dialog in onClick: true offers deletion of the favourite, false offers adding
	 * it.
	 */
	Boolean collected = false;
	/** 收藏信息列表 */
	List<CollectionInfo> collections = null;
	private GridView gridView;
	private LinearLayout gridContainer;
	private SimpleImageAdapter imageAdapter;
	private ActionReporter actionLogger = ActionReporter
			.getInstance(CityTrafficSimpleActivity.this);
	private ImageLoader3 imageLoader = new ImageLoader3();
	List<SimpleImageModel> imageList;
	Handler handler = new CityTrafficSimpleHandler(this);
	/**
	 * Static, so every instance shares it; initViews sets it from the stored user info. An empty
	 * value makes loadMyCollection skip the request and only dismiss the progress dialog.
	 */
	public static String phoneNum = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_traffic_simple);
		if (getIntent().getStringExtra("title") != null) {
			// Set only when the extra exists; otherwise title stays null.
			title = getIntent().getStringExtra("title");
		}
		initViews();
		// Must follow initViews, because loadImageList shows the progressDialog created there.
		loadImageList();
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		loadingLayout = (LinearLayout) findViewById(R.id.city_detail_loading);
		loadingBar = (ProgressBar) findViewById(R.id.city_image_detail_progress);
		progressDialog = new ProgressDialog(this);
		currentIndex = 0;
		// 缩略图列表配置
		gridView = (GridView) findViewById(R.id.city_grid_view);
		gridView.setOnItemClickListener(new CityTrafficItemClickListener(this));
		gridContainer = (LinearLayout) findViewById(R.id.grid_container);

		// 大图配置
		zoomView = (ZoomImageView) findViewById(R.id.city_image_detail_image);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.mygallery_show_transbg);
		zoomView.setImage(bitmap);
		nameView = (TextView) findViewById(R.id.city_image_detail_name);
		timeView = (TextView) findViewById(R.id.city_image_detail_time);
		collectButton = (Button) findViewById(R.id.city_image_detail_collect);
		collectButton.setOnClickListener(this);
		phoneNum = UserInfoStore.loadUserInfo(CityTrafficSimpleActivity.this)
				.getPhoneNum();
	}

	/**
	 * 显示大图
	 * 
	 * @param index
	 */
	public void showImage(int index) {
		try {
			// When offline, only a message is shown; currentIndex and the displayed image stay as
			// they were.
			if (NetworkUtils.isNetworkUnavailable(this)) {
				NetworkUtils.showMessage(this,
						getResources().getString(R.string.network_errortishi));
			} else {
				currentIndex = index;
				loadingLayout.setVisibility(View.VISIBLE);
				loadingBar.setVisibility(View.VISIBLE);
				// Needs imageList to be loaded and index in range. Otherwise the exception is
				// caught below and only logged, after the loading views were already made visible.
				currentImage = imageList.get(index);

				imageLoader.loadImage(loadingBar, currentImage.getImagepathfull(),
						zoomView, new ImageLoadListener(this));
				nameView.setText((currentImage.getImagename()));
				timeView.setText(currentImage.getModified());
			}
		} catch (Exception e) {
			Log.e("aaa", e.toString());
		}

	}

	/**
	 * Scans the whole list without stopping, so with duplicate names the last match wins. With no
	 * match, currentIndex is unchanged. It does not display anything itself.
	 */
	public void selectByName(String name) {
		Iterator<SimpleImageModel> iterator = imageList.iterator();
		while (iterator.hasNext()) {
			SimpleImageModel image = iterator.next();
			if (image.getImagename().equals(name)) {
				currentIndex = imageList.indexOf(image);
			}
		}
	}

	/**
	 * 加载区域路况图片信息
	 */
	private void loadImageList() {
		progressDialog.setMessage("正努力加载区域路况信息......");
		progressDialog.show();
		JSONObject obj = new JSONObject();
		ApiClient client = ApiClient.getInstance();
		// Sends an empty JSON body. The callback gets both this activity and the client.
		client.request(ApiUrls.findSimpleImageInfoUrl, obj,
				new SimpleImageRequestCallback(CityTrafficSimpleActivity.this,
						client));
	}

	public void setupGrid() {
		imageAdapter = new SimpleImageAdapter(this, imageList);
		imageAdapter.notifyDataSetChanged();
		// One column per image makes the grid a single row. adjustGridWidth then widens the
		// container so that the row fits.
		gridView.setNumColumns(imageList.size());
		gridView.setHorizontalSpacing(5);
		gridView.setAdapter(imageAdapter);
		adjustGridWidth();
	}

	public void adjustGridWidth() {
		int width = 0;
		View cacheView = null;
		for (int i = 0; i < imageAdapter.getCount(); i++) {
			cacheView = imageAdapter.getView(i, null, gridView);
			// measure(0, 0) passes an UNSPECIFIED spec, so each thumbnail reports its natural
			// width.
			cacheView.measure(0, 0);
			width += cacheView.getMeasuredWidth();
		}
		ViewGroup.LayoutParams lp = gridContainer.getLayoutParams();
		// Adds 5 px per gap between thumbnails, matching the grid spacing. For example, three
		// thumbnails measured at 100 px give 300 + 10 = 310.
		lp.width = width + (imageAdapter.getCount() - 1) * 5;
		gridContainer.setLayoutParams(lp);
	}

	public void loadMyCollection() {
		try {
			if ("".equals(phoneNum)) {
				progressDialog.dismiss();
			} else {
				JSONObject obj = new JSONObject();
				int logintype = UserInfoStore
						.loadUserInfo(CityTrafficSimpleActivity.this)
						.getLoginType();
				// Login type 3 identifies the user by the stored "userId"; every other type uses
				// phoneNum.
				if (logintype == 3) {
					obj.put("userId", UserInfoStore.getValue(
							CityTrafficSimpleActivity.this, "userId"));
				} else {
					obj.put("phoneNum", phoneNum);
				}
				// Asks only for favourites of type _code_3, the same type addCollection stores.
				obj.put("favoritesType", ECollectionType._code_3.getCode());

				ApiClient client = ApiClient.getInstance();
				client.request(ApiUrls.findUserFavoritesUrl, obj,
						new CollectionListCallback(
								CityTrafficSimpleActivity.this, client));
			}

		} catch (Exception e) {
			Log.e(tag, "load myCollection error");
			Log.i(tag, "Exception: " + e.getMessage());
			Message msg = handler.obtainMessage();
			// A failure while building or sending the request is reported to the handler as code
			// 10.
			msg.what = codeTen;
			handler.sendMessage(msg);
		}
	}

	public void deleteCollection() {
		// Deletion needs the favourite record held in collection; only its id identifies what to
		// remove.
		if (collection == null) {
			return;
		} else {
			String url = ApiUrls.deleteFavoritesAliasUrl;
			ApiClient client = ApiClient.getInstance();
			JSONObject obj = new JSONObject();
			try {
				int logintype = UserInfoStore
						.loadUserInfo(CityTrafficSimpleActivity.this)
						.getLoginType();
				// For login type 3 no user field is added, and only the record id is sent.
				if (logintype != 3) {
					obj.put("phoneNum", phoneNum);
				}
				obj.put("id", collection.getId());
				client.request(url, obj, new CollectionToggleCallback(
						CityTrafficSimpleActivity.this, client));
			} catch (Exception e) {
				Toast toast = Toast.makeText(CityTrafficSimpleActivity.this,
						"删除失败", Toast.LENGTH_SHORT);
				toast.show();
				e.printStackTrace();
			}

		}
	}

	public void addCollection() {
		try {
			actionLogger.postUserAction(EUserAction._98117009.getNumber());
			JSONObject obj = new JSONObject();
			int logintype = UserInfoStore
					.loadUserInfo(CityTrafficSimpleActivity.this)
					.getLoginType();
			if (logintype == 3) {
				obj.put("userId", UserInfoStore.getValue(
						CityTrafficSimpleActivity.this, "userId"));
			} else {
				obj.put("phoneNum", phoneNum);
			}
			obj.put("favoritesType", ECollectionType._code_3.getCode());
			// content is "&id=" followed by the URL-encoded image id; for example, id 42 gives
			// "&id=42". The title is URL-encoded as UTF-8, and the image URL is sent unencoded.
			// currentImage must already be set by showImage.
			obj.put("content",
					"&id=" + URLEncoder.encode(currentImage.getId() + "", "utf-8"));
			obj.put("title",
					URLEncoder
							.encode(currentImage.getImagename(), "utf-8"));
			obj.put("img_url",
					currentImage.getImagepathfull());
			ApiClient client = ApiClient.getInstance();
			client.request(ApiUrls.addUserFavoritesUrl, obj,
					new FavoriteRefreshCallback(
							CityTrafficSimpleActivity.this));

		} catch (Exception e) {
			Log.i(tag, "Exception: " + e.getMessage());
			Message msg = handler.obtainMessage();
			// Failures here are reported to the handler as code 6.
			msg.what = 6;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.header_left_button:
			finish();
			break;
		case R.id.city_image_detail_collect:
			// Both dialogs share the no-op cancel listener; only the confirm listener differs
			// between delete and add.
			if (collected) {
				String title = "删除收藏";
				String message = "您确认要删除收藏？";
				DialogUtils.showOkCancelDialog(title, message,
						CityTrafficSimpleActivity.this,
						new SimpleConfirmActionListener(this),
						new SimpleNoopClickListener(CityTrafficSimpleActivity.this));
			} else {
				String title = "添加收藏";
				String message = "您确认要添加收藏？";
				DialogUtils.showOkCancelDialog(title, message,
						CityTrafficSimpleActivity.this,
						new SimpleCollectClickListener(this),
						new SimpleNoopClickListener(CityTrafficSimpleActivity.this));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Tells whatever listens for "com.talvirio.cancelTimer" that this screen is gone.
		Intent intent = new Intent("com.talvirio.cancelTimer");
		sendBroadcast(intent);
	}

}
