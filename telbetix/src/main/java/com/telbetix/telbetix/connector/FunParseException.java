/*
 * Unchecked exception carrying both a message and the cause of a failed parse.
 */
package com.telbetix.telbetix.connector;

public class FunParseException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public FunParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
