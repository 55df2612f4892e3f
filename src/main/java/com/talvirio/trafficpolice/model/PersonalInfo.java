/*
 * Holds a person's profile values as strings plus three login settings, and builds instances from
 * JSON text. parstObject reads fourteen keys into the matching string fields, while
 * parseJsonStrGetCaptcha sets only captcha. Neither parser sets autoLogin, loginType or account,
 * so those keep their defaults of false, 0 and null until their setters are called. Because the
 * class is Serializable, a whole instance can be written and read back with standard Java
 * serialization.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.talvirio.trafficpolice.session.UserInfoStore;

public class PersonalInfo implements Serializable {
	/**
	 * Fixed so that serialized instances still deserialize after compatible changes to the class;
	 * changing it makes data written earlier unreadable.
	 */
	private static final long serialVersionUID = 8811134324716890551L;
	private String phoneNum;
	private String captcha;
	private String idno;
	private String hpzl;
	private String hphm;
	private String clsbdh;
	private String fdjh;
	private String drvlicense;
	private String dabh;
	private String userName;
	private String address;
	private String email;
	private String slbh;
	/**
	 * parstObject fills this from the JSON key "exitEntrySlbh", not "crjSlbh"; hzSlbh below
	 * likewise comes from "idnoSlbh".
	 */
	private String crjSlbh;
	private String hzSlbh;
	
	private boolean autoLogin; 
	
	private int loginType;
	private String account;
	/**
	 * 根据json返回PersonInfo实体类
	 * @param value
	 * @return
	 */
	public static PersonalInfo parstObject(String value){
		JSONObject result;
		PersonalInfo info = null;
		try {
			// The instance is created only after the text parses, so malformed JSON leaves info
			// null and the method returns null.
			result = new JSONObject(value);
			info = new PersonalInfo();
			// Each of the fourteen blocks follows one rule: an absent key stores "", and a present
			// one stores its string passed through UserInfoStore.nullToEmpty. For the input
			// {"email":"x"}, email becomes "x" and the other thirteen fields read here become "".
			if(result.has("address")){
				info.setAddress(UserInfoStore.nullToEmpty(result.getString("address")));
			}else{
				info.setAddress("");
			}
			if(result.has("email")){
				info.setEmail(UserInfoStore.nullToEmpty(result.getString("email")));
			}else{
				info.setEmail("");
			}
			if(result.has("userName")){
				info.setUserName(UserInfoStore.nullToEmpty(result.getString("userName")));
			}else{
				info.setUserName("");
			}
			if(result.has("clsbdh")){
				info.setClsbdh(UserInfoStore.nullToEmpty(result.getString("clsbdh")));
			}else{
				info.setClsbdh("");
			}
			if(result.has("dabh")){
				info.setDabh(UserInfoStore.nullToEmpty(result.getString("dabh")));
			}else{
				info.setDabh("");
			}
			if(result.has("slbh")){
				info.setSlbh(UserInfoStore.nullToEmpty(result.getString("slbh")));
			}else{
				info.setSlbh("");
			}
			if(result.has("exitEntrySlbh")){
				info.setCrjSlbh(UserInfoStore.nullToEmpty(result.getString("exitEntrySlbh")));
			}else{
				info.setCrjSlbh("");
			}
			if(result.has("idnoSlbh")){
				info.setHzSlbh(UserInfoStore.nullToEmpty(result.getString("idnoSlbh")));
			}else{
				info.setHzSlbh("");
			}
			
			
			if(result.has("drvlicense")){
				info.setDrvlicense(UserInfoStore.nullToEmpty(result.getString("drvlicense")));
			}else{
				info.setDrvlicense("");
			}
			if(result.has("fdjh")){
				info.setFdjh(UserInfoStore.nullToEmpty(result.getString("fdjh")));
			}else{
				info.setFdjh("");
			}
			if(result.has("hphm")){
				info.setHphm(UserInfoStore.nullToEmpty(result.getString("hphm")));
			}else{
				info.setHphm("");
			}
			if(result.has("idno")){
				info.setIdno(UserInfoStore.nullToEmpty(result.getString("idno")));
			}else{
				info.setIdno("");
			}
			if(result.has("phoneNum")){
				info.setPhoneNum(UserInfoStore.nullToEmpty(result.getString("phoneNum")));
			}else{
				info.setPhoneNum("");
			}
			if(result.has("hpzl")){
				info.setHpzl(UserInfoStore.nullToEmpty(result.getString("hpzl")));
			}else{
				info.setHpzl("");
			}
			
			
		} catch (JSONException e) {
			// A JSONException thrown partway, after info exists, still discards it, so the caller
			// gets null rather than a half-filled object.
			info = null;
		}catch(Throwable e){
		}
		// Any other Throwable is swallowed and arrives here with info holding only the fields
		// filled before it was thrown.
		return info;
		
	}
	
	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	
	
	
	
	public String getCaptcha() {
		return captcha;
	}
	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}
	/**
	 * 解析验证码的个人对象
	 * @param json
	 * @return
	 */
	public static PersonalInfo parseJsonStrGetCaptcha(String json) {
		JSONObject result;
		PersonalInfo info = null;
		try {
			result = new JSONObject(json);
			info = new PersonalInfo();
			// If the JSON parses but has no "captcha" key, getString throws and the catch swallows
			// it, so an object with a null captcha is returned; unparsable text returns null
			// instead.
			info.setCaptcha(result.getString("captcha"));
		} catch (Exception e) {
		}catch(Throwable e){
		}
		return info;
	}
	
	
	
	
	public String getIdno() {
		return idno;
	}

	public void setIdno(String idno) {
		this.idno = idno;
	}

	public String getHpzl() {
		return hpzl;
	}

	public void setHpzl(String hpzl) {
		this.hpzl = hpzl;
	}

	public String getHphm() {
		return hphm;
	}

	public void setHphm(String hphm) {
		this.hphm = hphm;
	}

	public String getClsbdh() {
		return clsbdh;
	}

	public void setClsbdh(String clsbdh) {
		this.clsbdh = clsbdh;
	}

	public String getFdjh() {
		return fdjh;
	}

	public void setFdjh(String fdjh) {
		this.fdjh = fdjh;
	}

	public String getDrvlicense() {
		return drvlicense;
	}

	public void setDrvlicense(String drvlicense) {
		this.drvlicense = drvlicense;
	}

	public String getDabh() {
		return dabh;
	}

	public void setDabh(String dabh) {
		this.dabh = dabh;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}
	public boolean getAutoLogin() {
		return autoLogin;
	}

	public String getSlbh() {
		return slbh;
	}

	public void setSlbh(String slbh) {
		this.slbh = slbh;
	}

	public String getCrjSlbh() {
		return crjSlbh;
	}

	public void setCrjSlbh(String crjSlbh) {
		this.crjSlbh = crjSlbh;
	}

	public String getHzSlbh() {
		return hzSlbh;
	}

	public void setHzSlbh(String hzSlbh) {
		this.hzSlbh = hzSlbh;
	}

	public int getLoginType() {
		return loginType;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}
	
	
}
