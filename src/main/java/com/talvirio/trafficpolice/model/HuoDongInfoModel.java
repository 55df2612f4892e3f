/*
 * Holds one activity entry, with an id, title, url and status in public fields. parseList turns
 * JSON into a list of these entries.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talvirio.trafficpolice.utils.GsonHelper;

/**
 * 活动列表model
 */
public class HuoDongInfoModel implements Serializable {

    /**
     * A JSONArray goes through GsonHelper with the HuoDongInfoModelListToken type, and a
     * JSONObject becomes at most one entry. Null or any other value gives an empty list, because
     * instanceof is false for null.
     */
    public static List<HuoDongInfoModel> parseList(Object object) {
        List<HuoDongInfoModel> arrayList = new ArrayList<HuoDongInfoModel>();
        if (object instanceof JSONArray) {
            arrayList = GsonHelper.getInstance().<HuoDongInfoModel> fromJsonList(
                    object.toString(), new HuoDongInfoModelListToken().getType());
        } else if (object instanceof JSONObject) {
            HuoDongInfoModel result = GsonHelper.getInstance().fromJson(object.toString(),
                    HuoDongInfoModel.class);
            if (result != null) {
                arrayList.add(result);
            }
        }
        return arrayList;
    }

    private static final long serialVersionUID = -3767605908031354877L;

    public HuoDongInfoModel(long id, String title, String url, String status) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.status = status;

    }

    public long id;
    public String title;
    public String url;
    public String status;
}
