package com.telbetix.telbetix.connector;

/**
 * Checked exception: every caller must catch or declare it, unlike the unchecked TelbeTixException.
 */
public class TelbetixConnectionException extends Exception{
	private static final long serialVersionUID = 1L;
	public TelbetixConnectionException(){
		super();
	}
	public TelbetixConnectionException(String message){
		super(message);
	}
	public TelbetixConnectionException(String message,Throwable cause){
		super(message,cause);
	}
	
	public TelbetixConnectionException(Throwable cause){
		super(cause);
	}

}
