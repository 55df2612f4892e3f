/*
 * Serializable grouping of one xzq string with a list of CarChangeFensuoItem entries.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 车辆变更 --- 选择分所
 */
public class CarChangeFensuo implements Serializable {
	
	private String xzq;
	
	private ArrayList<CarChangeFensuoItem> item = new ArrayList<CarChangeFensuoItem>();

	public String getXzq() {
		return xzq;
	}

	public void setXzq(String xzq) {
		this.xzq = xzq;
	}

	public ArrayList<CarChangeFensuoItem> getItem() {
		return item;
	}

	public void setItem(ArrayList<CarChangeFensuoItem> item) {
		this.item = item;
	}
	
	/**
	 * Adds to whichever list is held now. After setItem, the caller's own list grows, and after
	 * setItem(null) this call throws.
	 */
	public void addItem(CarChangeFensuoItem item) {
		this.item.add(item);
	}

}
