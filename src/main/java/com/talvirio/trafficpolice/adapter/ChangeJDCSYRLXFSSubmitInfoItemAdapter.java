/*
 * Builds an input form into a caller-supplied LinearLayout, one inflated row per map with "cphm"
 * as its label. Rows 0, 1, 2 and 4 get an editable field whose input type depends on the position,
 * while any other row gets a text view showing "state", and row 3 also reveals the layout's
 * et_address field. All these widgets are collected in views in creation order, which getViews()
 * exposes. Tapping a row passes the callback the child whose id equals that row's position.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("deprecation")
public class ChangeJDCSYRLXFSSubmitInfoItemAdapter {
    private OnClickCallback callback;
    private Context mContext;
    private ArrayList<HashMap<String, String>> strlist;
    /**
     * Holds widgets in creation order, not by row: for five rows it is [edit0, edit1, edit2,
     * text3, address3, edit4], so row 4's field sits at index 5.
     */
    private List<View> views = new ArrayList<>();

    public interface OnClickCallback {
        void call(View v, int position);
    }

    public ChangeJDCSYRLXFSSubmitInfoItemAdapter(Context context, ArrayList<HashMap<String, String>> list, OnClickCallback callback) {
        this.mContext = context;
        this.strlist = list;
        this.callback = callback;
    }

    /**
     * Replaces the entry at position when that slot exists and is non-null, and leaves a null slot
     * as it is; an index past the end makes get throw, so the view is appended instead and the
     * trace printed.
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
                            callback.call(view.findViewById(position), position);

                        }
                    });

            // Required markers go on rows 0, 1, 3 and 4; row 2 is optional.
            if (position == 0 || position == 1 || position == 3 || position == 4) {
                convertView.findViewById(R.id.tv_must).setVisibility(View.VISIBLE);
            }

            if (position == 0 || position == 1 || position == 2 || position == 4) {

                EditText edit = new EditText(mContext);
                edit.setId(position);
                edit.setLines(1);
                edit.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
                edit.setHint("请输入");
                edit.setTextColor(Color.BLACK);
                edit.setSingleLine(true);
                edit.setBackgroundResource(R.drawable.search_textbg);
                edit.setTextSize(18);
                view.addView(edit);
                // Rows 0 and 1 take phone input, row 2 email-address text and row 4 digits only.
                if (position == 0 || position == 1) {
                    edit.setInputType(EditorInfo.TYPE_CLASS_PHONE);
                }
                if (position == 2) {
                    edit.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                }
                if(position == 4){
                    edit.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                }

                views.add(edit);

            } else {


                TextView txt = new TextView(mContext);

                txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // The id matches the position so the click lookup by id finds this text view
                // rather than the address field.
                txt.setId(position);
                txt.setText(si.get("state"));

                txt.setTextColor(Color.BLACK);
                txt.setHint("请选择地址");
                txt.setTextSize(18);

                view.addView(txt);
                views.add(txt);


                // Row 3 contributes two entries to views, the text view and then the address
                // field, which shifts every later row's index by one.
                if (position == 3) {
                    EditText edit = (EditText) convertView.findViewById(R.id.et_address);
                    edit.setVisibility(View.VISIBLE);

                    views.add(edit);
                }

            }

            // Row 0 always shows its divider, even when it is the only row; other rows show it
            // unless they are last.
            if (position == 0) {
                convertView.findViewById(R.id.llt_line).setVisibility(View.VISIBLE);
            } else if (position + 1 != strlist.size()) {
                convertView.findViewById(R.id.llt_line).setVisibility(View.VISIBLE);
            }

            lv.addView(convertView);
        }
    }

    public List<View> getViews() {
        return views;
    }
}
