/*
 * Checks the settings given by the two configuration classes. ConfigurationFromEnvironment is
 * checked with its variables unset, and ConfigurationFromProperties as read from /as400.properties
 * on the test classpath.
 */
package com.telbetix.telbetix.api.connector.as400.conf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ConfigurationTest {

	@Test
	void environmentFallsBackToTheDefaultsWhenItsVariablesAreUnset() {
		// Passes only where the test runs without those variables set; the four numbers are the
		// fallbacks it then gives.
		ConfigurationFromEnvironment configuration = new ConfigurationFromEnvironment();

		assertEquals(1144, configuration.getCCSID());
		assertEquals(4, configuration.getMaxTotal());
		assertEquals(1, configuration.getMinIdle());
		assertEquals(2, configuration.getMaxIdle());
	}

	@Test
	void propertiesAreReadFromAs400Properties() {
		// The constructor only prints a missing file. Without /as400.properties on the classpath,
		// the string getters give null and the numeric ones throw NumberFormatException.
		ConfigurationFromProperties configuration = new ConfigurationFromProperties();

		assertEquals("localhost", configuration.getServerName());
		assertEquals("TELBETIX", configuration.getUserName());
		assertEquals("changeit", configuration.getPassword());
		assertEquals("TEST", configuration.getEnvironment());
		assertEquals(1144, configuration.getCCSID());
		assertEquals(4, configuration.getMaxTotal());
		assertEquals(1, configuration.getMinIdle());
		assertEquals(2, configuration.getMaxIdle());
	}
}
