package com.talvirio.trafficpolice.model;

import android.text.SpannableString;

import com.talvirio.trafficpolice.widget.BackCallback;

import java.io.Serializable;

/**
 * 小黑板 Model
 * 
 */
public class TextContentForNewCar implements Serializable {

	private static final long serialVersionUID = 1L;
	public SpannableString text;
	public String textColor;
	public BackCallback back;

	/**
	 * Each constructor sets text and at most one of textColor or back. The unset one stays null,
	 * so readers must check both before use.
	 */
	public TextContentForNewCar(SpannableString res) {
		text = res;
	}

	public TextContentForNewCar(SpannableString res, String textColor) {
		text = res;
		this.textColor = textColor;
	}

	public TextContentForNewCar(SpannableString res, BackCallback back) {
		text = res;
		this.back = back;
	}
}
