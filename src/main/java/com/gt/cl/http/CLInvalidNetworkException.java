package com.gt.cl.http;

/**
 * Thrown before a request when the device has no connected network.
 */
public class CLInvalidNetworkException extends Exception {

	private static final long serialVersionUID = 1L;

	public CLInvalidNetworkException(String message) {
		super(message);
	}
}
