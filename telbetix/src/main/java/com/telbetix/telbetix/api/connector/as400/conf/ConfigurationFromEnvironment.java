/*
 * Supplies AS400 connection settings (server, user, password, environment, CCSID and
 * connection-pool sizes) by reading process environment variables on every call; nothing is
 * cached. As a CDI alternative it is injected only where it is selected. Numeric settings fall
 * back to fixed defaults when their variable is unset or blank, while string settings have no
 * default.
 */
package com.telbetix.telbetix.api.connector.as400.conf;

import com.telbetix.as400.telbetix.connector.Configuration;
import com.telbetix.as400.telbetix.connector.Logger;

import javax.enterprise.inject.Alternative;

@Alternative
public class ConfigurationFromEnvironment implements Configuration {
	private static final String AS400_TELBETIX_API_SYSTEM = "AS400_TELBETIX_API_SYSTEM";
	private static final String AS400_TELBETIX_API_USER = "AS400_TELBETIX_API_USER";
	private static final String AS400_TELBETIX_API_PWD = "AS400_TELBETIX_API_PWD";
	private static final String AS400_TELBETIX_API_ENV = "AS400_TELBETIX_API_ENV";
	private static final String AS400_TELBETIX_API_CCSID = "AS400_TELBETIX_API_CCSID";

	private static final String AS400_TELBETIX_API_MAXTOTAL_CONNECTIONS = "AS400_TELBETIX_API_MAXTOTAL_CONNECTIONS";
	private static final String AS400_TELBETIX_API_MINIDLE_CONNECTIONS = "AS400_TELBETIX_API_MINIDLE_CONNECTIONS";
	private static final String AS400_TELBETIX_API_MAXIDLE_CONNECTIONS = "AS400_TELBETIX_API_MAXIDLE_CONNECTIONS";

	/**
	 * Fallbacks apply when the matching variable is unset or whitespace-only; for example, with no
	 * AS400_TELBETIX_API_MAXTOTAL_CONNECTIONS set, getMaxTotal returns 4.
	 */
	private static final Integer DEFAULT_CCSID = 1144;
	private static final Integer DEFAULT_MAXIDLE = 2;
	private static final Integer DEFAULT_MINIDLE = 1;
	private static final Integer DEFAULT_MAXTOTAL = 4;

	private static final long serialVersionUID = 1L;

	@Override
	public Integer getCCSID() {
		String ccsid = System.getenv(AS400_TELBETIX_API_CCSID);
		// The value is checked after trimming but parsed untrimmed, so " 37 " throws
		// NumberFormatException instead of falling back.
		return (null == ccsid || ccsid.trim().isEmpty()) ? DEFAULT_CCSID : Integer.parseInt(ccsid);
	}

	@Override
	public String getEnvironment() {
		// An unset variable yields null here, as in the other string getters.
		return System.getenv(AS400_TELBETIX_API_ENV);
	}

	@Override
	public Integer getMaxIdle() {
		String maxIdle = System.getenv(AS400_TELBETIX_API_MAXIDLE_CONNECTIONS);
		return from(maxIdle, DEFAULT_MAXIDLE);
	}

	@Override
	public Integer getMaxTotal() {
		String maxTotal = System.getenv(AS400_TELBETIX_API_MAXTOTAL_CONNECTIONS);
		return from(maxTotal, DEFAULT_MAXTOTAL);
	}

	@Override
	public Integer getMinIdle() {
		String minIdle = System.getenv(AS400_TELBETIX_API_MINIDLE_CONNECTIONS);
		return from(minIdle, DEFAULT_MINIDLE);
	}

	@Override
	public String getPassword() {
		return System.getenv(AS400_TELBETIX_API_PWD);
	}

	@Override
	public String getServerName() {
		return System.getenv(AS400_TELBETIX_API_SYSTEM);
	}

	@Override
	public String getUserName() {
		return System.getenv(AS400_TELBETIX_API_USER);
	}

	@Override
	public Logger getLogger() {
		return null;
	}

	/**
	 * Shared by the pool-size getters: null or blank gives defaultValue, and anything else is
	 * parsed as it stands, so "abc" throws NumberFormatException.
	 */
	private Integer from(String value, int defaultValue) {
		return (null == value || value.trim().isEmpty()) ? defaultValue : Integer.parseInt(value);
	}
}
