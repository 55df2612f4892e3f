/*
 * Shows the launch screen: if the stored "readed" value equals the installed version code, it
 * shows the splash background and navigates after three seconds; otherwise it shows a five-page
 * guide gallery. Either way it then posts a version check, whose VersionCheckCallback may call
 * fetchArticle and whose failures reach the shared handler with what 5. fetchArticle passes its
 * reply to ArticleCallback for storage.
 */
package com.talvirio.trafficpolice;

import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.talvirio.trafficpolice.adapter.GalleryAdapter;
import com.talvirio.trafficpolice.database.VersionDao;
import com.talvirio.trafficpolice.model.VersionInfo;
import com.talvirio.trafficpolice.welcome.prefs.WelcomePageStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.widget.WelcomePageGallery;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WelcomePageActivity extends BaseActivity {

	private LayoutInflater inflater;
	private LinearLayout rootLayout;

	/**
	 * Stays 1 when the package lookup below fails, and that value then decides the
	 * guide-versus-splash choice.
	 */
	private int versionCode = 1;// 版本号

	private final int codeLoaded = 3;
	private final int codeWaiting = 4;
	/**
	 * Same what value that VersionCheckCallback sends on a parse or request failure.
	 */
	private final int codeError = 5;
	private final int codeNone = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_welcomepage);

		inflater = LayoutInflater.from(this);

		rootLayout = (LinearLayout) this.findViewById(R.id.rootLayout);

		// 获取软件版本号
		try {
			versionCode = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0).versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		// 获取最新已读取版本
		Object version = WelcomePageStore.getWelcome(this, "readed");

		// Example: a stored "3" with versionCode 3 shows the splash; an empty value or "2" shows
		// the guide pages instead.
		if (!version.toString().equals("")
				&& version.equals(String.valueOf(versionCode))) {
			rootLayout.setBackgroundResource(R.drawable.welcome);
			scheduleNavigation();
		} else {
			// 展示引导页
			View view = inflater.inflate(
					R.layout.activity_welcomepage_gallery, null);
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			rootLayout.addView(view, params);

			WelcomePageGallery gallery = (WelcomePageGallery) view
					.findViewById(R.id.gallery);
			List<View> guidePages = buildGuidePages();
			gallery.setAdapter(new GalleryAdapter(this, guidePages));
		}
		
		// Runs no matter which screen was chosen above.
		checkAppVersion();// 检查版本
	}

	List<View> buildGuidePages() {
		List<View> guidePages = new ArrayList<View>();
		// Builds exactly five pages, with page i getting welcomepage_00i as its background.
		for (int i = 0; i < 5; i++) {
			View guidePage = inflater
					.inflate(R.layout.activity_welcomepage_item, null);
			switch (i) {
			case 0:
				guidePage.setBackgroundResource(R.drawable.welcomepage_000);
				break;
			case 1:
				guidePage.setBackgroundResource(R.drawable.welcomepage_001);
				break;
			case 2:
				guidePage.setBackgroundResource(R.drawable.welcomepage_002);
				break;
			case 3:
				guidePage.setBackgroundResource(R.drawable.welcomepage_003);
				break;
			case 4:
				guidePage.setBackgroundResource(R.drawable.welcomepage_004);
				break;
			}
			guidePages.add(guidePage);
		}
		return guidePages;
	}

	public void scheduleNavigation() {
		// The Handler binds to the calling thread, so when this is called from onCreate,
		// StartMainRunnable runs on the main thread after 3000 ms.
		new Handler().postDelayed(new StartMainRunnable(this), 3000);
	}

	/**
	 * Shared with VersionCheckCallback, which posts its failure messages here.
	 */
	Handler handler = new UpdatePromptHandler(this);

	public void checkAppVersion() {
		final VersionDao version = new VersionDao(this);
		version.queryVersions();
		String url = ApiUrls.findVersionUrl;
		final ApiClient requester = ApiClient.getInstance();
		JSONObject obj = new JSONObject();
		try {
			obj.put("systemPlatform", "android");

			requester.post(url, obj, new VersionCheckCallback(this, requester, version));
		} catch (Exception e) {
			Message messaage = handler.obtainMessage();
			messaage.what = codeError;
			handler.sendMessage(messaage);
		}
	}

	@Override
	public void overridePendingTransition(int enterAnim, int exitAnim) {
		// The requested animations are ignored; every transition from this activity uses zoomin
		// and zoomout.
		super.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}

	/**
	 * type becomes the articles' sourceType: 1 when a stored version changed, 0 for a version not
	 * yet stored. The request body is an empty JSON object.
	 */
	final void fetchArticle(VersionInfo versionInfo, int type) {
		ApiClient requester = ApiClient.getInstance();
		JSONObject json = new JSONObject();
		requester.post(ApiUrls.findGuideUrl, json, new ArticleCallback(this, requester, versionInfo, type));
	}
}
