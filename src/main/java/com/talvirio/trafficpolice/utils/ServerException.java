/*
 * Checked exception that carries only a message, with no cause or extra fields.
 */
package com.talvirio.trafficpolice.utils;

public class ServerException extends Exception {
	public ServerException(String s) { super(s); }
}
