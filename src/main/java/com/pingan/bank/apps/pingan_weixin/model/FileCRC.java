/*
 * A list holder whose files field has no setter here.
 */
package com.pingan.bank.apps.pingan_weixin.model;

import java.util.List;

/**
 * 校验清单：assets中file文件解码后的内容
 */
public class FileCRC {
	private List<FileEntry> files;

	public List<FileEntry> getFiles() {
		return files;
	}
}
