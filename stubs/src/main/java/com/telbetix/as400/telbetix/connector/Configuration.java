/*
 * Stand-in for the AS400 connector library, which cannot be had here (see README.md).
 */
package com.telbetix.as400.telbetix.connector;

import java.io.Serializable;

/**
 * The settings that a connection signs on with and that size the pool.
 */
public interface Configuration extends Serializable {

	Integer getCCSID();

	String getEnvironment();

	Integer getMaxIdle();

	Integer getMaxTotal();

	Integer getMinIdle();

	String getPassword();

	String getServerName();

	String getUserName();

	Logger getLogger();
}
