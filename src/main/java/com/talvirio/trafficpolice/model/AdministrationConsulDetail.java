/*
 * Models one entry of a JSON array as seven string fields, an optional nested detail object taken
 * from the entry's "infor" key, and an optional ordered list of template material entries taken
 * from its "templateMaterial" array. parseInfo is the only code here that fills the nested parts.
 * It walks the outer array in order and builds one instance per element. A missing string key
 * becomes an empty string through optString, while the nested object and list stay null when their
 * keys are absent.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdministrationConsulDetail implements Serializable {

	private static final long serialVersionUID = 1L;
	private String code;
	private String id;
	private String instructions;
	private String name;
	private String regionId;
	private String remark;
	private String templateId;
	
	/**
	 * Stays null unless the element carries an "infor" object.
	 */
	private AdministrationConsulDetailInfor administrationConsulDetailInfor;
	/**
	 * parseInfo leaves this null when "templateMaterial" is missing or empty, so it never sets an
	 * empty list.
	 */
	private java.util.LinkedList<AdministrationConsulDetailImg> imgs;
	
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
	public AdministrationConsulDetailInfor getAdministrationConsulDetailInfor() {
		return administrationConsulDetailInfor;
	}
	public void setAdministrationConsulDetailInfor(
			AdministrationConsulDetailInfor administrationConsulDetailInfor) {
		this.administrationConsulDetailInfor = administrationConsulDetailInfor;
	}
	public java.util.LinkedList<AdministrationConsulDetailImg> getImgs() {
		return imgs;
	}
	public void setImgs(java.util.LinkedList<AdministrationConsulDetailImg> imgs) {
		this.imgs = imgs;
	}
	
	
	/**
	 * Always returns a list, never null. Any exception is caught and printed, and the entries
	 * built before it are kept. For example, in [{..}, 5, {..}] the second element gives a null
	 * from optJSONObject, json.optString throws NullPointerException, and the result holds only
	 * the first entry.
	 */
	public static java.util.LinkedList<AdministrationConsulDetail> parseInfo(String info){
		java.util.LinkedList<AdministrationConsulDetail> adcs = new java.util.LinkedList<AdministrationConsulDetail>();
		try {
			JSONArray array = new JSONArray(info);
			// An empty array "[]" skips the loop and yields an empty list.
			if(array != null && array.length() > 0){
				for(int i = 0; i<array.length(); i++){
					JSONObject json =  array.optJSONObject(i);
					AdministrationConsulDetail ad = new AdministrationConsulDetail();
					ad.setCode(json.optString("code"));
					ad.setId(json.optString("id"));
					ad.setInstructions(json.optString("instructions"));
					ad.setName(json.optString("name"));
					ad.setRegionId(json.optString("regionId"));
					ad.setRemark(json.optString("remark"));
					ad.setTemplateId(json.optString("templateId"));
					
					JSONObject infor = json.optJSONObject("infor");
					if(infor != null){
						AdministrationConsulDetailInfor adci = new AdministrationConsulDetailInfor();
						adci.setCopyNum(infor.optString("copyNum"));
						adci.setId(infor.optString("id"));
						adci.setMatOrDocId(infor.optString("matOrDocId"));
						adci.setModeId(infor.optString("modeId"));
						adci.setOriginal(infor.optString("original"));
						
						ad.setAdministrationConsulDetailInfor(adci);
					}
					
					// A non-object element inside this array also throws NullPointerException,
					// which abandons the current entry and all later ones.
					JSONArray tmpls = json.optJSONArray("templateMaterial");
					if(tmpls != null && tmpls.length() > 0){
						java.util.LinkedList<AdministrationConsulDetailImg> imgs = new java.util.LinkedList<AdministrationConsulDetailImg>();
						for(int j = 0; j<tmpls.length(); j++){
							JSONObject img = tmpls.optJSONObject(j);
							AdministrationConsulDetailImg adci = new AdministrationConsulDetailImg();
							adci.setCode(img.optString("code"));
							adci.setId(img.optString("id"));
							adci.setName(img.optString("name"));
							adci.setTemplateChangeFileName(img.optString("templateChangeFileName"));
							adci.setTemplateFileName(img.optString("templateFileName"));
							adci.setTemplateId(img.optString("templateId"));
							adci.setDownloadUrl(img.optString("downloadUrl"));
							adci.setPreviewUrl(img.optString("previewUrl"));
							
							imgs.add(adci);
						}
						
						ad.setImgs(imgs);
					}
					
					
					// The entry is added only after its nested parts are attached, so a failure
					// while parsing them leaves the entry out of the result.
					adcs.add(ad);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return adcs;
	}
	
}
