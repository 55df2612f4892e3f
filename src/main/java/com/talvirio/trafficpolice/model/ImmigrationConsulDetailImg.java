/*
 * A serializable bean of eight String fields with plain getters and setters, each null until set.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class ImmigrationConsulDetailImg implements Serializable {

	private String downloadUrl;
	private String name;
	/**
	 * Kept alongside templateFileName; nothing here derives one from the other, so each must be
	 * set on its own.
	 */
	private String templateChangeFileName;
	private String code;
	/**
	 * A String here, while ImmigrationConsulInfo holds its id as a long, so matching the two needs
	 * a conversion such as Long.parseLong, which throws NumberFormatException on non-numeric text.
	 */
	private String id;
	private String previewUrl;
	private String templateFileName;
	private String templateId;

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTemplateChangeFileName() {
		return templateChangeFileName;
	}

	public void setTemplateChangeFileName(String templateChangeFileName) {
		this.templateChangeFileName = templateChangeFileName;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPreviewUrl() {
		return previewUrl;
	}

	public void setPreviewUrl(String previewUrl) {
		this.previewUrl = previewUrl;
	}

	public String getTemplateFileName() {
		return templateFileName;
	}

	public void setTemplateFileName(String templateFileName) {
		this.templateFileName = templateFileName;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}
}
