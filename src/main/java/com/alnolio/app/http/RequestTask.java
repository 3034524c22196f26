/*
 * One HTTP request. The manager's worker thread runs call(), which checks the network, adds the
 * default parameters and an optional MD5 "sign", then starts an asynchronous GET or POST. Success,
 * failure, no network and duplicates all fill the same ResponseData and post MSG_CALLBACK to a
 * Handler bound to the thread that built the task. Except for duplicates, each of these paths
 * first removes the task's key from the manager. handleMessage then hands the data and tag to the
 * callback on that thread.
 */
package com.alnolio.app.http;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.helper.PackageUtils;
import com.melrovan.utils.LogUtils;
import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.alnolio.app.util.Utils;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.Callable;

import org.apache.http.Header;

public class RequestTask implements Callable<String> , Handler.Callback {

	private final String mAction;
	private final boolean isGet;
	private final int mTag;
	private RequestParams mRequestParams;
	private IRequestCallback mCallback;
	/**
	 * Either the caller's object or a fresh one; it is filled in place on every outcome and given
	 * to the callback.
	 */
	private final ResponseData mData;
	private IProgressUpdate mProgressUpdate;

	private final AsyncHttpClient mHttpClient;
	/**
	 * Set by the manager only when the task is queued, so a duplicate task never has one.
	 */
	private String mRequestKey;

	private final Handler mHandler;
	public static final int MSG_CALLBACK = 3001;

	private boolean isMd5Code;

	/**
	 * Builds a single log entry across call() and onSuccess.
	 */
	private final StringBuffer logBuffer = new StringBuffer();

	private long startTime = 0;

	public RequestTask(AsyncHttpClient httpClient, String action, boolean isGet,int tag, ResponseData data) {
		if (httpClient == null) {
			// Both the client and a non-empty action are required at construction.
			throw new NullPointerException("RequestTask httpClient can not be null");
		}

		if (TextUtils.isEmpty(action)) {
			throw new NullPointerException("RequestTask action can not be null.");
		}

		if (data == null) {
			data = new ResponseData();
		}

		mHttpClient = httpClient;
		mAction = action;
		this.isGet = isGet;
		mTag = tag;
		mData = data;
		isMd5Code = true;
		// Handler(Callback) uses the current thread's Looper, so the task must be built on a
		// thread that has one. Callbacks then run on that thread.
		mHandler = new Handler(this);
	}

	public String getAction() {
		return mAction;
	}

	public RequestParams getRequestParams() {
		return mRequestParams;
	}

	public void setRequestParams(RequestParams requestParams) {
		mRequestParams = requestParams;
	}

	public IRequestCallback getCallback() {
		return mCallback;
	}

	public void setCallback(IRequestCallback callback) {
		mCallback = callback;
	}

	public void setProgressUpdate(IProgressUpdate progressUpdate){
		mProgressUpdate = progressUpdate;
	}

	public void setMD5Code(boolean isMd5Code){
		this.isMd5Code = isMd5Code;
	}

	public String getRequestKey() {
		return mRequestKey;
	}

	public void setRequestKey(String requestKey) {
		mRequestKey = requestKey;
	}

	@Override
	public String call() throws Exception {
		if (!Utils.isNetworkAvailable()) {
			mData.setErrorCaught(true);
			mData.setErrorMessage(Utils.getString(R.string.error_no_network));
			// The key is removed before the callback is posted, so the caller can retry at once
			// without a duplicate error.
			HttpRequestManager.removeRequestKey(mRequestKey);
			mHandler.sendEmptyMessage(MSG_CALLBACK);
			return getRequestKey();
		}else {
			// The defaults are added to the caller's RequestParams object itself, or to a new one
			// when it is null. This happens before signing, so the sign covers them too.
			mRequestParams = addDefaultRequestParams(mRequestParams);
			String requestUrl = Utils.getRealUrl(mAction);
			if(isMd5Code){
				// The sign is computed over all parameters, including the defaults, and then added
				// as "sign".
				String md5Str = Utils.createMd5Code(mRequestParams);
				mRequestParams.put("sign", md5Str);
			}
			logBuffer.append("...").append("\n接口地址：");
			startTime = System.currentTimeMillis();
			if (isGet) {
				logBuffer.append("GET ");
				// The call is asynchronous; call() returns the key right away, and
				// mResponseHandler handles the result.
				mHttpClient.get(requestUrl, mRequestParams, mResponseHandler);
			}else {
				logBuffer.append("POST ");
				mHttpClient.post(requestUrl, mRequestParams, mResponseHandler);
			}
			logBuffer.append(requestUrl);
			return getRequestKey();
		}
	}

