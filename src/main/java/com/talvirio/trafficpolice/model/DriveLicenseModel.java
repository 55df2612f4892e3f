/*
 * Reads a driving-licence JSON object in two independent ways. parseObject copies its raw values
 * into the public fields. parseDriveLicense turns the same object into ready-made Chinese display
 * lines. Each method parses the string afresh and neither uses the other.
 */
package com.talvirio.trafficpolice.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DriveLicenseModel {

    public String ljjf; // 累积记分
    public String zt; // 状态
    public String ztmc; // 驾驶证状态名称
    public String syrq;
    public String yxqs;
    public String yxqz;

    public String jzqx;

    /**
     * Each key is copied only if present, so an absent key leaves its field null. Malformed JSON
     * is printed and yields an instance with every field null rather than an exception.
     */
    public static DriveLicenseModel parseObject(String result) {

        DriveLicenseModel mDrivelicense = new DriveLicenseModel();

        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("ljjf")) {
                mDrivelicense.ljjf = jsonObject.getString("ljjf");
            }

            if (jsonObject.has("zt")) {

                String status = jsonObject.getString("zt");
                mDrivelicense.zt = status;

            }

            if (jsonObject.has("ztmc")) {
                mDrivelicense.ztmc = jsonObject.getString("ztmc");
            }

            if (jsonObject.has("syrq")) {
                mDrivelicense.syrq = jsonObject.getString("syrq");
            }

            if (jsonObject.has("yxqs")) {
                mDrivelicense.yxqs = jsonObject.getString("yxqs");
            }

            if (jsonObject.has("yxqz")) {
                mDrivelicense.yxqz = jsonObject.getString("yxqz");
            }
            if (jsonObject.has("jzqx")) {
                mDrivelicense.jzqx = jsonObject.getString("jzqx");
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }

        return mDrivelicense;
    }

    /**
     * Lines come out in a fixed order: points, status, next exam date, valid from, valid to. The
     * status line is added only when zt is exactly "A"; any other value adds nothing, and ztmc and
     * jzqx are not read here. Example: {"ljjf":"3","zt":"A"} gives two lines, the first being
     * 您的驾驶证累积记分【3】. Malformed JSON gives an empty list.
     */
    public static List<String> parseDriveLicense(String result) {

        List<String> listData = new ArrayList<String>();

        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("ljjf")) {
                listData.add("您的驾驶证累积记分【" + jsonObject.getString("ljjf") + "】");
            }

            if (jsonObject.has("zt")) {
                String status = jsonObject.getString("zt");

                if ("A".equals(status)) {
                    listData.add("驾驶证状态：正常");
                }
            }

            if (jsonObject.has("syrq")) {
                listData.add("下一体检日期：" + jsonObject.getString("syrq"));
            }

            if (jsonObject.has("yxqs")) {
                listData.add("有效期始：" + jsonObject.getString("yxqs"));
            }

            if (jsonObject.has("yxqz")) {
                listData.add("有效期止：" + jsonObject.getString("yxqz"));
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }

        return listData;
    }
}
