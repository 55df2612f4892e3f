/*
 * Shows either a remote page or an HTML string in a WebView, chosen by the "isWap" extra. onCreate
 * binds the toolbar buttons, applies configureWebSettings, attaches the chrome and web-view
 * clients, then reads "url", "title" and "isWap" from the extras. In wap mode the url is loaded;
 * otherwise the toolbar is hidden and the "url" value itself is rendered as HTML. The web-view
 * client refreshes the back button after each history change, and onDestroy schedules WebView
 * teardown and stops cookie syncing.
 */
package com.talvirio.trafficpolice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talvirio.trafficpolice.widget.TitleView;

@SuppressWarnings("deprecation")
public class BrowserWapActivity extends Activity implements  View.OnClickListener {   
	
	/**
	 * Font sizes handed to WebSettings in configureWebSettings.
	 */
	private static int minFontSize = 8;
	private static int minLogicalFontSize = 8;
	private static int defaultFontSize = 16;
	private static int defaultFixedFontSize = 13;
	
    WebView webView;   
    ProgressBar progressBar;
    private String url;
    private String title;
    private TitleView titleView;
    private ImageButton backButton;
	private ImageButton forwardButton;
	private ImageButton menuButton;
    private LinearLayout toolbar;
	/**
	 * Defaults to true, and getBoolean below also falls back to true, so only an explicit false
	 * switches to HTML rendering.
	 */
	private boolean isWapMode = true;	
   
	BrowserChromeClient chromeClient = new BrowserChromeClient(this);
	BrowserWebViewClient webViewClient = new BrowserWebViewClient(this) {
		@Override
		public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
			super.doUpdateVisitedHistory(view, url, isReload);
			// Only back is refreshed here; forward is enabled by the back branch of onClick.
			backButton.setEnabled(view.canGoBack());
		}
	};
    private String platform = "android";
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
        
    	webView = (WebView) findViewById(R.id.id_webkit);  		
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		
        progressBar = (ProgressBar) findViewById(R.id.bj_progressbar);
        titleView = (TitleView) findViewById(R.id.titleview);
 		 
 		// Settings are applied before the clients are attached and before any content is loaded.
 		this.configureWebSettings();   

        webView.setWebChromeClient(this.chromeClient);   
        webView.setWebViewClient(this.webViewClient);
        webView.getSettings().setSupportMultipleWindows(true);
        // setDisplayZoomControls exists from API 11, hence the guard; built-in zoom stays on but
        // its on-screen buttons are hidden.
        if(Build.VERSION.SDK_INT >=11)
           webView.getSettings().setDisplayZoomControls(false);        
               
        Intent intent = getIntent();
 		Bundle bundle = intent.getExtras();
 		
 		// With no extras nothing is loaded and the WebView stays blank.
 		if(bundle != null){
 			url = bundle.getString("url");
 			title = bundle.getString("title");
 			isWapMode = bundle.getBoolean("isWap", true);
 			if(title != null && !"".equals(title)) {
 				titleView.setTilte(title);
 			}
 			
 			if(this.isWapMode) {
 				
 				webView.loadUrl(url);
 				
 			} else {
 				toolbar.setVisibility(View.GONE);
 				// Here the "url" extra is treated as markup rather than an address, with a null
 				// base URL. The toolbar is hidden so the navigation buttons are not offered.
 				webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
 			}
 		}
        
   }

/**
	 * 退出WAP 界面
	 */
	@Override
	protected void onDestroy() {

		super.onDestroy();

		// The WebView is handed to BrowserWebViewDestroyer through the view's queue after a 500 ms
		// delay.
		this.webView.postDelayed(new BrowserWebViewDestroyer(this), 500);

		CookieSyncManager syncmgr = CookieSyncManager.getInstance();

		syncmgr.stopSync();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * 重载主键触发事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity, and the event is still passed on to super, whose
		// result is returned.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			BrowserWapActivity.this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
    
    public void configureWebSettings() {     
    	WebSettings webSettings = webView.getSettings();    	 
    	webSettings.setBuiltInZoomControls(true);
    	webSettings.setCacheMode(-1);
        webSettings.setDefaultFontSize(defaultFontSize);
        webSettings.setDefaultFixedFontSize(defaultFixedFontSize);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLightTouchEnabled(true);
        webSettings.setMinimumFontSize(minFontSize);
        webSettings.setMinimumLogicalFontSize(minLogicalFontSize);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
      
    }

    
    @Override
	public void onClick(View v)
	{
		switch(v.getId()) 
		{
			
			case R.id.id_home:
				this.webView.loadUrl(this.url);
				break;
			case R.id.id_back:
				if (webView.canGoBack()) {
					webView.goBack();
					// Going back leaves a page to go forward to, so forward is enabled here.
					forwardButton.setEnabled(true);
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
