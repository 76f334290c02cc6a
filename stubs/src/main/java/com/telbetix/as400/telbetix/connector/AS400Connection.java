/*
 * Stand-in for the AS400 connector library and for the AS400 system it signs on to, neither of
 * which can be had here (see README.md): the session lives in this process, with no network.
 */
package com.telbetix.as400.telbetix.connector;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.PreparedStatement;
import com.telbetix.telbetix.connector.Statement;
import com.telbetix.telbetix.connector.TelbetixConnectionException;

/**
 * A session on the AS400, signed on with the configured server name, user, password and
 * environment; the sign-on is refused when one of them is missing or blank.
 */
public class AS400Connection implements Connection {

	private final String serverName;
	private final String userName;
	private final String environment;
	private final Integer ccsid;
	private boolean closed;

	public AS400Connection(Configuration configuration) throws TelbetixConnectionException {
		serverName = signOnValue("server name", configuration.getServerName());
		userName = signOnValue("user", configuration.getUserName());
		signOnValue("password", configuration.getPassword());
		environment = signOnValue("environment", configuration.getEnvironment());
		ccsid = configuration.getCCSID();
	}

	private static String signOnValue(String name, String value) throws TelbetixConnectionException {
		if (null == value || value.trim().isEmpty()) {
			throw new TelbetixConnectionException("Sign-on refused: no " + name + " given");
		}
		return value;
	}

	@Override
	public void close() {
		closed = true;
	}

	@Override
	public Statement createStatement() {
		return new AS400Statement(this, null);
	}

	@Override
	public String getMetaData() {
		return "AS400 " + serverName + ", environment " + environment + ", CCSID " + ccsid;
	}

	@Override
	public String getUsername() {
		return userName;
	}

	String getEnvironment() {
		return environment;
	}

	@Override
	public PreparedStatement prepareStatement(String fun) {
		return new AS400Statement(this, fun);
	}

	@Override
	public boolean isClosed() {
		return closed;
	}
}
