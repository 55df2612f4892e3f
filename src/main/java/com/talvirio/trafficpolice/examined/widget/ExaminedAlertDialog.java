/*
 * A dialog that shows a title, a close button and a vertical stack of rows built from CarInfo
 * entries, reporting taps through the nested onItemClickListen callback. Both constructors first
 * let AlertDialog build its own window content (show() or create()), then install the
 * en_alertdiglog layout and look up its views in initView, so the views exist only after that
 * order has run. Callers register a listener with setOnClickListener and then pass rows through
 * setAlertData. The close button and setBtVisible control how the dialog is dismissed.
 */
package com.talvirio.trafficpolice.examined.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.MyAlterAdapter;
import com.talvirio.trafficpolice.examined.adapter.ExaminedAlterAdapter;
import com.talvirio.trafficpolice.examined.entity.CarInfo;

import java.util.List;

public class ExaminedAlertDialog extends AlertDialog implements AdapterView.OnItemClickListener,View.OnClickListener{
	private Context mcontext;
	private ListView listview;
	private ExaminedAlterAdapter adapter;
	private onItemClickListen listten;
	private TextView tt;
	private LinearLayout content_items;
	//隐藏对话框
	private Button dimBt;
	private RelativeLayout layout;
	public ExaminedAlertDialog(Context context) {
		super(context);
		// The public constructor displays the dialog at once, before any title or rows are set;
		// the later setContentView replaces the default content already shown.
		show();
		setContentView(R.layout.en_alertdiglog);
		mcontext = context;
		initView();
	}

	/**
	 * Unlike the public constructor, this one does not show the dialog: create() builds AlertDialog's
	 * own content first, so the custom layout set after it stays. Call showAlert() to display it.
	 */
	protected ExaminedAlertDialog(Context context, int theme) {
		super(context, theme);
		create();
		setContentView(R.layout.en_alertdiglog);
		mcontext = context;
		initView();
	}

	/**
	 * findViewById only finds these views because setContentView ran just before, so this must
	 * stay after it in both constructors.
	 */
	private void initView(){
		adapter = new ExaminedAlterAdapter(mcontext);
		content_items = (LinearLayout) findViewById(R.id.content_items);
		tt = (TextView) findViewById(R.id.alert_tt);
		dimBt = (Button) findViewById(R.id.dim_bt);
		dimBt.setOnClickListener(this);
		layout = (RelativeLayout) findViewById(R.id.layout);
	}
	/**
	 * 设置dialog标题
	 * @param name
	 */
	public void setTitle(String name){
		tt.setText(name);
	}
	
	public void setAlertData(List<CarInfo> mlist ){
		refreshView(mlist);
	}
	
	/**
	 * Rows are only appended to content_items and never removed, so a second call stacks the new
	 * rows under the old ones. For example, [type "area", name "A"] gives one plain qe_alert_item
	 * row followed by a clickable row reading "A". Rows of type "area" get no text and no click
	 * handler.
	 */
	private void refreshView(List<CarInfo> mlist){
		if(mlist!=null&&mlist.size()>0){
			for(int i=0;i<mlist.size();i++){
				final CarInfo info = mlist.get(i);
				if("area".equals(info.getType())){
					View view = LayoutInflater.from(mcontext).inflate(R.layout.qe_alert_item, null);
					content_items.addView(view);
				}else {
					View view = LayoutInflater.from(mcontext).inflate(R.layout.en_alert_item, null);
					TextView alert_item = (TextView)view.findViewById(R.id.alert_item);
					alert_item.setText(info.getName());
					// Each handler captures that iteration's final info, so every row reports its
					// own CarInfo.
					view.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// The listener must have been set through setOnClickListener before a
							// row is tapped.
							listten.onSelectItem(v, info);
						}
					});
					content_items.addView(view);
				}
			}
		}
	}
	
	/**
	 * Only a TextView is read; its trimmed text goes to onItem, and any other view is ignored.
	 */
	public void getCityName(View view){
		String addr;
		Log.d("---getCityName---", " getCityName="+view);
		if(view instanceof TextView){
			addr = ((TextView)view).getText().toString().trim();
			listten.onItem(addr);
		}
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> listview, View view, int position,
			long id) {
		// The list's adapter must be a MyAlterAdapter for this cast to succeed.
		MyAlterAdapter listAdapter=(MyAlterAdapter) listview.getAdapter();
		listAdapter.getItem(position);
	}
	
	public void setOnClickListener(onItemClickListen l){
		listten = l;
	}
	
	/**
	 * 隐藏dialog
	 */
	public void dismissAlert(){
		this.dismiss();
	}
	/**
	 * 显示dialog
	 */
	public void showAlert(){
		this.show();
	}
	/**
	 * 是否显示关闭按钮
	 * @param visibility
	 */
	public void setBtVisible(int visibility){
		// Hides or shows the whole container with id layout, not just dimBt; pass View.VISIBLE,
		// View.INVISIBLE or View.GONE.
		layout.setVisibility(visibility);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.dim_bt:
			dismiss();
			break;
		}
	}
	
	/**
	 * onItem receives text read in getCityName, while onSelectItem receives the tapped row view
	 * and its CarInfo.
	 */
	public interface onItemClickListen{
		public void onItem(String item);
		public void onSelectItem(View view,CarInfo item);
	}
}
