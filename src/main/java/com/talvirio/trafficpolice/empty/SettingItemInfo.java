/*
 * Carries an int image id and an item name as public fields, with no accessors.
 */
package com.talvirio.trafficpolice.empty;

/** 
 * 设置界面adapter 中一个数据模型
 *
 */
public class SettingItemInfo {
	
	public int 		img_id 		;
	public String 	item_name	;
	
	
}
