/*
 * Starts the Helidon service with a server and user set, and checks the answer to a fun request
 * when the other sign-on settings are bad. A blank password comes back as a 400 connection error,
 * and an unset environment as a 500. Both answers carry a JSON error body.
 */
package com.telbetix.telbetix.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telbetix.telbetix.api.connector.as400.conf.AppConfig;

import io.helidon.microprofile.tests.junit5.AddConfig;
import io.helidon.microprofile.tests.junit5.HelidonTest;

import java.util.NoSuchElementException;

import javax.enterprise.inject.spi.CDI;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Response;

import org.junit.jupiter.api.Test;

@HelidonTest(resetPerTest = true)
@AddConfig(key = "AS400_SYSTEM", value = "localhost")
@AddConfig(key = "AS400_USER", value = "ALICE")
class TelbetixSignOnTest {

	private static final String FUN = "/fun/F(EXB%3BB%C2%A3SER_01%3BCON.PRO)";

	@Test
	@AddConfig(key = "AS400_PWD", value = " ")
	@AddConfig(key = "AS400_ENV", value = "PROD")
	void answersARefusedSignOnWithAConnectionError(WebTarget target) {
		Response response = target.path(FUN).request().get();

		// A password of one space is refused because the sign-on trims it to empty. The refusal
		// message arrives behind a "Connection Error: " prefix.
		assertEquals(400, response.getStatus());
		assertEquals("{\"error\":\"Connection Error: Sign-on refused: no password given\"}",
				response.readEntity(String.class));
	}

	@Test
	@AddConfig(key = "AS400_PWD", value = "secret")
	void answersAMissingRequiredSettingWith500InJson(WebTarget target) {
		Response response = target.path(FUN).request().get();

		assertEquals(500, response.getStatus());
		assertEquals("{\"error\":\"Property \\\"AS400_ENV\\\" is not available in configuration\"}",
				response.readEntity(String.class));
		// AS400_ENV is never set in this test, so reading it through AppConfig throws
		// NoSuchElementException rather than giving null.
		assertThrows(NoSuchElementException.class, CDI.current().select(AppConfig.class).get()::getEnvironment);
	}
}
