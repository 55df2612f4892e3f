/*
 * A mutable paging record with one getter and setter per value; every value is an int that stays 0
 * until it is set.
 */
package com.talvirio.android.hightway.model;

/**
 * The paging of a list that the freeway services return; totalCount is the record count of the
 * whole list.
 */
public class ModelSettings {

	private int currentPage;
	private int firstPage;
	private int lastPage;
	private int nextPage;
	private int pageSize;
	private int prePage;
	/**
	 * Public, and also reached through getRecordCount and setRecordCount, so a write made either
	 * way is seen by the other.
	 */
	public int totalCount;

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getFirstPage() {
		return firstPage;
	}

	public void setFirstPage(int firstPage) {
		this.firstPage = firstPage;
	}

	public int getLastPage() {
		return lastPage;
	}

	public void setLastPage(int lastPage) {
		this.lastPage = lastPage;
	}

	public int getNextPage() {
		return nextPage;
	}

	public void setNextPage(int nextPage) {
		this.nextPage = nextPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPrePage() {
		return prePage;
	}

	public void setPrePage(int prePage) {
		this.prePage = prePage;
	}

	/**
	 * Reads totalCount under a different name; setRecordCount writes the same field.
	 */
	public int getRecordCount() {
		return totalCount;
	}

	public void setRecordCount(int recordCount) {
		this.totalCount = recordCount;
	}
}
