/*
 * Plain holder for a name, code, picture and description string. All four have setters, but only
 * the picture has a getter.
 */
package com.talvirio.trafficpolice.activity.freeway;

public class RoadInfoHolder {
	private String name;

	private String code;

	private String pic;

	private String desc;

	public String getPic() {
		return pic;
	}

	public void setName(String value) {
		name = value;
	}

	public void setPic(String value) {
		pic = value;
	}

	public void setCode(String value) {
		code = value;
	}

	public void setDesc(String value) {
		desc = value;
	}
}
