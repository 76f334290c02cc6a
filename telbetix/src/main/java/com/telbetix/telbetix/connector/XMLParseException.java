/*
 * Unchecked exception that wraps a cause, taking its message from that cause.
 */
package com.telbetix.telbetix.connector;

public class XMLParseException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public XMLParseException(Throwable cause) {
		super(cause);
	}
}
