/*
 * Fills a caller-supplied LinearLayout with one inflated row per map, labelled by "cphm", each
 * holding a widget in its state_item_2 container. Row 0 is a single-line field hinted as a photo
 * receipt number, row 1 an image whose background comes from the file path in "state", and each
 * later row a text view showing "state"; row 2 also reveals the et_address field. Widgets are
 * appended to views in creation order and returned by getViews(), and tapping a row passes the
 * callback its container and position.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InfoChangeJSZSubmitInfoItemAdapter {
    private OnClickCallback callback;
    private Context mContext;
    private ArrayList<HashMap<String, String>> strlist;
    /**
     * Row 2 adds both its text view and the address field, so for four rows the list is [edit0,
     * image1, text2, address2, text3] and row 3 sits at index 4.
     */
    private List<View> views = new ArrayList<>();

    public interface OnClickCallback {
        void call(View v, int position);
    }

    public InfoChangeJSZSubmitInfoItemAdapter(Context context, ArrayList<HashMap<String, String>> list, OnClickCallback callback) {
        this.mContext = context;
        this.strlist = list;
        this.callback = callback;
    }

    /**
     * Swaps in view at position when that entry exists and is non-null; a position past the end
     * throws inside get and the view is appended instead.
     */
    private void addView(View view, int position) {
        try {
            View view2 = views.get(position);
            if (view2 != null) {
                views.set(position, view);
            }
        } catch (Exception e) {
            views.add(view);
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    public void getView(View contair) {
        final LinearLayout lv = (LinearLayout) contair;


        for (int i = 0; i < strlist.size(); i++) {
            final int position = i;
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.info_change_jsz_submit_info_item, null);
            final HashMap<String, String> si = strlist.get(i);

            ((TextView) convertView.findViewById(R.id.chepai_number_item_text)).setText(si.get("cphm"));
            final LinearLayout view = (LinearLayout) convertView.findViewById(R.id.state_item_2);
            convertView
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            callback.call(view, position);

                        }
                    });

            if (position == 0) {

                EditText edit = new EditText(mContext);
                // i equals position here, so the field's id is 0.
                edit.setId(i);
                edit.setLines(1);
                edit.setTextSize(14);
                edit.setHint("照片回执编号");
                edit.setTextColor(Color.BLACK);
                edit.setSingleLine(true);
                edit.setBackgroundResource(R.drawable.search_textbg);
                view.addView(edit);

                views.add(edit);

            } else if (position == 1) {

                convertView.findViewById(R.id.iv_temp).setVisibility(View.VISIBLE);
                ImageView img = new ImageView(mContext);
                img.setId(position);
                img.setLayoutParams(new LinearLayout.LayoutParams(50, 50));
                TextView txt_alter = (TextView) convertView.findViewById(R.id.txt_alter);
                txt_alter.setVisibility(View.VISIBLE);

                // The hint text view rides on the image as its tag so whoever handles the image
                // can reach it.
                img.setTag(txt_alter);
                // Skipped for a null or empty path; a failed load is ignored and leaves the image
                // bare.
                if (si.get("state") != null && !"".equals(si.get("state"))) {
                    try {
                        img.setBackgroundDrawable(Drawable.createFromPath(si.get("state")));
                    } catch (Exception e) {
                    }
                }
                view.addView(img);

                views.add(img);

            } else {
                convertView.findViewById(R.id.iv_temp).setVisibility(View.VISIBLE);

                TextView txt = new TextView(mContext);

                txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                txt.setText(si.get("state"));

                txt.setTextColor(Color.BLACK);
                txt.setHint("请选择");

                view.addView(txt);
                views.add(txt);

                if (position == 2) {
                    EditText edit = (EditText) convertView.findViewById(R.id.et_address);
                    edit.setVisibility(View.VISIBLE);

                    views.add(edit);
                }


            }

            // Each row except the last shows a divider.
            if (position + 1 != strlist.size()) {
                convertView.findViewById(R.id.llt_line).setVisibility(View.VISIBLE);
            }

            // Rows 0 to 3 carry the required marker, which covers every row of a four-row list.
            if (position == 0 || position == 1 || position == 2 || position == 3) {
                convertView.findViewById(R.id.tv_must).setVisibility(View.VISIBLE);
            }

            lv.addView(convertView);
        }
    }

    public List<View> getViews() {
        return views;
    }
}
