/*
 * Serves GET /fun/{fun}: the path segment goes to the injected TelbetixConnector, and the string
 * it returns becomes the body of an XML response.
 */
package com.telbetix.telbetix.api;

import com.telbetix.telbetix.api.connector.TelbetixConnector;

import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/fun")
public class Telbetix {

	@Inject
	private TelbetixConnector telbetixConnector;

	@Path("/{fun}")
	@GET
	@Produces(MediaType.APPLICATION_XML)
	public Response invoke(@PathParam(value = "fun") String fun) {
		// A normal return gives status 200 with the connector's text unchanged. Any exception the
		// connector throws is passed to the registered ExceptionMapper providers.
		return Response.ok(getTelbetixConnector().invoke(fun)).build();
	}

	TelbetixConnector getTelbetixConnector() {
		return telbetixConnector;
	}
	
	void setTelbetixConnector(TelbetixConnector telbetixConnector) {
		this.telbetixConnector = telbetixConnector;
	}
}
