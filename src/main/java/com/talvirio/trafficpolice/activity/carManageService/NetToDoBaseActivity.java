/*
 * Base screen for online business-handling pages that asks the user to confirm before leaving. The
 * on-screen back button and the hardware back key both build a CustomPopupWindow with the same
 * prompt, but each passes a different listener. finishBusiness ends the page through
 * RequestLiuCheng with its shared request and result codes. Resume and pause are reported to
 * MobileAgent.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.KeyEvent;
import android.view.View;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

public class NetToDoBaseActivity extends BaseActivity{
	public CustomPopupWindow exitDialog=null;


	 // 返回按键
		public void onClickBack(View view) {
			// Builds a new prompt on every click, replacing any earlier exitDialog, and passes a
			// NetToDoStateListener.
			exitDialog=new CustomPopupWindow(this, "确认退出此业务办理？",new NetToDoStateListener(this));
			
		}
		// 返回键退出监听
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			boolean b = false;
			// Only the first back event is handled here; repeated events and other keys fall
			// through to the superclass.
			if ((keyCode == KeyEvent.KEYCODE_BACK)
					&& (event.getRepeatCount() == 0)) {
				System.out
						.println(event.getKeyCode() + "----" + event.getRepeatCount());
			// The key path builds the prompt, with a NetToDoProgressListener, only while
			// exitDialog is null, so once a dialog exists further back presses reuse it.
			if(exitDialog==null){
				exitDialog=new CustomPopupWindow(this, "确认退出此业务办理？",new NetToDoProgressListener(this));
			}
				// Returning true consumes the back key, so the activity is not closed by default.
				b = true;
			} else {
				b = super.onKeyDown(keyCode, event);
			}
			return b;
		}
	 /**
	   * 结束业务办理页面
	   */
	  public void finishBusiness(){
		  RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, RequestLiuCheng.RESULT_CODE);
	  }

	@Override
	protected void onResume() {
		super.onResume();
		MobileAgent.onResume(this);	
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
	

	
	
		
}
