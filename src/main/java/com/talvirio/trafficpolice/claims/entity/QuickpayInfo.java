package com.talvirio.trafficpolice.claims.entity;

import java.io.Serializable;

/**
 * The answer to an uploaded quick claim: its report number and the pass code to query it by.
 */
public class QuickpayInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String reportno;
	private String passcode;

	public String getReportno() {
		return reportno;
	}

	public void setReportno(String reportno) {
		this.reportno = reportno;
	}

	public String getPasscode() {
		return passcode;
	}

	public void setPasscode(String passcode) {
		this.passcode = passcode;
	}

}
