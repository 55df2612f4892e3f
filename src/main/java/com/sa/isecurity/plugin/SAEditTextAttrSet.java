/*
 * Plain attribute holder whose defaults give black text, a six-character maximum, no minimum and
 * an asterisk mask.
 */
package com.sa.isecurity.plugin;

import android.graphics.Color;

/**
 * 安全输入框的属性集合，由SAEditText.initialize读取
 */
public class SAEditTextAttrSet {
	/** 输入框名称，原生键盘以此区分 */
	public String name;
	public int textColor = Color.BLACK;
	public short softkbdType = 0;
	public short softkbdStype = 0;
	public short softkbdMode = 0;
	public short softkbdView = 0;
	public String accepts = "";
	public short maxLength = 6;
	/**
	 * SAEditTextUtils raises minLength to equal maxLength.
	 */
	public short minLength = 0;
	public boolean kbdRandom = false;
	public int contentType = 0;
	public boolean kbdVibrator = false;
	public boolean clearWhenOpenKbd = true;
	public char maskChar = '*';
}
