/*
 * Stand-in for the AS400 connector library, which cannot be had here (see README.md).
 */
package com.telbetix.as400.telbetix.connector.pool;

/**
 * Unchecked: a connection could not be borrowed from the pool; the message tells why.
 */
public class ConnectionPoolException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ConnectionPoolException(String message, Throwable cause) {
		super(message, cause);
	}
}
