/*
 * Maps a ConnectionPoolException from the AS400 connector library to a 400 response whose JSON
 * Error body holds the exception message prefixed with "Connection Error: ".
 */
package com.telbetix.telbetix.api.exception.mapper;

import com.telbetix.as400.telbetix.connector.pool.ConnectionPoolException;
import com.telbetix.telbetix.api.model.Error;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class ConnectionPoolExceptionMapper implements ExceptionMapper<ConnectionPoolException> {

	@Override
	public Response toResponse(ConnectionPoolException e) {

		Error error = new Error();
		// String concatenation turns a null message into the text "Connection Error: null".
		error.setError("Connection Error: " + e.getMessage());

		return Response.status(Response.Status.BAD_REQUEST).type("application/json").entity(error).build();
	}
}
