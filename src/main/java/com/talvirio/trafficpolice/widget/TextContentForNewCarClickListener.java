/*
 * On click calls goBack on the TextContentForNewCar's back field, which must be set before the
 * click or the call throws a NullPointerException.
 */
package com.talvirio.trafficpolice.widget;

import android.view.View;

import com.talvirio.trafficpolice.model.TextContentForNewCar;

class TextContentForNewCarClickListener implements View.OnClickListener 
 {
 	final BusinessMustKnowView businessView;
 	
 	private final TextContentForNewCar car;
 	
 	TextContentForNewCarClickListener(BusinessMustKnowView view, TextContentForNewCar car)
 	{
 		businessView = view;
 		this.car = car;
 	}
 	
 	@Override
 	public void onClick(View v) 
 	{
 		car.back.goBack();
 	}
}
