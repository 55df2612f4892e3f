/*
 * Fills a caller-supplied LinearLayout with one inflated row per map, labelling each with its
 * "cphm" value and placing a widget in the row's state_item_2 container. Row 0 gets an image whose
 * background is loaded from the file path in "state", and every later row gets a text view showing
 * "state". Each widget takes its row index as view id and is appended to views, so after one
 * getView call getViews() lists them in row order. Tapping a row hands the callback the widget
 * found by that id plus the position.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CertifyJSZSubmitInfoItemAdapter {
    private OnClickCallback callback;
    private Context mContext;
    private ArrayList<HashMap<String, String>> strlist;
    /**
     * Filled by getView with exactly one widget per row; a second getView call appends a second
     * set after the first.
     */
    private List<View> views = new ArrayList<>();

    public interface OnClickCallback {
        void call(View v, int position);
    }

    public CertifyJSZSubmitInfoItemAdapter(Context context, ArrayList<HashMap<String, String>> list, OnClickCallback callback) {
        this.mContext = context;
        this.strlist = list;
        this.callback = callback;
    }

    @SuppressWarnings("deprecation")
    public void getView(View contair) {
        final LinearLayout lv = (LinearLayout) contair;


        for (int i = 0; i < strlist.size(); i++) {
            final int position = i;
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.jsz_submit_info_item, null);
            final HashMap<String, String> si = strlist.get(i);

            ((TextView) convertView.findViewById(R.id.chepai_number_item_text)).setText(si.get("cphm"));
            final LinearLayout view = (LinearLayout) convertView.findViewById(R.id.state_item_2);
            // The whole row is the click target, not just the widget inside it.
            convertView
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Each row's added child carries the row position as its id.
                            callback.call(view.findViewById(position), position);

                        }
                    });

            if (position == 0) {

                convertView.findViewById(R.id.iv_temp).setVisibility(View.VISIBLE);
                ImageView img = new ImageView(mContext);
                img.setId(position);
                img.setLayoutParams(new LinearLayout.LayoutParams(50, 50));
                TextView txt_alter = (TextView) convertView.findViewById(R.id.txt_alter);
                txt_alter.setVisibility(View.VISIBLE);
                // The hint text view is stored as the image's tag so the click callback can reach
                // it from the image alone.
                img.setTag(txt_alter);
                // A background is set only for a non-empty path; any exception while loading is
                // swallowed and the image stays without one.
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
                txt.setId(position);

                txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                txt.setText(si.get("state"));

                txt.setTextColor(Color.BLACK);
                txt.setHint("请选择");

                view.addView(txt);
                views.add(txt);
            }

            // Every row except the last shows its llt_line divider.
            if (position + 1 != strlist.size()) {
                convertView.findViewById(R.id.llt_line).setVisibility(View.VISIBLE);
            }

            // The required marker is shown on the first four rows only.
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
