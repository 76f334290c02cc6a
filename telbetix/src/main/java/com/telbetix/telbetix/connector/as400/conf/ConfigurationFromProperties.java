/*
 * Supplies AS400 connection settings from the classpath resource /as400.properties. The resource
 * is loaded once in the constructor, and each getter reads its key from the in-memory properties.
 * Being a CDI alternative, it is injected only where it is explicitly enabled.
 */
package com.telbetix.telbetix.connector.as400.conf;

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
	
	/**
	 * Filled once by the constructor and left empty if loading fails.
	 */
	private Properties props = new Properties();

	public ConfigurationFromProperties() {
		// try-with-resources closes the stream whether or not loading succeeds.
		try (InputStream in = ConfigurationFromProperties.class.getResourceAsStream("/as400.properties")) {
			// On a missing file or an IOException the error is only printed, leaving the properties empty.
			if (in == null) {
				// Thrown so that a missing resource is handled by the same catch as a read
				// failure.
				throw new FileNotFoundException("/as400.properties");
			}
			props.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public Integer getCCSID() {
		// Numeric getters have no default: a missing key passes null to parseInt, which throws
		// NumberFormatException, as a non-numeric value does.
		return Integer.parseInt(props.getProperty("as400.ccsid"));
	}

	@Override
	public String getEnvironment() {
		// String getters return null for a missing key.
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
		// Always null; no logger is supplied.
		return null;
	}

}
