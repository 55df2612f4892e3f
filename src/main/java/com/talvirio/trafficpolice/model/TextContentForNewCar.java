/*
 * Like TextContent but for a SpannableString, which is marked transient and carried as plain text
 * by custom writeObject and readObject methods.
 */
package com.talvirio.trafficpolice.model;

import android.text.SpannableString;

import com.talvirio.trafficpolice.widget.BackCallback;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 小黑板 Model
 * 
 */
public class TextContentForNewCar implements Serializable {

	private static final long serialVersionUID = 1L;
	public transient SpannableString text;
	public String textColor;
	public transient BackCallback back;

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		// Only the characters reach the stream; any spans on the SpannableString are dropped, and
		// a null text is written as null.
		out.writeObject(text == null ? null : text.toString());
	}

	/**
	 * Must read in the order writeObject wrote: default fields first, then the text string. back
	 * is transient, so it is null after deserialization.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		String s = (String) in.readObject();
		text = s == null ? null : new SpannableString(s);
	}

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
