/*
 * Mutable holder for a user name and an environment name, each null until its setter is called,
 * filled in by the connection utilities.
 */
package com.telbetix.telbetix.connector.util;

/* Useful data of a connection */
public class ConnectionData {
	
	private String environment;
	private String userName;
	
	public String getEnvironment() {
		return environment;
	}
	public String getUserName() {
		return userName;
	}
	public void setEnvironment(String environment) {
		this.environment=environment;
	}
	public void setUserName(String userName) {
		this.userName=userName;
	}
	
}
