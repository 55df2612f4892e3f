/*
 * Serializable holder for three bus query strings, two route plans and a program, reached only
 * through getters and setters.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class busListModel implements  Serializable {

	// 公交查询

	private static final long serialVersionUID = 1L;

	private String RouteBusPlan;

	private String program;

	private String RouteBusPlan2;

	public String getProgram() {
		return program;
	}

	public void setProgram(String program) {
		this.program = program;
	}

	public String getRouteBusPlan() {
		return RouteBusPlan;
	}

	/**
	 * The parameter name is lower case, so this assignment reaches the capitalised field without a
	 * this prefix.
	 */
	public void setRouteBusPlan(String routeBusPlan) {
		RouteBusPlan = routeBusPlan;
	}

	public String getRouteBusPlan2() {
		return RouteBusPlan2;
	}

	public void setRouteBusPlan2(String routeBusPlan2) {
		RouteBusPlan2 = routeBusPlan2;
	}
}
