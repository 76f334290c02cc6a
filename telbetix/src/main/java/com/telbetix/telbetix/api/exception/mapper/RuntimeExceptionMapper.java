/*
 * Handles any unchecked exception without a more specific mapper, returning 500 with its message
 * in a JSON Error body. JAX-RS picks the mapper for the nearest superclass, so FunParseException
 * still gets 400.
 */
package com.telbetix.telbetix.api.exception.mapper;

import com.telbetix.telbetix.api.model.Error;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class RuntimeExceptionMapper implements ExceptionMapper<RuntimeException> {

	@Override
	public Response toResponse(RuntimeException e) {

		Error error = new Error();
		error.setError(e.getMessage());

		return Response.status(Response.Status.INTERNAL_SERVER_ERROR).type("application/json").entity(error).build();
	}
}
