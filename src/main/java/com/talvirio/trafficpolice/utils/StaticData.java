/*
 * Shared constants and mutable static values: HTTP method names, configuration strings, and
 * process-wide state such as TOKENID, Version, MyMobile, REGISTER and CITYCODE, which any class
 * can read or overwrite.
 */
package com.talvirio.trafficpolice.utils;

public class StaticData {
	public static final String GET = "GET";
	public static final String PUT = "PUT";
	public static final String POST = "POST";
	public static final String DELETE = "delete";
	public static final String LOGINHOST = "";
	public static final String LOGINPOST = "";
	/**
	 * 接口域名和接受返回参数的文件保存路径
	 */
	public static final String URLROOT = "";
	/**
	 * 第一次登陆
	 */
	public static final String FISRTLOGIN = "alreadyLogin";
	/**
	 * 登陆之后返回权限令牌
	 */
	public static String TOKENID = "";

	/**
	 * 用于版本控制的数据
	 */
	public static String Version = "1";
	/**
	 * 用于接收端推送的手机号码
	 */
	public static String MyMobile = "";
	
	/**
	 * 用于判断是否初次注册
	 */
	public static boolean REGISTER = false;
	
	/**
	 * 用于违章查询城市
	 */
	public static String CITYCODE = "";
}
