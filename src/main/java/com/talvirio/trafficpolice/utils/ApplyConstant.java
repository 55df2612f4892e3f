/*
 * Holds int codes from 65537 to 65571 as public constants. All the values are distinct, so any of
 * them can share one switch, but they are not in declaration order: _XB_BASE is 65538 while _CSD,
 * declared before it, is 65539.
 */
package com.talvirio.trafficpolice.utils;

public class ApplyConstant {
	public static final int _MZ = 65537;
	public static final int _CSD = 65539;
	public static final int _XB_BASE = 65538;
	/**
	 * _XB and _XB_BASE are separate codes, 65553 and 65538.
	 */
	public static final int _XB = 65553;
	public static final int _PTHZ = 65540;
	public static final int _GALB = 65541;
	public static final int _GACJSY = 65542;
	public static final int _QZZL_1 = 65543; // 内地居民往来台湾通行证	
	public static final int _QZZL_2 = 65544; // 回乡证
	public static final int _QZZL_3 = 65545; // 出境港澳通行证
	public static final int _QZZL_4 = 65552; // 中国护照
	public static final int _GASQLX = 65561;
	public static final int _CAREA = 65569;// 城市选择
	public static final int _QSGX = 65554;// 亲属关系
	public static final int _TWCJSY = 65555;// 台胞证失效
	public static final int _TWBZLB = 65556;// 台胞证类别
	public static final int _TWQZZL = 65557;// 台胞证证件种类
	public static final int _SLDW = 65558;// 受理单位
	public static final int _YYRQ = 65559;// 预约日期
	public static final int _YYSJ = 65560; // 预约时间
	public static final int _TWSQLX = 65568;// 台湾申请类型

	// 增值类型
	public static final int _ZZTYPE = 65570;
	public static final int _ISSUE = 65571;
	
	
}
