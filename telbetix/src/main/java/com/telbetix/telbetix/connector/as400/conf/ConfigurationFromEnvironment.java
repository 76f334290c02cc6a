/*
 * Supplies AS400 connection settings (server, user, password, environment, CCSID and connection
 * pool sizes) by reading process environment variables. Each getter reads its variable again on
 * every call, so nothing is cached and a changed environment is seen at once. Numeric settings
 * fall back to built-in defaults when their variable is missing or blank. String settings return
 * null when unset, and no logger is supplied.
 */
package com.telbetix.telbetix.connector.as400.conf;

import com.telbetix.as400.telbetix.connector.Configuration;
import com.telbetix.as400.telbetix.connector.Logger;

public class ConfigurationFromEnvironment implements Configuration {

	private static final String AS400_TELBETIX_API_SYSTEM = "AS400_TELBETIX_API_SYSTEM";
	private static final String AS400_TELBETIX_API_USER = "AS400_TELBETIX_API_USER";
	private static final String AS400_TELBETIX_API_PWD = "AS400_TELBETIX_API_PWD";
	private static final String AS400_TELBETIX_API_ENV = "AS400_TELBETIX_API_ENV";
	private static final String AS400_TELBETIX_API_CCSID = "AS400_TELBETIX_API_CCSID";
	private static final String AS400_TELBETIX_API_MAXTOTAL_CONNECTIONS = "AS400_TELBETIX_API_MAXTOTAL_CONNECTIONS";
	private static final String AS400_TELBETIX_API_MINIDLE_CONNECTIONS = "AS400_TELBETIX_API_MINIDLE_CONNECTIONS";
	private static final String AS400_TELBETIX_API_MAXIDLE_CONNECTIONS = "AS400_TELBETIX_API_MAXIDLE_CONNECTIONS";
	private static final Integer DEFAULT_CCSID = 1144;
	/**
	 * Pool defaults keep between 1 and 2 idle connections, with at most 4 in total.
	 */
	private static final Integer DEFAULT_MAXIDLE = 2;
	private static final Integer DEFAULT_MINIDLE = 1;
	private static final Integer DEFAULT_MAXTOTAL = 4;

	private static final long serialVersionUID = 1L;


	@Override
	public Integer getCCSID() {
		String ccsid = System.getenv(AS400_TELBETIX_API_CCSID);
		// A missing or blank value gives 1144, but a non-numeric value such as "abc" throws
		// NumberFormatException instead of falling back.
		return (null != ccsid && !ccsid.trim().isEmpty()) ? Integer.parseInt(ccsid) : DEFAULT_CCSID;
	}

	@Override
	public String getEnvironment() {
		// Null when the variable is unset; unlike the numeric settings there is no default.
		return System.getenv(AS400_TELBETIX_API_ENV);
	}

	@Override
	public Integer getMaxIdle() {
		String maxIdle = System.getenv(AS400_TELBETIX_API_MAXIDLE_CONNECTIONS);
		return this.from(maxIdle, DEFAULT_MAXIDLE);
	}

	@Override
	public Integer getMaxTotal() {
		String maxTotal = System.getenv(AS400_TELBETIX_API_MAXTOTAL_CONNECTIONS);
		return this.from(maxTotal, DEFAULT_MAXTOTAL);
	}

	@Override
	public Integer getMinIdle() {
		String minIdle = System.getenv(AS400_TELBETIX_API_MINIDLE_CONNECTIONS);
		return this.from(minIdle, DEFAULT_MINIDLE);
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
		// Always null, so callers get no logger from this configuration.
		return null;
	}
	
	// Parses the value, falling back to the default when it is missing or blank
	private Integer from(String value, int defaultValue) {
		// The trim is used only for the blank check; the untrimmed value is parsed, so " 4" throws
		// NumberFormatException.
		return (null != value && !value.trim().isEmpty()) ? Integer.parseInt(value) : defaultValue;
	}

}
