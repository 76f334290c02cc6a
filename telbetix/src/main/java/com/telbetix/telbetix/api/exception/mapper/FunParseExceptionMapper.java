/*
 * Maps FunParseException to a 400 response with a JSON Error body that carries the exception
 * message unchanged, so the text passed to the constructor reaches the client.
 */
package com.telbetix.telbetix.api.exception.mapper;

import com.telbetix.telbetix.api.connector.FunParseException;
import com.telbetix.telbetix.api.model.Error;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class FunParseExceptionMapper implements ExceptionMapper<FunParseException> {

	@Override
	public Response toResponse(FunParseException e) {

		Error error = new Error();
		error.setError(e.getMessage());

		return Response.status(Response.Status.BAD_REQUEST).type("application/json").entity(error).build();
	}
}
