/*
 * Unchecked wrapper built from a cause alone, so its message is the cause's toString, or null when
 * the cause is null.
 */
package com.telbetix.telbetix.api.connector;

public class XMLParseException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public XMLParseException(Throwable cause) {
		super(cause);
	}
}
