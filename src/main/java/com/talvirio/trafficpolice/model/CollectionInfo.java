/*
 * Represents one item from a list response and offers two parsers. parseArray goes through the
 * shared GsonHelper on an already-parsed JSONArray or JSONObject. parseArray1 takes raw text,
 * walks the array under "body" with org.json, and requires id, favorites_type, title and img_url
 * on every element. A JSONException in parseArray1 is logged rather than thrown.
 */
package com.talvirio.trafficpolice.model;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.talvirio.trafficpolice.utils.GsonHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏信息实体
 */
public class CollectionInfo implements Serializable {

    private static final long serialVersionUID = 452672781445387463L;

    private String id;
    private String content;// 内容
    private String title;//标题
    private String img_url;//图片地址
    private String favorites_type;//收藏类型
    
    /**
     * Null, or any type other than JSONArray or JSONObject, gives an empty list. A JSONObject is
     * wrapped as a one-element list, and a null result from fromJson is dropped.
     */
    public static List<CollectionInfo> parseArray(Object result) {
        List<CollectionInfo> list = new ArrayList<CollectionInfo>();
        if (result != null) {
            if (result instanceof JSONArray)
                list = (List<CollectionInfo>) GsonHelper.getInstance().fromJsonList(result.toString(),
                        new CollectionInfoListToken().getType());
            else if (result instanceof JSONObject) {
                CollectionInfo obj = GsonHelper.getInstance().fromJson(result.toString(), CollectionInfo.class);
                if (obj != null)
                    list.add(obj);
            }
        }
        return list;
    }

    public static List<CollectionInfo> parseArray1(String json) {
        List<CollectionInfo> list = new ArrayList<CollectionInfo>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Without a "body" key the result is an empty list, not an error.
            if(jsonObject.has("body")) {
                JSONArray jsonArray = jsonObject.getJSONArray("body");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is cast to JSONObject, so the array must hold objects.
                    JSONObject jsonChild = (JSONObject) jsonArray.opt(i);
                    CollectionInfo info = new CollectionInfo();
                    // getString throws JSONException for a missing key, and the catch then returns
                    // the items already added. For example, if the second of three elements lacks
                    // "title", only the first comes back.
                    info.setId(jsonChild.getString("id"));
                    info.setFavorites_type(jsonChild.getString("favorites_type"));
                    // content is optional and stays null when absent.
                    if(jsonChild.has("content")) {
                      
                        info.setContent(jsonChild.getString("content"));
                    }
                    info.setTitle(jsonChild.getString("title"));
                    info.setImg_url(jsonChild.getString("img_url"));
                    list.add(info);            
                }
            }
        } catch (JSONException e) {
            Log.e("com.talvirio.trafficpolice", e.toString());
        }        
        return list;
    }
    
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
    
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
    
    public String getFavorites_type() {
        return favorites_type;
    }

    public void setFavorites_type(String favorites_type) {
        this.favorites_type = favorites_type;
    }

}
