/*
 * Presents a single-line field that never holds what the user types. Input goes to a native
 * SAKbdJniLib instance, and the field only shows one mask string per plaintext character. Nothing
 * works until initialize has built that instance. After that, a touch release or openSAKbd starts
 * SAKbdActivity with a Bundle of display settings and registers an SAEditTextReceiver on an action
 * ending in the native handle. Through that receiver the activity asks for mask refreshes, closing
 * or the system keyboard. The getters and setters forward to the native instance; before
 * initialize they return null, false, 0 or -1, or do nothing.
 */
package com.sa.isecurity.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SAEditText extends EditText {

	// SAKBD向SAET发送提示的分发频道
	private String SAKBD_RECEIVED = "SAKBD.ACTION_EDIT.HANDLE";
	/**
	 * Package-private because SAEditTextReceiver builds its expected action from it; the suffix
	 * _<kbd_handle> gives each field and its keyboard their own channel.
	 */
	String SAET_RECEIVED = "SAET.ACTION_EDIT.HANDLE";
	// 创建SAET接收SAKBD提示信号的接收器
	private SAEditTextReceiver infoReceiver = null;
	// SAET关联SAKBD
	SAKbdJniLib sakbd = null;

	/**
	 * SAEditText对象的相关参数
	 */
	private String saEditTextName = null;
	/**
	 * This class repeats the whole string per character, while SAKbdActivity appends only its
	 * first character.
	 */
	private String maskStr = "*";
	private int textColor = Color.BLACK;
	private boolean vibrator = false;
	private Context saETContext;
	/**
	 * Set by initialize and cleared by onDestroy; each public entry point checks it because sakbd
	 * stays null until the first successful initialize.
	 */
	private boolean initial = false;
	// 区分键盘界面是否显示输入框
	short softkbdView = 0;
	// 区分软键盘类型
	private short softkbdType = 0;
	/**
	 * When true, a touch that opens the keyboard wipes the native plaintext first, so that opening
	 * starts empty; openSAKbd does not consult it.
	 */
	private boolean clearWhenOpenKbd = true;

	/**
	 * Each constructor keeps the Context for later system-service lookups, activity starts and
	 * receiver registration; no native state exists yet.
	 */
	public SAEditText(Context context) {
		super(context);
		this.saETContext = context;
	}

	public SAEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.saETContext = context;
	}

	public SAEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.saETContext = context;
	}

	/**
	 * 为使软键盘正常工作，而禁止系统软键盘
	 */
	private void hideSystemInput() {
		// The listener returns false, so it never consumes the touch and onTouchEvent below still
		// runs.
		this.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				android.util.Log.e("onTouch", "onTouch");
				return false;
			}
		});
	}

	/**
	 * 初始化SAKeyboard内核与SAEditText的属性
	 * 
	 * @param saEditTextAttrSet
	 *            由该对象完成初始化工作
	 */
	public boolean initialize(SAEditTextAttrSet saEditTextAttrSet) {
		// A null attribute set fails with false. A second call on an initialized field returns
		// true without applying the new attributes, so later changes must go through the
		// individual setters.
		if (saEditTextAttrSet != null) {
			if (initial) {
				return true;
			} else {
				// 自身属性设置：保留原style中的设置，重新设置其它属性
				this.sakbd = new SAKbdJniLib(saEditTextAttrSet.name);
				this.setSingleLine();
				this.setTextColor(saEditTextAttrSet.textColor);

				sakbd.setKbdType(saEditTextAttrSet.softkbdType);
				sakbd.setKbdStyle(saEditTextAttrSet.softkbdStype);
				sakbd.setAccepts(saEditTextAttrSet.accepts);
				sakbd.setMaxLength(saEditTextAttrSet.maxLength);
				sakbd.setMinLength(saEditTextAttrSet.minLength);
				sakbd.setKbdRandom(saEditTextAttrSet.kbdRandom);
				sakbd.setContentType(saEditTextAttrSet.contentType);
				sakbd.setKbdMode(saEditTextAttrSet.softkbdMode);

				// 将SAKbdActivity需要的属性保存
				this.saEditTextName = saEditTextAttrSet.name;
				this.textColor = saEditTextAttrSet.textColor;
				this.vibrator = saEditTextAttrSet.kbdVibrator;
				this.softkbdView = saEditTextAttrSet.softkbdView;
				this.softkbdType = saEditTextAttrSet.softkbdType;
				this.clearWhenOpenKbd = saEditTextAttrSet.clearWhenOpenKbd;

				// %c turns the configured mask character into a one-character string, e.g. '*'
				// becomes "*".
				maskStr = String.format("%c", saEditTextAttrSet.maskChar);
				onSetContentWithMask();
				// 禁用系统输入键盘
				hideSystemInput();
				// 标记成功初始化状态
				initial = true;
				return true;
			}

		} else {
			return false;
		}
	}

	/**
	 * SAEditText对象销毁时的资源回收
	 */
	public void onDestroy() {
		// The receiver is unregistered only if one is held, and the native instance is destroyed
		// only if initialize succeeded; clearing initial afterwards makes every getter fall back
		// to its default.
		if (null != infoReceiver) {
			saETContext.unregisterReceiver(infoReceiver);
		}
		infoReceiver = null;
		if (initial) {
			sakbd.destroy();
		}
		initial = false;
	}

	/**
	 * 启动SAKbdActivity
	 */
	private void onStartActivity() {
		// 注册SAEditText接收器以接收SAKbdActivity发送的直接控制信息，或命令界面更新提示
		if (null == infoReceiver) {
			// 创建拦截器，由booleanReceiverName作为同时唯一标识SAEdittext和相应SAKeyboard
			final String booleanReceiverName = this.SAET_RECEIVED + "_"
					+ this.sakbd.kbd_handle;
			// Registration happens only while no receiver is held, so repeated openings reuse one
			// receiver. The action, e.g. SAET.ACTION_EDIT.HANDLE_5 for handle 5, is the one
			// SAKbdActivity.sendUpdateInfo targets.
			infoReceiver = new SAEditTextReceiver(this);
			// 将接收器添加至当前装载器
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(booleanReceiverName);
			this.saETContext.registerReceiver(infoReceiver, intentFilter);
		}
	}

	/**
	 * 取消注册SAEditText接收器，退出SAKbdActivity
	 */
	final void onCloseActivity() {
		// 取消注册接收器
		saETContext.unregisterReceiver(infoReceiver);
		// Called by the receiver on CloseInfo; nulling the field lets the next opening register a
		// fresh receiver.
		infoReceiver = null;
	}

	@Override
	public void setHighlightColor(int color) {
		super.setHighlightColor(color);

	}

	/**
	 * Left empty so the field adds no context menu items.
	 */
	@Override
	protected void onCreateContextMenu(ContextMenu menu) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back, Home, Menu and Search return false so the system still handles
		// them. Every other key is swallowed without calling super, so hardware keys never type
		// into the field.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_MENU:
		case KeyEvent.KEYCODE_SEARCH:
			return false;
		default:
			break;
		}
		return true;
	}

	/**
	 * Both branches hide the system input method, with flag 0 on gaining focus and HIDE_NOT_ALWAYS
	 * on losing it; focus otherwise only toggles cursor visibility.
	 */
	@Override
	public void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		if (focused) {
			InputMethodManager imm = (InputMethodManager) saETContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindowToken(), 0);
			this.setCursorVisible(true);
		} else {
			InputMethodManager imm = (InputMethodManager) saETContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			this.setCursorVisible(false);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Before initialize every touch is consumed and ignored, because sakbd would be null.
		if (initial) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			// Only the release opens the keyboard, so one tap starts one SAKbdActivity; down and
			// move only get the common handling below.
			case MotionEvent.ACTION_UP:
				// 在此开启SAKeyboardActivity
				Intent saKeyboardActivity = new Intent(saETContext,
						SAKbdActivity.class);
				saKeyboardActivity.putExtras(createKbdAttrSet());

				saETContext.startActivity(saKeyboardActivity);
				// 清空明文字串
				if (clearWhenOpenKbd)
					sakbd.clearPlaintext();
				// Refreshed after the optional clear, so after a clear the field shows no mask at
				// all.
				onSetContentWithMask();

				// Registers the receiver that will hear this keyboard's UpdateInfo, CloseInfo and
				// OpenInfo messages.
				onStartActivity();
				break;
			}
			// After super handles focus and cursor, the cursor is moved after the last mask
			// character and the system keyboard is hidden again.
			super.onTouchEvent(event);
			this.setSelection(this.length());
			InputMethodManager imm = (InputMethodManager) saETContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		return true;
	}

	/**
	 * Keys must match those read in SAKbdActivity.onCreate; saEditTextName lets the activity build
	 * its own SAKbdJniLib for the same name.
	 */
	private Bundle createKbdAttrSet() {
		Bundle saKeyboardAttrSet = new Bundle();
		saKeyboardAttrSet.putString("saEditTextName", saEditTextName);
		saKeyboardAttrSet.putBoolean("kbdVibrator", vibrator);
		saKeyboardAttrSet.putString("maskStr", maskStr);
		saKeyboardAttrSet.putInt("textColor", textColor);
		saKeyboardAttrSet.putShort("softkbdView", softkbdView);
		saKeyboardAttrSet.putShort("softkbdType", softkbdType);

		return saKeyboardAttrSet;
	}

	/**
	 * 设置SAEditText外观，即显示由maskStr组成的等量掩码
	 */
	final void onSetContentWithMask() {
		// One maskStr per plaintext character: length 3 with mask "*" gives "***", and length 0
		// gives an empty field. getPlaitextLen is re-read on each loop pass.
		String content = "";
		for (int i = 0; i < sakbd.getPlaitextLen(); i++) {
			content = content + maskStr;
		}

		this.setText(content);
		this.setSelection(this.length());
	}

	/**
	 * Called on OpenInfo; focus is requested first so showSoftInput targets this field.
	 */
	final void openSystemSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) saETContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.requestFocus();
		imm.showSoftInput(this, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 读取密码密文串
	 */
	public String getValue(String context) {
		// Each getter below returns a default (null, false, 0 or -1) before initialize instead of
		// touching the null sakbd. Arguments pass to the native call unchanged.
		return (!initial) ? null : sakbd.getCiphertext(context);
	}

	/**
	 * 读取PIN加密密文串
	 */
	public String getPinValue(String context) {
		return (!initial) ? null : sakbd.getPinCiphertext(context);
	}

	/**
	 * 读取公钥参数
	 */
	public boolean publicKeyModulus(String filename) {
		return (!initial) ? false : sakbd.publicKeyModulus(filename);
	}

	public boolean publicKeyDER(String filename) {
		return (!initial) ? false : sakbd.publicKeyDER(filename);
	}

	public boolean publicKeyBlob(String filename) {
		return (!initial) ? false : sakbd.publicKeyBlob(filename);
	}

	public boolean publicKeyAppModulus(String filename) {
		return (!initial) ? false : sakbd.publicKeyAppModulus(filename);
	}

	public boolean publicKeyAppDER(String filename) {
		return (!initial) ? false : sakbd.publicKeyAppDER(filename);
	}

	public boolean publicKeyAppBlob(String filename) {
		return (!initial) ? false : sakbd.publicKeyAppBlob(filename);
	}

	/**
	 * 校验签名数据的有效性，未初始化时返回-1
	 */
	public short verify() {
		return (!initial) ? -1 : sakbd.verify();
	}

	/**
	 * 清空SAEdittext与SAkeyboard中数据
	 */
	public void clear() {
		// Wipes the native plaintext, then empties the text directly; with no plaintext left this
		// matches what onSetContentWithMask would show.
		if (initial) {
			sakbd.clearPlaintext();
			this.setText("");
		}
	}

	/**
	 * 获取明文长度
	 */
	public short getLength() {
		return (!initial) ? 0 : sakbd.getPlaitextLen();
	}

	/**
	 * 获取版本信息
	 */
	public long getVersion() {
		return (!initial) ? 0 : sakbd.getVersion();
	}

	/**
	 * 获取复杂度
	 */
	public char getComplexDegree() {
		return (!initial) ? 0 : sakbd.getComplexDegree();
	}

	/**
	 * 获取错误信息
	 */
	public String lastError() {
		return (!initial) ? null : sakbd.lastError();
	}

	/**
	 * 打开SA键盘
	 */
	public void openSAKbd() {
		// Starts the keyboard the same way a touch release does, but never clears the plaintext,
		// so the mask keeps the current length.
		if (initial) {
			Intent saKeyboardActivity = new Intent(saETContext,
					SAKbdActivity.class);
			saKeyboardActivity.putExtras(createKbdAttrSet());
			saETContext.startActivity(saKeyboardActivity);
			onSetContentWithMask();
			onStartActivity();
		}
	}

	/**
	 * 关闭SA键盘
	 */
	public void closeSAKbd() {
		// Sends the close command to SAKBD.ACTION_EDIT.HANDLE_<handle>, the action SAKbdActivity's
		// command receiver listens on between onStart and onStop; setPackage keeps the broadcast
		// inside this application.
		if (initial) {
			Intent intent = new Intent();
			intent.setAction((this.SAKBD_RECEIVED + "_" + this.sakbd.kbd_handle));
			intent.setPackage(saETContext.getPackageName());
			intent.putExtra("SAKbdHandle", this.sakbd.kbd_handle);
			intent.putExtra("SAKbdCommand", "close");
			saETContext.sendBroadcast(intent);
		}
	}

	/**
	 * 设置挑战码
	 * 
	 * @param challengeCode
	 */
	public void setChallengeCode(byte[] challengeCode) {
		// This setter and the others below only forward while initialized; earlier calls are
		// dropped, so configuration belongs in SAEditTextAttrSet or must come after initialize.
		if (initial) {
			sakbd.setChallengeCode(challengeCode);
		}
	}

	/**
	 * 获取PIN密码密文数据
	 */
	public byte[] getEncryptedPinCode() {
		return (!initial) ? null : sakbd.getEncryptedPinCode();
	}

	/**
	 * 设置factor
	 * 
	 * @param factor
	 */
	public void setCalcFactor(String factor) {
		if (initial) {
			sakbd.setCalcFactor(factor);
		}
	}

	/**
	 * 设置内容类型
	 * 
	 * @param contenttype
	 */
	public void setContentType(int contenttype) {
		if (initial) {
			sakbd.setContentType(contenttype);
		}
	}

	/**
	 * 设置软键盘类型
	 * 
	 * @param softkbdType
	 */
	public void setSoftkbdType(short softkbdType) {
		// Changes only the native type; the softkbdType field keeps its initialize value, so the
		// Bundle sent to the activity, and its height choice, still use the old type.
		if (initial) {
			sakbd.setKbdType(softkbdType);
		}
	}

	/**
	 * 设置软键盘样式
	 * 
	 * @param softkbdStype
	 */
	public void setSoftkbdStype(short softkbdStype) {
		if (initial) {
			sakbd.setKbdStyle(softkbdStype);
		}
	}

	/**
	 * 设置输入模式
	 * 
	 * @param softkbdMode
	 */
	public void setSoftkbdMode(short softkbdMode) {
		if (initial) {
			sakbd.setKbdMode(softkbdMode);
		}
	}

	/**
	 * 
	 * 设置有效字符串
	 * 
	 * @param accepts
	 */
	public void setAccepts(String accepts) {
		if (initial) {
			sakbd.setAccepts(accepts);
		}
	}

	/**
	 * 设置密码最大长度
	 * 
	 * @param maxLength
	 */
	public void setMaxLength(short maxLength) {
		if (initial) {
			sakbd.setMaxLength(maxLength);
		}
	}

	/**
	 * 设置密码最小长度
	 * 
	 * @param minLength
	 */
	public void setMinLength(short minLength) {
		if (initial) {
			sakbd.setMinLength(minLength);
		}
	}

	/**
	 * 设置模式
	 * 
	 * @param mode
	 */
	public void setMode(short mode) {
		if (initial) {
			sakbd.setMode(mode);
		}
	}

	/**
	 * 设置算法标识
	 * 
	 * @param algorithmCode
	 */
	public void setAlgorithmCode(String algorithmCode) {
		// This setter, the next two and getMeasureValue check initial. sakbd exists only
		// after initialize.
		if (initial) {
			sakbd.setAlgorithmCode(algorithmCode);
		}
	}

	/**
	 * 设置HASH随机因子
	 * 
	 * @param random
	 */
	public void setHashRandom(String random) {
		if (initial) {
			sakbd.setHashRandom(random);
		}
	}

	/**
	 * 设置字典索引编号
	 * 
	 * @param filter
	 */
	public void setDictionaryFilter(String filter) {
		if (initial) {
			sakbd.setDictionaryFilter(filter);
		}
	}

	/**
	 * 获取测量值
	 */
	public String getMeasureValue() {
		String measureValue = (!initial) ? null : sakbd.getMeasureValue();
		return measureValue;

	}
}
