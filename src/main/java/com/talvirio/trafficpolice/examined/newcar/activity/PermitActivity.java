/*
 * Shows the new-car plate appointment notice in a BusinessMustKnowView, with one bold span in its
 * text; agreed then opens InputCarInfoActivity to start data entry.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.TextContentForNewCar;
import com.talvirio.trafficpolice.widget.BusinessMustKnowView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新车综检——预约监管
 */
public class PermitActivity extends BaseActivity {
	private BusinessMustKnowView mustKnowView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_a3_1);

		mustKnowView = (BusinessMustKnowView) findViewById(R.id.a3_1_main_must_know);
		mustKnowView.setTilte("新车上牌预约");

		List<TextContentForNewCar> list = new ArrayList<TextContentForNewCar>();
		String content = getString(R.string.new_car_permit_title);
		SpannableString sp = new SpannableString(content);
		// The bold span covers characters 325 to 341 of the string resource. setSpan throws
		// IndexOutOfBoundsException if the text is shorter than 341, so edits to that string must
		// keep the range valid.
		final int start = 325;
		final int end = 341;
		StyleSpan foregroundColorSpan = new StyleSpan(Typeface.BOLD);
		sp.setSpan(foregroundColorSpan,start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The whole notice goes in as a single entry with black text.
		list.add(new TextContentForNewCar(sp, "#000000"));
	
		mustKnowView.populateNewCarTexts(list);
	}

	public void agreed(View v) {
		Intent i = new Intent(this, InputCarInfoActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP brings back an InputCarInfoActivity already in the task instead
		// of stacking a second one.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
}
