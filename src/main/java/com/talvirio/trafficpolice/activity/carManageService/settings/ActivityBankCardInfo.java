/*
 * Shows the user's bound bank card and lets them unbind it. Creating the screen binds the views
 * and immediately asks the server for the bound account, sending the stored userId. Network
 * results arrive in callback objects that hold this activity, and work reaches the UI thread as
 * Messages on BankCardInfoHandler, where `what` carries a state number; every failure path here
 * posts state 1 with a text message. Rows are kept in itemList as string maps, and
 * BankCardinfoAdapter picks a layout per row from its position and the row count. Unbinding reads
 * banktype and bankaccount from bankInfo, so bankInfo must be filled before the user confirms.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 绑定银行卡界面
 */
public class ActivityBankCardInfo extends BaseActivity implements
        OnClickListener {

    Context context;

    private Button backButton;
    ListView listView;
    Button unbindButton;
    TextView statusView;

    /**
     * One dialog is shared by the load and unbind requests; both create it only when this field is
     * still null.
     */
    ProgressDialog loadBankCard;

    ApiClient requester = ApiClient.getInstance();

    // 各种state的定义
    private final int stateOne = 1;
    /**
     * showNotBoundState sends stateTwo with no obj attached.
     */
    private final int stateTwo = 2;
    private final int stateThree = 3;
    private final int stateFour = 4;

    /**
     * Starts null; unbindBankCard reads the "banktype" and "bankaccount" entries from it.
     */
    Map<String, Object> bankInfo = null;

    /**
     * Each map is one list row; the adapter reads the keys "title", "value", "value1" and "value2"
     * from it.
     */
    ArrayList<HashMap<String, String>> itemList = new ArrayList<HashMap<String, String>>();
    /**
     * Built during field initialization with this activity, so postMessage works from the first
     * load in onCreate onward.
     */
    Handler handler = new BankCardInfoHandler(this);

    /**
     * 处理生命周期
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_info);

        // Kept so ProgressDialog.show can be given the activity rather than the application
        // context.
        context = this;

        TextView tv = (TextView) findViewById(R.id.tv_title);
        tv.setText("绑定银行卡");

        initViews();
    }

    /**
     * 初始化控件
     */
    void initViews() {
        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        unbindButton = (Button) findViewById(R.id.unbind);
        unbindButton.setOnClickListener(this);

        statusView = (TextView) findViewById(R.id.tv_left);

        listView = (ListView) findViewById(R.id.bankInfo);

        // The load starts on every creation of the screen, once the widgets are bound.
        loadBankCard();
    }

    /**
     * 处理点击事件
     */

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        // 返回
            case R.id.btn_back:
                // Only the unbind branch reaches the server, and only after the choice popup,
                // which is anchored to the tapped button and given a listener holding this
                // activity.
                finish();
            break;
        // 解除绑定
            case R.id.unbind:
                // 弹出popupWindow提示
                new CustomPopupWindow(getApplicationContext()).showChoice(view,
                        "您确定要解除绑定银行账号？", new BankCardUnbindConfirmListener(
                                this));
            break;
        }
    }

    /**
     * 解除绑定银行卡
     */
    void unbindBankCard() {

        // With no network, state 1 is posted and neither a dialog nor a request is made.
        if (NetworkUtils.isNetworkUnavailable(getApplicationContext())) {
            // 网络出现异常
            postMessage("网络出现异常，请检查您的网络", 1);
        } else {
            // 网络正常
            if (loadBankCard == null) {
                // If the field still holds an earlier dialog, no new one is shown.
                loadBankCard = ProgressDialog.show(context, null,
                        "正在加载,请稍后...", true, true);
            }

            try {
                JSONObject params = new JSONObject();
                params.put("userId", UserInfoStore.getValue(getApplicationContext(),
                        "userId"));
                // If bankInfo is still null, this get throws; the catch below logs it and posts
                // the failure text with state 1.
                params.put("banktype", bankInfo.get("banktype"));
                params.put("bankaccount", bankInfo.get("bankaccount"));

                // The server reply is handled by CancelBankBindCallback, which holds this
                // activity.
                requester.sendRequest(ApiUrls.cancelBindBankAccountUrl, params,
                        new CancelBankBindCallback(this));
            } catch (Exception e) {
                Log.e("===", "获取绑定失败： " + e.getMessage());
                postMessage("取消绑定银行卡失败", 1);
            }
        }

    }

    /**
     * 异步post信息
     */
    void postMessage(Object msg, int state) {
        // Messages come from the handler's pool; `what` carries the state and `obj` the text or
        // data for that state.
        Message message = handler.obtainMessage();
        message.what = state;
        message.obj = msg;
        handler.sendMessage(message);
    }

    /**
     * 加载已绑定的银行卡
     * <p>
     * 连接服务器，获取已绑定的银行
     * </p>
     */
    void loadBankCard() {
        // 检查网络情况
        if (NetworkUtils.isNetworkUnavailable(getApplicationContext())) {
            // 网络出现异常
            postMessage("网络出现异常，请检查您的网络", 1);
        } else {
            // 网络正常
            if (loadBankCard == null) {
                loadBankCard = ProgressDialog.show(context, null,
                        "正在加载,请稍后...", true, true);
            }

            try {
                JSONObject params = new JSONObject();
                params.put("userId", UserInfoStore.getValue(getApplicationContext(),
                        "userId"));

                // userId is the only parameter; the reply goes to GetBankBindCallback.
                requester.sendRequest(ApiUrls.findBindBankAccountUrl, params,
                        new GetBankBindCallback(this));

            } catch (Exception e) {
                Log.e("===", "获取绑定失败： " + e.getMessage());
                postMessage("获取失败", 1);
            }
        }
    }

    /**
     * 显示未绑定银行卡
     */
    void showNotBoundState(Object msg) {
        // Clearing first means rows from an earlier card result never mix with the two "not bound"
        // rows. With exactly two rows the adapter draws row 0 as the header and row 1 with the
        // not-bound hint layout. The msg argument is not read.
        Message message = handler.obtainMessage();
        itemList.clear();

        // 第一行，标题
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("title", "未绑定银行卡");
        itemList.add(map);
        // 第二行，提示信息
        map = new HashMap<String, String>();
        map.put("value1", "尚未绑定银行账号，请绑定银行账号。");
        map.put("value2", "(目前暂仅支持工行和建行，其它银行将陆续开通，请留意选择开户银行名称)");
        itemList.add(map);

        // 显示list
        message.what = stateTwo;

        handler.sendMessage(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A return from request 40 reloads the card list. Any other return is passed on with
        // REQUEST_CODE, the same flow code the other bank screens use.
        if (requestCode == 40) {
            loadBankCard();
        } else {
            RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
        }
    }

    /**
     * 银行卡信息列表适配器
     */
    public class BankCardinfoAdapter extends BaseAdapter {
        /**
         * Holds the list reference it was given, not a copy, so changes to that list show on the
         * next redraw.
         */
        private ArrayList<HashMap<String, String>> items;
        Context context;
        /** The screen that holds this adapter; the row listeners start screens from it. */
        final ActivityBankCardInfo activity = ActivityBankCardInfo.this;

        public BankCardinfoAdapter(Context context,
                ArrayList<HashMap<String, String>> items2) {
            super();
            this.context = context;
            items = items2;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public HashMap<String, String> getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call; convertView is not reused.
            final HashMap<String, String> map = getItem(position);
            View bankCardListRowView = null;
            // Position 0 is always the header and shows only the "title" entry.
            if (position == 0) {
                bankCardListRowView = LayoutInflater.from(context).inflate(
                        R.layout.activity_bank_card_info_button, null);
                TextView tv = (TextView) bankCardListRowView
                        .findViewById(R.id.bottom_left_text);
                tv.setText(new StringBuilder(String.valueOf(map
                        .get("title"))).toString());
                TextView tv1 = (TextView) bankCardListRowView
                        .findViewById(R.id.bottom_right_text);
                // The header row has no right-hand value.
                tv1.setVisibility(View.GONE);
            } else {
                // The row count chooses the layout: with 3 or more rows, rows 1 onward show a
                // "title"/"value" pair; with fewer (the two-row not-bound list), row 1 shows
                // "value1" and "value2" in the hint layout.
                if (getCount() >= 3) {
                    bankCardListRowView = LayoutInflater.from(context).inflate(
                            R.layout.activity_bank_card_info_button, null);
                    TextView tv = (TextView) bankCardListRowView
                            .findViewById(R.id.bottom_left_text);
                    TextView tv1 = (TextView) bankCardListRowView
                            .findViewById(R.id.bottom_right_text);
                    tv.setText((CharSequence) map.get("title"));
                    tv1.setText((CharSequence) map.get("value"));
                } else {
                    bankCardListRowView = LayoutInflater.from(context).inflate(
                            R.layout.activity_bank_card_info_not_bound, null);
                    TextView tv = (TextView) bankCardListRowView
                            .findViewById(R.id.not_bound_value_1);
                    tv.setText((CharSequence) map.get("value1"));
                    TextView tv1 = (TextView) bankCardListRowView
                            .findViewById(R.id.not_bound_value_2);
                    tv1.setText((CharSequence) map.get("value2"));
                    // Only the not-bound hint row is clickable.
                    bankCardListRowView
                            .setOnClickListener(new BankMustKnowClickListener(this));
                }
            }
            // 动态设置列表的背景色
            if (position == 0)
                bankCardListRowView.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.list_all_selector));
            else if (position == getCount() - 1)
                bankCardListRowView.setBackgroundResource(R.drawable.list_buttom_selector);
            else
                bankCardListRowView.setBackgroundResource(
                        R.drawable.list_middle_selector);

            // Backgrounds follow position: for two rows, row 0 gets the all-round selector and row
            // 1 the bottom one; position 0 wins even when it is also the last row.
            return bankCardListRowView;
        }
    }
}
