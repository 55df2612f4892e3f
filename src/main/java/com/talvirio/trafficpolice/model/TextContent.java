/*
 * Holds a text string plus either a colour string or a BackCallback; each constructor sets text
 * and at most one of the other two, leaving the rest null.
 */
package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.widget.BackCallback;

import java.io.Serializable;

/**
 * 小黑板 Model
 *
 */
public class TextContent implements Serializable{

	private static final long serialVersionUID = 1L;
	public String text;
	public String textColor;
	public BackCallback back;
	public TextContent(String res) {
		text = res;
	}
	public TextContent(String res,String textColor) {
		text = res;
		this.textColor=textColor;
	}
	public TextContent(String res,BackCallback back) {
		text = res;
		this.back=back;
	}
}
