/*
 * Shows the notice for booking a vehicle transfer registration, and when the user agrees, opens
 * the vehicle information input screen.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.TextContent;
import com.talvirio.trafficpolice.widget.BusinessMustKnowView;

import java.util.ArrayList;
import java.util.List;

public class CarChangePermitActivity extends BaseActivity {

    private BusinessMustKnowView mustKnowView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_permit);
        mustKnowView = (BusinessMustKnowView) findViewById(R.id.register_permit_text);
        mustKnowView.setTilte("机动车转移登记预约");
		List<TextContent> textContents  = new ArrayList<TextContent>();
		
		String permitText = getString(R.string.car_register_permit);
		SpannableString styledText1 = new SpannableString(permitText);  
		// Bolds characters 325 to 341 of the notice text. setSpan throws IndexOutOfBoundsException
		// if the string is shorter than 341 characters.
		styledText1.setSpan(new StyleSpan(Typeface.BOLD), 325, 341, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textContents.add(new TextContent(styledText1.toString(), "#000000"));		 
		mustKnowView.populateTexts(textContents);
    }

    public void agreed(View view) {
        Intent intent = new Intent(this, InputCarInfoCarChangeActivity.class);
        // With CLEAR_TOP, if the input screen is already in the task, the activities above it are
        // closed and this Intent goes to that instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }
}
