/*
 * Text record of one choice: code, name, relation and type, with plain getters and setters.
 * ModeSelectListener branches on its code, "0" versus anything else, and shows its name.
 */
package com.talvirio.trafficpolice.examined.entity;

import java.io.Serializable;

public class CarInfo implements Serializable {

	private String code;
	private String name;
	private String relation;
	private String type;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
