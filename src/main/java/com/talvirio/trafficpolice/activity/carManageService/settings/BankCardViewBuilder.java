package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adds one row per card-info map to the given LinearLayout. Each row holds either an input field
 * or a status label, and those inner views are kept in cardViews in row order.
 */
public class BankCardViewBuilder {
	private Context context;
	private ArrayList<HashMap<String, String>> cardInfos;
	private List<View> cardViews;
	final ActivityBankAuthorization authorization;

	public BankCardViewBuilder(ActivityBankAuthorization paramActivityBankAuthorization, Context paramContext, ArrayList paramArrayList) {
		this.authorization = paramActivityBankAuthorization;
		this.cardViews = new ArrayList();
		this.context = paramContext;
		this.cardInfos = paramArrayList;
	}

	public void fillCardViews(View paramView) {
		LinearLayout localLinearLayout = (LinearLayout) paramView;
		// The size is re-read on each pass, so cardInfos must not change while rows are built.
		for (int i = 0;; i++) {
			int j = this.cardInfos.size();
			if (i >= j) {
				return;
			}
			View localView = LayoutInflater.from(this.context).inflate(2130903383, null);
			HashMap localHashMap = (HashMap) this.cardInfos.get(i);
			((TextView) localView.findViewById(2131362899)).setText((CharSequence) localHashMap.get("cphm"));
			LinearLayout localLinearLayout2 = (LinearLayout) localView.findViewById(2131362718);
			// Only an empty "state" gives an input field. A null state is not equal to "" and
			// takes the label branch.
			if ("".equals(localHashMap.get("state"))) {
				// no state yet: offer an input field
				EditText localEditText = new EditText(this.context);
				// The row index doubles as the view id.
				localEditText.setId(i);
				localEditText.setLines(1);
				localEditText.setTextSize(14.0F);
				localEditText.setHint((CharSequence) localHashMap.get("setHint"));
				// -16777216 is 0xFF000000, opaque black.
				localEditText.setTextColor(-16777216);
				localEditText.setSingleLine(true);
				localEditText.setBackgroundResource(2130838136);
				localEditText.setKeyListener(new CardInputKeyListener(this));
				localLinearLayout2.addView(localEditText);
				this.cardViews.add(localEditText);
			} else {
				TextView localTextView = new TextView(this.context);
				// -2 is WRAP_CONTENT for both dimensions.
				localTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
				localTextView.setText((CharSequence) localHashMap.get("state"));
				localTextView.setTextColor(this.authorization.getResources().getColor(2131099736));
				localLinearLayout2.addView(localTextView);
				this.cardViews.add(localTextView);
			}
			// Shows the divider under every row except the last; with 3 cards, rows 0 and 1 get
			// it.
			if (i + 1 != this.cardInfos.size()) {
				localView.findViewById(2131363406).setVisibility(0);
				localView.findViewById(2131363406).setBackgroundResource(2131099725);
			}
			localLinearLayout.addView(localView);
		}
	}
}
