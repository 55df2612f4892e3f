/*
 * Hosts the three household-registration tabs, apply, query and consult, as child activities of an
 * ActivityGroup, each given its tab name as an extra. Above the tabs, a sliding notice drawer
 * loads the notices for the ENoticeType._3 code during onCreate. When the group is destroyed, it
 * sets the drawer's notice flag to false.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.ENoticeType;
import com.talvirio.trafficpolice.widget.AnimationTabHost;
import com.talvirio.trafficpolice.widget.NoticeSlidingDrawer;

import java.util.ArrayList;
import java.util.List;

/**
 * 户政业务：申请、查询、咨询三个页签
 */
public class AdministrationGroup extends ActivityGroup {
	private AnimationTabHost tabHost;
	private NoticeSlidingDrawer noticeDrawer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.immigration_group);
		// 滑动通知栏
		noticeDrawer = (NoticeSlidingDrawer) findViewById(R.id.noticeSlider);
		// 户政业务的通知
		noticeDrawer.loadNotices(ENoticeType._3.getCode());
		// TAB容器
		initTabs();
	}

	private void initTabs() {
		tabHost = (AnimationTabHost) findViewById(R.id.nav_tab_host);
		// Tabs follow the order of this list: apply, query, then consult.
		List<Intent> intentManagers = new ArrayList<Intent>();
		intentManagers.add(new Intent(this, AdministrationApplyActivity.class).putExtra("tab_name", getString(R.string.tab_apply)));
		intentManagers.add(new Intent(this, AdministrationQueryActivity.class).putExtra("tab_name", getString(R.string.tab_query)));
		intentManagers.add(new Intent(this, AdministrationConsultActivity.class).putExtra("tab_name", getString(R.string.tab_consult)));
		// The tab order comes straight from the list order; each child activity gets its label
		// through the "tab_name" extra.
		tabHost.setTabIntents(intentManagers, 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy(); the drawer reference is still valid at this point.
		noticeDrawer.setNoticeFlag(false);
	}

}
