/*
 * Singleton that wraps three Retrofit services, one per base URL, all sharing one OkHttpClient
 * with network-check, IM and signing interceptors and a response cache. Each public method calls
 * one service endpoint and usually maps the ResponseModel down to its payload. It then subscribes
 * so that the network work runs on the io scheduler and observer callbacks arrive on the main
 * thread. getInstanse returns null while offline and otherwise stores the context later used for
 * error toasts.
 */
package com.alnolio.app.api;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.melrovan.commonlib.config.urls.UrlConfigKt;
import com.melrovan.commonlib.http.interceptor.CheckNetStatusInterceptor;
import com.melrovan.commonlib.http.interceptor.OkhttpLogging;
import com.melrovan.commonlib.http.listener.OkhttpListenerFactory;
import com.melrovan.commonlib.utis.NetworkUtils;
import com.netease.nim.uikit.custom.http.ImParamsInterceptor;
import com.alnolio.app.RoopyApp;
import com.alnolio.app.bean.ActivityCenterModel;
import com.alnolio.app.bean.ActivityCoupon;
import com.alnolio.app.bean.AppAdvertisementVO;
import com.alnolio.app.bean.ArticleModel;
import com.alnolio.app.bean.BannerVOItem;
import com.alnolio.app.bean.BuyGiftModel;
import com.alnolio.app.bean.CampusVO;
import com.alnolio.app.bean.ClubModel;
import com.alnolio.app.bean.PackageInfoModel;
import com.alnolio.app.bean.ResponseModel;
import com.alnolio.app.bean.SampleApplyModel;
import com.alnolio.app.bean.SampleCenterModel;
import com.alnolio.app.bean.UserCodeModel;
import com.alnolio.app.bean.UserSession;
import com.alnolio.app.bean.req.AppADVoReq;
import com.alnolio.app.bean.req.CouponReq;
import com.alnolio.app.bean.req.LoginReqkt;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    /**
     * There are three Retrofit and ApiService pairs: retrofit and service use the B2C host,
     * newRetrofit and newService the web host, and mRetrofit and mService the UA host.
     */
    private final Retrofit retrofit;
    private final Retrofit newRetrofit;
    private final ApiService service;
    private final ApiService newService;
    private final Retrofit mRetrofit;
    private final ApiService mService;

    /**
     * Static and overwritten on every getInstanse call, so toasts use the most recently passed
     * context.
     */
    private static Context mContext;

    /**
     * 设置主机ip、验证、容错等
     */
    private RestClient() {

        //设置缓存目录和大小
        File cacheDirectory = new File(RoopyApp.getInstance().getCacheDir(), "response");
        // 10 * 1024 * 1024 gives a cache of 10485760 bytes under the cache directory's "response"
        // folder.
        Cache responseCache = new Cache(cacheDirectory, 10 * 1024 * 1024L);
        // Application interceptors run in the order added: network check, IM params, then header
        // params and sign. The logging interceptor is a network interceptor, so it sees the final
        // request including the added headers.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//10s
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new CheckNetStatusInterceptor())
                .addInterceptor(new ImParamsInterceptor())
                .addInterceptor(new HeaderParamsInterceptor())
                .addNetworkInterceptor(OkhttpLogging.loggingGet())
                .eventListenerFactory(OkhttpListenerFactory.factoryGet())
                .cache(responseCache)
                .build();
        // Each Retrofit parses responses with Gson, and the RxJava2 adapter makes endpoints return
        // Observables that run on the subscribing thread.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(UrlConfigKt.getUaHost())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();


        retrofit = new Retrofit.Builder()
                .baseUrl(UrlConfigKt.getApiHostB2C())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

        newRetrofit = new Retrofit.Builder()
                .baseUrl(UrlConfigKt.getApiHostWeb())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

        // The same ApiService interface is bound to each host, so the same method name calls each
        // host's relative path.
        mService = mRetrofit.create(ApiService.class);
        service = retrofit.create(ApiService.class);
        newService = newRetrofit.create(ApiService.class);

    }

    /**
     * Delegates each hostname check to the platform default verifier.
     */
    HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    /**
     * The holder class builds INSTANCE only on first access, and JVM class initialization makes
     * that happen once. As a result the client and its cache are created on the first getInstanse
     * call made while online.
     */
    private static class SingleClient {
        private static final RestClient INSTANCE = new RestClient();
    }

    /**
     * 检测是否有网络
     */
    public static RestClient getInstanse(Context context) {
        // Callers must handle null whenever the device is offline, including when the singleton
        // already exists.
        boolean net = NetworkUtils.isNetworkConnected(context);
        if (!net) {
            return null;
        }
        mContext = context;
        return SingleClient.INSTANCE;
    }

    private <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        // Subscribing on io runs the request off the main thread, and observeOn delivers onNext
        // and onError on the main thread, so observers can update views.
        o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Observer<? super T>) s);
    }


    @Deprecated
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // Same threading as the Observer overload, plus disposal on the io scheduler.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Observer<? super T>) s);
    }

    /**
     * 促销列表
     * @param map
     * @param observer
     */
    public void getSampleCenter(Map<String, Object> map, Observer<SampleCenterModel> observer) {
        // The observer gets only the payload, and the success flag and message are dropped. In
        // RxJava 2, map cannot emit null, so a response with no model reaches onError as a
        // NullPointerException.
        toSubscribe(service.sampleCenter(map).map(ResponseModel::getModel), observer);
    }

    /**
     * 促销-套餐分页
     * @param map
     * @param observer
     */
    public void getPackageCenter(Map<String, Object> map, Observer<List<PackageInfoModel.ActivityPackageInfoBean>> observer) {
        toSubscribe(service.packageCenter(map).map(ResponseModel::getModel), observer);
    }

    /**
     * 试吃
     * @param map
     * @param observer
     */
    public void getSampleApply(Map<String, Object> map, Observer<List<SampleApplyModel>> observer) {
        // This map runs on the io thread, so the toast of the server message is posted to the main
        // thread. The payload is still returned after a failure, and a null payload ends in
        // onError.
        toSubscribe(service.sampleApplyList(map).map(model -> {
            if (!model.getSuccess()) {
                AndroidSchedulers.mainThread().scheduleDirect(() -> Toast.makeText(mContext, model.getMessage(), Toast.LENGTH_SHORT).show());
            }
            return model.getModel();
        }), observer);
    }

    /**
     * 优惠券 获取二维码
     * @param map
     * @param observer
     */
    public void activeCodeUrl(Map<String, Object> map, Observer<String> observer) {
        toSubscribe(service.activeCodeUrl(map).map(ResponseModel::getModel), observer);
    }

    /**
     * 社团列表
     * @param map
     * @param observer
     */
    public void clubList(Map<String, Object> map, Observer<List<ClubModel>> observer) {
        toSubscribe(service.clubList(map).map(ResponseModel::getModel), observer);
    }

    /**
     * 用户二维码
     * @param map
     * @param observer
     */
    public void userCodeList(Map<String, Object> map, Observer<UserCodeModel> observer) {
        toSubscribe(service.userCodeList(map).map(ResponseModel::getModel), observer);
    }

    /**
     * 获取获取自定义收款码
     * @param map
     * @param observer
     */
    public void payCodes(Map<String, Object> map, Observer<List<String>> observer) {
        toSubscribe(service.codesList(map).map(ResponseModel::getModel), observer);
    }

    /**
     * 社团详情
     * @param map
     * @param observer
     */
    public void clubDetailList(Map<String, Object> map, Observer<ClubModel.ClubDetailBean> observer) {
        toSubscribe(service.clubDetailList(map).map(ResponseModel::getModel), observer);
    }

    /**
     * ！！！ 接口已废弃  ！！！
     * 社团资讯
     * @param map
     * @param observer
     */
    @Deprecated
    public void articleList(Map<String, Object> map, Observer<List<ArticleModel>> observer) {
        toSubscribe(service.articleList(map).map(ResponseModel::getModel), observer);
    }

    /**
     * @param map
     * @param observer
     */
    public void campusList(Map<String, Object> map, Observer<List<CampusVO>> observer) {
        toSubscribe(service.campusList(map).map(ResponseModel::getModel), observer);
    }

    /**
     * 社团banner列表
     * @param map
     * @param observer
     */
    public void clubBanner(Map<String, Object> map, Observer<List<BannerVOItem>> observer) {
        toSubscribe(service.clubBanner(map).map(ResponseModel::getModel), observer);
    }

    /**
     * 买送
     * @param map
     * @param observer
     */
    public void buyGiftData(Map<String, Object> map, Observer<List<BuyGiftModel>> observer) {
        toSubscribe(service.activityBuyGiftData(map).map(ResponseModel::getModel), observer);
    }

    /**
     *  优惠券
     * @param observer
     */
    public void couponData(Observer<List<ActivityCoupon>> observer) {
        // Takes no parameters and calls the web host, which returns the full coupon list.
        toSubscribe(newService.activityCouponData().map(ResponseModel::getModel), observer);
    }

    /**
     * 查询用户的优惠券
     * @param observer
     */
    public void userCouponData(CouponReq couponReq, Observer<List<ActivityCoupon>> observer) {
        toSubscribe(newService.userCouponData(couponReq).map(ResponseModel::getModel), observer);
    }

    /**
     * 限商品优惠券
     * @param couponReq
     * @param observer
     */
    public void goodsCouponData(CouponReq couponReq, Observer<List<ActivityCoupon>> observer) {
        // The request is serialized to JSON with fastjson, and HeaderParamsInterceptor then reads
        // these JSON fields into the sign input.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(couponReq));
        toSubscribe(newService.goodsCouponData(body).map(ResponseModel::getModel), observer);
    }

    /**
     * 根据id查询优惠券
     * @param couponReq
     * @param observer
     */
    public void couponInfoData(CouponReq couponReq, Observer<ActivityCoupon> observer) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(couponReq));
        toSubscribe(newService.couponInfoData(body).map(ResponseModel::getModel), observer);
    }

    /**
     * 领取优惠券
     * @param map couponTemplateId
     * @param observer gets the whole ResponseModel, to check success itself
     */
    public void acquireCoupon(Map<String, Object> map, Observer<ResponseModel> observer) {
        // The raw cast passes the whole ResponseModel through with no map, so a failed response
        // with no model still arrives in onNext.
        toSubscribe((Observable) newService.acquireCoupon(map), observer);
    }

    /**
     * 活动中心
     */
    public void activityCenterData(Map<String, Object> map, Observer<ActivityCenterModel> observer) {
        toSubscribe(service.activityCenterData(map).map(ResponseModel::getModel), observer);
    }

    /**
     * 登录
     * @param map
     * @param observer
     */
    public void login(Map<String, Object> map, Observer<UserSession> observer) {
        // Both outcomes become a UserSession, so a failed login arrives in onNext. On success, the
        // server's session gets success true and the message. On failure, a new empty session
        // carries success false and the message. A success response without a model fails at
        // setSuccess and goes to onError.
        toSubscribe(service.login(map).map(new Function<ResponseModel<UserSession>, UserSession>() {
            @Override
            public UserSession apply(ResponseModel<UserSession> model) {
                if(model.getSuccess()){
                    UserSession userSession = model.getModel();
                    userSession.setSuccess(true);
                    userSession.setMessage(model.getMessage());
                    return userSession;
                }else {
                    UserSession userSession = new UserSession();
                    userSession.setSuccess(false);
                    userSession.setMessage(model.getMessage());
                    return userSession;
                }
            }
        }), observer);
    }

    /**
     * 用户注册
     * @param
     * @param observer
     */
    public void register(LoginReqkt loginReq, Observer<UserSession> observer) {
        // The request is sent as a JSON body to the web host and mapped to a UserSession the same
        // way as login.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(loginReq));
        toSubscribe(newService.register(body).map(new Function<ResponseModel<UserSession>, UserSession>() {
            @Override
            public UserSession apply(ResponseModel<UserSession> model) {
                if(model.getSuccess()){
                    UserSession userSession = model.getModel();
                    userSession.setSuccess(true);
                    userSession.setMessage(model.getMessage());
                    return userSession;
                }else {
                    UserSession userSession = new UserSession();
                    userSession.setSuccess(false);
                    userSession.setMessage(model.getMessage());
                    return userSession;
                }
            }
        }), observer);
    }

    /**
     * 用户注册-kt
     * @param
     * @param observer
     */
    public void registerkt(LoginReqkt loginReq, Observer<UserSession> observer) {
        // Same request body, same endpoint and same mapping as register.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(loginReq));
        toSubscribe(newService.register(body).map(new Function<ResponseModel<UserSession>, UserSession>() {
            @Override
            public UserSession apply(ResponseModel<UserSession> model) {
                if(model.getSuccess()){
                    UserSession userSession = model.getModel();
                    userSession.setSuccess(true);
                    userSession.setMessage(model.getMessage());
                    return userSession;
                }else {
                    UserSession userSession = new UserSession();
                    userSession.setSuccess(false);
                    userSession.setMessage(model.getMessage());
                    return userSession;
                }
            }
        }), observer);
    }

    /**
     * 退出
     * @param observer
     */
    public void logout(Observer<Boolean> observer) {
        // The payload is the server's Boolean result.
        toSubscribe(newService.logout().map(ResponseModel::getModel), observer);
    }


    /**
     * 注销
     * @param map
     * @param observer
     */
    public void unregister(Map<String, Object> map, Observer<ResponseModel<Object>> observer) {
        // The whole response goes to the observer, so it reads success and message itself.
        toSubscribe(service.unregister(map), observer);
    }
    /**
     * 获取首页广告
     * @param appADVoReq
     * @param observer
     */
    public void getAppAdvertisement(AppADVoReq appADVoReq, Observer<AppAdvertisementVO> observer) {
        // The request is sent as a JSON body to the web host, and only the advertisement payload
        // is passed on.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(appADVoReq));
        toSubscribe(newService.getAppAdvertisement(body).map(ResponseModel::getModel), observer);
    }

    /**
     * 获取电子安卓端客服二维码
     * @param type 用户类型
     * @param observer
     */
    public void getServiceClient(String type, Observer<String> observer) {
        // The user type goes straight to the endpoint, and the payload string is passed on.
        toSubscribe(newService.getServiceClient(type).map(ResponseModel::getModel), observer);
    }

    @Deprecated
    public void searchSubmit(Map<String, Object> map, Observer<ResponseModel> observer) {}

}
