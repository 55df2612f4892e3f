/*
 * Loads the bookable time slots for the appointment passed in by the previous screen and lists
 * them for selection. onCreate wires the views and listeners, reads fsbh and yyrq from the
 * submitcarinfo parcel, builds a JSON request once, and starts FetchTimeSlotsTask behind a modal
 * progress dialog. parseApplyTimes turns the response body into ServiceTime slots. When the
 * parcel's zbgqrq falls on the booked day, it trims those slots against that value before handing
 * them to the adapter. buildSubmitInfo copies a chosen slot's index and formatted time range back
 * into the parcel for the next step.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ListView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.adapter.ExaminedApplyTimeAdapter;
import com.talvirio.trafficpolice.examined.entity.ServiceTime;
import com.talvirio.trafficpolice.examined.entity.SubmitCarInfo;
import com.talvirio.trafficpolice.model.PubAuth;
import com.talvirio.trafficpolice.utils.DateUtils;
import com.talvirio.trafficpolice.utils.GsonHelper;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写预约信息，选择预约时间
 */
public class ChooseApplyTimeActivity extends BaseActivity {
  private Button backButton;
  private Button submitButton;
  private ListView timeListView;

  ProgressDialog progressDialog;
  ExaminedApplyTimeAdapter applyTimeAdapter;

  /**
   * Built once by buildRequestParams and reused for every fetch, so later calls cannot change its
   * fsbh or yyrq.
   */
  private JSONObject requestParams;

