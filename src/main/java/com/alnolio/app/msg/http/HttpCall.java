/*
 * Builds one Retrofit client over HttpApi and wraps each endpoint in a method that takes a form
 * map and an RxJava observer. Callers first obtain the instance through getInstance, which checks
 * the network and creates the client once. Each wrapper maps the raw BaseResult through model,
 * success or its own function, all of which pass through check, and then hands the stream to
 * toSubscribe for threading and error reporting. The service and the single error listener are
 * shared by every caller.
 */
package com.alnolio.app.msg.http;

import android.content.Context;
import android.text.TextUtils;

import com.alnolio.app.msg.activity.GroupCheckedVOWrapper;
import com.alnolio.app.msg.bean.AccountInfoVo;
import com.alnolio.app.msg.bean.ApplyJoinGroupNewVo;
import com.alnolio.app.msg.bean.CardVo;
import com.alnolio.app.msg.bean.GroupSquareVo2;
import com.alnolio.app.msg.bean.ImGroupDetailVo;
import com.alnolio.app.msg.bean.InvitationCodeVo;
import com.alnolio.app.msg.bean.QueryLabelsVo;
import com.alnolio.app.msg.bean.QueryMembersByLabelVo;
import com.hjq.toast.Toaster;
import com.melrovan.commonlib.config.urls.UrlConfig;
import com.melrovan.commonlib.data.entity.MyGroupVo;
import com.melrovan.commonlib.http.exception.ApiException;
import com.melrovan.commonlib.http.interceptor.CheckNetStatusInterceptor;
import com.melrovan.commonlib.http.interceptor.OkhttpLogging;
import com.melrovan.commonlib.http.model.BaseResult;
import com.melrovan.commonlib.http.model.BaseResultKtKt;
import com.melrovan.commonlib.utis.NetworkUtils;
import com.melrovan.utils.Utils;
import com.netease.nim.uikit.custom.http.ImHeaderParamsInterceptor;
import com.netease.nim.uikit.custom.http.ImParamsInterceptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The IM feature's REST client (groups, friends, labels, cards) on the web host, with the IM
 * API's common parameters and signed headers. Each call runs on the io scheduler and reports to
 * its observer on the main thread; an answer whose code is not the success code reaches the
 * observer as onError (an ApiException) and the error listener, if one is set.
 */
public class HttpCall {

    /** Told of answers with a failure code: the code and the server's message. */
    public interface OnErrorListener {
        /**
         * Called on the main thread, before the failing call's own observer gets onError.
         */
        void onError(int errCode, String errMessage);
    }

    /**
     * volatile, so the double-checked creation in getInstance publishes a fully built client to
     * other threads.
     */
    private static volatile HttpCall instance;

    private final HttpApi service;
    /**
     * One listener for the whole singleton: each setOnErrorListener replaces the last one, and it
     * hears failures of calls started from any screen.
     */
    private OnErrorListener onErrorListener;

    private HttpCall() {
        // Application interceptors run in the order added: CheckNetStatusInterceptor, then
        // ImParamsInterceptor, then ImHeaderParamsInterceptor. Logging is added as a network
        // interceptor, so it sees each request after all three have run.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new CheckNetStatusInterceptor())
                .addInterceptor(new ImParamsInterceptor())
                .addInterceptor(new ImHeaderParamsInterceptor())
                .addNetworkInterceptor(OkhttpLogging.loggingGet())
                .build();
        // Gson parses each answer into the BaseResult type declared in HttpApi, and the RxJava2
        // adapter lets those methods return Observable.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(UrlConfig.INSTANCE.getApiHostWeb())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        service = retrofit.create(HttpApi.class);
    }

    public static HttpCall getInstance() {
        return getInstance(Utils.getApp());
    }

