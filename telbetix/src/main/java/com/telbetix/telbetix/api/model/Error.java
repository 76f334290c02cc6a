package com.telbetix.telbetix.api.model;

/**
 * The JSON body of every error answer: {"error":"..."}.
 */
public class Error {

	private String error;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
