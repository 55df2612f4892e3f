/*
 * Shows a case-lookup result text in a custom dialog with a close button. onCreate inflates
 * case_detail_dialog, finds the message view and the close button, formats and shows the message,
 * and wires the close button to DismissClickListener.
 */
package com.talvirio.trafficpolice.activity.police.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

/**
 * 案件结果查询：结果对话框
 */
public class CaseDetailDialog extends AlertDialog {
    private String message;

    private View closeButton;

    private TextView messageView;

    public CaseDetailDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_detail_dialog, null);
        setContentView(view);

        messageView = (TextView) view.findViewById(R.id.message);
        closeButton = view.findViewById(R.id.close);

        highlightMessage();

        closeButton.setOnClickListener(new DismissClickListener(this));
    }

    /**
     * Everything from the first "[" to the last "]" turns red through an HTML font tag, and every
     * bracket is dropped. For "a[b]c[d]e", indexes 1 and 7 give "a<font color="red">bcd</font>e".
     * An empty or null message leaves the layout's text as it is.
     */
    private void highlightMessage() {
        if (!TextUtils.isEmpty(message)) {
            if (message.contains("[") && message.contains("]")) {
                int startIndex = message.indexOf("[");
                int endIndex = message.lastIndexOf("]");
                String m = message.substring(startIndex + 1, endIndex);
                message = new StringBuilder(message.substring(0, startIndex)).append("<font color=" + "\"" + "red" + "\"" + ">").append(m).append("</font>").append(message.substring(endIndex + 1)).toString();
                message = message.replace("[", "");
                message = message.replace("]", "");
            }

            messageView.setText(Html.fromHtml(message));
        }
    }
}
