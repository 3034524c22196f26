/*
 * Shows the user's coupons under three status tabs, fetching each tab's list from the REST client
 * and keeping it in a per-tab cache. A tab click shows the cached list if there is one and fetches
 * only when that tab has never loaded. Pull-to-refresh re-fetches the current tab and overwrites
 * its cache. Each response is tagged with the status it was requested for, so a late reply fills
 * its own cache without replacing a different tab that is now on screen. The shared CouponReq gets
 * the current status written into it before every call.
 */
package com.alnolio.app.home.my.serv;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.R;
import com.alnolio.app.adapter.ActivityCouponAdapter;
import com.alnolio.app.api.RestClient;
import com.alnolio.app.bean.ActivityCoupon;
import com.alnolio.app.bean.req.CouponReq;
import com.alnolio.app.databinding.ActivityUserCouponBinding;
import com.alnolio.app.util.Utils;
import com.alnolio.app.widget.EmptyView;
import com.alnolio.app.widget.WrapLinearLayoutManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class UserCouponActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView headTitle;
    private SmartRefreshLayout refreshscrollview;
    private RecyclerView recyclerView;
    /**
     * One request object reused for every load; only its status is changed before each call.
     */
    private final CouponReq req = new CouponReq();
    private ActivityCouponAdapter adapter;
    private EmptyView emptyView;
    private TextView status1, status2, status3;
    /**
     * Selected tab, 1 to 3. It drives the binding, the adapter and the status sent in the request.
     */
    private int status = 1;
    private ActivityUserCouponBinding mBinding;
    /**
     * The three lists cache results for tabs 1, 2 and 3. Null means that tab has not loaded yet.
     */
    private List<ActivityCoupon> couponList;
    private List<ActivityCoupon> usedCouponList;
    private List<ActivityCoupon> duedCouponList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_coupon);
        ImmersionBar.with(this).fitsSystemWindows(true, R.color.white).statusBarDarkFont(true).init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(v -> finish());
        headTitle = findViewById(R.id.toolbar_title);
        // The header shows the activity's own title, because the toolbar's built-in title is
        // blanked just above.
        headTitle.setText(getTitle());
        status1 = findViewById(R.id.status1);
        status2 = findViewById(R.id.status2);
        status3 = findViewById(R.id.status3);
        status1.setOnClickListener(this);
        status2.setOnClickListener(this);
        status3.setOnClickListener(this);
        mBinding.setStatus(status);
        emptyView = findViewById(R.id.empty);
        emptyView.bindEmpty("暂时没有数据哦~");
        refreshscrollview = findViewById(R.id.refreshscrollview);
        // A pull refreshes only the tab selected at that moment.
        refreshscrollview.setOnRefreshListener(refreshLayout -> initData());
        recyclerView = findViewById(R.id.recycler);
        adapter = new ActivityCouponAdapter(R.layout.item_coupon);
        adapter.setType("COUPON_DETAIL");
        adapter.setContext(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Negative offsets stretch each item 6dp beyond its top and bottom, so
                // neighbouring items overlap by 12dp in total.
                outRect.top = Utils.dp2px(-6.0F);
                outRect.bottom = Utils.dp2px(-6.0F);
            }
        });
        WrapLinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // First load, for status 1.
        initData();
    }


    private void initData() {

        RestClient restClient = RestClient.getInstanse(this);

        if (restClient == null)
            return;

        // Captured when the request is sent, so the reply is filed under the tab it was asked for,
        // even if status has changed since.
        final int reqStatus = status;
        Observer<List<ActivityCoupon>> resultObservable = new Observer<List<ActivityCoupon>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<ActivityCoupon> activityCouponList) {
                if (reqStatus == 1) {
                    // Only the first tab's label shows a count. Three coupons gives "未使用(3)".
                    status1.setText("未使用(" + activityCouponList.size() + ")");
                    couponList = activityCouponList;
                } else if (reqStatus == 2) {
                    usedCouponList = activityCouponList;
                } else {
                    duedCouponList = activityCouponList;
                }
                // The user switched tabs while this request was pending. The result is cached but
                // not shown over the tab now selected.
                if (reqStatus != status) {
                    return;
                }
                emptyView.setVisibility(activityCouponList.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(activityCouponList);
                adapter.setStatus(status);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the shown list is cleared and the empty view is displayed, whichever
                // tab made the request.
                adapter.setNewData(null);
                emptyView.setVisibility(View.VISIBLE);
                refreshscrollview.finishRefresh(false);
            }

            @Override
            public void onComplete() {
                // Closes the pull-to-refresh indicator as successful. onError closes it as failed.
                refreshscrollview.finishRefresh(true);
            }
        };
        req.setStatus(status);
        restClient.userCouponData(req, resultObservable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.status1:
                status = 1;
                adapter.setStatus(status);
                status1.setTypeface(Typeface.DEFAULT_BOLD);
                status2.setTypeface(Typeface.DEFAULT);
                status3.setTypeface(Typeface.DEFAULT);
                mBinding.setStatus(status);
                // A cached list is shown with no network call. Only a tab that has never loaded
                // triggers initData.
                if (couponList != null) {
                    emptyView.setVisibility(couponList.size() <= 0 ? View.VISIBLE : View.GONE);
                    adapter.setNewData(couponList);
                } else {
                    initData();
                }
                break;
            case R.id.status2:
                status = 2;
                adapter.setStatus(status);
                status1.setTypeface(Typeface.DEFAULT);
                status2.setTypeface(Typeface.DEFAULT_BOLD);
                status3.setTypeface(Typeface.DEFAULT);
                mBinding.setStatus(status);
                if (usedCouponList != null) {
                    emptyView.setVisibility(usedCouponList.size() <= 0 ? View.VISIBLE : View.GONE);
                    adapter.setNewData(usedCouponList);
                } else {
                    initData();
                }
                break;
            case R.id.status3:
                status = 3;
                adapter.setStatus(status);
                status1.setTypeface(Typeface.DEFAULT);
                status2.setTypeface(Typeface.DEFAULT);
                status3.setTypeface(Typeface.DEFAULT_BOLD);
                mBinding.setStatus(status);
                if (duedCouponList != null) {
                    emptyView.setVisibility(duedCouponList.size() <= 0 ? View.VISIBLE : View.GONE);
                    adapter.setNewData(duedCouponList);
                } else {
                    initData();
                }
                break;
        }
    }
}
