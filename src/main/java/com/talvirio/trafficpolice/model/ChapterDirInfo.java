package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class ChapterDirInfo implements Serializable {

	private String chapter;
	private String chapterDirInfo;
	private int id;
	private int type;

	public String getChapter() {
		return chapter;
	}

	public void setChapter(String chapter) {
		this.chapter = chapter;
	}

	public String getChapterDirInfo() {
		return chapterDirInfo;
	}

	public void setChapterDirInfo(String chapterDirInfo) {
		this.chapterDirInfo = chapterDirInfo;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
