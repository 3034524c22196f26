/*
 * Receives a request's result along with the caller's tag.
 */
package com.alnolio.app.http;

public interface IRequestCallback {
	void callback(ResponseData responseData,int tag);
}
