/*
 * Wraps the IM backend's Retrofit interface ImApi in a lazily created singleton, with one
 * callback-style method per endpoint. The private constructor reads the environment and base URL
 * from UrlConfig, builds two OkHttp clients that share one disk cache, and creates one ImApi proxy
 * per client. Requests through service pass through ImHeaderParamsInterceptor, and requests
 * through serviceWithoutHeader skip it. Each public method calls an endpoint, maps the response
 * wrapper to one of its fields, and hands the stream to toSubscribe. Callers get the manager from
 * getInstance, which returns null while the network is down.
 */
package com.netease.nim.uikit.custom.http;

import android.content.Context;

import com.hjq.toast.Toaster;
import com.melrovan.commonlib.base.BaseApplication;
import com.melrovan.commonlib.config.urls.UrlConfig;
import com.melrovan.commonlib.data.entity.ChatBackgroundGetRequestBean;
import com.melrovan.commonlib.data.entity.ChatBgBean;
import com.melrovan.commonlib.http.AppSSLSocketFactory;
import com.melrovan.commonlib.http.interceptor.CheckNetStatusInterceptor;
import com.melrovan.commonlib.http.interceptor.OkhttpLogging;
import com.melrovan.commonlib.http.listener.OkhttpListenerFactory;
import com.melrovan.commonlib.utis.NetworkUtils;
import com.melrovan.utils.AppUtils;
import com.melrovan.utils.LogUtils;
import com.netease.nim.uikit.business.session.extension.GroupActives;
import com.netease.nim.uikit.business.session.extension.PollDescBean;
import com.netease.nim.uikit.business.session.extension.PollDescBean2;
import com.netease.nim.uikit.custom.RedWearBean;
import com.netease.nim.uikit.custom.bean.AppNotificationBean;
import com.netease.nim.uikit.custom.bean.BlackBoardUserDetailBean;
import com.netease.nim.uikit.custom.bean.BlackBoardtThemeBean;
import com.netease.nim.uikit.custom.bean.BusinessActiveBean;
import com.netease.nim.uikit.custom.bean.CouponInfo;
import com.netease.nim.uikit.custom.bean.GameRankBean;
import com.netease.nim.uikit.custom.bean.GroupBlackBoardItemBean;
import com.netease.nim.uikit.custom.bean.GroupGoodsBean;
import com.netease.nim.uikit.custom.bean.GroupInfoBean;
import com.netease.nim.uikit.custom.bean.GroupNumberLevelBean;
import com.netease.nim.uikit.custom.bean.GroupPendantBean;
import com.netease.nim.uikit.custom.bean.GroupRemarkBean;
import com.netease.nim.uikit.custom.bean.GroupSignBean;
import com.netease.nim.uikit.custom.bean.GroupUnlikeBean;
import com.netease.nim.uikit.custom.bean.IMFestivalOpenRsp;
import com.netease.nim.uikit.custom.bean.JieLongResponseBean;
import com.netease.nim.uikit.custom.bean.NicePieceRequestBody;
import com.netease.nim.uikit.custom.bean.PackageActiveStatueBean;
import com.netease.nim.uikit.custom.bean.PraiseRequestBean;
import com.netease.nim.uikit.custom.bean.PraiseRequestBeanV2;
import com.netease.nim.uikit.custom.bean.PromotionRspBean;
import com.netease.nim.uikit.custom.bean.TopMessageRequestBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class IMApiManager {
    HostnameVerifier DO_NOT_VERIFY = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Runs once, when SingleClient is first loaded. It sets the static env and apiHostWeb before
     * building the Retrofit instances, because both Retrofit builders read apiHostWeb as their
     * base URL.
     */
    private IMApiManager() {
        // The value "yunce" is replaced with "yunceshi". Any other environment value is stored
        // unchanged.
        env = "yunce".equals(UrlConfig.INSTANCE.getEnv()) ? "yunceshi" : UrlConfig.INSTANCE.getEnv();
        apiHostWeb = UrlConfig.INSTANCE.getApiHostWeb();

        File httpCacheDirectory = new File(BaseApplication.getContext().getCacheDir(), "responseIm");
        // Both clients share this cache of 10 * 1024 * 1024 = 10,485,760 bytes, kept in the
        // "responseIm" folder under the app cache directory.
        Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
        // Application interceptors run in the order they are added. The network check therefore
        // runs first, and the header interceptor sees the request only after ImParamsInterceptor
        // has handled it. Logging is registered as a network interceptor, so it sees the request
        // as it goes out on the wire.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new CheckNetStatusInterceptor())
                .addInterceptor(new ImParamsInterceptor())
                .addInterceptor(new ImHeaderParamsInterceptor())
                .addNetworkInterceptor(OkhttpLogging.loggingGet())
                .eventListenerFactory(OkhttpListenerFactory.factoryGet())
                .cache(cache)
                .build();
        if (AppUtils.isAppDebug()) {
            client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new CheckNetStatusInterceptor())
                    .addInterceptor(new ImParamsInterceptor())
                    .addInterceptor(new ImHeaderParamsInterceptor())
                    .addNetworkInterceptor(OkhttpLogging.loggingGet())
                    .eventListenerFactory(OkhttpListenerFactory.factoryGet())
                    .cache(cache)
                    .build();
        }
        // This client has no ImHeaderParamsInterceptor, so its requests carry no version, source,
        // token, userId or sign headers. In release builds it also has no logging and no event
        // listener.
        OkHttpClient clientWithoutHeader = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new CheckNetStatusInterceptor())
                .addInterceptor(new ImParamsInterceptor())
                .cache(cache)
                .build();
        // In debug builds the header-less client is rebuilt with network logging and the event
        // listener, like the main client.
        if (AppUtils.isAppDebug()) {
            clientWithoutHeader = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new CheckNetStatusInterceptor())
                    .addInterceptor(new ImParamsInterceptor())
                    .addNetworkInterceptor(OkhttpLogging.loggingGet())
                    .eventListenerFactory(OkhttpListenerFactory.factoryGet())
                    .cache(cache)
                    .build();
        }
        // Gson converts JSON bodies and the RxJava2 adapter lets ImApi methods return Observables.
        // Retrofit's baseUrl throws IllegalArgumentException unless apiHostWeb parses as a URL
        // ending in '/', and that exception would abort the singleton's creation.
        retrofit = new Retrofit.Builder().baseUrl(apiHostWeb)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        new Retrofit.Builder().baseUrl(apiHostWeb)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        // Same converter and call adapter as retrofit, but it runs on clientWithoutHeader.
        retrofitWithoutHeadInterCeptor = new Retrofit.Builder().baseUrl(apiHostWeb)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(clientWithoutHeader)
                .build();
        if (AppUtils.isAppDebug()) {
            try {
                SSLSocketFactory factory = AppSSLSocketFactory.getAllSSLSocketFactory();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both proxies implement the same ImApi interface. They differ only in the interceptor
        // chain their calls go through.
        service = retrofit.create(ImApi.class);
        serviceWithoutHeader = retrofitWithoutHeadInterCeptor.create(ImApi.class);
    }

    /**
     * The holder pattern gives lazy, thread-safe creation. The JVM initializes SingleClient once,
     * on the first getInstance call that passes the network check.
     */
    private static class SingleClient {
        private static final IMApiManager INSTANCE = new IMApiManager();
    }

    private final Retrofit retrofit;
    private final Retrofit retrofitWithoutHeadInterCeptor;
    /**
     * Used by every endpoint wrapper except the four emoji methods.
     */
    private final ImApi service;
    /**
     * Used only by the emoji methods: fetchEmojiList, uploadEmoji, sortEmoji and collectEmoji.
     */
    private final ImApi serviceWithoutHeader;

    /**
     * Holds "" until the singleton is constructed, and the UrlConfig value after that.
     */
    public static String apiHostWeb = "";
    public static String env = "default";

    /**
     * Returns null and shows a toast when there is no connection, so every caller must null-check
     * the result before calling a method on it.
     */
    public static IMApiManager getInstance(Context context) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            Toaster.show("网络不可用，请检查网络设置");
            return null;
        }
        return SingleClient.INSTANCE;
    }


    /**
     * The request runs on an io thread and onNext, onError and onComplete reach the Observer on
     * the Android main thread, so observers may touch views directly.
     */
    private <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        o.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Uses the same scheduling as the Observer overload, and also disposes on the io scheduler.
     */
    @Deprecated
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Observer<? super T>) s);
    }


    /**
     * 获取红包开启状态
     */
    public void redWars(Map<String, String> params, Observer<RedWearBean> observer) {
        // Emits only the model of the response wrapper. The success flag and message are dropped.
        Observable<RedWearBean> observable = service.redWars(params).map(data -> data.getModel());
        toSubscribe(observable, observer);
    }


    @Deprecated
    public void fetchChatGoodsOld(Map<String, Object> params, Observer<List<GroupGoodsBean>> observer) {
        // Calls the older getGroupInnerItemList endpoint. fetchChatGoods below calls
        // getGroupInnerItemListChat instead.
        Observable<List<GroupGoodsBean>> observable = service.getGroupInnerItemList(params).map(data -> data.getModel());
        toSubscribe(observable, observer);
    }

    /**
     * 获取聊天界面的商品详情
     */
    public void fetchChatGoods(Map<String, Object> params, Observer<List<GroupGoodsBean>> observer) {

        Observable<List<GroupGoodsBean>> observable = service.getGroupInnerItemListChat(params).map(data -> data.getModel());
        toSubscribe(observable, observer);
    }

    /**
     * 获取用户表情包列表
     */
    public void fetchEmojiList(Map<String, Object> params, Observer<EmojiResponseBean> observer) {
        // Goes through serviceWithoutHeader, so the request is neither signed nor given the shared
        // header parameters.
        Observable<EmojiResponseBean> observable = serviceWithoutHeader.getUserEmojiList(params).map(data -> data.getModel());
        toSubscribe(observable, observer);
    }

    /**
     * 上传表情包
     */
    public void uploadEmoji(Map<String, RequestBody> details, MultipartBody.Part body, Observer<String> observer) {
        // The text fields come from details and the file from body, as one multipart request. The
        // observer receives the server's message, not a model.
        toSubscribe(serviceWithoutHeader.uploadEmoji(details, body).map(data -> data.getMessage()), observer);
    }

    /**
     * 排序列表表情包
     */
    public void sortEmoji(Map<String, RequestBody> requestBody, Observer<Boolean> observer) {
        // Emits the wrapper's success flag, so the observer can tell whether the new order was
        // accepted.
        toSubscribe(serviceWithoutHeader.sortEmoji(requestBody).map(data -> data.getSuccess()), observer);
    }

    public void collectEmoji(Map<String, RequestBody> requestBody, Observer<String> observer) {
        // Also header-less. The observer receives the model as a String.
        toSubscribe(serviceWithoutHeader.collectEmoji(requestBody).map(data -> data.getModel()), observer);
    }

    /**
     * 群详情
     */
    public void queryGroupInfo(Map<String, RequestBody> requestBody, Observer<GroupInfoBean> observer) {
        toSubscribe(service.queryGroupInfo(requestBody).map(data -> data.getModel()), observer);
    }

    /**
     * 置顶会话
     */
    public void topMessage(TopMessageRequestBean body, Observer<Boolean> observer) {
        // Uses the signed client with a typed request body, and emits only the success flag.
        toSubscribe(service.topMessage(body).map(data -> data.getSuccess()), observer);
    }

    /**
     * 设置撤回标记
     */
    public void revokeMsgOthers(Map<String, Object> params, Observer<String> observer) {
        // RxJava 2 map may not return null; a null would reach the observer as onError. A missing
        // message therefore becomes "" so onNext still fires.
        toSubscribe(service.revokeMsgOthers(params).map(data -> data.getMessage() == null ? "" : data.getMessage()), observer);
    }

    /**
     * 获取群标签
     */
    public void fetchGroupRemarks(Map<String, Object> params, Observer<List<GroupRemarkBean>> observer) {
        // Emits the list model of the group-tag response.
        toSubscribe(service.fetchGroupRemark(params).map(data -> data.getModel()), observer);
    }


    /**
     * 获取群签到信息
     */
    public void groupSignInfo(Map<String, Object> params, Observer<GroupSignBean> observer) {
        toSubscribe(service.groupSignInfo(params).map(data -> data.getModel()), observer);
    }

    /**
     * 群签到
     */
    public void groupSign(Map<String, Object> params, Observer<String> observer) {
        toSubscribe(service.groupSign(params).map(data -> data.getModel()), observer);
    }

    public void setNicePiece(NicePieceRequestBody requestBody, Observer<String> observer) {
        toSubscribe(service.setNicePiece(requestBody).map(data -> data.getMessage()), observer);
    }

    /**
     * 点赞
     */
    public void praise(PraiseRequestBean requestBody, Observer<String> observer) {
        toSubscribe(service.praise(requestBody).map(data -> data.getMessage()), observer);
    }


    /**
     * 批量点赞
     */
    public void praiseList(PraiseRequestBeanV2 requestBody, Observer<String> observer) {
        toSubscribe(service.praiseList(requestBody).map(data -> data.getMessage()), observer);
    }

    public void praiseConfig(Observer<List<String>> observer) {
        // The config key "PRAISE_INTEGRAL" is fixed here. On failure the server message is shown
        // as a toast and an empty list is emitted, so onNext always receives a list rather than
        // onError.
        toSubscribe(service.praiseConfig("PRAISE_INTEGRAL").map(data -> {
            if (data.getSuccess()) {
                return data.getModel();
            } else {
                Toaster.show(data.getMessage());
                return new ArrayList<>();
            }
        }), observer);
    }

    public void unlike(Map<String, String> params, Observer<String> observer) {
        toSubscribe(service.unlike(params).map(data -> data.getMessage()), observer);
    }

    /**
     * 黑名单列表
     */
    public void unlikeList(Map<String, Object> params, Observer<List<GroupUnlikeBean>> observer) {
        toSubscribe(service.unlikeList(params).map(data -> data.getModel()), observer);
    }

    /**
     * 移出黑名单
     */
    public void cancelUnlike(Map<String, String> params, Observer<Boolean> observer) {
        // Emits true or false from the wrapper, not the model.
        toSubscribe(service.cancelUnLike(params).map(data -> data.getSuccess()), observer);
    }

    /**
     * 获取群挂件
     */
    public void groupPendantList(String groupId, Observer<List<GroupPendantBean>> observer) {
        // groupId is passed straight to the ImApi call, with no map around it.
        toSubscribe(service.groupPendantList(groupId).map(data -> data.getModel()), observer);
    }

    public void fetchAppNotification(Map<String, String> params, Observer<AppNotificationBean> observer) {
        Observable<AppNotificationBean> observable = service.fetchAppNotification(params).map(data -> data.getModel());
        toSubscribe(observable, observer);
    }

    /**
     * 获取免费礼物信息
     */
    public void fetchPromotionDetail(String groupMemberId, Observer<PromotionRspBean> observer) {
        // Looks up by groupMemberId and emits the PromotionRspBean model.
        toSubscribe(service.fetchPromotionDetail(groupMemberId).map(data -> data.getModel()), observer);
    }

    public void getBackground(ChatBackgroundGetRequestBean body, Observer<List<ChatBgBean>> observer) {
        // The typed request bean is sent as the body of the background query.
        toSubscribe(service.getChatBackground(body).map(data -> data.getModel()), observer);
    }


    /**
     * 获取群成员等级排序
     */
    public void fetchGroupMemberLevelSort(Map<String, String> params, Observer<List<GroupNumberLevelBean>> observer) {
        // Emits the level-sorted member list as the server returns it.
        toSubscribe(service.fetchGroupNumberLevel(params).map(data -> data.getModel()), observer);
    }

    /**
     * 获取群黑板列表
     */
    public void fetchGroupBlackBoardList(Map<String, Object> params, Observer<List<GroupBlackBoardItemBean>> observer) {
        toSubscribe(service.fetchBlackboardList(params).map(data -> data.getModel()), observer);
    }

    /**
     * 获取接龙详情
     */
    public void fetchJieLongDetail(Map<String, String> params, Observer<JieLongResponseBean> observer) {
        // Emits the relay details model. Poll details come from the two methods below.
        toSubscribe(service.fetchJieLongInfo(params).map(data -> data.getModel()), observer);
    }

    /**
     * 获取投票详情
     */
    public void fetchGroupPollDetail(Map<String, String> params, Observer<PollDescBean> observer) {
        toSubscribe(service.fetchPollInfo(params).map(data -> data.getModel()), observer);
    }

    public void fetchGroupPollDetail2(Map<String, String> params, Observer<PollDescBean2> observer) {
        // Same as fetchGroupPollDetail but calls fetchPollInfo2 and emits PollDescBean2.
        toSubscribe(service.fetchPollInfo2(params).map(data -> data.getModel()), observer);
    }

    /**
     * 投票
     */
    public void joinPoll(Map<String, Object> params, Observer<String> observer) {
        toSubscribe(service.joinPoll(params).map(data -> data.getMessage()), observer);
    }

    /**
     * 结束投票
     */
    public void finishPoll(Map<String, String> params, Observer<String> observer) {
        toSubscribe(service.finishPoll(params).map(data -> data.getMessage()), observer);
    }

    /**
     * 分享投票
     */
    public void sendPoll(Map<String, String> params, Observer<String> observer) {
        // Unlike its neighbours, this emits the wrapper's code instead of its message.
        toSubscribe(service.shareMessage(params).map(data -> data.getCode()), observer);
    }

    public void fetchCouponStatue(Map<String, String> params, Observer<List<CouponInfo>> observer) {
        toSubscribe(service.fetchCouponInfo(params).map(data -> data.getModel()), observer);
    }

    public void receiveCoupon(String couponId, Observer<String> observer) {
        // Sends a single couponId and emits the server message.
        toSubscribe(service.receiveCoupon(couponId).map(data -> data.getMessage()), observer);
    }


    public void queryFlipRaffleDetail(Observer<Boolean> observer) {
        // Takes no parameters. The observer receives only whether the call succeeded.
        toSubscribe(service.queryFlipRaffleDetail().map(data -> data.getSuccess()), observer);
    }

    public void queryGameRank(String gameRankId, Observer<GameRankBean> observer) {
        // Map holding the single key "gameRankId".
        Map<String, String> map = new HashMap<>();
        map.put("gameRankId", gameRankId);
        toSubscribe(service.queryGameRank(map).map(data -> data.getModel()), observer);
    }

    public void queryCurrentBlackBoardTheme(String id, Observer<BlackBoardtThemeBean> observer) {
        // Looks up by id and emits the BlackBoardtThemeBean model.
        toSubscribe(service.getBlackBoardTheme(id).map(data -> data.getModel()), observer);
    }

    public void queryBlackBoardInfo(String blackboardReportId, Observer<BlackBoardUserDetailBean> observer) {
        // Map holding the single key "blackboardReportId".
        Map<String, String> map = new HashMap<>();
        map.put("blackboardReportId", blackboardReportId);
        toSubscribe(service.getBlackBoardInfo(map).map(data -> data.getModel()), observer);
    }


    public void queryBusinessActive(String readyId, Observer<BusinessActiveBean> observer) {
        // A failed response shows its message as a toast and emits a BusinessActiveBean built with
        // 0. The observer therefore gets onNext in both cases and must tell them apart from the
        // bean.
        toSubscribe(service.fetchBusinessActive(readyId).map(data -> {
            if (data.getSuccess()) {
                return data.getModel();
            } else {
                Toaster.show(data.getMessage());
                return new BusinessActiveBean(0);
            }
        }), observer);
    }

    public void queryPackageActive(String packageActiveId, Observer<PackageActiveStatueBean> observer) {
        // Same fallback pattern: a failure shows a toast and emits PackageActiveStatueBean("", 0)
        // in place of the model.
        toSubscribe(service.fetchPackageActiveStatue(packageActiveId).map(data -> {
            if (data.getSuccess()) {
                return data.getModel();
            } else {
                Toaster.show(data.getMessage());
                return new PackageActiveStatueBean("", 0);
            }
        }), observer);


    }

    public void queryChristmasOpen(Observer<String> observer) {
        toSubscribe(service.fetchChristmasOpen().map(data -> {
            // Logs the flag and model at error level under the tag "msgViewModel". It emits the
            // model on success and "" otherwise.
            LogUtils.e("msgViewModel", "su=" + data.getSuccess(), "mode =" + data.getModel());
            return data.getSuccess() ? data.getModel() : "";
        }), observer);
    }

    public void querySurpriseBoxOpen(Observer<String> observer) {
        toSubscribe(service.fetchSurpriseBoxOpen().map(data -> {
            // Same handling as queryChristmasOpen, for the surprise-box flag: the model on
            // success, "" otherwise.
            LogUtils.e("msgViewModel", "su=" + data.getSuccess(), "mode =" + data.getModel());
            return data.getSuccess() ? data.getModel() : "";
        }), observer);
    }

    public void queryNewYearCardOpen(Observer<IMFestivalOpenRsp> observer) {
        toSubscribe(service.fetchDrawCardOpen().map(data -> {
            LogUtils.e("msgViewModel", "su=" + data.getSuccess(), "mode =" + data.getModel());
            // On failure an IMFestivalOpenRsp with three empty strings stands in for the model.
            return data.getSuccess() ? data.getModel() : new IMFestivalOpenRsp("", "", "");
        }), observer);
    }

    public void querySurpriseBoxDetail(String surpriseBoxId, Observer<String> observer) {
        toSubscribe(service.fetchSurpriseBoxDetail(surpriseBoxId).map(data -> {
            // Emits the message whether or not the call succeeded.
            LogUtils.e("msgViewModel", "su=" + data.getSuccess(), "mode =" + data.getSuccess());
            return data.getMessage();
        }), observer);
    }

    public void fetchGroupActives(String id, Observer<GroupActives> observer) {
        toSubscribe(service.fetchGroupActive(id).map(data -> {
            // A failure emits a GroupActives built from three nulls instead of the model.
            return data.getSuccess() ? data.getModel() : new GroupActives(null, null, null);
        }), observer);
    }
}
