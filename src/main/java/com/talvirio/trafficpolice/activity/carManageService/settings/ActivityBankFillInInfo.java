/*
 * Collects the bank name and account number for binding a card, then passes them to
 * ActivityBankAuthorization. On creation it requests the list of supported banks and builds four
 * input rows, with labels under "cphm", values under "state" and hints under "setHint", which
 * BankInfoRowsBuilder turns into views in listLayout. showBankPicker lays the bank names out as
 * buttons in a full-screen popup. down() reads the views back by index, checks them, and starts
 * the next screen. Results coming back are forwarded through RequestLiuCheng.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.model.ModelBankInfo;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 绑定银行卡，填写资料界面。
 */
public class ActivityBankFillInInfo extends BaseActivity implements
    OnClickListener {

    Context context;

    private Button backButton;

    ProgressDialog progressDialog;

    PopupWindow popupWindow;

    private LayoutInflater inflater;

    private LinearLayout listLayout;

    /**
     * down() depends on getViews() returning views in the same order as items: index 1 a TextView
     * for the bank name, and indexes 2 and 3 EditTexts for the account entries.
     */
    private BankInfoRowsBuilder adapter;

    private ArrayList<HashMap<String, String>> items;

    ApiClient requester = ApiClient.getInstance();

    List<String> bankNames;

    // 各种state的定义
    private final int stateOne = 1;
    private final int stateEighteen = 18;
    private final int stateNineteen = 19;

    List<ModelBankInfo> bankList = new ArrayList<ModelBankInfo>();
    public static LinearLayout bankListLayout = null;

    /**
     * Built with this activity during field initialization, before onCreate, so the failure posts
     * in loadBankList can be delivered.
     */
    private Handler handler = new BankInfoHandler(this);

    /**
     * Activity生命周期
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bank_fill_info);

    context = this;
    inflater = LayoutInflater.from(context);

    TextView tv = (TextView) findViewById(R.id.platenum);
    tv.setText("填写资料");

    // The bank list request is sent before the rows are built.
    loadBankList();
    initViews();
    }

    /**
     * 初始化控件
     */
    void initViews() {
    backButton = (Button) findViewById(R.id.btn_back);
    backButton.setOnClickListener(this);

    items = new ArrayList<HashMap<String, String>>();

    HashMap<String, String> map = new HashMap<String, String>();
    map.put("cphm", "开户银行户名:");
    map.put("state",
	    UserInfoStore.getValue(getApplicationContext(), "userRealName"));
    items.add(map);

    map = new HashMap<String, String>();
    map.put("cphm", "开户银行名称:");
    // This placeholder starts with "请选择", so down() rejects it until a bank is picked.
    map.put("state", "请选择银行 >");
    items.add(map);

    map = new HashMap<String, String>();
    map.put("cphm", "开户银行账号:");
    map.put("state", "");
    map.put("setHint", "请输入银行账号");
    items.add(map);

    map = new HashMap<String, String>();
    map.put("cphm", "再次输入银行账号:");
    map.put("state", "");
    map.put("setHint", "请再次输入银行账号");
    items.add(map);

    adapter = new BankInfoRowsBuilder(this, getApplicationContext(), items);

    listLayout = (LinearLayout) findViewById(R.id.bankInfo);
    // The rows are added to listLayout, the layout whose views down() reads back.
    adapter.populateRows(listLayout);
    }

    /**
     * 接受newIntent
     */

    @Override
    protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    }

    /**
     * 处理点击事件
     */

    @Override
    public void onClick(View view) {
    switch (view.getId()) {
	// 返回
	case R.id.btn_back:
	    finish();
	break;
    }
    }

    /**
     * 放弃绑定
     */
    public void up(View view) {
    finish();
    }

    /**
     * 下一步
     */
    public void down(View view) {
    Intent intent = getIntent();
    // The indexes follow the order of items: 1 is the bank name, 2 the account, 3 the repeated
    // account.
    TextView bankNameText = (TextView) adapter.getViews().get(1);
    EditText bankAccountInput = (EditText) adapter.getViews().get(2);
    EditText checkBankAccountInput = (EditText) adapter.getViews().get(3);

    String bankName = bankNameText.getText().toString();
    String bankAccount = bankAccountInput.getText().toString();
    String checkBankAccount = checkBankAccountInput.getText().toString();

    // 银行名称不为空
    if (bankNameText.getText() != null && !"".equals(bankName)
	    && !bankName.startsWith("请选择")) {
	// 第一次输入的银行账号不能为空
	if (bankAccountInput.getText() != null && !"".equals(bankAccount)
		&& !bankAccount.startsWith("请输入")) {
	    // 第二次输入的银行账号不能为空
	    if (checkBankAccountInput.getText() != null && !"".equals(checkBankAccount)
		    && !checkBankAccount.startsWith("请再次")) {
		// 比较两次输入是否一致
		if (bankAccount.equals(checkBankAccount)) {
		    // Passing every check reuses the current intent, keeping its extras, and adds
		    // "bankaccount" and "bankName". Example: bank chosen, with "6222" in both fields,
		    // reaches here; "6222" against "6223" shows the mismatch toast instead.
		    intent.setClass(this, ActivityBankAuthorization.class);
		    intent.putExtra("bankaccount", bankAccount);
		    intent.putExtra("bankName", bankName);
		    startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
		} else {
		    Toast.makeText(this, "两次输入的银行账号不一致",
			    Toast.LENGTH_SHORT).show();
		}
	    } else {
		Toast.makeText(this, "请再次输入银行账号", Toast.LENGTH_SHORT)
			.show();
	    }
	} else {
	    Toast.makeText(this, "请输入银行账号", Toast.LENGTH_SHORT).show();
	}
    } else {
	Toast.makeText(this, "请选择开户银行", Toast.LENGTH_SHORT).show();
    }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
    }

    /**
     * 加载银行列表
     */
    void loadBankList() {
    // 检查网络情况
    if (NetworkUtils.isNetworkUnavailable(getApplicationContext())) {
	// 网络出现异常
	postMessage("网络出现异常，请检查您的网络", 1);
    } else {
	// 网络正常
	if (progressDialog == null)
	    progressDialog = ProgressDialog.show(context, null, "正在加载,请稍后...",
		    true, true);

	try {
	    JSONObject params = new JSONObject();
	    // No parameters are sent; the reply goes to BankInfoCallback, which holds this activity.
	    requester.sendRequest(ApiUrls.findBankInfoListUrl, params,
		    new BankInfoCallback(this));

	} catch (Exception e) {
	    Log.e("===", "获取失败： " + e.getMessage());
	    postMessage("获取失败", 1);
	}
    }
    }

    /**
     * 异步post信息
     */
    void postMessage(Object msg, int state) {
    Message message = handler.obtainMessage();
    message.what = state;
    message.obj = msg;
    handler.sendMessage(message);
    }

    /**
     * 显示银行列表推荐
     *
     * @param v
     *            进行推荐的view
     * @param bankNames
     *            银行名称列表
     */
    final void showBankPicker(View v, List<String> bankNames,
	    LinearLayout layout) {

    View popUpBankPickerView = getLayoutInflater().inflate(
	    R.layout.activity_popup_bank_picker, null);

    // Each call builds a new popup and overwrites popupWindow, which is the field the cancel
    // listener gets through this activity.
    popupWindow = new PopupWindow(popUpBankPickerView,
	    LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

    TextView popTitle = (TextView) popUpBankPickerView
	    .findViewById(R.id.tv_title);
    popTitle.setText("请选择银行");

    Button cancelButton = (Button) popUpBankPickerView
	    .findViewById(R.id.popup_bank_picker_cancel);
    cancelButton.setOnClickListener(new BankDismissListener(this));

    LinearLayout bankPickerLayout = (LinearLayout) popUpBankPickerView
	    .findViewById(R.id.bank_picker_container);
    View child;
    Button button;

    // One row button per name, in list order; each listener keeps the target layout, the anchor
    // view and that name. An empty list leaves only the cancel button.
    for (String s : bankNames) {

	child = getLayoutInflater()
		.inflate(R.layout.activity_popup_bank_picker_row, null);
	button = (Button) child.findViewById(R.id.bank_picker_row_button);
	button.setOnClickListener(new BankSelectListener(this, layout, v, s));
	button.setText(s);

	bankPickerLayout.addView(child);
    }

    // The anchor view only supplies the window token; Gravity.CENTER with offset 0,0 centres the
    // popup.
    popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    popupWindow.update();
    }

    /**
     * 从银行信息列表中提取出银行名称列表
     */
    List<String> extractBankNames(List<ModelBankInfo> bankList) {
    // Keeps the order of bankList; an empty list gives an empty result.
    List<String> bankNames = new ArrayList<String>();

    for (int i = 0; i < bankList.size(); i++) {
	bankNames.add(bankList.get(i).getBankName());
    }

    return bankNames;
    }
}
