/*
 * Mutable response record pairing a numeric code with message text; both fields start at Java
 * defaults.
 */
package com.talvirio.trafficpolice.empty;

public class SimpleRecord {
	public int code;
	public String message;
	
	public SimpleRecord(){
		
	}
}
