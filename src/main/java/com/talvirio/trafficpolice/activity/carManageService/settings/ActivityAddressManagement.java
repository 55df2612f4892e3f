/*
 * Screen that lists the user's mailing addresses and lets the user add, edit or delete one, set
 * one as default, or pick one to return. Every request goes out asynchronously with the stored
 * user id. The callbacks and AddressManagementHandler then work on the shared list fields, and
 * postMessage sends code-1 text through that handler. onClick takes the address an action applies
 * to from the clicked view's tag. Add and edit open ActivityAddressEdit with request code 1, and a
 * RESULT_OK from it reloads the list.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelPostAddress;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 邮寄地址管理：列出、添加、修改、删除邮寄地址，设为默认地址；从办理页面打开时选择一个地址返回。
 */
public class ActivityAddressManagement extends BaseActivity implements View.OnClickListener {

	/** 上下文 */
	Context context;
	/** 打开本页面的页面名称 */
	String source;
	LayoutInflater inflater;
	ListView addressList;
	/** 地址行视图 */
	List<View> viewList;
	AddressListAdapter adapter;
	/** 当前选中的行 */
	View selectedView;
	/** 当前选中行的位置 */
	int pendingPosition;
	/** 弹出的操作菜单 */
	PopupWindow popupWindow;
	View popupView;
	Button defaultButton;
	Button editButton;
	Button deleteButton;
	/** 选择地址后返回 */
	Button selectButton;
	View emptyLayout;
	ProgressDialog progressDialog;
	ApiClient requestHelper = ApiClient.getInstance();
	Handler handler = new AddressManagementHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_management);
		context = this;
		inflater = LayoutInflater.from(this);
		source = getIntent().getStringExtra("source");
		emptyLayout = findViewById(R.id.address_root);
		addressList = (ListView) findViewById(R.id.address_list);
		addressList.setOnItemClickListener(new AddressItemClickListener(this));
		selectButton = (Button) findViewById(R.id.address_select_btn);
		selectButton.setOnClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.address_add_btn).setOnClickListener(this);
		// The popup content is inflated once and reused for every row. Its four buttons share this
		// activity's onClick.
		popupView = inflater.inflate(R.layout.popup_address_action, null);
		defaultButton = (Button) popupView.findViewById(R.id.address_default_btn);
		editButton = (Button) popupView.findViewById(R.id.address_edit_btn);
		deleteButton = (Button) popupView.findViewById(R.id.address_delete_btn);
		defaultButton.setOnClickListener(this);
		editButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		popupView.findViewById(R.id.address_cancel_btn).setOnClickListener(this);
		// The list is requested at once on create, so the first rows always come from the network.
		loadAddresses();
	}

	/**
	 * 查询邮寄地址列表
	 */
	void loadAddresses() {
		// With no network only a message is posted. No dialog is shown and no request is sent.
		if (NetworkUtils.isNetworkUnavailable(context)) {
			postMessage("网络出现异常，请检查您的网络");
			return;
		}
		// The dialog is created only while the field is null, and this class never clears the
		// field.
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(context, null, "正在加载,请稍后...", true, true);
		}
		try {
			JSONObject params = new JSONObject();
			params.put("userId", UserInfoStore.getValue(context, "userId"));
			requestHelper.postAsync(ApiUrls.findPostAddressListUrl, params, new FindPostAddressCallback(this));
		} catch (Exception e) {
			Log.e("===", "查询邮递地址失败： " + e.getMessage());
			postMessage(getResources().getString(2131165904));
		}
	}

	/**
	 * 发送一个地址操作（设为默认或删除）
	 */
	void sendAddressAction(String url, ModelPostAddress address, com.talvirio.trafficpolice.utils.ResponseCallback callback) {
		if (NetworkUtils.isNetworkUnavailable(context)) {
			postMessage("网络出现异常，请检查您的网络");
			return;
		}
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(context, null, "正在提交,请稍后...", true, true);
		}
		try {
			JSONObject params = new JSONObject();
			params.put("userId", UserInfoStore.getValue(context, "userId"));
			// address must not be null. A null tag on the clicked button throws here, and the
			// catch turns that into the generic message.
			params.put("postAddressId", address.postAddressId);
			requestHelper.postAsync(url, params, callback);
		} catch (Exception e) {
			Log.e("===", "操作失败： " + e.getMessage());
			postMessage(getResources().getString(2131165904));
		}
	}

	/**
	 * 提示信息，可在后台线程调用
	 */
	void postMessage(Object msg) {
		Message message = handler.obtainMessage();
		message.what = 1;
		message.obj = msg;
		handler.sendMessage(message);
	}

	@Override
	public void onClick(View v) {
		// Every click first closes an open popup, so a popup action runs with the menu already
		// gone.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		// The tag is read for every view. For back and add it is unused; for edit, default, delete
		// and select it is the address acted on.
		ModelPostAddress address = (ModelPostAddress) v.getTag();
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.address_add_btn:
			// Request code 1 is what onActivityResult checks, and edits use the same code.
			startActivityForResult(new Intent(this, ActivityAddressEdit.class), 1);
			break;
		case R.id.address_edit_btn:
			Intent intent = new Intent(this, ActivityAddressEdit.class);
			intent.putExtra("address", address);
			startActivityForResult(intent, 1);
			break;
		case R.id.address_default_btn:
			// The set-default callback receives the address as well as the activity. The delete
			// callback receives only the activity.
			sendAddressAction(ApiUrls.setDefaultPostAddressUrl, address, new SetDefaultAddressCallback(this, address));
			break;
		case R.id.address_delete_btn:
			sendAddressAction(ApiUrls.delPostAddressUrl, address, new DeletePostAddressCallback(this));
			break;
		case R.id.address_select_btn:
			Intent result = new Intent();
			// The tagged address goes back in the "result" extra with RESULT_OK, and this screen
			// closes.
			result.putExtra("result", address);
			setResult(RESULT_OK, result);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A saved address reloads the list.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// Other results, such as leaving the edit screen by back (RESULT_CANCELED), leave the
			// list unchanged.
			loadAddresses();
		}
	}
}
