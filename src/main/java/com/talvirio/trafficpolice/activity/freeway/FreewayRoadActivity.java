/*
 * Hosts five freeway-area tabs, each an embedded FreewayRoadItemActivity. Each tab starts from an
 * intent carrying its title, an area code and this activity itself, which is why the class is
 * Serializable. Switching tabs reports one analytics action per tab index. Leaving by the back
 * button or the back key broadcasts a fixed action and finishes, but a back key while the notice
 * drawer is open only closes the drawer. On destroy, the notice view's receiver is unregistered.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.SlidingDrawer;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.emodle.EFreewayAreaType;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.notice.NoticeFreewayView;
import com.talvirio.trafficpolice.widget.AnimationTabHost;
import com.talvirio.trafficpolice.widget.PageChangeCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreewayRoadActivity extends
		ActivityGroup implements OnClickListener, PageChangeCallback, Serializable{
	private static final long serialVersionUID = 3416713732535402594L;
	private View my_notice_view;
	private ImageButton backLayout;
	private SlidingDrawer drawer;
	private AnimationTabHost tabHost;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.freeway_activity);
		initView();
	}
	public void initView(){
		 // The drawer lives inside the notice view, so the notice view has to be found first.
		 this.my_notice_view=(View)this.findViewById(R.id.my_notice_view);
		 this.drawer = (SlidingDrawer) my_notice_view.findViewById(R.id.drawer);
			this.backLayout = (ImageButton) this.findViewById(R.id.backButton);
			backLayout.setOnClickListener(this);
		this.tabHost=(AnimationTabHost) findViewById(R.id.tabHost);
		tabHost.setBackgroundResource(2130837707);
		tabHost.setOnPageChnageListener(this);
        List<Intent> intentList=new ArrayList<Intent>();
		Intent intent0 = new Intent(FreewayRoadActivity.this, FreewayRoadItemActivity.class);
		intent0.putExtra("tab_name", this.getResources().getString(R.string.s_gzqu));
		intent0.putExtra("freeway_name", EFreewayAreaType._code_0.getCode());
		// The child activity casts this extra back to FreewayRoadActivity and finishes it from its
		// own onActivityResult.
		intent0.putExtra("parentActivity", FreewayRoadActivity.this);
		Intent intent1 = new Intent(FreewayRoadActivity.this, FreewayRoadItemActivity.class);
		intent1.putExtra("tab_name", this.getResources().getString(R.string.s_szqu));
		
		intent1.putExtra("freeway_name", EFreewayAreaType._code_1.getCode());
		intent1.putExtra("parentActivity", FreewayRoadActivity.this);
		Intent intent2 = new Intent(FreewayRoadActivity.this, FreewayRoadItemActivity.class);
		intent2.putExtra("tab_name", this.getResources().getString(R.string.s_dgqu));
		
		intent2.putExtra("freeway_name", EFreewayAreaType._code_2.getCode());
		intent2.putExtra("parentActivity", FreewayRoadActivity.this);
		Intent intent3 = new Intent(FreewayRoadActivity.this, FreewayRoadItemActivity.class);
		intent3.putExtra("tab_name", this.getResources().getString(R.string.s_zsqu));
		intent3.putExtra("freeway_name", EFreewayAreaType._code_3.getCode());
		
		intent3.putExtra("parentActivity", FreewayRoadActivity.this);
		Intent intent4 = new Intent(FreewayRoadActivity.this, FreewayRoadItemActivity.class);
		intent4.putExtra("tab_name", this.getResources().getString(R.string.s_hzqu));
		intent4.putExtra("freeway_name", EFreewayAreaType._code_4.getCode());
		
		intent4.putExtra("parentActivity", FreewayRoadActivity.this);
		// The order of insertion sets the tab indices that onPageChange maps to analytics actions,
		// so reordering here changes which action each area reports.
		intentList.add(intent0);
		intentList.add(intent1);
		intentList.add(intent2);
		intentList.add(intent3);
		intentList.add(intent4);
		
		tabHost.setupTabs(intentList, 0);		
  }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			// The broadcast helper also finishes the activity; after that the soft keyboard is
			// hidden if a view still has focus.
			sendBroadcastForTimer();
			setKeyPannelGone();
			break;

		default:
			break;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key-down half of a back press is handled here, so the matching key-up does not
		// send a second broadcast.
		if(event.getKeyCode()==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN)
		{
			if (this.drawer.isOpened()) {
				this.drawer.animateClose();
				// Returning true consumes the press, so the activity stays open with the drawer
				// closed.
				return true;
			} else {
				// The event still goes on to super afterwards, after finish has already been
				// requested.
				sendBroadcastForTimer();
			}
		}
		return super.dispatchKeyEvent(event);
	}
	/**
	 * Both the back button and the back key come through here, so either one sends the broadcast
	 * before finishing.
	 */
	private void sendBroadcastForTimer()
	{
		Intent p_intent = new Intent("com.talvirio.cancelTime.freeway");
		this.sendBroadcast(p_intent);
		this.finish();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("dddddddddddddddd", "onActivityResult================onActivityResult");
	}
	@Override
	public void onPageChange(int idx) 
	{
		// Indexes 0 to 4 follow the order of the intents built in initView; any other index
		// reports nothing.
		ActionReporter reporter = ActionReporter.getInstance(FreewayRoadActivity.this);
		switch(idx)
		{
		case 0:
			reporter.postUserAction(EUserAction._98112020.getNumber());
			break;
		case 1:
			reporter.postUserAction(EUserAction._98112021.getNumber());
			break;
		case 2:
			reporter.postUserAction(EUserAction._98112022.getNumber());
			break;
		case 3:
			reporter.postUserAction(EUserAction._98112023.getNumber());
			break;
		case 4:
			reporter.postUserAction(EUserAction._98112024.getNumber());
			break;
		default:	
			break;
		}
	}
	@Override
	protected void onDestroy() {
		try
		{
		   super.onDestroy();
		   // super.onDestroy runs first; any exception after it is swallowed, such as a receiver
		   // that was never registered or a notice view of another type.
		   unregisterReceiver(((NoticeFreewayView)my_notice_view).cancelReceiver);
		}
		catch(Exception ex){}
	}
	private void setKeyPannelGone()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// Hiding needs a window token from the focused view; without focus there is nothing to
		// hide, and the check also avoids dereferencing null.
		if (imm.isActive() && this.getCurrentFocus() != null) 
		{  
         imm.hideSoftInputFromWindow(this.getCurrentFocus()
				.getWindowToken(), 0);  
		}
	}

	

	
}
