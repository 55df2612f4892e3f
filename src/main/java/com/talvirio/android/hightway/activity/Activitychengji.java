/*
 * Shows up to three intercity route plans passed in by intent, each with its total fee and
 * distance, and lists the highways that make up the selected plan. onCreate reads the plan list
 * and the start and end labels, initViews fills the header and loads plan 0's roads, and
 * updateFees reveals one row per plan. Clicking a plan row recolours the three rows so that it
 * stands out, resolves that plan's comma-separated road codes through HightwayListDao, and refills
 * the shared roadList that the list adapter shows.
 */
package com.talvirio.android.hightway.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.adapter.AdapterGaoSuLuKuang;
import com.talvirio.android.hightway.database.HightwayListDao;
import com.talvirio.android.hightway.model.Fee;
import com.talvirio.android.hightway.model.ModelPlan;
import com.talvirio.android.hightway.model.modelHightwayforJson;

import java.util.ArrayList;
import java.util.List;

/**
 * 城际高速
 *
 */
public class Activitychengji extends Activity implements View.OnClickListener {
	private ListView listView;
	private AdapterGaoSuLuKuang adapter;
	private Context context;
	/**
	 * Header title and subtitle text, read from the DATA_START and DATA_END extras.
	 */
	private String startDate;
	private String endDate;
	private ImageView backButton;
	modelHightwayforJson roadItem;
	/**
	 * Shared row data for the list. It is cleared and refilled in place on every plan change,
	 * because refreshList creates the adapter only once and afterwards just notifies it.
	 */
	List<modelHightwayforJson> roadList = new ArrayList<modelHightwayforJson>();
	private TextView titleText, subtitleText;
	private TextView feeA, mileA, feeB, mileB, feeC, mileC;
	private TextView lineANameView, lineBNameView, lineCNameView;
	/**
	 * Per-row toggle flags. A click on a row whose flag is true resets all three to false;
	 * otherwise the click sets only that row's flag.
	 */
	private Boolean lineASelected = false, lineBSelected = false,
	lineCSelected = false;
	private LinearLayout lineBLayout, lineCLayout;
	private RelativeLayout lineALayout;

