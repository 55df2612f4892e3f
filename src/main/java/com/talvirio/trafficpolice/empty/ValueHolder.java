/*
 * Bean holding one int and one String behind getters and setters; the int starts at zero and the
 * text at null.
 */
package com.talvirio.trafficpolice.empty;

public class ValueHolder {
	private int number;
	private String text;

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
