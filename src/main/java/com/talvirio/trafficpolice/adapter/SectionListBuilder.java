/*
 * Inflates a grouped list straight into a caller's LinearLayout rather than through an adapter.
 * The constructor supplies the sections and the header text. Each add method then appends one
 * header row and one container per section. addSections puts the first map of each section on the
 * container's button and turns the other maps into title/content rows. addSimpleSections hides the
 * button and makes every map a row.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SectionListBuilder {
	private LayoutInflater inflater;
	/**
	 * Each inner list is one section, and each map is one entry read by its "title" and "content"
	 * keys. The constructor replaces this default, so a null list fails at the first size() call.
	 */
	private List<List<Map<String, String>>> sections = new ArrayList<List<Map<String, String>>>();
	private String title = "我的网办";
	
	public SectionListBuilder(Context context,List<List<Map<String, String>>> list,String title){
		inflater=LayoutInflater.from(context);
		this.sections=list;
		this.title=title;
	}
	
	//增加标题类型的view
	public void addSections(View view){
		// The target must be a LinearLayout or the cast throws. With no sections, only the header
		// is added.
		LinearLayout layout=(LinearLayout)view;
			View section = inflater.inflate(R.layout.listview_section_title,null);
			TextView textView = (TextView)section.findViewById(R.id.listview_section_title_tv);
			textView.setText(title);
			layout.addView(section);
			for(int i=0;i<sections.size();i++){
				List<Map<String, String>> list=sections.get(i);
				//内容套内容
				View allItemView=inflater.inflate(R.layout.listview_section_item,null);
				LinearLayout linearLayout=(LinearLayout)allItemView.findViewById(R.id.listview_section_item_layout);
				for(int j=0;j<list.size();j++){
					View item = inflater.inflate(R.layout.listview_section_item_item,null);
					TextView btName=(TextView)allItemView.findViewById(R.id.listview_section_item_button);
					// Entry 0 only captions the button, so a section [A, B, C] shows A on the
					// button and rows for B and C.
					if(j==0){
						btName.setText(list.get(j).get("title"));
					}else{
						TextView tv_title = (TextView)item.findViewById(R.id.listview_section_item_item_title_tv);
						TextView tv_content = (TextView)item.findViewById(R.id.listview_section_item_item_content_tv);
						tv_title.setText(list.get(j).get("title"));
						tv_content.setText(list.get(j).get("content"));
						linearLayout.addView(item);
					}
				}
				//最后一项不显示
				if((i)==(sections.size()-1)){
					allItemView.findViewById(R.id.listview_section_item_default_lg).setVisibility(View.GONE);
				}
				layout.addView(allItemView);
			}
	}
	//隐藏分组标题
	public void addSimpleSections(View view){
		LinearLayout layout=(LinearLayout)view;
		View section = inflater.inflate(R.layout.listview_section_title,null);
		TextView textView = (TextView)section.findViewById(R.id.listview_section_title_tv);
		textView.setText(title);
		layout.addView(section);
		for(int i=0;i<sections.size();i++){
			List<Map<String, String>> list=sections.get(i);
			//内容套内容
			View allItemView=inflater.inflate(R.layout.listview_section_item,null);
			LinearLayout linearLayout=(LinearLayout)allItemView.findViewById(R.id.listview_section_item_layout);
			for(int j=0;j<list.size();j++){
				View item = inflater.inflate(R.layout.listview_section_item_item,null);
				TextView btName=(TextView)allItemView.findViewById(R.id.listview_section_item_button);
					// With the button hidden, entry 0 becomes an ordinary row, so [A, B, C] yields
					// rows A, B and C.
					btName.setVisibility(View.GONE);
					TextView tv_title = (TextView)item.findViewById(R.id.listview_section_item_item_title_tv);
					TextView tv_content = (TextView)item.findViewById(R.id.listview_section_item_item_content_tv);
					tv_title.setText(list.get(j).get("title"));
					tv_content.setText(list.get(j).get("content"));
					linearLayout.addView(item);
			}
			//最后一项不显示
			if((i)==(sections.size()-1)){
				allItemView.findViewById(R.id.listview_section_item_default_lg).setVisibility(View.GONE);
			}
			layout.addView(allItemView);
	
		}
	}   
}
