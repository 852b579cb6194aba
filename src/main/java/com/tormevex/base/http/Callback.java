package com.tormevex.base.http;

/** An asynchronous result, delivered on the main thread. */
public interface Callback<T> {
	void onSuccess(T data);

	void onFail(String msg);
}
