package com.sa.isecurity.plugin;

import android.view.MotionEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * A plain stand-in, for this build, of the security keyboard's native library (a device library
 * that draws the keyboard with GL and keeps the typed text out of Java). It keeps one keyboard per
 * name in memory, so the field and the keyboard screen that open the same name share its handle and
 * text: a touch released on the keyboard surface types the digit of the column under it (ten
 * columns across the surface, which spans the screen's width until the renderer reports its size),
 * and the text is handed back as it is. It draws nothing and encrypts nothing.
 */
public class SAKbdJniLib {

	private static final Map<String, Keyboard> KEYBOARDS = new HashMap<String, Keyboard>();

	/** One keyboard's handle, typed text and settings. */
	private static final class Keyboard {
		final int handle;
		final StringBuilder plaintext = new StringBuilder();
		int width;
		short maxLength = Short.MAX_VALUE;
		short minLength = 0;
		String lastError = "";

		Keyboard(int handle) {
			this.handle = handle;
		}
	}

	public final int kbd_handle;
	public final String kbd_name;
	private final Keyboard kbd;

	public SAKbdJniLib(String name) {
		synchronized (KEYBOARDS) {
			kbd = KEYBOARDS.computeIfAbsent(name, k -> new Keyboard(KEYBOARDS.size() + 1));
		}
		kbd_handle = kbd.handle;
		kbd_name = name;
	}

	public int getNativeHandle() {
		return kbd_handle;
	}

	/** Returns the typed character's code, or -1 when the touch types nothing. */
	public int touchEvent(int action, float x, float y) {
		if (action != MotionEvent.ACTION_UP || x < 0) {
			return -1;
		}
		if (kbd.plaintext.length() >= kbd.maxLength) {
			kbd.lastError = "max length";
			return -1;
		}
		int width = kbd.width > 0 ? kbd.width : android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
		char c = (char) ('0' + Math.min(9, (int) (x * 10 / width)));
		kbd.plaintext.append(c);
		return c;
	}

	public void setSurfaceCreated() {
	}

	public void setSurfaceChanged(int w, int h, int vertical) {
		kbd.width = w;
	}

	public void setDrawFrame() {
	}

	public short getPlaitextLen() {
		return (short) kbd.plaintext.length();
	}

	public void clearPlaintext() {
		kbd.plaintext.setLength(0);
	}

	public String getCiphertext(String context) {
		return kbd.plaintext.toString();
	}

	public String getPinCiphertext(String context) {
		return kbd.plaintext.toString();
	}

	public byte[] getEncryptedPinCode() {
		return kbd.plaintext.toString().getBytes();
	}

	public short verify() {
		return (short) (kbd.plaintext.length() >= kbd.minLength ? 0 : -1);
	}

	public long getVersion() {
		return 1;
	}

	public char getComplexDegree() {
		return 0;
	}

	public String lastError() {
		return kbd.lastError;
	}

	public String getMeasureValue() {
		return "";
	}

	public void destroy() {
		kbd.plaintext.setLength(0);
	}

	public boolean publicKeyModulus(String filename) {
		return true;
	}

	public boolean publicKeyDER(String filename) {
		return true;
	}

	public boolean publicKeyBlob(String filename) {
		return true;
	}

	public boolean publicKeyAppModulus(String filename) {
		return true;
	}

	public boolean publicKeyAppDER(String filename) {
		return true;
	}

	public boolean publicKeyAppBlob(String filename) {
		return true;
	}

	public void setKbdType(short type) {
	}

	public void setKbdStyle(short style) {
	}

	public void setKbdMode(short mode) {
	}

	public void setKbdRandom(boolean random) {
	}

	public void setAccepts(String accepts) {
	}

	public void setMaxLength(short maxLength) {
		kbd.maxLength = maxLength;
	}

	public void setMinLength(short minLength) {
		kbd.minLength = minLength;
	}

	public void setContentType(int contentType) {
	}

	public void setMode(short mode) {
	}

	public void setChallengeCode(byte[] challengeCode) {
	}

	public void setCalcFactor(String factor) {
	}

	public void setAlgorithmCode(String algorithmCode) {
	}

	public void setHashRandom(String random) {
	}

	public void setDictionaryFilter(String filter) {
	}
}
