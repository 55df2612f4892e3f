/*
 * Holds an int image id and a string item name through getters and setters; both stay 0 and null
 * until set.
 */
package com.talvirio.trafficpolice.empty;

/** 
 * 这个类用于存放 每个题库目录 即(专项练习 等)的信息 - icon 和 item_name
 *
 */
public class DriverTicenseTestQuestionsDirInfo {

	private int 	img_id 		;
	private String 	item_name	;
	
	public int getImg_id() {
		return img_id;
	}
	public void setImg_id(int img_id) {
		this.img_id = img_id;
	}
	public String getItem_name() {
		return item_name;
	}
	public void setItem_name(String item_name) {
		this.item_name = item_name;
	}

	
}
