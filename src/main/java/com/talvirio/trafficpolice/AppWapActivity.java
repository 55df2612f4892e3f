/*
 * Hosts a web page in a WebView with home, back, forward and refresh buttons. onCreate reads the
 * "url" and optional "title" extras and configures the WebView settings. It then attaches the
 * chrome and web-view clients, clears session cookies, cache and history, and loads the url. The
 * subclassed web-view client resets back and forward after each history change, and onDestroy
 * schedules the WebView's teardown and stops cookie syncing.
 */
package com.talvirio.trafficpolice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talvirio.trafficpolice.widget.TitleView;

public class AppWapActivity extends BaseActivity implements View.OnClickListener {
	
	protected WebView webView;
	
	private TitleView titleView;
	private LinearLayout toolbar;
	
	private ImageButton backButton;
	private ImageButton forwardButton;	
	private ImageButton menuButton;
	
	
	private String title;
	private String url;
	ProgressBar progressBar;
	/**
	 * The handler, chrome client and web-view client are all created during field initialisation,
	 * each given this activity, before onCreate has bound any views.
	 */
	Handler handler = new WapLoadingHandler(this);
	WapChromeClient chromeClient = new WapChromeClient(this);
	WapWebViewClient webViewClient = new WapWebViewClient(this) {
		@Override
		public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
			super.doUpdateVisitedHistory(view, url, isReload);
			// After every navigation both buttons reflect the WebView's real history, which also
			// re-enables buttons that onClick disabled.
			backButton.setEnabled(view.canGoBack());
			forwardButton.setEnabled(view.canGoForward());
		}
	};
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {   
        super.onCreate(savedInstanceState);   
        setContentView(R.layout.activity_wap);
        
        backButton = (ImageButton) findViewById(R.id.id_back);	
		forwardButton = (ImageButton) findViewById(R.id.id_forward);		
		menuButton = (ImageButton) findViewById(R.id.ic_menu);
		menuButton.setVisibility(View.INVISIBLE);
		toolbar = (LinearLayout) findViewById(R.id.toolbar);
		
		findViewById(R.id.id_home).setOnClickListener(this);
		findViewById(R.id.id_back).setOnClickListener(this);	
		findViewById(R.id.id_forward).setOnClickListener(this);			
		findViewById(R.id.id_refresh).setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.bj_progressbar);
        titleView = (TitleView) findViewById(R.id.titleview);
        Intent intent = getIntent();
 		Bundle bundle = intent.getExtras();
 		
 		if(bundle != null){
 			url = bundle.getString("url");
 			title = bundle.getString("title");
 			// The title is applied only when present and non-empty; otherwise the layout's own
 			// title stays.
 			if(title != null && !"".equals(title)) {
 				titleView.setTilte(title);
 			}
 		}
 		this.webView = (WebView) findViewById(R.id.id_webkit);
		this.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		/**支持JavaScript脚本**/
		this.webView.getSettings().setJavaScriptEnabled(true);
		/**自动加载图片**/
		this.webView.getSettings().setLoadsImagesAutomatically(true);  
		/** 设置此属性，可任意比例缩放 大视图模式 **/
		this.webView.getSettings().setUseWideViewPort(true);
		/** 缩放至屏幕的大小 **/
		this.webView.getSettings().setLoadWithOverviewMode(false);
		/***保存密码***/
		this.webView.getSettings().setSaveFormData(true);
		this.webView.getSettings().setSavePassword(true);
		/**详细显示**/
		this.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.valueOf(WebSettings.ZoomDensity.MEDIUM.toString()));
		this.webView.setWebChromeClient(this.chromeClient);		
		this.webView.setWebViewClient(this.webViewClient);
		
		
		/** Enable database  数据库访问授权 **/
		this.webView.getSettings().setDatabaseEnabled(true);	
		// getDir creates the private "database" directory if it is absent, and its path becomes
		// the geolocation database path below.
		String tempPath = getApplicationContext().getDir("database", 0).getPath();
		this.webView.getSettings().setGeolocationEnabled(true);	
		
		this.webView.getSettings().setGeolocationDatabasePath(tempPath);
		this.webView.getSettings().setDomStorageEnabled(true);
	   
		/** Enable cookie  启用cookie 可设置各种cookie **/
		CookieManager ckmgr = CookieManager.getInstance();
		ckmgr.setAcceptCookie(true);
		
		this.webView.getSettings().setPluginState(WebSettings.PluginState.valueOf(WebSettings.PluginState.ON_DEMAND.toString()));			
		this.webView.getSettings().setSupportZoom(true);			
		this.webView.getSettings().setDomStorageEnabled(true);			
		this.webView.getSettings().setGeolocationEnabled(true);
		/** 设置单列布局算法【适用于手机】**/
		WebSettings.LayoutAlgorithm algorithmType = WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
		this.webView.getSettings().setLayoutAlgorithm(algorithmType);
		// Settings take effect in call order, so overview mode ends up true because this call
		// follows the earlier false.
		this.webView.getSettings().setLoadWithOverviewMode(true);
		
		
		this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		this.webView.getSettings().setAllowFileAccessFromFileURLs(false);
		
 		// createInstance must run before CookieSyncManager.getInstance, so this call precedes
 		// startSync.
 		CookieSyncManager.createInstance(this);
		CookieSyncManager.getInstance().startSync();
 		CookieManager cm = CookieManager.getInstance();
		// Session cookies, the cache (including disk files, since true is passed) and the back
		// stack are wiped, so each opening starts without leftovers from an earlier visit.
		cm.removeSessionCookie();             //删除 sessioncookie

		this.webView.clearCache(true);

		//删除 webview浏览历史
		this.webView.clearHistory();
		
		/** From KitKat on, prefer cached content and fall back to the network **/
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)    
		{   
			this.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);		
		}   		
		/**加载URL 地址**/        
        this.webView.loadUrl(this.url);   
	}
	
	/**
	 * 退出WAP 界面
	 */
	@Override
	protected void onDestroy()
	{		
		super.onDestroy();
		
		// The WebView is handed to WapWebViewDestroyer through the view's own message queue after
		// a 500 ms delay, rather than immediately inside onDestroy.
		this.webView.postDelayed(new WapWebViewDestroyer(this), 500);
		
		CookieSyncManager syncmgr = CookieSyncManager.getInstance();
				
		// Stops the sync started in onCreate.
		syncmgr.stopSync();
	}


	@Override
	public void onClick(View v)
	{
		switch(v.getId()) 
		{
			
			case R.id.id_home:
				// Home reloads the url from the launching intent, not the current page.
				this.webView.loadUrl(this.url);
				break;
			case R.id.id_back:
				// With no history to go back to, the button is only disabled;
				// doUpdateVisitedHistory enables it again after the next navigation.
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					backButton.setEnabled(false);
				}
				break;
			case R.id.id_forward:
				if (webView.canGoForward()) {
					webView.goForward();
				} else {
					forwardButton.setEnabled(false);
				}
				break;
			case R.id.id_refresh:
				this.webView.reload();	
				break;
		}
	}
	
}
