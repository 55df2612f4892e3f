/*
 * Shows a notice text in a BusinessMustKnowView and opens the order form once the user agrees.
 * onCreate sets a fixed title and one text block from a string resource. agreed starts
 * TrafficViolationOrderActivity and finishes this screen, so back does not return to it.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.TextContentForNewCar;
import com.talvirio.trafficpolice.widget.BusinessMustKnowView;

import java.util.ArrayList;
import java.util.List;

public class TrafficViolationPermitActivity extends BaseActivity
{
    private BusinessMustKnowView mustKnowView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mustknowview);
        TrafficPoliceApplication.getInstance().addActivity(this);
        mustKnowView = (BusinessMustKnowView) this.findViewById(R.id.main);
        mustKnowView.setTilte("交通违法办理预约");

        List<TextContentForNewCar> newCarTextsForNewCar = new ArrayList<TextContentForNewCar>();
        String tcon1String = this.getString(R.string.traffic_violation_permit);
        SpannableString stSpannableString = new SpannableString(tcon1String);
        newCarTextsForNewCar.add(new TextContentForNewCar(stSpannableString, "#000000"));
        mustKnowView.populateNewCarTexts(newCarTextsForNewCar);
    }

    /**
     * Public with a single View parameter, the form that a layout onClick attribute needs.
     */
    public void agreed(View view)
    {
        Intent intent = new Intent(this, TrafficViolationOrderActivity.class);
        // CLEAR_TOP removes activities above an existing TrafficViolationOrderActivity in the task
        // instead of stacking another one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        this.finish();
    }
}
