package com.telbetix.telbetix.connector;

/**
 * Unchecked, unlike TelbetixConnectionException, so methods may throw it without declaring it.
 */
public class TelbeTixException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public TelbeTixException(){
		super();
	}

	public TelbeTixException(String message,Throwable cause){
		super(message,cause);
	}

	public TelbeTixException(String message){
		super(message);
	}

	public TelbeTixException(Throwable cause){
		super(cause);
	}
}
