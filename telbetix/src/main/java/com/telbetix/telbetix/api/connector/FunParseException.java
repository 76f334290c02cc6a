/*
 * Unchecked error with a message and a cause, which FunParseExceptionMapper turns into a 400
 * response.
 */
package com.telbetix.telbetix.api.connector;

public class FunParseException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public FunParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
