/*
 * Builds an editable form into a caller-supplied LinearLayout, one inflated row per map with
 * "cphm" as its label. Rows 0, 1, 2 and 4 get a plain single-line field, every other row a text
 * view showing "state", and row 3 also reveals the layout's et_address field. The widgets collect
 * in views in creation order for getViews(), and a tap on a row hands the callback that row's
 * whole container along with the position.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class ChangeLXJSZSubmitInfoItemAdapter {
    private OnClickCallback callback;
    private Context mContext;
    private ArrayList<HashMap<String, String>> strlist;
    /**
     * For five rows this holds [edit0, edit1, edit2, text3, address3, edit4]; the extra address
     * entry puts row 4 at index 5.
     */
    private List<View> views = new ArrayList<>();

    public interface OnClickCallback {
        void call(View v, int position);
    }

    public ChangeLXJSZSubmitInfoItemAdapter(Context context, ArrayList<HashMap<String, String>> list, OnClickCallback callback) {
        this.mContext = context;
        this.strlist = list;
        this.callback = callback;
    }

    /**
     * Overwrites a non-null entry at position; when position is past the end, get throws and the
     * view is appended with the trace printed instead.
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
                            // Passes the container rather than a child, so the receiver has to
                            // pick out the widget itself.
                            callback.call(view, position);

                        }
                    });

            // Rows 0, 1, 3 and 4 are marked as required.
            if (position == 0 || position == 1 || position == 3 || position == 4) {
                ((TextView)convertView.findViewById(R.id.tv_must)).setVisibility(View.VISIBLE);
            }

            if (position == 0 || position == 1 || position == 2 || position == 4) {

                EditText edit = new EditText(mContext);
                edit.setId(position);
                edit.setHint("请输入");
                edit.setTextColor(Color.BLACK);
                edit.setSingleLine(true);
                edit.setBackgroundResource(R.drawable.search_textbg);
                view.addView(edit);

                views.add(edit);
            } else {

                // Only the choice rows show the iv_temp indicator; editable rows leave it
                // untouched.
                convertView.findViewById(R.id.iv_temp).setVisibility(View.VISIBLE);

                TextView txt = new TextView(mContext);

                txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                txt.setText(si.get("state"));

                txt.setTextColor(Color.BLACK);
                txt.setHint("请选择");

                view.addView(txt);
                views.add(txt);


                if (position == 3) {
                    EditText edit = (EditText) convertView.findViewById(R.id.et_address);
                    edit.setVisibility(View.VISIBLE);

                    views.add(edit);
                }

            }

            // All rows but the last show a divider.
            if (position + 1 != strlist.size()) {
                convertView.findViewById(R.id.llt_line).setVisibility(View.VISIBLE);
            }

            lv.addView(convertView);
        }
    }

    public List<View> getViews() {
        return views;
    }
}
