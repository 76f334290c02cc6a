/*
 * Serializable contract whose implementations hand out Connection objects.
 */
package com.telbetix.telbetix.connector;

import java.io.Serializable;

public interface ConnectionFactory extends Serializable{
	
	public  Connection getConnection()  ;

}
