/*
 * Lets the user pick a province, then a city, then an area, and returns the chosen names to the
 * caller as intent extras. onCreate adds three AddressAreaFragment instances to one container with
 * only the province list visible, then posts loadAddressData to the main-thread queue. The data
 * comes from a 24-hour SharedPreferences cache or, failing that, from an OkHttp GET whose body is
 * cached and then parsed on the UI thread into ProvinceData and CityData objects held in
 * mProvinceList. Each selection listener looks up the next level in mProvinceList and either
 * switches fragments or finishes with the result when that level is empty.
 */
package com.alnolio.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.alnolio.app.R;
import com.alnolio.app.fragment.AddressAreaFragment;
import com.alnolio.app.http.BaseJSONArray;
import com.alnolio.app.http.BaseJSONObject;
import com.alnolio.app.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;

public class AddressAreaPickActivity extends BaseActivity {
    private static final String TAG = "AddressAreaPickActivity";
    private static final String CACHE_KEY = "address_city_data_cache";
    private static final String CACHE_TIME_KEY = "address_city_data_cache_time";
    /**
     * Equals 86,400,000 ms, and getCachedData compares it with the age of the stored timestamp.
     */
    private static final long CACHE_EXPIRE_TIME = 24 * 60 * 60 * 1000L; // 24小时缓存

    /**
     * All three fragments share R.id.address_frame, and transactions keep exactly one of them
     * shown at a time.
     */
    private AddressAreaFragment mProvinceFragment;
    private AddressAreaFragment mCityFragment;
    private AddressAreaFragment mAreaFragment;

    private SharedPreferences mPreferences;
    private OkHttpClient mOkHttpClient;

