/*
 * Renders grouped label/value data into a caller-supplied LinearLayout: a header row showing
 * title, then one inflated card per group with one item row per map. getView treats each group's
 * first map as the card's heading and the rest as title/content rows, while getView2 hides the
 * heading and turns every map into a row. Neither method removes the parent's existing children,
 * so each call appends another full copy.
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

public class AdapterApplyInfo {
    private LayoutInflater inflater;
    /**
     * The outer list is one card per group and the inner list one row per map; each map is read
     * only by the keys "title" and "content".
     */
    private List<List<Map<String, String>>> data = new ArrayList<List<Map<String, String>>>();
    private String title = "我的网办";

    public AdapterApplyInfo(Context context,
                            List<List<Map<String, String>>> data, String title) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.title = title;
    }

    public class ViewHolder {
        private TextView apply_info_progress, apply_info_time, apply_info_num,
                apply_info_name;
    }

    /**
     * Expects view to be a LinearLayout, otherwise the cast throws ClassCastException. Example:
     * data [[{title:A},{title:B,content:x}],[{title:C}]] yields the header, then card A with one
     * row B/x, then card C with no rows and its divider hidden.
     */
    public void getView(View view) {
        LinearLayout parent = (LinearLayout) view;
        // Inflated with a null root, so the header joins the parent only through the later addView
        // call.
        View inflate = inflater.inflate(R.layout.layout_title_hphm, null);
        ((TextView) inflate.findViewById(R.id.tv_hphm)).setText(title);
        parent.addView(inflate);
        for (int i = 0; i < data.size(); i++) {
            List<Map<String, String>> model = data.get(i);

            View convertView = inflater.inflate(
                    R.layout.activity_apply_info_personinfo, null);
            LinearLayout parent_ll = (LinearLayout) convertView
                    .findViewById(R.id.apply_info_ll);
            for (int j = 0; j < model.size(); j++) {
                View item_ll = inflater.inflate(
                        R.layout.activity_apply_info_personinfo_item, null);
                TextView apply_info_name = (TextView) convertView
                        .findViewById(R.id.apply_info_name);
                // The first map of each group only names the card and its "content" is never read;
                // an empty group never enters this loop and leaves the heading unset.
                if (j == 0) {
                    apply_info_name.setText(model.get(j).get("title"));
                } else {
                    TextView title = (TextView) item_ll
                            .findViewById(R.id.title);
                    TextView content = (TextView) item_ll
                            .findViewById(R.id.content);
                    title.setText(model.get(j).get("title"));
                    content.setText(model.get(j).get("content"));
                    parent_ll.addView(item_ll);
                }
            }
            // Only the final card hides its line_ll divider, so no separator trails the list; with
            // a single group that group is both first and last.
            if(i == (data.size() -1)){
                convertView.findViewById(R.id.line_ll).setVisibility(View.GONE);
            }
            parent.addView(convertView);
        }
    }

    public void getView2(View view) {
        LinearLayout parent = (LinearLayout) view;
        View inflate = inflater.inflate(R.layout.layout_title_hphm, null);
        ((TextView) inflate.findViewById(R.id.tv_hphm)).setText(title);
        parent.addView(inflate);
        for (int i = 0; i < data.size(); i++) {
            List<Map<String, String>> model = data.get(i);

            View convertView = inflater.inflate(
                    R.layout.activity_apply_info_personinfo, null);
            LinearLayout parent_ll = (LinearLayout) convertView
                    .findViewById(R.id.apply_info_ll);
            for (int j = 0; j < model.size(); j++) {
                View item_ll = inflater.inflate(
                        R.layout.activity_apply_info_personinfo_item, null);
                TextView apply_info_name = (TextView) convertView
                        .findViewById(R.id.apply_info_name);
                // Unlike getView, the heading is hidden and every map, including the first,
                // becomes a title/content row.
                apply_info_name.setVisibility(View.GONE);
                TextView title = (TextView) item_ll
                        .findViewById(R.id.title);
                TextView content = (TextView) item_ll
                        .findViewById(R.id.content);
                title.setText(model.get(j).get("title"));
                content.setText(model.get(j).get("content"));
                parent_ll.addView(item_ll);

            }
            if(i == (data.size() -1)){
                convertView.findViewById(R.id.line_ll).setVisibility(View.GONE);
            }
            parent.addView(convertView);
        }
    }
}
