/*
 * Shows two lists of the four test types, each row carrying its question count. Clicks on the
 * practice list go to DriverSectionClickListener, and clicks on the mock-exam list go to
 * DriverTestTypeClickListener. loadItems builds the rows from a string array and four icons.
 * setListViewHeight sizes each ListView so all its rows show at once.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.DriverTicenseTestAdapter;
import com.talvirio.trafficpolice.database.QuestionDao;
import com.talvirio.trafficpolice.empty.ValueHolder;

import java.util.ArrayList;

public class DriverTicenseTestActivity extends BaseActivity implements View.OnClickListener {
	
	private ListView examListView;
	private ListView practiceListView;
	
	private DriverTicenseTestAdapter adapter;
	private ArrayList<ValueHolder> items;
	Context context;
	
	Handler handler = new TestHandler(this);
	private String[] titles = null;
	/**
	 * One icon per test type. Its length, 4, sets how many rows loadItems builds, so
	 * R.array.test_titles needs at least four entries.
	 */
	private int[] iconIds = new int[4];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driver_ticense_test);
		context = this;
		initViews();
		// Posts a what=1 message once both lists are built.
		Message msg = handler.obtainMessage();
		msg.what=1;
		handler.sendMessage(msg);
	}
	
	/**
	 * Replaces items with a new list on each call, so the adapter built from the previous call
	 * keeps its own rows.
	 */
	private void loadItems(String str){
		titles = getResources().getStringArray(R.array.test_titles);
		iconIds[0] = R.drawable.test_simulated_exam;
		iconIds[1] = R.drawable.test_special;
		iconIds[2] = R.drawable.test_mock_exam;
		iconIds[3] = R.drawable.test_exam;
		items = new ArrayList<ValueHolder>();
		int count = 0;
		for(int i=0;i<iconIds.length;i++){
			QuestionDao dao = new QuestionDao(this);
			// For the exam list, types 2 to 4 are counted with topic 1 added, e.g. i=2 gives "3,
			// 1". This is the same form DriverTicenseExamAnswerActivity uses for its paper. Type 1
			// and every practice row count with just their own number.
			if("exam".equals(str)&&i!=0){
				count = dao.countQuestions((i+1)+", 1", "");
			}else{
				count = dao.countQuestions((i+1)+"", "");
			}	
			ValueHolder vh = new ValueHolder();
			// The number field carries the drawable id of the row's icon.
			vh.setNumber(iconIds[i]);
			vh.setText(titles[i]+" ("+count+"题)");
			items.add(vh);
		}
	}
	
	/**
	 * 初始化列表
	 * 
	 * */
	private void initViews(){
		loadItems("practice");
		practiceListView= (ListView)findViewById(R.id.list_exam_practice);
		adapter=new DriverTicenseTestAdapter(context,items);
		practiceListView.setAdapter(adapter);
		setListViewHeight(adapter,practiceListView);
		
		// The second call builds the exam rows; items now points to a new list, and the practice
		// adapter's list is left unchanged.
		loadItems("exam");
		examListView= (ListView)findViewById(R.id.list_exam_mock);
		adapter=new DriverTicenseTestAdapter(context,items);
		examListView.setAdapter(adapter);
		setListViewHeight(adapter,examListView);
		examListView.setOnItemClickListener(new DriverTestTypeClickListener(this));
		practiceListView.setOnItemClickListener(new DriverSectionClickListener(this));
	}
	
	/**
	 * Fixes the height to the sum of all rows. Each row is built and measured with 0, an
	 * unspecified size, and the dividers add (count - 1) gaps. For example, four 100 px rows with
	 * 2 px dividers give 400 + 3*2 = 406 px.
	 */
	public void setListViewHeight(BaseAdapter adapter,ListView listView){
		int totalHeight = 0;  
        for (int i = 0; i < adapter.getCount(); i++) {  
                // adapter.getCount()返回数据项的数目  
                View listItem = adapter.getView(i, null, listView);  
                listItem.measure(0, 0); // 计算子项View 的宽高  
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度  
        }  
  
        ViewGroup.LayoutParams params = listView.getLayoutParams();  
        // listView.getCount() equals adapter.getCount() here because the adapter is already set; a
        // single row adds no divider.
        params.height = totalHeight + (listView.getDividerHeight() * (listView.getCount() - 1));  
        // listView.getDividerHeight()获取子项间分隔符占用的高度  
        // params.height最后得到整个ListView完整显示需要的高度  
        listView.setLayoutParams(params);  
    
	}


	@Override
	public void onClick(View v) {

		Log.i("onClick", "----点击驾驶员考试界面");
		switch(v.getId()){
		case R.id.textview_section_practice:
			Intent  intent = new Intent(this,DriverTicenseExamSectionPracticeActivity.class);
			DriverTicenseTestActivity.this.startActivity(intent);
			break;
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// MobileAgent's lifecycle calls are paired with onPause below.
		MobileAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
	
}
