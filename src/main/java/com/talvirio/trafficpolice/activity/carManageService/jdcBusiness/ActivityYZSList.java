/*
 * Shows a fixed, scrollable list of "one-stop" medical service institutions in the shared
 * activity_table_list layout. onCreate sets the layout and title, then initViews hides the side
 * bar, shows the list view, fills it through a HospitalAdapter over the names from
 * getHospitalList, and wires the title back button to close the screen. The names are built in
 * code on each call; nothing is loaded from the network or from storage, and no item click
 * listener is set, so rows do nothing when tapped.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @content "一站式"医疗服务机构列表
 */
public class ActivityYZSList extends BaseActivity implements View.OnClickListener {
	/**
	 * Holds this activity itself; it is passed to the adapter as its Context.
	 */
	private Context context;
	private Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, or those lookups return null.
		setContentView(R.layout.activity_table_list);

		context = this;
		((TextView) findViewById(R.id.title_view)).setText("\"一站式\"医疗服务机构列表");
		initViews();
	}

	void initViews() {
		// The shared layout has both a side bar and a list; this screen needs only the list, so
		// the side bar is hidden and the list forced visible.
		findViewById(R.id.side_bar).setVisibility(View.GONE);
		ListView listView = (ListView) findViewById(R.id.myListView);
		listView.setVisibility(View.VISIBLE);
		// Resource id 0 is harmless for list rows because HospitalAdapter.getView inflates
		// table_cell itself.
		listView.setAdapter(new HospitalAdapter(this, context, 0, this.getHospitalList()));
		
		
		backButton = (Button) findViewById(R.id.title_back_button);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the title back button is handled; clicks from any other view fall through to
		// default and are ignored.
		switch (v.getId()) {
		case R.id.title_back_button:
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 
	 * @content 获取地点列表数据
	 */
	List<String> getHospitalList() {
		// Insertion order is display order, top to bottom: 77 entries, with no sorting or
		// duplicate removal.
		List<String> result = new ArrayList<String>();
		result.add("广州市第十二人民医院");
		result.add("广州市红十字会医院");
		result.add("广州市南沙中心医院");
		result.add("广州市第一人民医院");
		result.add("广州市胸科医院");
		result.add("广州市第八人民医院");
		result.add("广州市中医医院");
		result.add("广东省中医院芳村医院");
		result.add("广东省中医院大学城医院");
		result.add("广东省水电二局医院");
		result.add("广东省妇幼保健院");
		result.add("广东省中医院");
		result.add("广东省中医院二沙岛分院");
		result.add("广东省第二中医院");
		result.add("广东省第二人民医院");
		result.add("广东省第二工人医院");
		result.add("广州医学院第一附属医院");
		result.add("广州医学院第二附属医院");
		result.add("广州医学院第三附属医院");
		result.add("广州医学院第五附属医院");
		result.add("广州医学院荔湾医院");
		result.add("暨南大学附属第一医院");
		result.add("南方医科大学第三附属医院");
		result.add("中山大学附属第一医院黄埔院区");
		result.add("中山大学孙逸仙纪念医院");
		result.add("中山大学附属第六医院");
		result.add("广州中医药大学第一附属医院");
		result.add("广东药学院第一附属医院");
		result.add("广州中医药大学祈福医院");
		result.add("广东省司法警察医院");
		result.add("中国人民解放军第四二一医院");
		result.add("武警广东总队医院");
		result.add("解放军第四五八医院(体检站)");
		result.add("广州市荔湾区人民医院");
		result.add("广州市荔湾区第二人民医院");
		result.add("广州市荔湾区疾病预防控制中心预防医院门诊部");
		result.add("越秀区中医医院");
		result.add("广州市越秀区疾病预防控制中心");
		result.add("广州市番禺区中医院");
		result.add("广州市番禺疗养院");
		result.add("广州市番禺区何贤纪念医院");
		result.add("番禺区疾病预防控制中心");
		result.add("广州市海珠区疾病预防控制中心");
		result.add("广州市番禺区中心医院");
		result.add("从化市中医医院");
		result.add("广州市黄埔区中医院");
		result.add("广州市黄埔区妇幼保健院");
		result.add("广州市萝岗区中医院");
		result.add("广州市南沙区万顷沙人民医院");
		result.add("广州开发区医院");
		result.add("广州市白云区人民医院");
		result.add("广州市白云区第一人民医院");
		result.add("广州市白云区红十字会医院");
		result.add("广州市白云区第二人民医院");
		result.add("增城市中医院");
		result.add("增城市新塘医院");
		result.add("增城市疾病预防控制中心");
		result.add("中山大学附属博医院（增城市人民医院）");
		result.add("从化市疾病预防控制中心");
		result.add("从化市中心医院");
		result.add("广州市花都区疾病预防控制中心");
		result.add("广州钢铁企业集团医院");
		result.add("广州市工人疗养院");
		result.add("中山医康健影像检验中心");
		result.add("广州博爱医院");
		result.add("民航广州医院");
		result.add("广东省职业病防治院（广东中毒急救中心）");
		result.add("天河区红十字会医院");
		result.add("广东江南医院");
		result.add("广东燕岭医院");
		result.add("中国人民解放军91708部队医院（广州海军医院）");
		result.add("广州市黄埔区红十字会医院");
		result.add("广州市白云区中医院");
		result.add("广州市海珠区第一人民医院");
		result.add("番禺区第二人民医院");
		result.add("广东省电力一局医院");
		result.add("南方医科大学中西医结合医院");

		// A new ArrayList is built on every call, so a caller changing it never affects later
		// calls.
		return result;
	}

}
