package com.telbetix.telbetix.api.connector.as400;

import com.telbetix.as400.telbetix.connector.Configuration;
import com.telbetix.as400.telbetix.connector.pool.ConnectionPool;
import com.telbetix.telbetix.api.connector.FunParseException;
import com.telbetix.telbetix.api.connector.TelbetixConnector;
import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.ConnectionFactory;
import com.telbetix.telbetix.connector.TelbeTixException;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

/**
 * Runs each fun on a connection from one pool, made from the injected configuration.
 */
@ApplicationScoped
public class AS400TelbetixConnector implements TelbetixConnector {

	@Inject
	private Configuration configuration;

	private ConnectionFactory connectionFactory;

	@PostConstruct
	void init() {
		connectionFactory = new ConnectionPool(configuration);
	}

	/**
	 * A fun that the connector refuses becomes a FunParseException; a ConnectionPoolException goes
	 * on to its own mapper. The connection goes back to the pool whatever happens.
	 */
	@Override
	public String invoke(String fun) {
		Connection connection = connectionFactory.getConnection();
		try {
			return connection.prepareStatement(fun).executeToXMLString();
		} catch (TelbeTixException e) {
			throw new FunParseException(e.getMessage(), e);
		} finally {
			connection.close();
		}
	}
}
