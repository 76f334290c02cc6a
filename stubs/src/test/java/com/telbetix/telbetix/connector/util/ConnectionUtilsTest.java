package com.telbetix.telbetix.connector.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telbetix.as400.telbetix.connector.Configuration;
import com.telbetix.as400.telbetix.connector.pool.ConnectionPool;
import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.PreparedStatement;

import java.io.StringReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;

import org.junit.jupiter.api.Test;

class ConnectionUtilsTest {

	@Test
	void readsTheConfiguredUserAndEnvironmentFromAPooledConnection() throws Exception {
		Map<String, Object> settings = Map.of("getServerName", "localhost", "getUserName", "ALICE", "getPassword",
				"secret", "getEnvironment", "PROD", "getCCSID", 1144, "getMaxTotal", 1, "getMinIdle", 1, "getMaxIdle", 1);
		Connection connection = new ConnectionPool(proxy(Configuration.class, (p, m, a) -> settings.get(m.getName())))
				.getConnection();

		ConnectionData data = ConnectionUtils.getConnectionData(connection);

		assertEquals("ALICE", data.getUserName());
		assertEquals("PROD", data.getEnvironment());
	}

	@Test
	void leavesTheEnvironmentNullWithOneRow() throws Exception {
		ConnectionData data = ConnectionUtils.getConnectionData(replying("<R><Riga Fld=\"a|b|c|BOB\"/></R>"));

		assertEquals("BOB", data.getUserName());
		assertNull(data.getEnvironment());
	}

	@Test
	void failsOnARowWithoutFld() {
		assertThrows(NullPointerException.class,
				() -> ConnectionUtils.getConnectionData(replying("<R><Riga Other=\"a|b|c|BOB\"/></R>")));
	}

	/** A connection whose statements answer the given XML. */
	private static Connection replying(String xml) {
		PreparedStatement statement = proxy(PreparedStatement.class, (p, m, a) -> "executeQuery".equals(m.getName())
				? XMLInputFactory.newInstance().createXMLEventReader(new StringReader(xml))
				: xml);
		return proxy(Connection.class, (p, m, a) -> statement);
	}

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
	}
}
