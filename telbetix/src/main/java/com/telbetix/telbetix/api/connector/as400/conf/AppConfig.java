/*
 * Supplies AS400 connection and pool settings to the connector library's Configuration interface
 * by reading keys from an injected MicroProfile Config. Nothing is cached, so every getter call
 * reads the Config again. Server name, user, password and environment use getValue, which throws
 * when the key is absent. CCSID and the three pool sizes use getOptionalValue and fall back to the
 * defaults below.
 */
package com.telbetix.telbetix.api.connector.as400.conf;

import com.telbetix.as400.telbetix.connector.Configuration;
import com.telbetix.as400.telbetix.connector.Logger;

import javax.inject.Inject;

import org.eclipse.microprofile.config.Config;

public class AppConfig implements Configuration {

	private static final String AS400_SYSTEM = "AS400_SYSTEM";

	private static final String AS400_USER = "AS400_USER";

	private static final String AS400_PWD = "AS400_PWD";

	private static final String AS400_ENV = "AS400_ENV";

	private static final String AS400_CCSID = "AS400_CCSID";

	private static final String AS400_MAXTOTAL = "AS400_MAXTOTAL";

	private static final String AS400_MINIDLE = "AS400_MINIDLE";

	private static final String AS400_MAXIDLE = "AS400_MAXIDLE";

	/**
	 * The defaults apply only when a key is unset. The pool defaults give min idle 1, max idle 2
	 * and max total 4, so idle connections never exceed the total.
	 */
	private static final Integer DEFAULT_CCSID = 1144;

	private static final Integer DEFAULT_MAXIDLE = 2;

	private static final Integer DEFAULT_MINIDLE = 1;

	private static final Integer DEFAULT_MAXTOTAL = 4;

	private static final long serialVersionUID = 1L;

	@Inject
	private Config config;

	public Integer getCCSID() {
		// The value is converted to Integer, and a value that is not a number throws instead of
		// using the default. For example, with no AS400_CCSID key this returns 1144.
		return getConfig().getOptionalValue(AS400_CCSID, Integer.class).orElse(DEFAULT_CCSID);
	}

	public String getEnvironment() {
		return getConfig().getValue(AS400_ENV, String.class);
	}

	public Integer getMaxIdle() {
		return getConfig().getOptionalValue(AS400_MAXIDLE, Integer.class).orElse(DEFAULT_MAXIDLE);
	}

	public Integer getMaxTotal() {
		return getConfig().getOptionalValue(AS400_MAXTOTAL, Integer.class).orElse(DEFAULT_MAXTOTAL);
	}

	public Integer getMinIdle() {
		return getConfig().getOptionalValue(AS400_MINIDLE, Integer.class).orElse(DEFAULT_MINIDLE);
	}

	public String getPassword() {
		return getConfig().getValue(AS400_PWD, String.class);
	}

	public String getServerName() {
		return getConfig().getValue(AS400_SYSTEM, String.class);
	}

	public String getUserName() {
		return getConfig().getValue(AS400_USER, String.class);
	}

	@Override
	public Logger getLogger() {
		return null;
	}

	Config getConfig() {
		return config;
	}

	/**
	 * Package-private, so code in the same package can set a Config without injection.
	 */
	void setConfig(Config config) {
		this.config = config;
	}

}
