/*
 * Supplies the same AS400 settings from as400.properties on the classpath. The file is read once
 * in the constructor, and every getter then looks up the in-memory Properties. Unlike the
 * environment-based variant, there are no defaults.
 */
package com.telbetix.telbetix.api.connector.as400.conf;

import com.telbetix.as400.telbetix.connector.Configuration;
import com.telbetix.as400.telbetix.connector.Logger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.enterprise.inject.Alternative;

@Alternative
public class ConfigurationFromProperties implements Configuration {
	private static final long serialVersionUID = 1L;

	private Properties props;

	/**
	 * Loads /as400.properties from the classpath once; a missing file or an IOException is only
	 * printed, leaving the properties empty.
	 */
	public ConfigurationFromProperties() {
		props = new Properties();

		try (InputStream in = ConfigurationFromProperties.class.getResourceAsStream("/as400.properties")) {
			if (in == null) {
				// A missing resource becomes an IOException, so it reaches the same catch block as
				// a read failure.
				throw new FileNotFoundException("/as400.properties");
			}
			props.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public Integer getCCSID() {
		// If as400.ccsid is absent, parseInt(null) throws NumberFormatException. The pool-size
		// getters below behave the same way.
		return Integer.parseInt(props.getProperty("as400.ccsid"));
	}

	@Override
	public String getEnvironment() {
		// Absent keys return null here and in the other string getters.
		return props.getProperty("as400.env");
	}

	@Override
	public Integer getMaxIdle() {
		return Integer.parseInt(props.getProperty("as400.maxidle"));
	}

	@Override
	public Integer getMaxTotal() {
		return Integer.parseInt(props.getProperty("as400.maxtotal"));
	}

	@Override
	public Integer getMinIdle() {
		return Integer.parseInt(props.getProperty("as400.minidle"));
	}

	@Override
	public String getPassword() {
		return props.getProperty("as400.pwd");
	}

	@Override
	public String getServerName() {
		return props.getProperty("as400.system");
	}

	@Override
	public String getUserName() {
		return props.getProperty("as400.user");
	}

	@Override
	public Logger getLogger() {
		return null;
	}
}
