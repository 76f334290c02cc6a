/*
 * Runs the Helidon service once with a full sign-on configuration and a pool capped at one
 * connection. It checks the answers of the fun endpoint: XML for a connection-data fun and for a
 * fun with a section, JSON 400 for a fun that does not parse, and JSON 404 for an unknown path. It
 * also checks the pool settings that AppConfig reads.
 */
package com.telbetix.telbetix.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telbetix.telbetix.api.connector.as400.conf.AppConfig;

import io.helidon.microprofile.tests.junit5.AddConfig;
import io.helidon.microprofile.tests.junit5.HelidonTest;

import javax.inject.Inject;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.client.ClientProperties;
import org.junit.jupiter.api.Test;

/**
 * Every test here shares these settings, and the single connection that AS400_MAXTOTAL allows is
 * reused from one request to the next.
 */
@HelidonTest
@AddConfig(key = "AS400_SYSTEM", value = "localhost")
@AddConfig(key = "AS400_USER", value = "ALICE")
@AddConfig(key = "AS400_PWD", value = "secret")
@AddConfig(key = "AS400_ENV", value = "PROD")
@AddConfig(key = "AS400_MAXTOTAL", value = "1")
class TelbetixTest {

	@Inject
	private WebTarget target;

	@Inject
	private AppConfig appConfig;

	/** Times out rather than waiting for ever on a pool that lost its connections. */
	private Response get(String path) {
		// READ_TIMEOUT is in milliseconds, so a request stuck waiting on an empty pool fails after
		// 10 seconds.
		return target.path(path).property(ClientProperties.READ_TIMEOUT, 10000).request().get();
	}

	@Test
	void answersTheSessionsUserAndEnvironment() {
		// %3B encodes the semicolons between component, service and method. The expected rows
		// carry the values of AS400_USER and AS400_ENV, because this fun is answered with the
		// connection data.
		Response response = get("/fun/F(EXB%3BB%C2%A3SER_01%3BCON.PRO)");

		assertEquals(200, response.getStatus());
		assertTrue(response.getMediaType().isCompatible(MediaType.APPLICATION_XML_TYPE));
		assertTrue(response.readEntity(String.class)
				.contains("<Riga Fld=\"1|USER|User|ALICE\"/><Riga Fld=\"2|ENV|Environment|PROD\"/>"));
	}

	@Test
	void answersTheFunsParts() {
		// The method part excludes only semicolons and parentheses, so M.X stays whole. The
		// section body keeps its decoded semicolon, as a;b.
		Response response = get("/fun/F(ABC%3BSRV%3BM.X)1(a%3Bb)");

		assertEquals(200, response.getStatus());
		assertTrue(response.readEntity(String.class).contains(
				"<Fun component=\"ABC\" service=\"SRV\" method=\"M.X\"><Section name=\"1\">a;b</Section></Fun>"));
	}

	@Test
	void refusesAFunThatDoesNotParseAndGivesTheConnectionBack() {
		// hello does not match the F(component;service;method) head, and invoke turns that refusal
		// into a FunParseException. It is answered as 400 with the JSON error body.
		Response response = get("/fun/hello");

		assertEquals(400, response.getStatus());
		assertEquals(MediaType.APPLICATION_JSON_TYPE, response.getMediaType());
		assertEquals("{\"error\":\"Not a fun, expected F(component;service;method): hello\"}",
				response.readEntity(String.class));
		// the pool holds one connection (AS400_MAXTOTAL=1): this call times out had it not come back
		assertEquals(200, get("/fun/F(A%3BB%3BC)").getStatus());
	}

	@Test
	void answersAnUnknownPathWith404InJson() {
		// A path with no resource still gets the JSON error body, carrying the framework's own
		// message.
		Response response = get("/nothing");

		assertEquals(404, response.getStatus());
		assertEquals("{\"error\":\"HTTP 404 Not Found\"}", response.readEntity(String.class));
	}

	@Test
	void appConfigOverridesAndDefaults() {
		// This class sets only AS400_MAXTOTAL, so the 1 comes from it. The other three expected
		// values are the ones AppConfig gives when those settings are not set here.
		assertEquals(1, appConfig.getMaxTotal());
		assertEquals(1144, appConfig.getCCSID());
		assertEquals(1, appConfig.getMinIdle());
		assertEquals(2, appConfig.getMaxIdle());
	}
}
