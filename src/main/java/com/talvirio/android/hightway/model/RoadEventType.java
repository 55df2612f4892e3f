package com.talvirio.android.hightway.model;

/**
 * A freeway event type: its code and the icon that shows it.
 */
public class RoadEventType {

	private final String code;
	private final int iconRes;

	public RoadEventType(String code, int iconRes) {
		this.code = code;
		this.iconRes = iconRes;
	}

	public String getCode() {
		return code;
	}

	public int getIconRes() {
		return iconRes;
	}
}