  private String fsbh;
  private String appointDate; // 预约日期

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_input_apply_info);

    bindViews();

    bindListeners();

    initAdapter();

    initProgressDialog();

    // A failed read only shows a toast; the request below is still built and sent with whatever
    // fsbh and appointDate hold at this point.
    boolean isValid = loadSubmitCarInfo();
    if (!isValid) {
      showToast("\u521d\u59cb\u5316\u6570\u636e\u5931\u8d25");
    }

    buildRequestParams(fsbh, appointDate);

    // The counter starts at 3 and is handed to the task together with the request.
    loadApplyTimes(requestParams, new AtomicInteger(3));
  }

  // 绑定控件
  private void bindViews() {
    backButton = (Button) findViewById(R.id.main_left_back);
    submitButton = (Button) findViewById(R.id.main_right_close);

    timeListView = (ListView) findViewById(R.id.slotsListView);
  }

  // 绑定监听器
  private void bindListeners() {
    backButton.setOnClickListener(new ChooseApplyTimeBackListener(this));
    submitButton.setOnClickListener(new ChooseApplyTimeCloseListener(this));

    timeListView.setOnItemClickListener(new ChooseApplyTimeItemClickListener(this));
  }

  // 设置Adapter
  private void initAdapter() {
    applyTimeAdapter = new ExaminedApplyTimeAdapter(this);
    timeListView.setAdapter(applyTimeAdapter);
  }

  private void initProgressDialog() {
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage("\u52a0\u8f7d\u4e2d...");
    // Both flags keep the dialog up until code dismisses it, so the user can't touch the list
    // while a load is running.
    progressDialog.setCancelable(false);
    progressDialog.setCanceledOnTouchOutside(false);
  }

  // 其他Activity通过Intent传入参数，提取参数
  private boolean loadSubmitCarInfo() {
    boolean isValid = false;
    Intent intent = getIntent();
    if (intent != null && intent.getExtras().containsKey("submitcarinfo")) {
      try {
        SubmitCarInfo submitCarInfo =
            (SubmitCarInfo) intent.getParcelableExtra("submitcarinfo");

        fsbh = submitCarInfo.getFsbh();
        appointDate = submitCarInfo.getYyrq();

        isValid = true;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return isValid;
  }

  // 构造请求信息
  private void buildRequestParams(String fsbh, String appointDate) {
    // The object is filled only on the first call; a JSONException part-way through leaves it
    // partly filled.
    if (requestParams == null) {
      requestParams = new JSONObject();
      try {
        // The auth JSON is stored as its string form, not as a nested object.
        requestParams.put("auth", PubAuth.getPubAuthJsonStr().toString());
        requestParams.put("fsbh", fsbh);
        requestParams.put("yyrq", appointDate);

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  // 基于网络获取支持的时间段数据
  void loadApplyTimes(JSONObject requestParams, AtomicInteger tryTimes) {
    if (NetworkUtils.isNetworkError(this)) {
      showToast("\u7f51\u7edc\u51fa\u73b0\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc");
    } else {
      // Skips show() when the dialog is already visible, so a repeat call doesn't stack dialogs.
      if (!progressDialog.isShowing())
        progressDialog.show();

      new FetchTimeSlotsTask(this, requestParams, tryTimes).execute();
    }
  }

  // 拆解时间段数据
  final void parseApplyTimes(String resInfo) {
    try {
      JSONObject jobj = new JSONObject(resInfo);

      List<ServiceTime> applyTimeSlots = new ArrayList<ServiceTime>();

      // A missing or null body leaves the list and adapter untouched and shows no toast.
      if (jobj.has("body")) {
        Object body = jobj.get("body");
        if (body != null) {
          // The body may be an array of slots or a single slot object; either way it ends up as a
          // list.
          if (body instanceof JSONArray) {
            ServiceTimeListType listType = new ServiceTimeListType(this);
            applyTimeSlots =
                GsonHelper.getInstance().fromJsonList(body.toString(),
                    listType.getType());
          } else if (body instanceof JSONObject) {
            ServiceTime serviceTime =
                GsonHelper.getInstance().fromJson(body.toString(),
                    ServiceTime.class);
            if (serviceTime != null) {
              applyTimeSlots.add(serviceTime);
            }
          }

          Intent intent = getIntent();
          if (intent != null && intent.getExtras() != null
              && intent.getExtras().containsKey("submitcarinfo")) {
            SubmitCarInfo submitCarInfo =
                (SubmitCarInfo) intent.getParcelableExtra("submitcarinfo");

            String targetDate = submitCarInfo.getZbgqrq();
            // Expects a value laid out like yyyy-MM-dd HH:mm:ss, with the date at chars 0-9 and
            // the time at 11-18, so the 19-char minimum makes both substrings safe. Filtering
            // happens only when that date equals the booked yyrq.
            if (!TextUtils.isEmpty(targetDate) && targetDate.length() >= 19) {
              String dateStr = targetDate.substring(0, 10);

              if (dateStr.equals(submitCarInfo.getYyrq())) {
                String timeStr = targetDate.substring(11, 19);

                // Slots whose start fails isTimeInOrder against the cutoff time are removed. Kept
                // slots whose end fails the same check get their end replaced by the cutoff.
                for (int i = 0; i < applyTimeSlots.size(); i++) {
                  boolean isAvailable = DateUtils.isTimeInOrder(
                      applyTimeSlots.get(i).getKssj(), timeStr);

                  if (isAvailable) {
                    boolean isEndTimeAvailable = DateUtils.isTimeInOrder(
                        applyTimeSlots.get(i).getJssj(), timeStr);

                    if (!isEndTimeAvailable) {
                      applyTimeSlots.get(i).setJssj(timeStr);
                    }
                  } else {
                    applyTimeSlots.remove(i);
                    // Steps back after remove(i) because the next slot has shifted into index i
                    // and would otherwise be skipped.
                    i--;
                  }
                }
              }
            }
          }

          // The null check covers a null result from the list parse; a list emptied by the
          // filtering also ends here.
          if (applyTimeSlots == null || applyTimeSlots.size() == 0) {
            showToast("\u65e0\u9884\u7ea6\u65f6\u95f4\u6bb5\u4fe1\u606f");
          } else {
            applyTimeAdapter.setApplytData(applyTimeSlots);
          }
        }
      }
    } catch (JSONException e) {
      // Reached when the response text is not valid JSON; it shows the same toast as an empty
      // result.
      showToast("\u65e0\u9884\u7ea6\u65f6\u95f4\u6bb5\u4fe1\u606f");
      e.printStackTrace();
    }
  }

  /**
   * Returns the incoming parcel with the slot's sequence number and a start-end range formatted by
   * the adapter's getTime. When the extra is absent it shows a toast and returns null, so callers
   * must check the result.
   */
  SubmitCarInfo buildSubmitInfo(ServiceTime applyTime) {
    SubmitCarInfo submitCarInfo = null;
    Intent intent = getIntent();
    if (intent != null && intent.getExtras().containsKey("submitcarinfo")) {
      submitCarInfo =
          (SubmitCarInfo) intent.getParcelableExtra("submitcarinfo");

      submitCarInfo.setSjdxh(Integer.valueOf(applyTime.getXh()));
      submitCarInfo.setYysjd(ExaminedApplyTimeAdapter.getTime(applyTime
          .getKssj())
          + "-" + ExaminedApplyTimeAdapter.getTime(applyTime.getJssj()));
    } else {
      showToast("\u521d\u59cb\u5316\u6570\u636e\u5931\u8d25");
    }

    return submitCarInfo;
  }
}
