/*
 * Two modes, each with an int state (0 for _add, 1 for _update) and a label, read through getState
 * and getDescription.
 */
package com.talvirio.trafficpolice.model.emodle;

/**
 * Whether the personal-information screen adds or updates.
 */
public enum EEditPersonalInfo {

	_add(0, "新增"),
	_update(1, "修改");

	private final int state;
	private final String description;

	private EEditPersonalInfo(int state, String description) {
		this.state = state;
		this.description = description;
	}

	public int getState() {
		return state;
	}

	public String getDescription() {
		return description;
	}
}
