/*
 * Stand-in for the AS400 connector library, which cannot be had here (see README.md).
 */
package com.telbetix.as400.telbetix.connector;

/**
 * The logger a configuration may hand to the connector; the service gives none.
 */
public interface Logger {
}
