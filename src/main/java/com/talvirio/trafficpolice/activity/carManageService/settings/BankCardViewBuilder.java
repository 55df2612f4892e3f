/*
 * Builds one row per card entry into a parent LinearLayout. Each row shows the "cphm" value and
 * then either an input field, when the entry's state is an empty string, or the state text. Every
 * added field or text view is also stored in cardViews in entry order, so index i of cardViews
 * belongs to entry i. fillCardViews expects a LinearLayout parent and appends rows on each call.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BankCardViewBuilder {
	private Context context;
	/**
	 * Each map is read by the keys "cphm", "state" and "setHint".
	 */
	private ArrayList<HashMap<String, String>> cardInfos;
	private List<View> cardViews;
	final ActivityBankAuthorization authorization;

	public BankCardViewBuilder(ActivityBankAuthorization authorization, Context context, ArrayList cardInfos) {
		this.authorization = authorization;
		this.cardViews = new ArrayList();
		this.context = context;
		this.cardInfos = cardInfos;
	}

	public void fillCardViews(View parent) {
		LinearLayout parentLayout = (LinearLayout) parent;
		// The loop ends through the return below once i reaches the list size; an empty list adds
		// nothing.
		for (int i = 0;; i++) {
			if (i >= this.cardInfos.size()) {
				return;
			}
			View rowView = LayoutInflater.from(this.context).inflate(2130903383, null);
			HashMap<String, String> cardInfo = this.cardInfos.get(i);
			((TextView) rowView.findViewById(2131362899)).setText(cardInfo.get("cphm"));
			LinearLayout stateLayout = (LinearLayout) rowView.findViewById(2131362718);
			if ("".equals(cardInfo.get("state"))) {
				// no state yet: offer an input field
				EditText cardInput = new EditText(this.context);
				// The entry index doubles as the view id, so an input can be matched back to its
				// entry.
				cardInput.setId(i);
				cardInput.setLines(1);
				cardInput.setTextSize(14.0F);
				cardInput.setHint(cardInfo.get("setHint"));
				cardInput.setTextColor(Color.BLACK);
				cardInput.setSingleLine(true);
				cardInput.setBackgroundResource(2130838136);
				// Every input gets a CardInputKeyListener bound to this builder.
				cardInput.setKeyListener(new CardInputKeyListener(this));
				stateLayout.addView(cardInput);
				this.cardViews.add(cardInput);
			} else {
				TextView stateText = new TextView(this.context);
				stateText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				stateText.setText(cardInfo.get("state"));
				stateText.setTextColor(this.authorization.getResources().getColor(2131099736));
				stateLayout.addView(stateText);
				this.cardViews.add(stateText);
			}
			// Every row but the last shows the view with id 2131363406; with three entries, rows 0
			// and 1 show it and row 2 does not.
			if (i + 1 != this.cardInfos.size()) {
				rowView.findViewById(2131363406).setVisibility(View.VISIBLE);
				rowView.findViewById(2131363406).setBackgroundResource(2131099725);
			}
			parentLayout.addView(rowView);
		}
	}
}