    /**
     * Stays null until handleSuccessResponse runs, and the lookup methods return null in that
     * case.
     */
    private List<ProvinceData> mProvinceList;
    /**
     * The selections are set step by step, so mCity and mArea stay null when the pick ends early
     * at a level with no children.
     */
    private String mProvince;
    private String mCity;
    private String mArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_area_pick);

        // 初始化 SharedPreferences
        initPreferences();

        // 初始化 OkHttp 客户端
        initOkHttpClient();

        // 初始化 Fragment
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // All three fragments are added in a single transaction, so the show and hide calls below
        // take effect together when it commits.
        initProvinceFragment(ft);
        initCityFragment(ft);
        initAreaFragment(ft);
        ft.show(mProvinceFragment);
        ft.hide(mCityFragment);
        ft.hide(mAreaFragment);
        ft.commit();

        // 延迟加载数据
        getWindow().getDecorView().post(this::loadAddressData);
    }

    private void initPreferences() {
        // Private preferences file that holds both the cached JSON body and its save time.
        mPreferences = getSharedPreferences("address_cache", Context.MODE_PRIVATE);
    }

    private void initOkHttpClient() {
        // Routes OkHttp log lines to Logcat, and BASIC level logs only the request and response
        // lines, not the bodies.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
            Log.d(TAG, "OkHttp: " + message);
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // With retryOnConnectionFailure(false), a failed connection goes straight to onFailure
        // instead of being retried silently.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    /**
     * Uses a fresh cache first, then the network when it is available, and otherwise shows a
     * blocking dialog.
     */
    private void loadAddressData() {
        // 先尝试从缓存获取
        String cachedData = getCachedData();
        // isEmpty also covers the null that getCachedData returns once the cache has expired.
        if (!TextUtils.isEmpty(cachedData)) {
            Log.d(TAG, "Loading data from cache");
            handleSuccessResponse(cachedData);
            return;
        }

        // The progress dialog starts only on the network path, and each branch of the request
        // callback stops it again.
        if(Utils.isNetworkAvailable(true)){
            // 缓存无效，从网络获取
            startProgressDialog();
            requestCityData();
        }else{
            showNetworkErrorDialog();
        }

    }

    private String getCachedData() {
        // When nothing has been stored, the default of 0 makes the age about the whole epoch, so
        // this returns null. For example, data saved 25 hours ago gives 90,000,000 ms, which is
        // not below 86,400,000, so it also returns null.
        long cacheTime = mPreferences.getLong(CACHE_TIME_KEY, 0);
        if (System.currentTimeMillis() - cacheTime < CACHE_EXPIRE_TIME) {
            return mPreferences.getString(CACHE_KEY, null);
        }
        return null;
    }

    private void saveCachedData(String data) {
        // Body and timestamp are written in one edit, so a cached body always has a save time, and
        // apply() writes to disk asynchronously.
        mPreferences.edit()
                .putString(CACHE_KEY, data)
                .putLong(CACHE_TIME_KEY, System.currentTimeMillis())
                .apply();
        Log.d(TAG, "Data cached successfully");
    }

    private void requestCityData() {
        Log.d(TAG, "Requesting city data from network, retry count: "  );

        String url = "https://cdn.example/b2b/js/modules/citydata.json";

        Request request = new Request.Builder()
                .url(url)
                .get()
                .addHeader("Accept", "application/json")
                .build();

        // enqueue runs these callbacks on an OkHttp worker thread, so every dialog and UI step is
        // posted with runOnUiThread.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "Network request failed", e);
                // On a transport failure only the progress dialog is dismissed and a toast is
                // shown, and no data is bound.
                runOnUiThread(() -> {
                    stopProgressDialog();
                    Utils.showToast("");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d(TAG, "Network response received, code: " + response.code());

                if (response.isSuccessful() && response.body() != null) {
                    // string() reads the whole body and can be read only once, so the text is kept
                    // in a final local for both caching and parsing.
                    final String responseBody = response.body().string();

                    // 保存到缓存
                    saveCachedData(responseBody);

                    runOnUiThread(() -> {
                        stopProgressDialog();
                        handleSuccessResponse(responseBody);
                    });
                } else {
                    // A non-2xx status is reported with its code in a toast and is not cached.
                    Log.e(TAG, "Server error: " + response.code() + " " + response.message());
                    runOnUiThread(() -> {
                        stopProgressDialog();
                        Utils.showToast("" + response.code());
                    });
                }
            }
        });
    }

    /**
     * Expects a JSON array of provinces, each with a name and a city array whose entries have a
     * name and an area array of strings. The list is rebuilt on every call, so the most recent
     * load replaces any earlier one.
     */
    private void handleSuccessResponse(String responseBody) {
        try {
            mProvinceList = new ArrayList<>();
            BaseJSONArray  array = new BaseJSONArray(responseBody);
            for (int i = 0; i < array.length(); i++) {
                BaseJSONObject object = array.getJSONObject(i);
                ProvinceData data = new ProvinceData(object);
                mProvinceList.add(data);
            }

            // With no provinces the fragment is left unbound and the screen stays empty.
            if (mProvinceList.isEmpty()) {
                Log.w(TAG, "Received empty data from server");
                Utils.showToast("数据为空，请稍后重试");
                return;
            }

            Log.d(TAG, "Successfully loaded " + mProvinceList.size() + " provinces");

            // 更新Fragment数据
            mProvinceFragment.bindData(mProvinceList);

        } catch (JSONException e) {
            // This catch comes before the general Exception catch so that parse errors take their
            // own path.
            Log.e(TAG, "JSON parsing failed", e);
            Utils.showToast("");
        } catch (Exception e) {
            Log.e(TAG, "Unexpected error while processing data", e);
            Utils.showToast("处理数据时发生错误");
        }
    }

    /**
     * The dialog cannot be cancelled. The positive button checks the network again and either
     * starts a request or reopens this same dialog, and the negative button closes the screen.
     */
    private void showNetworkErrorDialog() {
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage("")
                .setPositiveButton("", (dialog, which) -> {
                    if(Utils.isNetworkAvailable(true)){
                        startProgressDialog();
                        requestCityData();
                    }else{
                        showNetworkErrorDialog();
                    }
                })
                .setNegativeButton("", (dialog, which) -> {
                    // 退出当前界面
                    finish();
                })
                .setCancelable(false)
                .show();
    }

    /**
     * The neutral button reads CACHE_KEY without checking CACHE_TIME_KEY, so it accepts a cache of
     * any age.
     */
    private void showRetryDialog() {
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage("获取地址数据失败，是否重试？")
                .setPositiveButton("", (dialog, which) -> {
                    startProgressDialog();
                    requestCityData();
                })
                .setNegativeButton("", (dialog, which) -> finish())
                .setNeutralButton("", (dialog, which) -> {
                    // 尝试使用任何可用的缓存
                    String cachedData = mPreferences.getString(CACHE_KEY, null);
                    // With no cache at all the screen closes without setting a result.
                    if (!TextUtils.isEmpty(cachedData)) {
                        Utils.showToast("使用本地缓存数据");
                        handleSuccessResponse(cachedData);
                    } else {
                        Utils.showToast("无可用的缓存数据");
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * The fragment learns its level from the address_type argument, and its listener drives the
     * move to the city level.
     */
    private void initProvinceFragment(FragmentTransaction ft) {
        mProvinceFragment = new AddressAreaFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("address_type", AddressAreaFragment.Type.PROVINCE);
        mProvinceFragment.setArguments(bundle);
        ft.add(R.id.address_frame, mProvinceFragment);

        mProvinceFragment.setAddressClickListener(new AddressAreaFragment.OnAddressClickListener() {
            @Override
            public void select(String province) {
                // mProvince is stored before the lookup so that doSetResult and the city listener
                // can both read it.
                mProvince = province;
                List<CityData> citys = getProvinceCityData(province);
                // A province with no cities ends the pick here, and the result carries only the
                // province.
                if (citys != null && citys.size() > 0) {
                    // This new local transaction shadows the ft parameter, since the one from
                    // onCreate has already been committed.
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.hide(mProvinceFragment);
                    ft.show(mCityFragment);
                    ft.hide(mAreaFragment);
                    ft.commit();
                    mCityFragment.bindData(citys);
                } else {
                    doSetResult();
                }
            }
        });
    }

    private void initCityFragment(FragmentTransaction ft) {
        mCityFragment = new AddressAreaFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("address_type", AddressAreaFragment.Type.CITY);
        mCityFragment.setArguments(bundle);
        ft.add(R.id.address_frame, mCityFragment);

        mCityFragment.setAddressClickListener(new AddressAreaFragment.OnAddressClickListener() {
            @Override
            public void select(String city) {
                mCity = city;
                // Looks the city up under the province chosen in the previous step.
                List<String> areas = getCityAreaData(mProvince, city);
                if (areas != null && areas.size() > 0) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.hide(mProvinceFragment);
                    ft.hide(mCityFragment);
                    ft.show(mAreaFragment);
                    ft.commit();
                    mAreaFragment.bindData(areas);
                } else {
                    doSetResult();
                }
            }
        });
    }

    /**
     * The area level is the last one, so any selection here finishes the pick.
     */
    private void initAreaFragment(FragmentTransaction ft) {
        mAreaFragment = new AddressAreaFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("address_type", AddressAreaFragment.Type.AREA);
        mAreaFragment.setArguments(bundle);
        ft.add(R.id.address_frame, mAreaFragment);

        mAreaFragment.setAddressClickListener(new AddressAreaFragment.OnAddressClickListener() {
            @Override
            public void select(String area) {
                mArea = area;
                doSetResult();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels queued and running calls, and OkHttp reports cancelled calls through onFailure.
        if (mOkHttpClient != null) {
            mOkHttpClient.dispatcher().cancelAll();
        }
    }

    /**
     * Null selections are passed on as null extras, and the caller gets RESULT_OK whatever depth
     * was reached.
     */
    private void doSetResult() {
        Intent intent = new Intent();
        intent.putExtra("province", mProvince);
        intent.putExtra("city", mCity);
        intent.putExtra("area", mArea);
        setResult(RESULT_OK, intent);
        Log.d(TAG, "doSetResult: province = " + mProvince + ", city = " + mCity + ", area = " + mArea);
        finish();
    }

    /**
     * A linear search by name in which the first match wins among duplicates. It returns null when
     * the name is not found or no data has loaded yet.
     */
    private List<CityData> getProvinceCityData(String name) {
        if (mProvinceList == null) {
            return null;
        }

        for (ProvinceData province : mProvinceList) {
            if (TextUtils.equals(province.name, name)) {
                return province.city;
            }
        }
        return null;
    }

    /**
     * The scan goes on past a province with the matching name that lacks the city, so among
     * same-named provinces the first one holding that city wins.
     */
    private List<String> getCityAreaData(String province, String city) {
        if (mProvinceList == null) {
            return null;
        }

        for (ProvinceData provinceData : mProvinceList) {
            if (TextUtils.equals(provinceData.name, province)) {
                if (provinceData.city != null) {
                    for (CityData cityData : provinceData.city) {
                        if (TextUtils.equals(cityData.name, city)) {
                            return cityData.area;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * As an inner non-static class, each instance holds a reference to the activity. toString
     * returns the name, so any text rendering of the object shows the province name.
     */
    public class ProvinceData {
        String name;
        List<CityData> city;

        public ProvinceData(BaseJSONObject object) {
            this.name = object.optString("name");
            // A missing city array leaves an empty list rather than null. getProvinceCityData then
            // returns an empty list, and the province listener finishes with the province alone.
            this.city = new ArrayList<>();
            BaseJSONArray array = object.optBaseJSONArray("city");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    BaseJSONObject jsonObject = array.getJSONObject(i);
                    CityData data = new CityData(jsonObject);
                    this.city.add(data);
                }
            }
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public class CityData {
        String name;
        List<String> area;

        public CityData(BaseJSONObject object) {
            this.name = object.optString("name");
            // A missing area array gives an empty list, so selecting this city finishes the pick
            // through doSetResult.
            this.area = new ArrayList<>();
            BaseJSONArray array = object.optBaseJSONArray("area");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    String data = array.getString(i);
                    this.area.add(data);
                }
            }
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
