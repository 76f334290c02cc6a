/*
 * Turns the JAX-RS NotFoundException, raised for example when no resource matches the request
 * path, into a 404 response with a JSON Error body holding its message.
 */
package com.telbetix.telbetix.api.exception.mapper;

import com.telbetix.telbetix.api.model.Error;

import javax.ws.rs.NotFoundException;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class NotFoundExceptionMapper implements ExceptionMapper<NotFoundException> {

	@Override
	public Response toResponse(NotFoundException e) {

		Error error = new Error();
		error.setError(e.getMessage());

		return Response.status(Response.Status.NOT_FOUND).type("application/json").entity(error).build();
	}
}
