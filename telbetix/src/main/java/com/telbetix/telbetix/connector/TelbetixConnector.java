/*
 * One-method contract: invoke takes a request string and returns a string result.
 */
package com.telbetix.telbetix.connector;

public interface TelbetixConnector {
	public String invoke(String fun);
}
