/*
 * Holds one entry of the immigration consultation templates: its own codes and text, an optional
 * nested ImmigrationConsulDetailInfor and an optional list of ImmigrationConsulDetailImg items.
 * parseInfo reads a top-level JSON array and fills each entry through its setters. It builds the
 * nested objects from the "infor" object and the "templateMaterial" array and returns all entries
 * as a LinkedList.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类型：出入境咨询上传详情模板
 * 
 */
public class ImmigrationConsulDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;// 编号
    private String id;// 唯一编号
    private String instructions;// 办理说明
    private String name;// 名称
    private String regionId;// 区域编码
    private String remark;// 材料备注
    private String templateId;// 所属室编号
    /**
     * Null when the JSON entry had no "infor" object.
     */
    private ImmigrationConsulDetailInfor immigrationConsulDetailInfor;// 详情
    /**
     * Null, not empty, when "templateMaterial" is absent or an empty array, so callers must check
     * before iterating.
     */
    private LinkedList<ImmigrationConsulDetailImg> imgs;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public ImmigrationConsulDetailInfor getImmigrationConsulDetailInfor() {
        return immigrationConsulDetailInfor;
    }

    public void setImmigrationConsulDetailInfor(
            ImmigrationConsulDetailInfor immigrationConsulDetailInfor) {
        this.immigrationConsulDetailInfor = immigrationConsulDetailInfor;
    }

    public LinkedList<ImmigrationConsulDetailImg> getImgs() {
        return imgs;
    }

    public void setImgs(LinkedList<ImmigrationConsulDetailImg> imgs) {
        this.imgs = imgs;
    }

    /**
     * Reads entries with the opt methods, so a missing string key becomes an empty string rather
     * than an error. Any exception while parsing, including invalid JSON, is printed and ends the
     * loop. Entries already added are still returned, and invalid input gives an empty list.
     * Example: '[{"name":"A"}]' yields one entry with name "A", every other string field "", and
     * null infor and imgs.
     */
    public static LinkedList<ImmigrationConsulDetail> parseInfo(String resultStr) {
        LinkedList<ImmigrationConsulDetail> listDetail = new LinkedList<ImmigrationConsulDetail>();
        JSONArray jo;
        try {
            jo = new JSONArray(resultStr);
            // Both exits return the same list; an empty array skips the loop and falls through to
            // the final return.
            if (jo != null && jo.length() > 0) {
                for (int i = 0; i < jo.length(); i++) {
                    JSONObject jb = jo.optJSONObject(i);
                    ImmigrationConsulDetail sbdd = new ImmigrationConsulDetail();
                    sbdd.setCode(jb.optString("code"));
                    sbdd.setId(jb.optString("id"));
                    sbdd.setInstructions(jb.optString("instructions"));
                    sbdd.setName(jb.optString("name"));
                    sbdd.setRegionId(jb.optString("regionId"));
                    sbdd.setRemark(jb.optString("remark"));
                    sbdd.setTemplateId(jb.optString("templateId"));
                    // The "infor" object maps to ImmigrationConsulDetailInfor under the same key
                    // names, and its five fields likewise default to empty strings.
                    JSONObject jsonInfor = jb.optJSONObject("infor");
                    if (jsonInfor != null) {
                        ImmigrationConsulDetailInfor infor = new ImmigrationConsulDetailInfor();
                        infor.setCopyNum(jsonInfor.optString("copyNum"));
                        infor.setId(jsonInfor.optString("id"));
                        infor.setMatOrDocId(jsonInfor.optString("matOrDocId"));
                        infor.setModeId(jsonInfor.optString("modeId"));
                        infor.setOriginal(jsonInfor.optString("original"));
                        sbdd.setImmigrationConsulDetailInfor(infor);
                    }
                    // Each templateMaterial element becomes one ImmigrationConsulDetailImg in
                    // array order, including its download and preview URLs.
                    JSONArray jsonImgs = jb.optJSONArray("templateMaterial");
                    if (jsonImgs != null && jsonImgs.length() > 0) {
                        LinkedList<ImmigrationConsulDetailImg> imgList = new LinkedList<ImmigrationConsulDetailImg>();
                        for (int j = 0; j < jsonImgs.length(); j++) {
                            JSONObject img = jsonImgs.optJSONObject(j);
                            ImmigrationConsulDetailImg imgs = new ImmigrationConsulDetailImg();
                            imgs.setCode(img.optString("code"));
                            imgs.setId(img.optString("id"));
                            imgs.setName(img.optString("name"));
                            imgs.setTemplateChangeFileName(img
                                    .optString("templateChangeFileName"));
                            imgs.setTemplateFileName(img.optString("templateFileName"));
                            imgs.setTemplateId(img.optString("templateId"));
                            imgs.setDownloadUrl(img.optString("downloadUrl"));
                            imgs.setPreviewUrl(img.optString("previewUrl"));
                            imgList.add(imgs);
                        }
                        sbdd.setImgs(imgList);
                    }
                    listDetail.add(sbdd);
                }
                return listDetail;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listDetail;
    }
}
