/*
 * Invite-a-friend screen with a message box, a back button and a share button that opens a grid
 * dialog of three targets. Each grid item calls back into one of the share methods. Each share
 * method looks up a matching installed activity through ShareHelper and sends the typed message to
 * it, or shows an error message when none is found. Views are bound once in onCreate, and the item
 * list is rebuilt each time the menu opens.
 */
package com.talvirio.trafficpolice.activity.invite;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.ShareHelper;
import com.talvirio.trafficpolice.widget.DialogFactory;
import com.talvirio.trafficpolice.widget.ValueItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友 界面
 *
 */
public class ActivityInviteFriend extends BaseActivity {
    private Context context;
    private EditText messageInput;
    private TextView shareButton;
    private ShareHelper shareHelper;

    /**
     * Replaced with a new list on every menu open, so items never pile up across openings.
     */
    private List<ValueItem> shareItems = new ArrayList<ValueItem>();


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_invite_friend);

        context = this;
        initViews();
    }

    private void initViews() {
        // The helper is created here so the WeChat and SMS share methods can use it later.
        shareHelper = new ShareHelper(this);

        this.findViewById(R.id.btn_left).setOnClickListener(new FinishClickListener(this));
        messageInput = (EditText) this.findViewById(R.id.txt_message);
        shareButton = (TextView) this.findViewById(R.id.btn_share);
        shareButton.setOnClickListener(new ShareMenuClickListener(this));
    }

    final void showShareMenu() {
        // Items are listed in display order, and each holds this screen so its click can route
        // back here.
        shareItems = new ArrayList<>();
        shareItems.add(new WeixinShareItem(this,"微信",R.layout.widget_share_grid_child, R.drawable.share_wx));
        shareItems.add(new WeiboShareItem(this,"新浪微博",R.layout.widget_share_grid_child,R.drawable.share_xinlang));
        shareItems.add(new SmsShareItem(this,"短信",R.layout.widget_share_grid_child,R.drawable.share_message));
        DialogFactory.createGridDialog(context, shareItems, R.style.Theme_Custom_Dialog);
    }

    /**
     * 分享到微信
     */
    void shareWeixin() {
        // The lookup key comes from a string resource, and a null result means no matching app was
        // found.
        ResolveInfo ri = shareHelper.findShareActivity(getString(R.string.share_mode_weixin));
        if (ri == null) {
            Toast.makeText(this, getResources().getString(R.string.msg_share_weixin_error),
                    Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Text is passed untrimmed here, whereas the SMS and Weibo paths trim it.
            shareHelper.shareText(ri, null, messageInput.getText().toString());
        }
    }

    /**
     * 分享到短信
     */
    void shareSms() {
        ResolveInfo smsResolveInfo = shareHelper.findShareActivity(getString(R.string.share_mode_sms));
        if (CommonUtils.isEmptyValue(smsResolveInfo)) {
            ActivityUtils.showMessage(this, getString(R.string.msg_share_sms_error));
        } else {
            // SMS goes through shareImage with null as the second argument and the trimmed
            // message.
            shareHelper.shareImage(smsResolveInfo, null, messageInput.getText().toString().trim());
        }
    }

    void shareWeibo() {
        // Builds its own helper instead of reusing the one from initViews.
        ShareHelper shareHelper = new ShareHelper(this);
        ResolveInfo weiboResolveInfo = shareHelper.findShareActivity(getString(R.string.share_mode_weibo));
        if (CommonUtils.isEmptyValue(weiboResolveInfo)) {
            ActivityUtils.showMessage(this, getString(R.string.msg_share_weibo_error));
        } else {
            shareHelper.shareImage(weiboResolveInfo, null, messageInput.getText().toString().trim());
        }
    }
}
