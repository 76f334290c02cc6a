/*
 * Contract the resource calls to run a named fun and receive its result as text.
 */
package com.telbetix.telbetix.api.connector;

public interface TelbetixConnector {
	
	public String invoke(String fun);

}
