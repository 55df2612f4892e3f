/*
 * Submits an application built from the ZiYuanBuBanJiaShiZheng in the "info" intent extra and
 * reports the outcome in popups. submitApply turns the object into JSON and posts it.
 * ApplySubmitCallback answers through handler, a SendMsgHandler, with code 17 or 18, which swap
 * the submitting popup for the info popup or the message popup. The popups and the loading dialog
 * are package-visible fields, so the handler and listener classes can show, dismiss and null them.
 * The submit button checks the network first and only then shows the submitting popup.
 */
package com.talvirio.trafficpolice.activity.carManageService.shJszBusiness;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.ZiYuanBuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class SHJSZActivityJDCBusinessSendMsg extends NetToDoBaseActivity implements View.OnClickListener {
    /**
     * Codes 6, 17 and 18 match the cases SendMsgHandler handles.
     */
    private final int msgError = 6;
    private final int msgSuccess = 17;
    private final int msgServerBusy = 18;
    private TextView titleView;
    private String title;
    private View footerView;
    private Button submitButton;
    private LayoutInflater inflater;
    private ApiClient requestManager;
    private LinearLayout contentLayout;
    private ZiYuanBuBanJiaShiZheng licenseInfo;
    private View submitView;
    private ImageButton backButton;
    Context context;
    PopupWindow submitPopup;
    ProgressDialog loadingDialog;
    PopupWindow msgPopup;
    PopupWindow infoPopup;
    Handler handler;

    /**
     * The handler is created with the instance; the popups start null and are built the first time
     * they are shown.
     */
    public SHJSZActivityJDCBusinessSendMsg() {
        this.requestManager = ApiClient.getInstance();
        this.title = "驾驶证损毁换证";
        this.handler = new SendMsgHandler( this );

        this.infoPopup = null;

        this.msgPopup = null;
    }

    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.jsz_bulingmotorvehiclelicense_step3 );
        // context must be set before any message is handled, because SendMsgHandler toasts through
        // it.
        this.context = this;
        this.inflater = LayoutInflater.from( this.context );
        init();
    }

    void init() {
        initViews();
    }

    void initViews() {
        this.titleView = ( (TextView)findViewById( R.id.tab_title1 ) );
        this.titleView.setText( this.title );
        // This may be null if the extra is absent. showSubmitPopup then skips the request but
        // still shows the popup.
        this.licenseInfo = ( (ZiYuanBuBanJiaShiZheng)getIntent().getSerializableExtra( "info" ) );
        this.contentLayout = ( (LinearLayout)findViewById( R.id.damagedDriver4 ) );
        this.backButton = ( (ImageButton)findViewById( R.id.titleleft ) );
        this.footerView = findViewById( R.id.damageddriver_send );
        this.submitButton = ( (Button)this.footerView.findViewById( R.id.button ) );
        this.submitButton.setOnClickListener( this );
    }

    public void onClick( View view ) {
        switch( view.getId() ) {
        case R.id.titleleft:
            finishBusiness();
            break;
        case R.id.button:
            // When offline, a toast is posted with code 6 and nothing is submitted.
            if( NetworkUtils.isNetworkUnavailable( this.context ) ) {
                postMessage( getResources().getString( R.string.no_network ), msgError );
            } else
                showSubmitPopup();
            break;
        }
    }

    /**
     * Keeps the reference, so the next showSubmitPopup reuses the same popup.
     */
    final void dismissSubmitPopup() {
        if( this.submitPopup != null ) {
            this.submitPopup.dismiss();
        }
    }

    /**
     * Sends through handler, so msgId picks the SendMsgHandler case and data becomes msg.obj.
     */
    void postMessage( Object data, int msgId ) {
        Message message = this.handler.obtainMessage();
        message.what = msgId;
        message.obj = data;
        this.handler.sendMessage( message );
    }

    final void showInfoPopup( String info ) {
        View popupView = this.inflater.inflate( R.layout.jsz_info_dialog, null );
        // The popup is built once with the first inflated view and reused afterwards.
        if( this.infoPopup == null ) {
            // true makes the popup focusable.
            this.infoPopup = new PopupWindow( popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true );
            this.infoPopup.setBackgroundDrawable( new BitmapDrawable() );
        }
        TextView msgInfo = (TextView)popupView.findViewById( R.id.msTextView );
        TextView titleTextView = (TextView)popupView.findViewById( R.id.msTitle );
        titleTextView.setText( this.title );
        msgInfo.setText( info );
        ( (Button)popupView.findViewById( R.id.msgBtnShow ) ).setOnClickListener( new SendMsgCancelListener( this ) );

        this.infoPopup.showAtLocation( this.contentLayout, Gravity.CENTER, 0, 0 );
    }

    final void showMsgPopup( String msg ) {
        View view = this.inflater.inflate( R.layout.jsz_msg_dialog, null );
        if( this.msgPopup == null ) {
            this.msgPopup = new PopupWindow( view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true );
            this.msgPopup.setBackgroundDrawable( new BitmapDrawable() );
        }
        // Reads back the popup's own content view. A reused popup keeps the view it was first
        // built with, and the freshly inflated one is never shown.
        view = this.msgPopup.getContentView();
        TextView textView = (TextView)view.findViewById( R.id.ms );
        textView.setText( msg );
        ( (Button)view.findViewById( R.id.msgBtnShow ) ).setOnClickListener( new MsgDismissListener( this ) );
        this.msgPopup.showAtLocation( this.contentLayout, Gravity.CENTER, 0, 0 );
    }

    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        // Request 40 with RESULT_OK ends the business. Any other result goes to
        // finithActivity with code REQUEST_CODE.
        if( ( requestCode == 40 ) && ( resultCode == RESULT_OK ) ) {
            finishBusiness();
        } else {
            super.onActivityResult( requestCode, resultCode, data );
            RequestLiuCheng.finithActivity( this, RequestLiuCheng.REQUEST_CODE, resultCode );
        }
    }

    /**
     * The request is sent before the popup is shown. The popup is reused until
     * SubmitDismissListener nulls it.
     */
    void showSubmitPopup() {
        if( this.licenseInfo != null ) {
            submitApply( this.licenseInfo );
            // The user action is reported only when a request was attempted.
            ActionReporter.getInstance( this ).postUserAction( EUserAction._98116043.getNumber() );
        }
        if( this.submitPopup == null ) {
            this.submitView = this.inflater.inflate( R.layout.jsz_submiting_dialog, null );
            // Not focusable, unlike the info and message popups.
            this.submitPopup = new PopupWindow( this.submitView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            this.submitPopup.setBackgroundDrawable( new BitmapDrawable() );
            ( (Button)this.submitView.findViewById( R.id.msgbtn ) ).setOnClickListener( new SubmitDismissListener( this ) );
        }

        this.submitPopup.showAtLocation( this.contentLayout, Gravity.CENTER, 0, 0 );
    }

    /**
     * Builds the request with the fixed biztype "0207" and the account from UserInfoStore. Any
     * exception while building or posting is caught, and no handler message follows.
     */
    private void submitApply( ZiYuanBuBanJiaShiZheng info ) {
        try {
            JSONObject obj = new JSONObject();
            obj.put( "account", UserInfoStore.getValue( getApplicationContext(), "account" ) );
            obj.put( "biztype", "0207" );
            obj.put( "driverimage", info.getPhotoFileName() );
            obj.put( "receiptnum", info.getBackCode() );
            obj.put( "receivetype", info.getMethod() );
            // String.valueOf turns a null address into "null". The result is URL-encoded as UTF-8,
            // so "a b" becomes "a+b".
            obj.put( "receiveaddress", URLEncoder.encode( new StringBuilder( String.valueOf( info.getAddress() ) ).toString(),
                    "utf-8" ) );
            obj.put( "receivezip", info.getMailCode() );
            // ApplySubmitCallback answers through handler with code 17 or 18.
            this.requestManager.postAsync( ApiUrls.addDrvBizApplyUrl, obj, new ApplySubmitCallback( this ) );
        } catch( Exception ex ) {
        }
    }
}
