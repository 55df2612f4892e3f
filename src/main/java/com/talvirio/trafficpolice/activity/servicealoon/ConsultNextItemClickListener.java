/*
 * Routes a tapped consult option to the next screen. It looks up the tapped item's child entry in
 * nextInfoMap. If that node has children, it opens another ImmigrationConsultNextActivity carrying
 * the tapped bean and the whole map; otherwise it opens ImmigrationConsultDetailActivity with the
 * looked-up node.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.model.ImmigrationConsulNextInfo;

class ConsultNextItemClickListener implements AdapterView.OnItemClickListener {
	final ImmigrationConsultNextActivity activity;

	ConsultNextItemClickListener(ImmigrationConsultNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Adapter adapter = parent.getAdapter();
		ImmigrationConsulNextInfo bean = (ImmigrationConsulNextInfo) adapter.getItem(position);
		// The lookup requires an entry for getChildEnt(); a missing key would throw here before
		// either screen opens.
		if (activity.nextInfoMap.get(bean.getChildEnt()).getChildList() != null && activity.nextInfoMap.get(bean.getChildEnt()).getChildList().size() != 0) {
			Intent intent = new Intent(activity, ImmigrationConsultNextActivity.class);
			intent.putExtra("next_bean", bean);
			intent.putExtra("next_all_bean", activity.nextInfoMap);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity, ImmigrationConsultDetailActivity.class);
			intent.putExtra("next_bean", activity.nextInfoMap.get(bean.getChildEnt()));
			activity.startActivity(intent);
		}
	}

}
