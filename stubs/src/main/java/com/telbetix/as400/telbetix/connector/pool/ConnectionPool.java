/*
 * Stand-in for the AS400 connector library's pool, which cannot be had here (see README.md);
 * it keeps the stand-in's connections in Apache commons-pool2.
 */
package com.telbetix.as400.telbetix.connector.pool;

import com.telbetix.as400.telbetix.connector.AS400Connection;
import com.telbetix.as400.telbetix.connector.Configuration;
import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.ConnectionFactory;
import com.telbetix.telbetix.connector.PreparedStatement;
import com.telbetix.telbetix.connector.Statement;

import org.apache.commons.pool2.BasePooledObjectFactory;
import org.apache.commons.pool2.PooledObject;
import org.apache.commons.pool2.impl.DefaultPooledObject;
import org.apache.commons.pool2.impl.GenericObjectPool;

/**
 * Hands out pooled connections, sized by the configuration; closing one gives it back.
 */
public class ConnectionPool implements ConnectionFactory {

	private static final long serialVersionUID = 1L;

	private final transient GenericObjectPool<AS400Connection> pool;

	public ConnectionPool(Configuration configuration) {
		pool = new GenericObjectPool<>(new BasePooledObjectFactory<AS400Connection>() {
			@Override
			public AS400Connection create() throws Exception {
				return new AS400Connection(configuration);
			}

			@Override
			public PooledObject<AS400Connection> wrap(AS400Connection connection) {
				return new DefaultPooledObject<>(connection);
			}

			@Override
			public void destroyObject(PooledObject<AS400Connection> p) {
				p.getObject().close();
			}
		});
		pool.setMaxTotal(configuration.getMaxTotal());
		pool.setMinIdle(configuration.getMinIdle());
		pool.setMaxIdle(configuration.getMaxIdle());
	}

	@Override
	public Connection getConnection() {
		try {
			return new PooledConnection(pool.borrowObject());
		} catch (RuntimeException e) {
			// A fault of the configuration itself, such as a missing required setting, goes on as it is.
			throw e;
		} catch (Exception e) {
			throw new ConnectionPoolException(e.getMessage(), e);
		}
	}

	/** A borrowed connection: close() gives it back to the pool, once. */
	private class PooledConnection implements Connection {

		private final AS400Connection connection;
		private boolean closed;

		PooledConnection(AS400Connection connection) {
			this.connection = connection;
		}

		@Override
		public void close() {
			if (!closed) {
				closed = true;
				pool.returnObject(connection);
			}
		}

		@Override
		public Statement createStatement() {
			return connection.createStatement();
		}

		@Override
		public String getMetaData() {
			return connection.getMetaData();
		}

		@Override
		public String getUsername() {
			return connection.getUsername();
		}

		@Override
		public PreparedStatement prepareStatement(String fun) {
			return connection.prepareStatement(fun);
		}

		@Override
		public boolean isClosed() {
			return closed || connection.isClosed();
		}
	}
}