	/**
	 * Plans from the modelPlanList extra. Indexes 0, 1 and 2 feed rows A, B and C, and any further
	 * plans are not shown.
	 */
	private List<ModelPlan> plans;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_chengji_lib);
		context = this;
		// The extra must be a non-empty List of ModelPlan, because initViews reads plans.get(0)
		// straight away.
		plans = (List<ModelPlan>) getIntent().getSerializableExtra("modelPlanList");
		startDate = getIntent().getStringExtra("DATA_START");
		endDate = getIntent().getStringExtra("DATA_END");
		
		// initViews must come before updateFees, which writes into the fee and mile views that
		// initViews looks up.
		initViews();
		updateFees();
	}

  private void initViews(){
	    backButton = (ImageView) findViewById(R.id.tvHeaderBack);
		titleText = (TextView) findViewById(R.id.tvHeader);
		subtitleText = (TextView) findViewById(R.id.tvheader3);
		titleText.setText(startDate);
		subtitleText.setText(endDate);
		// 线路
		lineALayout = (RelativeLayout) findViewById(R.id.ll_lineA);
		// Row A starts highlighted, matching the list that initViews fills from plan 0.
		lineALayout.setBackgroundColor(this.getResources().getColor(
				R.color.blue_hightway));
		lineBLayout = (LinearLayout) findViewById(R.id.ll_lineB);
		lineCLayout = (LinearLayout) findViewById(R.id.ll_lineC);
		lineANameView = (TextView) findViewById(R.id.tv_linea);
		lineBNameView = (TextView) findViewById(R.id.tv_lineb);
		lineCNameView = (TextView) findViewById(R.id.tv_linec);
		backButton.setOnClickListener(this);
		lineALayout.setOnClickListener(this);
		lineBLayout.setOnClickListener(this);
		lineCLayout.setOnClickListener(this);
		feeA = (TextView) findViewById(R.id.tv_lineA_fee);
		mileA = (TextView) findViewById(R.id.tv_lineA_mile);
		feeB = (TextView) findViewById(R.id.tv_lineB_fee);
		mileB = (TextView) findViewById(R.id.tv_lineB_mile);
		feeC = (TextView) findViewById(R.id.tv_lineC_fee);
		mileC = (TextView) findViewById(R.id.tv_lineC_mile);
		roadList.clear();
		// Road codes are comma-separated. split drops trailing empty pieces and the loop skips any
		// others, so "G1,,G2," leads to lookups for G1 and G2 only.
		String[] roads = plans.get(0).getRoadCode().split(",");
		listView = (ListView) findViewById(R.id.hightway_listview);
		
		for (int j = 0; j < roads.length; j++) {
			if(roads[j] != null && !"".equals(roads[j])){
				// Each non-empty code is looked up in the local highway table, and its result is
				// appended in plan order.
				roadItem = HightwayListDao.getInstance(this).queryByRoadCode(roads[j]);
			    roadList.add(roadItem);
			}
			
		}
		// This is the first call, so it creates the adapter over roadList and attaches it to
		// listView.
		refreshList(roadList);
		
		// Row clicks go to ChengjiItemClickListener, which is given this activity.
		listView.setOnItemClickListener(new ChengjiItemClickListener(this));
		
  }
  
  private void updateFees(){
	  // Only indexes 0 to 2 have a branch, so a list of five plans still shows three rows. Each
	  // plan that is shown must hold at least one Fee, because the first one is read and cast.
	  for(int i = 0; i < plans.size(); i++){
		
		  if(i == 0){
			  lineALayout.setVisibility(View.VISIBLE);
			  // Builds the full-route labels from the plan's first Fee and its mile value; for
			  // example, a fee of 35 and a mile value of 120 give 全程费用35元 and 全程约120公里.
			  feeA.setText("全程费用"+((Fee) plans.get(0).getFees().get(0)).getFee()+"元");
			  mileA.setText("全程约"+plans.get(0).getMile()+"公里");
		  }
		  if(i == 1){
			  lineBLayout.setVisibility(View.VISIBLE);
			  
			  feeB.setText("全程费用"+((Fee) plans.get(1).getFees().get(0)).getFee()+"元");
			  mileB.setText("全程约"+plans.get(1).getMile()+"公里");
		  }
		  if(i == 2){
			  lineCLayout.setVisibility(View.VISIBLE);
			  feeC.setText("全程费用"+((Fee) plans.get(2).getFees().get(0)).getFee()+"元");
			  mileC.setText("全程约"+plans.get(2).getMile()+"公里");
		  }
	}
  }
  /**
   * Back finishes the screen; each of the three row ids selects its own plan.
   */
  @Override
	public void onClick(View vClick) {
		if (vClick.getId() == R.id.tvHeaderBack) {
			finish();
		} 
		else if (vClick.getId() == R.id.ll_lineA) {
			// Both branches paint row A as highlighted, with a blue background and white text, and
			// rows B and C as plain; they differ only in the flags they leave behind.
			if (lineASelected.equals(true)) {
				lineALayout.setBackgroundColor(this.getResources().getColor(
						R.color.blue_hightway));
				lineBLayout.setBackgroundColor(this.getResources().getColor(
						R.color.white));
				lineCLayout.setBackgroundColor(this.getResources().getColor(
						R.color.white));
				lineANameView.setTextColor(this.getResources().getColor(
						R.color.white));
				lineBNameView.setTextColor(this.getResources().getColor(
						R.color.blue_hightway));
				lineCNameView.setTextColor(this.getResources().getColor(
						R.color.blue_hightway));
				feeA.setTextColor(this.getResources().getColor(
						R.color.white));
				mileA.setTextColor(this.getResources().getColor(
						R.color.white));
				feeB.setTextColor(this.getResources().getColor(
						R.color.black));
				mileB.setTextColor(this.getResources().getColor(
						R.color.black));
				feeC.setTextColor(this.getResources().getColor(
						R.color.black));
				mileC.setTextColor(this.getResources().getColor(
						R.color.black));
				
				lineASelected = false;
				lineBSelected = false;
				lineCSelected = false;
			} else {
				lineALayout.setBackgroundColor(this.getResources().getColor(
						R.color.blue_hightway));
				lineBLayout.setBackgroundColor(this.getResources().getColor(
						R.color.white));
				lineCLayout.setBackgroundColor(this.getResources().getColor(
						R.color.white));
				lineANameView.setTextColor(this.getResources().getColor(
						R.color.white));
				lineBNameView.setTextColor(this.getResources().getColor(
						R.color.blue_hightway));
				lineCNameView.setTextColor(this.getResources().getColor(
						R.color.blue_hightway));
				feeA.setTextColor(this.getResources().getColor(
						R.color.white));
				mileA.setTextColor(this.getResources().getColor(
						R.color.white));
				feeB.setTextColor(this.getResources().getColor(
						R.color.black));
				mileB.setTextColor(this.getResources().getColor(
						R.color.black));
				feeC.setTextColor(this.getResources().getColor(
						R.color.black));
				mileC.setTextColor(this.getResources().getColor(
						R.color.black));
				
				lineASelected = true;
			}
			// Whatever the flag, a click on row A reloads plan 0's roads into the same roadList
			// and refreshes the adapter.
			roadList.clear();
			String[] roads = plans.get(0).getRoadCode().split(",");
			for (int j = 0; j < roads.length; j++) {
				if(roads[j] != null && !"".equals(roads[j])){
					roadItem = HightwayListDao.getInstance(this).queryByRoadCode(roads[j]);
				    roadList.add(roadItem);
				}  
			}
			refreshList(roadList);

		} else if (vClick.getId() == R.id.ll_lineB) {
			// As with row A, both branches highlight row B; the true branch clears all flags, and
			// the other sets only lineBSelected.
			if (lineBSelected.equals(true)) {
				lineBLayout.setBackgroundColor(this.getResources().getColor(
						R.color.blue_hightway));
				lineALayout.setBackgroundColor(this.getResources().getColor(
						R.color.white));
				lineCLayout.setBackgroundColor(this.getResources().getColor(
						R.color.white));
				lineBNameView.setTextColor(this.getResources().getColor(
						R.color.white));
				lineANameView.setTextColor(this.getResources().getColor(
						R.color.blue_hightway));
				lineCNameView.setTextColor(this.getResources().getColor(
						R.color.blue_hightway));
				feeB.setTextColor(this.getResources().getColor(
						R.color.blue_hightway));
				feeB.setTextColor(this.getResources().getColor(
						R.color.blue_hightway));
				feeA.setTextColor(this.getResources().getColor(
						R.color.black));
				mileA.setTextColor(this.getResources().getColor(
						R.color.black));
				feeB.setTextColor(this.getResources().getColor(
						R.color.white));
				mileB.setTextColor(this.getResources().getColor(
						R.color.white));
				feeC.setTextColor(this.getResources().getColor(
						R.color.black));
				mileC.setTextColor(this.getResources().getColor(
						R.color.black));
				lineASelected = false;
				lineBSelected = false;
				lineCSelected = false;

			} else {
				lineBLayout.setBackgroundColor(this.getResources().getColor(
						R.color.blue_hightway));
				lineALayout.setBackgroundColor(this.getResources().getColor(
						R.color.white));
				lineCLayout.setBackgroundColor(this.getResources().getColor(
						R.color.white));
				lineBNameView.setTextColor(this.getResources().getColor(
						R.color.white));
				lineANameView.setTextColor(this.getResources().getColor(
						R.color.blue_hightway));
				lineCNameView.setTextColor(this.getResources().getColor(
						R.color.blue_hightway));
				feeA.setTextColor(this.getResources().getColor(
						R.color.black));
				mileA.setTextColor(this.getResources().getColor(
						R.color.black));
				feeB.setTextColor(this.getResources().getColor(
						R.color.white));
				mileB.setTextColor(this.getResources().getColor(
						R.color.white));
				feeC.setTextColor(this.getResources().getColor(
						R.color.black));
				mileC.setTextColor(this.getResources().getColor(
						R.color.black));
				lineBSelected = true;
			}
			roadList.clear();
			// Reads plans.get(1), so this click needs at least two plans; updateFees makes row B
			// visible only when plan 1 exists.
			String[] roads = plans.get(1).getRoadCode().split(",");
			for (int j = 0; j < roads.length; j++) {
				if(roads[j] != null && !"".equals(roads[j])){
					roadItem = HightwayListDao.getInstance(this).queryByRoadCode(roads[j]);
				    roadList.add(roadItem);
				}
				
			}
			
			refreshList(roadList);
		} else if (vClick.getId() == R.id.ll_lineC) {
			// Same pattern for row C: it is highlighted either way, and the flags are reset on the
			// true branch or lineCSelected is set otherwise.
			if (lineCSelected.equals(true)) {
				lineCLayout.setBackgroundColor(this.getResources().getColor(
						R.color.blue_hightway));
				lineBLayout.setBackgroundColor(this.getResources().getColor(
						R.color.white));
				lineALayout.setBackgroundColor(this.getResources().getColor(
						R.color.white));
				lineCNameView.setTextColor(this.getResources().getColor(
						R.color.white));
				lineANameView.setTextColor(this.getResources().getColor(
						R.color.blue_hightway));
				lineBNameView.setTextColor(this.getResources().getColor(
						R.color.blue_hightway));
				feeA.setTextColor(this.getResources().getColor(
						R.color.black));
				mileA.setTextColor(this.getResources().getColor(
						R.color.black));
				feeB.setTextColor(this.getResources().getColor(
						R.color.black));
				mileB.setTextColor(this.getResources().getColor(
						R.color.black));
				feeC.setTextColor(this.getResources().getColor(
						R.color.white));
				mileC.setTextColor(this.getResources().getColor(
						R.color.white));
				lineASelected = false;
				lineBSelected = false;
				lineCSelected = false;
			} else {
				lineCLayout.setBackgroundColor(this.getResources().getColor(
						R.color.blue_hightway));
				lineBLayout.setBackgroundColor(this.getResources().getColor(
						R.color.white));
				lineALayout.setBackgroundColor(this.getResources().getColor(
						R.color.white));
				lineCNameView.setTextColor(this.getResources().getColor(
						R.color.white));
				lineANameView.setTextColor(this.getResources().getColor(
						R.color.blue_hightway));
				lineBNameView.setTextColor(this.getResources().getColor(
						R.color.blue_hightway));
				feeA.setTextColor(this.getResources().getColor(
						R.color.black));
				mileA.setTextColor(this.getResources().getColor(
						R.color.black));
				feeB.setTextColor(this.getResources().getColor(
						R.color.black));
				mileB.setTextColor(this.getResources().getColor(
						R.color.black));
				feeC.setTextColor(this.getResources().getColor(
						R.color.white));
				mileC.setTextColor(this.getResources().getColor(
						R.color.white));
				lineCSelected = true;
			}
			roadList.clear();
			// Needs a third plan, the one that updateFees showed in row C.
			String[] roads = plans.get(2).getRoadCode().split(",");
			for (int j = 0; j < roads.length; j++) {
				if(roads[j] != null && !"".equals(roads[j])){
					roadItem = HightwayListDao.getInstance(this).queryByRoadCode(roads[j]);
				    roadList.add(roadItem);
				}
			}
			refreshList(roadList);
		} 

	}

  /**
   * The adapter is created once over the list it is first given. Later calls ignore their argument
   * and only notify the existing adapter, so callers must refill that same list instance, as
   * onClick does with roadList.
   */
  private void refreshList(List<modelHightwayforJson> roadList){
  	if(adapter == null){
			 
			adapter = new AdapterGaoSuLuKuang(false, roadList, this.context);
			listView.setAdapter(adapter);

		}else{
			adapter.notifyDataSetChanged();
		}
  }
}
