/*
 * Shows the secure keyboard as a transparent full-screen activity: a GLSurfaceView at the bottom
 * is drawn by the native SAKbdJniLib through kbdRenderer, with an optional masked box above it.
 * onCreate reads the Bundle built by SAEditText, sizes the keyboard from the screen and builds its
 * own native instance from the field name. Each keyboard touch goes to sakbd.touchEvent, whose
 * returned code drives vibration, closing and a broadcast back to the field's receiver. A command
 * receiver registered in onStart and removed in onStop lets the field close the activity, and
 * activity_flag keeps the close paths from repeating.
 */
package com.sa.isecurity.plugin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SAKbdActivity extends Activity {
	/**
	 * 1 in portrait, 0 in landscape; passed to the native renderer on each surface change.
	 */
	int vertical;
	Vibrator vibrator;
	boolean vibrator_flag;
	/**
	 * Pixel height of the keyboard view; it also sets the bottom band where releases on rootLayout
	 * do not close the activity.
	 */
	int kbdHeight;
	int phoneHeight;
	Context sakbdContext;

	private int phoneWidth;
	SAKbdJniLib sakbd;
	private LinearLayout rootLayout;
	private LinearLayout btmLayout;
	private LinearLayout topLayout;
	private SAEditTextNoKBD saEditText;
	private GLSurfaceView kbdView;
	private String maskStr;

	private short softkbdView;
	private short softkbdType;
	private SAKbdReceiver commandReceiver;
	String SAKBD_RECEIVED = "SAKBD.ACTION_EDIT.HANDLE";
	private String SAET_RECEIVED = "SAET.ACTION_EDIT.HANDLE";

	/**
	 * These values double as touch codes: sendUpdateInfo maps code 1 to CloseInfo, 2 to OpenInfo
	 * and any other value to UpdateInfo.
	 */
	private final short SAKBD_ACTIVITY_CLOSE = 1;
	private final short SAKBD_ACTIVITY_OPEN = 2;

	class SAKbdReceiver extends BroadcastReceiver {
		String receiverHandle;
		int kbdHandle;

		/**
		 * Built after sakbd exists, since the action includes kbd_handle.
		 */
		SAKbdReceiver() {
			this.receiverHandle = SAKbdActivity.this.SAKBD_RECEIVED + "_"
					+ SAKbdActivity.this.sakbd.kbd_handle;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(this.receiverHandle)) {
				kbdHandle = intent.getIntExtra("SAKbdHandle", -1);
				// The close command is honoured whatever activity_flag holds; it finishes and
				// sends CloseInfo with label 0 and no coordinates.
				if (kbdHandle == SAKbdActivity.this.sakbd.getNativeHandle()) {
					if (intent.getStringExtra("SAKbdCommand") != null) {
						if (intent.getStringExtra("SAKbdCommand").compareTo(
								"close") == 0) {
							// 强制关闭Activity
							finish();
							SAKbdActivity.this.activity_flag = false;
							sendCloseInfo(0, 0, 0);
						}
					}
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 不显示标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// API 10以上做判断
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			// 禁止截屏
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_SECURE);
		}
		// The application context is used for the asset lookup and the toasts below.
		sakbdContext = getApplicationContext();

		rootLayout = new LinearLayout(this);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setGravity(Gravity.BOTTOM);
		rootLayout.setBackgroundColor(Color.TRANSPARENT);
		setContentView(rootLayout);

		// The activity must be started with the Bundle from SAEditText.createKbdAttrSet, whose
		// keys are read here.
		Bundle saKeyboardAttrSet = getIntent().getExtras();
		maskStr = saKeyboardAttrSet.getString("maskStr");
		vibrator_flag = saKeyboardAttrSet.getBoolean("kbdVibrator");
		softkbdView = saKeyboardAttrSet.getShort("softkbdView");
		softkbdType = saKeyboardAttrSet.getShort("softkbdType");
		// 屏幕可见区域中上方区域
		topLayout = new LinearLayout(this);
		topLayout.setOrientation(LinearLayout.HORIZONTAL);
		topLayout.setBackgroundColor(Color.TRANSPARENT);
		// 屏幕下方区域，显示软键盘
		btmLayout = new LinearLayout(this);
		btmLayout.setOrientation(LinearLayout.HORIZONTAL);
		btmLayout.setBackgroundColor(Color.TRANSPARENT);
		// 取得窗口属性
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		phoneWidth = dm.widthPixels;
		phoneHeight = dm.heightPixels;

		// Integer division happens before scaling: a 1080x1920 portrait screen gives 1920/11=174,
		// so 696 px for type 2 and 870 otherwise, while a landscape height of 1080 gives 540.
		// softkbdView 0 hides the masked box and uses a fainter backdrop.
		if (phoneWidth < phoneHeight) {
			vertical = 1;
			// 键盘高度
			if (softkbdType == 2) {
				kbdHeight = (phoneHeight / 11) * 4;
			} else
				kbdHeight = (phoneHeight / 11) * 5;
			if (softkbdView == 0) {
				topLayout.setVisibility(LinearLayout.INVISIBLE);
				rootLayout.setBackgroundColor(0x0A000000);
			} else {
				topLayout.setVisibility(LinearLayout.VISIBLE);
				rootLayout.setBackgroundColor(0x78000000);
			}

		} else {
			vertical = 0;
			if (softkbdView == 0) {
				topLayout.setVisibility(LinearLayout.INVISIBLE);
				rootLayout.setBackgroundColor(0x0A000000);
			} else {
				topLayout.setVisibility(LinearLayout.VISIBLE);
				rootLayout.setBackgroundColor(0x78000000);

			}
			kbdHeight = (phoneHeight / 8) * 4;
		}

		// The masked copy is always added to topLayout; softkbdView only changes its visibility.
		this.saEditText = new SAEditTextNoKBD(this);
		saEditText.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
		saEditText.setSingleLine();
		saEditText.setTextColor(saKeyboardAttrSet.getInt("textColor"));
		// 以wrap_content方式添加SAEditText
		LinearLayout.LayoutParams saEditTexLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		topLayout.addView(saEditText, saEditTexLp);
		topLayout.setGravity(Gravity.RIGHT | Gravity.BOTTOM);

		// 设置输入框背景图
		Drawable drawable = getDrawableFromAssets(sakbdContext,
				"bg_input.png");
		// getDrawableFromAssets returns null when the asset cannot be read, leaving the box
		// without a background.
		saEditText.setBackgroundDrawable(drawable);

		rootLayout.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// t_h is integer-divided before widening: 870/20 gives 43. On a 1920-high screen a
				// release above y=1007 closes the activity with label 1 and the touch coordinates,
				// and the field hears CloseInfo.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					float t_h = kbdHeight / 20;
					if (event.getY() > (phoneHeight - kbdHeight - t_h)) {

					} else {
						if (SAKbdActivity.this.activity_flag) {
							finish();
							sendCloseInfo(1, event.getX(), event.getY());
							sendUpdateInfo(SAKBD_ACTIVITY_CLOSE);
							SAKbdActivity.this.activity_flag = false;
						}
					}
				}
				return true;
			}
		});

		// 获取SAKeyboard句柄
		sakbd = new SAKbdJniLib(saKeyboardAttrSet.getString("saEditTextName"));
		// Landscape forces native type 0 whenever another type was requested.
		if (vertical == 0) {
			if (softkbdType != 0) {
				sakbd.setKbdType((short) 0);
			}
		}
		// 设置输入框内容
		setEditTextContent();

		kbdView = new GLSurfaceView(this);
		kbdView.setBackgroundDrawable(null);
		// 为GLSurfaceView设置渲染器renderer
		kbdView.setRenderer(kbdRenderer);
		kbdView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent touchEvent) {
				if (touchEvent.getAction() == MotionEvent.ACTION_DOWN
						|| touchEvent.getAction() == MotionEvent.ACTION_UP // 判断触屏方式
						|| touchEvent.getAction() == MotionEvent.ACTION_MOVE) {
					int utf8_code, action;
					float x, y;

					action = touchEvent.getAction();
					x = touchEvent.getX();
					y = touchEvent.getY();
					// The event is passed to the native keyboard before the checks below; the
					// early returns skip setEditTextContent.
					utf8_code = sakbd.touchEvent(action, x, y);
					// 坐标过小时直接返回
					if (touchEvent.getY() < 0.1 || touchEvent.getX() < 0.1)
						return true;

					/**
					 * Vibrate for 80 milliseconds utf8_code等于-1表示点击错误，不用振动
					 */
					if (vibrator_flag && utf8_code != -1) {
						// Vibrates only on press, and only for a code other than -1; the vibrator
						// service is looked up on each press.
						if (touchEvent.getAction() == MotionEvent.ACTION_DOWN) {
							vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
							vibrator.vibrate(80);
						}
					}
					// 如果点击错误，直接返回
					if (utf8_code == -1)
						return true;

					// 1.返回键
					if (utf8_code == 1) {
						// Code 1 closes once: CloseInfo with label 0 goes out before finish, and
						// sendUpdateInfo(1) below also tells the field CloseInfo.
						if (SAKbdActivity.this.activity_flag) {
							sendCloseInfo(0, 0, 0);
							finish();
							SAKbdActivity.this.activity_flag = false;
						}
					}

					if (utf8_code == 0x00080001) {
						Toast.makeText(sakbdContext,
								"提醒：安全输入键盘正被监控！",
								Toast.LENGTH_SHORT).show();
					}
					// Any other code reaches the field as UpdateInfo, except 2, which becomes
					// OpenInfo and makes the field open the system keyboard.
					sendUpdateInfo(utf8_code);
				}

				// Runs for every touch action. Returning true keeps the gesture on this view so
				// that up and move events also arrive here.
				setEditTextContent();
				return true;
			}
		});
		// Width and height are given in pixels, so the view gets exactly the computed keyboard
		// height.
		btmLayout.addView(kbdView, this.phoneWidth, this.kbdHeight);

		// 创建命令接收器
		this.commandReceiver = new SAKbdReceiver();

		LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		rootLayout.addView(topLayout, wrap);
		rootLayout.addView(btmLayout, wrap);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// 当系统配置发生改变时，系统自动调用该事件处理方法，故需重写该方法来根据newConfig的值来做相应的处理
		super.onConfigurationChanged(newConfig);
		// 人工实现当配置发生改变时开发者自定义图像排版

		// 取得窗口属性
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		phoneWidth = dm.widthPixels;
		phoneHeight = dm.heightPixels;

		int height;
		// Uses the same height formulas as onCreate and resizes kbdView. The landscape branch
		// leaves topLayout and the backdrop unchanged and does not reset the native type.
		if (phoneWidth < phoneHeight) {
			vertical = 1;
			if (softkbdType == 2) {
				height = (phoneHeight / 11) * 4;
			} else
				height = (phoneHeight / 11) * 5;
			if (softkbdView == 0) {
				topLayout.setVisibility(LinearLayout.INVISIBLE);
				rootLayout.setBackgroundColor(0x0A000000);
			} else {
				topLayout.setVisibility(LinearLayout.VISIBLE);
				rootLayout.setBackgroundColor(0x78000000);
			}
		} else {
			vertical = 0;
			height = (phoneHeight / 8) * 4;
		}
		kbdHeight = height;
		LinearLayout.LayoutParams kbdViewLp = new LinearLayout.LayoutParams(
				phoneWidth, height);
		kbdView.setLayoutParams(kbdViewLp);
	}

	@Override
	public void onStart() {
		super.onStart();
		// 注册命令接收器
		IntentFilter intentFilter = new IntentFilter();
		// Same action SAEditText.closeSAKbd sends to. Because it is unregistered in onStop, the
		// close command only works while the activity is started.
		intentFilter.addAction(SAKbdActivity.this.SAKBD_RECEIVED + "_"
				+ this.sakbd.kbd_handle);
		registerReceiver(this.commandReceiver, intentFilter);
		sendOpenInfo();// 给其他SAKeyboardActivity关闭

		// 如果被连接了调试器就给一个提示
		if (Debug.isDebuggerConnected()) {
			Toast toast = Toast.makeText(getApplicationContext(),
					"提醒：检测到测试器！", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
			toast.show();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 当activity处于后台时暂停渲染线程
		kbdView.onPause();
	}

	@Override
	public void onStop() {
		// 取消注册接收器
		unregisterReceiver(this.commandReceiver);
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with kbdView.onPause in onPause, restarting the render thread when the activity
		// returns.
		kbdView.onResume();
	}

	/**
	 * Runs on the GLSurfaceView render thread; all drawing is done by the native instance, which
	 * receives the surface size and the orientation flag.
	 */
	private GLSurfaceView.Renderer kbdRenderer = new GLSurfaceView.Renderer() {
		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			sakbd.setSurfaceCreated();
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int w, int h) {
			sakbd.setSurfaceChanged(w, h, vertical);
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			sakbd.setDrawFrame();
		}
	};

	boolean activity_flag = true; // 当前activity是否存在，控制按钮是否执行

	/**
	 * 按键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key returns true, so no key reaches default handling; Back runs the close path
		// once, with label 0.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (SAKbdActivity.this.activity_flag) {
				sendCloseInfo(0, 0, 0);
				sendUpdateInfo(SAKBD_ACTIVITY_CLOSE);
				SAKbdActivity.this.activity_flag = false;
				finish();
			}
		}
		return true;
	}

	/**
	 * 设置编辑框外观，即显示由maskStr组成的等量掩码
	 */
	final void setEditTextContent() {
		// Only the first character of maskStr is appended per plaintext character, e.g. length 2
		// with "*" gives "**"; maskStr must not be empty.
		saEditText.setText("");
		for (int i = 0; i < sakbd.getPlaitextLen(); i++) {
			saEditText.append(maskStr, 0, 1);
		}
	}

	// 向SAET发送界面更新提示
	final void sendUpdateInfo(int action) {
		// Action SAET.ACTION_EDIT.HANDLE_<handle> matches the filter registered by
		// SAEditText.onStartActivity.
		final String booleanReceiverName = SAET_RECEIVED + "_"
				+ sakbd.kbd_handle;
		Intent intent = new Intent();
		intent.setAction(booleanReceiverName);
		intent.setPackage(getPackageName());
		intent.putExtra("SAKbdHandle", this.sakbd.kbd_handle);

		if (action == SAKBD_ACTIVITY_CLOSE) {
			// 向SAET发送界面关闭信号
			intent.putExtra("SAKbdInfo", "CloseInfo");
		} else {
			if (action == SAKBD_ACTIVITY_OPEN) {
				intent.putExtra("SAKbdInfo", "OpenInfo");
			} else
				intent.putExtra("SAKbdInfo", "UpdateInfo");
		}

		sendBroadcast(intent);
	}

	// 向SAKeyboard发送关闭该Activity的通知
	final void sendCloseInfo(int label, float x, float y) {
		Intent intent = new Intent();
		// Sent on the shared plugin action and identified by kbd_name. SAKbdFlag is "1" for a
		// release outside the keyboard, with its coordinates, and "0" with zero coordinates
		// otherwise.
		intent.setAction("com.sa.isecurity.plugin.sakbd");
		intent.putExtra("SAKbdName", sakbd.kbd_name);
		intent.setPackage(getPackageName());
		intent.putExtra("SAKbdInfo", "CloseInfo");
		intent.putExtra("SAKbdFlag", String.format("%d", label));
		intent.putExtra("SAKbdEventX", x);
		intent.putExtra("SAKbdEventY", y);
		sendBroadcast(intent);
	}

	// 某一键盘被打开，其它键盘关闭
	private void sendOpenInfo() {
		// Same action as sendCloseInfo; sent from onStart each time the activity becomes visible.
		Intent intent = new Intent();
		intent.setAction("com.sa.isecurity.plugin.sakbd");
		intent.putExtra("SAKbdName", sakbd.kbd_name);
		intent.setPackage(getPackageName());
		intent.putExtra("SAKbdInfo", "OpenInfo");
		sendBroadcast(intent);
	}

	/**
	 * 获取assets里的图片
	 */
	private static Drawable getDrawableFromAssets(Context context, String fileN) {
		AssetManager am = context.getAssets();
		InputStream is = null;
		Drawable drawable = null;
		// An IOException is printed and null returned.
		try {
			is = am.open(fileN);
			drawable = Drawable.createFromStream(is, null);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return drawable;
	}
}
