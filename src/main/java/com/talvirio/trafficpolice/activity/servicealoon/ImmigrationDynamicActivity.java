/*
 * Shows the text of one Dynamic item from the "Dynamic" extra, with the "tag" extra as a user type
 * from 0 to 4. The user type sets the suffix on the heading and picks which audit activity the
 * action button opens. For types 1 to 3 a ReserveInfo, with SQLB set from the item's title, is
 * passed as "info". Each handled type starts its activity and then finishes this screen.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.Dynamic;
import com.talvirio.trafficpolice.model.ReserveInfo;
import com.talvirio.trafficpolice.widget.TitleView;

/**
 * 出入境动态详情
 */
public class ImmigrationDynamicActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private TextView contentView;
    private Button actionButton;
    private Dynamic dynamic;
    private TitleView titleBar;
    /**
     * Stays 0 when the intent has no "tag" extra, and 0 opens UserInfoAudit1.
     */
    private int userType = 0;
    private ReserveInfo reserveInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immigration_dynamic);
        initViews();
    }

    private void initViews() {
        // Must be present: its content is set just below and its title is read on click, so a
        // missing extra throws NullPointerException.
        dynamic = (Dynamic) getIntent().getSerializableExtra("Dynamic");
        
        titleView = (TextView) findViewById(R.id.dynamicTitle);
        contentView = (TextView) findViewById(R.id.dynamicContent);
        contentView.setText(dynamic.getContent());

        actionButton = (Button) findViewById(R.id.actionBtu);
        actionButton.setOnClickListener(this);

        userType = getIntent().getIntExtra("tag", 0);
        
        // 标题栏
        titleBar = (TitleView) findViewById(R.id.title_bar);
        titleBar.setTilte(getString(R.string.immigration_title_dynamic));
        
        // Only types 1 to 3 get a suffixed heading. For 0, 4 or any other value the title view
        // keeps the text from the layout.
        if (userType == 1) {
            titleView.setText(getString(R.string.immigration_title_dynamic) + " (广州户籍居民)");
        } else if (userType == 2) {
            titleView.setText(getString(R.string.immigration_title_dynamic) + " (非广州户籍居民)");
        } else if (userType == 3) {
            titleView.setText(getString(R.string.immigration_title_dynamic) + " (境外人员个人)");
        }
    }

    @Override
    public void onClick(View v) {
        // Made again on every click, but it is filled and passed only for types 1 to 3.
        reserveInfo = new ReserveInfo();
        Intent intent;
    	// Types 0 and 4 start their activity with no extras at all.
    	if (userType == 0) {
            intent = new Intent(this, UserInfoAudit1.class);
            startActivity(intent);
            finish();
        } else if (userType == 1) {
        	reserveInfo.setSQLB(dynamic.getTitle());
    		// Only type 1 also sets USERTYPE, to "3". A type 2 or type 3 ReserveInfo carries SQLB
    		// alone.
    		reserveInfo.setUSERTYPE("3");
            intent = new Intent(this, GZUserInfoAuditActivity.class);
    		intent.putExtra("info", reserveInfo);
            startActivity(intent);
            finish();
        } else if (userType == 2) {
        	reserveInfo.setSQLB(dynamic.getTitle());
            intent = new Intent(this, GZNoUserInfoAuditActivity.class);
    		intent.putExtra("info", reserveInfo);
            startActivity(intent);
            finish();
		} else if (userType == 3) {
			reserveInfo.setSQLB(dynamic.getTitle());
			intent = new Intent(this, JingwaiUserInfoAuditActivity.class);
    		intent.putExtra("info", reserveInfo);
            startActivity(intent);
            finish();
		} else if (userType == 4) {
            intent = new Intent(this, UserInfoTaiAudit1.class);
            startActivity(intent);
            finish();
        }
    }
}
