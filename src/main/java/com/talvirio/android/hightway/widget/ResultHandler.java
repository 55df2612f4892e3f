/*
 * Delivers query results to the toll view, which it holds only through a weak reference so that
 * queued messages don't keep the view alive. Once the view is gone, messages are dropped. Message
 * 19 sets displayMode to 1 and rebuilds the banners. Message 20 stores road events. Message 1
 * opens the plan activity with the plan list as the modelPlanList extra, and message 0 shows a
 * toast.
 */
package com.talvirio.android.hightway.widget;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talvirio.android.hightway.activity.Activitychengji;
import com.talvirio.android.hightway.model.ModelPlan;
import com.talvirio.android.hightway.model.ModelRoadEventInfo;
import com.talvirio.android.hightway.model.RoadEvent;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

final class ResultHandler extends Handler {

	private WeakReference<LinearLayout> layoutRef;

	public ResultHandler(LinearLayout view) {
		layoutRef = new WeakReference<LinearLayout>(view);
	}

	@Override
	public void handleMessage(Message msg) {
		// The held layout must be a Viewchengjigaosu, or these casts throw.
		Viewchengjigaosu view2 = (Viewchengjigaosu) layoutRef.get();
		final Viewchengjigaosu view = (Viewchengjigaosu) layoutRef.get();
		if (layoutRef.get() != null) {
			switch (msg.what) {
			//显示广告
			case 19:
				List<RoadEvent> roadEvents = (List<RoadEvent>) msg.obj;
				view2.displayMode = 1;
				view.showBanners(roadEvents);
				break;
			case 20:
				view.roadEvents = (List<ModelRoadEventInfo>) msg.obj;
				break;
			//套餐路径
			case 1:
				view2.planList = (List<ModelPlan>) msg.obj;
				Intent intent = new Intent(view2.appContext,
						Activitychengji.class);
				intent.putExtra("modelPlanList",
						(Serializable) view2.planList);
				view2.appContext.startActivity(intent);
				break;
			case 0:
				Toast.makeText(view2.appContext, "途径没高速公路", Toast.LENGTH_LONG).show();
			default:
				break;
			}
		}
		super.handleMessage(msg);
	}

}
