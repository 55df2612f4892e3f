package com.sa.isecurity.plugin;

/**
 * A plain stand-in, for this build, of the security keyboard's native library (a device library
 * that draws the keyboard with GL and keeps the typed text out of Java). It keeps the typed text
 * in memory: a touch released on the keyboard surface types the digit of the column under it
 * (ten columns), and the text is handed back as it is. It draws nothing and encrypts nothing.
 */
public class SAKbdJniLib {

	private static int nextHandle = 1;

	public final int kbd_handle;
	public final String kbd_name;
	private final StringBuilder plaintext = new StringBuilder();
	private int width = 1;
	private short maxLength = Short.MAX_VALUE;
	private short minLength = 0;
	private String lastError = "";

	public SAKbdJniLib(String name) {
		synchronized (SAKbdJniLib.class) {
			kbd_handle = nextHandle++;
		}
		kbd_name = name;
	}

	public int getNativeHandle() {
		return kbd_handle;
	}

	/** Returns the typed character's code, or -1 when the touch types nothing. */
	public int touchEvent(int action, float x, float y) {
		if (action != 1 || x < 0) {
			return -1;
		}
		if (plaintext.length() >= maxLength) {
			lastError = "max length";
			return -1;
		}
		char c = (char) ('0' + Math.min(9, (int) (x * 10 / width)));
		plaintext.append(c);
		return c;
	}

	public void setSurfaceCreated() {
	}

	public void setSurfaceChanged(int w, int h, int vertical) {
		width = Math.max(1, w);
	}

	public void setDrawFrame() {
	}

	public short getPlaitextLen() {
		return (short) plaintext.length();
	}

	public void clearPlaintext() {
		plaintext.setLength(0);
	}

	public String getCiphertext(String context) {
		return plaintext.toString();
	}

	public String getPinCiphertext(String context) {
		return plaintext.toString();
	}

	public byte[] getEncryptedPinCode() {
		return plaintext.toString().getBytes();
	}

	public short verify() {
		return (short) (plaintext.length() >= minLength ? 0 : -1);
	}

	public long getVersion() {
		return 1;
	}

	public char getComplexDegree() {
		return 0;
	}

	public String lastError() {
		return lastError;
	}

	public String getMeasureValue() {
		return "";
	}

	public void destroy() {
		plaintext.setLength(0);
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
		this.maxLength = maxLength;
	}

	public void setMinLength(short minLength) {
		this.minLength = minLength;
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