    /**
     * Returns null after a toast when there is no network, so callers must null-check before
     * calling.
     */
    public static HttpCall getInstance(Context context) {
        // The network is checked on every call, even once the client exists, so a client is never
        // returned while offline.
        if (!NetworkUtils.isNetworkConnected(context)) {
            Toaster.show("网络不可用，请检查网络设置");
            return null;
        }
        // Double-checked locking: the outer test skips the lock once the client exists, and the
        // inner test keeps two threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (HttpCall.class) {
                if (instance == null) {
                    instance = new HttpCall();
                }
            }
        }
        return instance;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    /** The model of a successful answer; a failure code becomes an ApiException. */
    private <T> Function<BaseResult<T>, T> model(T whenEmpty) {
        // Example: a success answer with a null model and whenEmpty set to an empty list gives the
        // observer an empty list. A failure code throws from check, and map passes that downstream
        // as onError.
        return result -> {
            check(result);
            T model = result.getModel();
            return model != null ? model : whenEmpty;
        };
    }

    /** true for a successful answer that carries nothing else. */
    private <T> Function<BaseResult<T>, Boolean> success() {
        // Used where the model is ignored. The observer only ever receives true, and failures
        // arrive as onError.
        return result -> {
            check(result);
            return true;
        };
    }

    private void check(BaseResult<?> result) throws ApiException {
        // Any code other than the success code fails, including a null code.
        if (!BaseResultKtKt.REP_SUCCESS_CODE.equals(result.getCode())) {
            int code;
            try {
                // Example: code "100701" becomes 100701, which HttpErrorCode.typeOfCode maps to
                // ONLY_PERMISSION_TO_JOIN. A non-numeric code such as "E1" becomes -1, which maps
                // to UNKNOWN.
                code = Integer.parseInt(result.getCode());
            } catch (NumberFormatException e) {
                code = -1;
            }
            // A null server message becomes "", so the listener and the observer get an empty
            // text, not null.
            throw new ApiException(code, result.getMessage() == null ? "" : result.getMessage());
        }
    }

    private <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        // Network and mapping run on the io scheduler. observeOn moves every event, errors
        // included, to the main thread before doOnError, so the listener runs there too.
        o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    // Only an ApiException, which comes from a failure code in check, reaches the
                    // listener; timeouts, parse errors and other exceptions go to the observer
                    // alone. A null code is passed as -1.
                    if (onErrorListener != null && e instanceof ApiException) {
                        ApiException api = (ApiException) e;
                        onErrorListener.onError(api.getCode() == null ? -1 : api.getCode(), api.getMsg());
                    }
                })
                .subscribe(s);
    }

    /** 群广场 */
    public void getGroupSquareList2(Map<String, Object> params, Observer<List<GroupSquareVo2>> observer) {
        // An empty list stands in for a missing model, so the observer gets an empty list instead
        // of an error.
        toSubscribe(service.getGroupSquareList(params).map(model(new java.util.ArrayList<>())), observer);
    }

    /** 群详情 */
    public void getImGroupDetail(Map<String, Object> params, Observer<ImGroupDetailVo> observer) {
        toSubscribe(service.getImGroupDetail(params).map(model(null)), observer);
    }

    /** 申请加群：自由加入的群直接加入，其余返回审核问卷地址 */
    public void applyJoinGroup(Map<String, Object> params, Observer<String> observer) {
        toSubscribe(service.applyJoinGroup(params).map(model("")), observer);
    }

    public void applyJoinGroupNew(Map<String, Object> params, Observer<ApplyJoinGroupNewVo> observer) {
        toSubscribe(service.applyJoinGroupNew(params).map(model(null)), observer);
    }

    public void getMyGroupList(Map<String, Object> params, Observer<MyGroupVo> observer) {
        toSubscribe(service.getMyGroupList(params).map(model(null)), observer);
    }

    public void getGroupsCheck(Map<String, Object> params, Observer<GroupCheckedVOWrapper> observer) {
        toSubscribe(service.getGroupsCheck(params).map(model(null)), observer);
    }

    /** 建群，返回群 id */
    public void createGroup(Map<String, Object> params, Observer<String> observer) {
        toSubscribe(service.createGroup(params).map(model("")), observer);
    }

    /** 邀请好友入群 */
    public void inviteToGroup(String groupId, List<String> accountIds, Observer<Boolean> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        // Ids go out as one comma-separated field, e.g. ["a1", "b2"] becomes "a1,b2".
        params.put("accountIds", TextUtils.join(",", accountIds));
        toSubscribe(service.inviteToGroup(params).map(success()), observer);
    }

    public void quitGroup(Map<String, Object> params, Observer<Boolean> observer) {
        toSubscribe(service.quitGroup(params).map(success()), observer);
    }

    public void updateMuteStatus(Map<String, Object> params, Observer<Boolean> observer) {
        toSubscribe(service.updateMuteStatus(params).map(success()), observer);
    }

    public void updateGroupNickName(Map<String, Object> params, Observer<Boolean> observer) {
        toSubscribe(service.updateGroupNickName(params).map(success()), observer);
    }

    public void setGroupNumberRemark(Map<String, Object> params, Observer<Boolean> observer) {
        toSubscribe(service.setGroupNumberRemark(params).map(success()), observer);
    }

    public void getInvitationCode(Map<String, Object> params, Observer<InvitationCodeVo> observer) {
        toSubscribe(service.getInvitationCode(params).map(model(null)), observer);
    }

    /** 我的名片 */
    public void getAccountInfoVO(Observer<AccountInfoVo> observer) {
        // Sends an empty form, so the request carries only what the interceptors add.
        toSubscribe(service.getAccountInfo(new HashMap<>()).map(model(null)), observer);
    }

    public void getOtherAccountInfoVO(Map<String, Object> params, Observer<AccountInfoVo> observer) {
        toSubscribe(service.getOtherAccountInfo(params).map(model(null)), observer);
    }

    public void updateAccount(Map<String, Object> params, Observer<CardVo> observer) {
        toSubscribe(service.updateAccount(params).map(model(null)), observer);
    }

    /** 上传图片，返回图片地址 */
    public void uploadImage(MultipartBody.Part body, Observer<String> observer) {
        toSubscribe(service.uploadImage(body).map(model("")), observer);
    }

    public void accusationUser(Map<String, Object> params, Observer<Boolean> observer) {
        toSubscribe(service.accusationUser(params).map(success()), observer);
    }

    public void sendFriendApply(Map<String, Object> params, Observer<Boolean> observer) {
        toSubscribe(service.sendFriendApply(params).map(success()), observer);
    }

    public void handleFriendApply(Map<String, Object> params, Observer<Boolean> observer) {
        toSubscribe(service.handleFriendApply(params).map(success()), observer);
    }

    public void updateFriendNick(Map<String, Object> params, Observer<Boolean> observer) {
        toSubscribe(service.updateFriendNick(params).map(success()), observer);
    }

    public void queryLabels(Map<String, Object> params, Observer<List<QueryLabelsVo>> observer) {
        toSubscribe(service.queryLabels(params).map(model(new java.util.ArrayList<>())), observer);
    }

    public void addFriendLabel(Map<String, Object> params, Observer<QueryMembersByLabelVo> observer) {
        toSubscribe(service.addFriendLabel(params).map(model(null)), observer);
    }

    public void addLabelForFriend(Map<String, Object> params, Observer<List<QueryLabelsVo>> observer) {
        toSubscribe(service.addLabelForFriend(params).map(model(new java.util.ArrayList<>())), observer);
    }

    /** 撤回他人消息，返回服务器消息 */
    public void revokeMsgOthers(Map<String, Object> params, Observer<String> observer) {
        // Unlike the other calls, this one returns the server's message instead of the model,
        // after the same check; a null message becomes "".
        toSubscribe(service.revokeMsgOthers(params).map(result -> {
            check(result);
            return result.getMessage() == null ? "" : result.getMessage();
        }), observer);
    }
}
