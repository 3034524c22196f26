/*
 * A static entry point that forwards every call to the single HttpRequestManagerImpl instance. The
 * shorter overloads fill in defaults before delegating: POST unless isGet is given, MD5 signing
 * on, and no preset ResponseData. Every call goes through getInstance, which also clears the
 * shared cookie store.
 */
package com.alnolio.app.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class HttpRequestManager {

	public static void sendRequestTask(RequestTask requestTask){
		HttpRequestManagerImpl.getInstance().sendRequestTask(requestTask);
	}

	public static void sendRequestTask(String action, RequestParams requestParams,int tag,
			IRequestCallback callback){
		// Defaults: POST, signed, and a fresh ResponseData is created by the task.
		sendRequestTask(action, requestParams, false, true,  tag,callback, null);
	}

	public static void sendRequestTask(String action, RequestParams requestParams,boolean isGet,
									   int tag, IRequestCallback callback){
		// Signed like the shorter overload, but the caller chooses GET or POST.
		sendRequestTask(action, requestParams, isGet, true,tag,callback, null);
	}

	public static void sendRequestTask(String action, RequestParams requestParams, boolean isGet,
			boolean isMd5Code, int tag, IRequestCallback callback, ResponseData data){
		HttpRequestManagerImpl.getInstance().sendRequestTask(action, requestParams, isGet, isMd5Code, tag, callback, data);
	}

	/**
	 * Shuts down the worker; the next call to any method here builds a new manager, thread and
	 * client.
	 */
	public static void stop(){
		HttpRequestManagerImpl.getInstance().stop();
	}

	public static void removeRequestKey(String requestKey){
		HttpRequestManagerImpl.getInstance().removeRequestKey(requestKey);
	}

	public static AsyncHttpClient getHttpClient() {
		return HttpRequestManagerImpl.getInstance().getHttpClient();
	}
}
