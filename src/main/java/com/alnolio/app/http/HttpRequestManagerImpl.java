/*
 * Runs network requests one at a time on a single background thread that takes tasks from a
 * blocking queue. Each request is keyed by its action plus the text of its parameters. While a key
 * is in mTaskMap, the same request is refused and answered with a duplicate error, and the
 * RequestTask removes the key once its response or no-network error arrives. The worker only
 * starts each asynchronous call, so responses are delivered later through the task's own handler.
 * stop queues a sentinel that ends the worker and drops the singleton.
 */
package com.alnolio.app.http;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;

class HttpRequestManagerImpl implements Runnable {

    /**
     * Created lazily by getInstance with a double-checked lock, and reset to null by stop.
     */
    private static HttpRequestManagerImpl sRequestManager = null;
    private static AsyncHttpClient mHttpClient = null;
    /**
     * Sentinel queued by stop; when the worker takes it, the loop returns.
     */
    private static final Object FINISHED = new Object();

    /**
     * Unbounded, so offer always succeeds and never blocks the caller.
     */
    private final BlockingQueue<Object> mTaskQueue = new LinkedBlockingQueue();
    /**
     * Key-to-task map of requests still in flight, always accessed while holding its own lock.
     */
    private final HashMap<String, Object> mTaskMap = new HashMap();
    /**
     * Shared by every client this class builds, and cleared on each getInstance call.
     */
    private static CookieStore cookieStore = new BasicCookieStore();

    private HttpRequestManagerImpl() {
        initHttpClient();
        // The instance is its own Runnable, so construction starts the one worker thread that
        // drains mTaskQueue.
        new Thread(this).start();
    }

    public static HttpRequestManagerImpl getInstance() {
        if (sRequestManager == null) {
            synchronized (HttpRequestManagerImpl.class) {
                if (sRequestManager == null) {
                    sRequestManager = new HttpRequestManagerImpl();
                }
            }
        }
        // This runs on every getInstance call, not only on creation, so cookies from earlier
        // responses are dropped each time any facade method is used.
        cookieStore.clear();
        return sRequestManager;
    }

    private void initHttpClient() {
        mHttpClient = new MyAsyncHttpClient();
        // An 11000 ms timeout, and up to 3 retries with 10000 ms passed as the retry timeout.
        mHttpClient.setTimeout(11000);
        mHttpClient.setMaxRetriesAndTimeout(3, 10000);

        mHttpClient.setEnableRedirects(true);
        // Redirects are followed at most 3 times, and circular redirects are allowed.
        mHttpClient.getHttpClient().getParams().setParameter("http.protocol.max-redirects", 3);
        mHttpClient.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);
        mHttpClient.setCookieStore(cookieStore);
    }

    public void sendRequestTask(RequestTask requestTask) {
        if (requestTask == null) {
            return;
        }

        String requestKey = formatRequestKey(requestTask.getAction(),
                requestTask.getRequestParams());

        synchronized (mTaskMap) {
            // A duplicate is neither stored nor queued; its caller gets an error callback instead.
            if (mTaskMap.containsKey(requestKey)) {
                Log.e("HttpRequestManager","this task has already request when action + params =" + requestKey);
                requestTask.doDuplicateRequest();
            }else {
                requestTask.setRequestKey(requestKey);
                mTaskMap.put(requestKey, requestTask);
                mTaskQueue.offer(requestTask);
            }
        }
    }

    public void sendRequestTask(String action, RequestParams requestParams, IRequestCallback callback){
        sendRequestTask(action, requestParams, false, true, 0, callback, null);
    }


    public void sendRequestTask(String action, RequestParams requestParams,
                                int tag, IRequestCallback callback){
        sendRequestTask(action, requestParams, false, true,  tag,callback, null);
    }

    public void sendRequestTask(String action, RequestParams requestParams, boolean isGet,
            boolean isMd5Code, int tag, IRequestCallback callback, ResponseData data) {
        RequestTask requestTask = new RequestTask(mHttpClient, action,isGet, tag, data);
        requestTask.setCallback(callback);
        requestTask.setRequestParams(requestParams);
        requestTask.setMD5Code(isMd5Code);
        // The key is formed before call() adds the default parameters and sign, so it reflects
        // only the caller's parameters. For example, action "a/b" with parameters that print as
        // "x=1" gives "a/b-x=1".
        String requestKey = formatRequestKey(requestTask.getAction(),
                requestTask.getRequestParams());
        synchronized (mTaskMap) {
            if (mTaskMap.containsKey(requestKey)) {
                Log.e("HttpRequestManager","this task has already request when action + params =" + requestKey);
                requestTask.doDuplicateRequest();
            }else {
                requestTask.setRequestKey(requestKey);
                mTaskMap.put(requestKey, requestTask);
                mTaskQueue.offer(requestTask);
            }
        }
    }

    public void run() {
        Object task = null;
        while (true) {
            try {
                // Blocks until a task or the FINISHED sentinel arrives.
                task = mTaskQueue.take();
            } catch (InterruptedException exception) {
                Log.e("HttpRequestManager","RequestService - InterruptedException in take task", exception);
                // Interruption is treated like FINISHED: the null task ends the loop and the
                // thread.
                task = null;
            }

            if (task == null || task == FINISHED) {
                return;
            }

            // call() only starts an asynchronous request, so the worker moves to the next task
            // without waiting for the response.
            handleRequest(task);
        }
    }

    private void handleRequest(Object task) {
        if (task instanceof RequestTask) {
            RequestTask realTask = (RequestTask) task;
            try {
                realTask.call();
            } catch (Exception e) {
                // The exception is logged so that one failing task does not stop the worker loop.
                Log.e("HttpRequestManager","request network happen exception e=\n" + e);
                e.printStackTrace();
            }
        }

    }

    public void removeRequestKey(String requestKey){
        synchronized (mTaskMap) {
            mTaskMap.remove(requestKey);
        }
    }

    public String formatRequestKey(String actionName,final RequestParams requestParams) {
        // Null parameters give the action followed by "-".
        return actionName+"-"+(requestParams == null ? "" : requestParams.toString());
    }

    public AsyncHttpClient getHttpClient(){
        return mHttpClient;
    }

    public void stop() {
        // Tasks queued earlier still run before the sentinel is reached; each one uses the client
        // it captured when it was built.
        mTaskQueue.offer(FINISHED);
        synchronized (mTaskMap) {
            mTaskMap.clear();
        }
        mHttpClient = null;
        // The next getInstance call builds a new manager with its own thread and client.
        sRequestManager = null;
    }

}
