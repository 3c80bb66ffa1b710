package com.gt.cl.http;

/**
 * Thrown when the server answers with a status outside 2xx or the request fails with an I/O error.
 */
public class CLConnectionException extends Exception {

	private static final long serialVersionUID = 1L;

	public CLConnectionException(String message) {
		super(message);
	}

	public CLConnectionException(String message, Throwable cause) {
		super(message, cause);
	}
}
