/*
 * Serializable data holder for one camera snapshot: camera id, display name, picture URL and
 * picture time, all strings with plain getters and setters. Being Serializable, it can be put in
 * intent extras.
 */
package com.talvirio.trafficpolice.activity.freeway;

import java.io.Serializable;

/**
 * One snapshot picture of a freeway camera: its camera id, name, picture address and time.
 */
public class ModelCamereImage implements Serializable {

	/**
	 * Declared explicitly, so deserialization does not depend on an identifier computed from the
	 * class structure.
	 */
	private static final long serialVersionUID = 1L;

	private String cctvId;
	private String name;
	private String pictureUrl;
	private String pictureTime;

	public String getCctvId() {
		return cctvId;
	}

	public void setCctvId(String cctvId) {
		this.cctvId = cctvId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public String getPictureTime() {
		return pictureTime;
	}

	public void setPictureTime(String pictureTime) {
		this.pictureTime = pictureTime;
	}

}