	private RequestParams addDefaultRequestParams(RequestParams requestParams){
		// The channel defaults to "mzdk" and is replaced by the "runpei" meta-data value. Any
		// exception, such as missing meta-data, keeps the default; a bundle without that key
		// yields null.
		String channel = "mzdk";
		try {
			ApplicationInfo appInfo = MzdkApplication.getInstance().getPackageManager().getApplicationInfo(MzdkApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
			channel = appInfo.metaData.getString("runpei");
		}catch (Exception e){
			// keep the default channel
		}
		if (requestParams == null) {
			requestParams = new RequestParams();
		}

		// A version ending in "-debug" is sent without that suffix.
		requestParams.put("version", PackageUtils.getVersion().replace("-debug",""));
		requestParams.put("source", "android");
		requestParams.put("androidchannel", channel);
		// Sends an empty token when there is no session token.
		requestParams.put("token", MzdkApplication.getInstance().getToken()!=null ? MzdkApplication.getInstance().getToken() : "");
		requestParams.put("userId", PreferenceUtils.getString("tempUserId", ""));

		return requestParams;
	}

	private final AsyncHttpResponseHandler mResponseHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess( final int statusCode,Header[] headers,  final byte[] responseBody) {
			String resultStr = getResponseString(responseBody,getCharset());
			StringBuilder stringBuilder = new StringBuilder("{");
			// Formats the response headers as "{name=value, ...}" for the log.
			for (Header header : headers) {
				stringBuilder.append(header.getName()).append("=").append(header.getValue()).append(", ");
			}
			stringBuilder.append("}");
			long endTime = System.currentTimeMillis();
			// keep the session token out of the log
			String paramsLog = mRequestParams.toString();
			String token = MzdkApplication.getInstance().getToken();
			if (!TextUtils.isEmpty(token)) {
				// replace masks every occurrence of the token text within the parameter string.
				paramsLog = paramsLog.replace(token, "***");
			}
			logBuffer.append("\n请求头  ：").append(stringBuilder).append("\n请求体  ：").
					append(paramsLog).
					append("\n请求耗时：").append((endTime - startTime)).append(" ms").append("\n请求响应：").
					append(resultStr);
			LogUtils.iTag("Okhttp_赶紧换okhttp", logBuffer.toString());
			mData.setStatusCode(statusCode);
			mData.setErrorCaught(false);
			mData.bindResponseData(MzdkApplication.getInstance() ,resultStr);
			// The key is removed before the callback is posted, so a request repeated from the
			// callback is accepted.
			HttpRequestManager.removeRequestKey(mRequestKey);
			mHandler.sendEmptyMessage(MSG_CALLBACK);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			// The server's "msg" field is used when present. A null body, non-JSON body or missing
			// field leaves this empty, so the generic server error text is used instead.
			String errMsg = "";
			try {
				String resultStr = getResponseString(responseBody,getCharset());
				BaseJSONObject result = new BaseJSONObject(resultStr);
				errMsg = result.optString("msg");
			}catch (Exception e) {
				e.printStackTrace();
			}
			mData.setStatusCode(statusCode);
			mData.setErrorCaught(true);
			mData.setErrorMessage(TextUtils.isEmpty(errMsg) ?
					Utils.getString(R.string.error_server) : errMsg);
			HttpRequestManager.removeRequestKey(mRequestKey);
			mHandler.sendEmptyMessage(MSG_CALLBACK);
		}


		@Override
		public void onProgress(long bytesWritten, long totalSize) {
			super.onProgress(bytesWritten, totalSize);
			// Byte counts go to the optional listener set through setProgressUpdate.
			if (mProgressUpdate != null){
				mProgressUpdate.onProgress(bytesWritten, totalSize);
			}
		}

		public String getResponseString(final byte[] stringBytes,String charset) {
			// A null body gives null, and an unsupported charset is logged and also gives null.
			String result = null;
			if (stringBytes != null) {
				try {
					result = new String(stringBytes, charset);
				} catch (UnsupportedEncodingException e) {
					Log.e("RequestTask", "Encoding response into string failed", e);
				}
			}
			return result;
		}
	};

	/**
	 * No key is removed here, because the original task with the same key still owns the map
	 * entry.
	 */
	public void doDuplicateRequest() {
		mData.setErrorCaught(true);
		mData.setErrorMessage(Utils.getString(R.string.error_duplicate_request));
		mHandler.sendEmptyMessage(MSG_CALLBACK);
	}

	@Override
	public boolean handleMessage(android.os.Message msg) {
		// Only MSG_CALLBACK is acted on, and only if a callback was set; returning false leaves
		// the message marked as not handled.
		switch (msg.what) {
			case MSG_CALLBACK:
				if (mCallback != null) {
					mCallback.callback(mData, mTag);
				}
				break;
		}
		return false;
	}

}
