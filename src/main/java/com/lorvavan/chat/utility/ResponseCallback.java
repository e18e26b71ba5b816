package com.lorvavan.chat.utility;

public interface ResponseCallback<T> {
	/**
	 * Execute callback function with the received response.
	 *
	 * @param response
	 *            the response
	 */
	void onResponse(T response);
}
