/*
 * Holds one untyped extension object in a class that implements Serializable.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class ModelResultObject implements Serializable {
	/**
	 * 扩展对象
	 */
	public Object o;

	private static final long serialVersionUID = -3427166692910236664L;
}
