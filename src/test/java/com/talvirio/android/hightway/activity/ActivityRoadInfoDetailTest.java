/*
 * Checks reporting an event from a node row of a road detail. The popup first rejects a missing
 * type, then empty content, and a complete report reaches the stub server's freewayReports store
 * with the road's code. Cancelling the location question must close the popup and reset the locate
 * tap count. Choosing a report type again after another one must still let the report go through.
 */
package com.talvirio.android.hightway.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.database.RoadNodeDao;
import com.talvirio.android.hightway.model.modelNodeForJson;
import com.talvirio.stubserver.StubServer;
import com.talvirio.trafficpolice.TestSupport;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reporting an event (爆料) from a node of a road's detail. */
@RunWith(RobolectricTestRunner.class)
public class ActivityRoadInfoDetailTest {

	/**
	 * Kept so the tests can query the server's store for the reports they submitted.
	 */
	private static StubServer server;

	@BeforeClass
	public static void startServer() {
		server = TestSupport.server();
	}

	@Test
	public void reportsAnEventOfTheChosenTypeAndChecksItsInput() {
		modelNodeForJson node = new modelNodeForJson();
		node.setNodeName("广州东圃");
		node.setNodeCode("2602");
		node.setRoadCode("26");
		node.setSeq(1);
		node.setCity("广州");
		// Saves the node locally so the detail builds a row for it before any tap; row 0 below is
		// this node.
		RoadNodeDao.getInstance(RuntimeEnvironment.getApplication()).saveNodes(Arrays.asList(node), 1);
		// As a road of the freeway list opens it.
		Intent intent = new Intent().putExtra("RoadCode", 26).putExtra("RoadName", "广深高速")
				.putExtra("startEnd", "广州--深圳");
		ActivityRoadInfoDetail detail = Robolectric.buildActivity(ActivityRoadInfoDetail.class, intent).setup().get();
		LinearLayout rows = (LinearLayout) detail.findViewById(R.id.picLayout);
		// The left report icon of that row opens the report popup, held in popupView.
		TestSupport.tap(rows.getChildAt(0).findViewById(R.id.iv_baoliao_left));

		// Saving is refused first for the missing type, then, once a type is chosen, for empty
		// content.
		TestSupport.tap(detail.popupView.findViewById(R.id.btn_save));
		assertEquals("请选择爆料类型！", ShadowToast.getTextOfLatestToast());
		TestSupport.tap(detail.popupView.findViewById(R.id.iv_traffic));
		TestSupport.tap(detail.popupView.findViewById(R.id.btn_save));
		assertEquals("输入内容不能为空！", ShadowToast.getTextOfLatestToast());

		((EditText) detail.popupView.findViewById(R.id.et_content)).setText("东圃收费站前车多缓行");
		TestSupport.tap(detail.popupView.findViewById(R.id.btn_save));
		TestSupport.waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
		// Submission is asynchronous, so the store is read after the success toast; exactly one
		// report with this text must carry road code 26.
		JsonArray reports = server.store().where("freewayReports", "messageContent", "东圃收费站前车多缓行");
		assertEquals(1, reports.size());
		assertEquals("26", reports.get(0).getAsJsonObject().get("roadCode").getAsString());

		// The location question (是否定位？) answered 取消: it closes and the locate icon can ask again.
		TestSupport.tap(detail.findViewById(R.id.topImg));
		// Cancelling must hide the popup and zero topClickCount, so a later tap on the locate icon
		// asks again.
		TestSupport.tap(detail.popupView.findViewById(R.id.btn_cancle));
		assertFalse(detail.popup.isShowing());
		assertEquals(0, detail.topClickCount);
	}

	@Test
	public void theTrafficTypeChosenAgainAfterTheJamTypeIsReported() {
		modelNodeForJson node = new modelNodeForJson();
		node.setNodeName("广州东圃");
		node.setNodeCode("2602");
		node.setRoadCode("26");
		node.setSeq(1);
		RoadNodeDao.getInstance(RuntimeEnvironment.getApplication()).saveNodes(Arrays.asList(node), 1);
		Intent intent = new Intent().putExtra("RoadCode", 26).putExtra("RoadName", "广深高速")
				.putExtra("startEnd", "广州--深圳");
		ActivityRoadInfoDetail detail = Robolectric.buildActivity(ActivityRoadInfoDetail.class, intent).setup().get();
		LinearLayout rows = (LinearLayout) detail.findViewById(R.id.picLayout);
		TestSupport.tap(rows.getChildAt(0).findViewById(R.id.iv_baoliao_left));
		// 交通事故, then 交通管制, then 交通事故 again: the report goes as 交通事故.
		TestSupport.tap(detail.popupView.findViewById(R.id.iv_traffic));
		TestSupport.tap(detail.popupView.findViewById(R.id.iv_traffic_gz));
		// Switching types and back must leave a valid type chosen, so the submit succeeds and
		// stores exactly one report.
		TestSupport.tap(detail.popupView.findViewById(R.id.iv_traffic));
		((EditText) detail.popupView.findViewById(R.id.et_content)).setText("东圃匝道口车多");
		TestSupport.tap(detail.popupView.findViewById(R.id.btn_save));
		TestSupport.waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, server.store().where("freewayReports", "messageContent", "东圃匝道口车多").size());
	}
}
