/*
 * Pages through new items. onCreate requests page 1, and each time the scroll view reaches its
 * very bottom while the count held differs from the server's totalRecord, onPullUp requests the
 * next page. Each non-empty response is appended to goodItemVOS and the adapter. A failed
 * next-page request steps page back so the same page is asked for again. page and totalRecord are
 * shared by the scroll listener and the callback.
 */
package com.alnolio.app.goods;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.alnolio.app.R;
import com.alnolio.app.activity.BaseActivity;
import com.alnolio.app.adapter.HomeGoodItemAdapter;
import com.alnolio.app.bean.GoodItemVO;
import com.alnolio.app.bean.ShareBean;
import com.alnolio.app.http.HttpRequestManager;
import com.alnolio.app.http.IRequestCallback;
import com.alnolio.app.http.ResponseData;
import com.alnolio.app.util.ImageUtils;
import com.alnolio.app.util.Utils;
import com.alnolio.app.widget.SharePopup;
import com.alnolio.app.widget.WrapLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 新品首发
 */
@Deprecated
public class NewGoodsActivity extends BaseActivity implements IRequestCallback {

    private RecyclerView newGoodsRecycler;
    private NestedScrollView scrollView;
    private HomeGoodItemAdapter homeGoodItemAdapter;
    private List<GoodItemVO> goodItemVOS =  new ArrayList<>();
    /**
     * 1-based page number of the latest request; it is decremented only when above 1, so it never
     * drops below 1.
     */
    private int page = 1;
    /**
     * Server's total item count from the latest successful response; it stays 0 until one arrives.
     */
    private int totalRecord;
    private SharePopup sharePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_goods);
        initView();
        onPullDown();
    }

    private void initView() {
        scrollView = findViewById(R.id.scroll_view);
        newGoodsRecycler = findViewById(R.id.new_goods_recycler);
        homeGoodItemAdapter = new HomeGoodItemAdapter(R.layout.item_home_good_list);
        homeGoodItemAdapter.setType(HomeGoodItemAdapter.HOME_NEW_TYPE);
        newGoodsRecycler.setAdapter(homeGoodItemAdapter);
        WrapLinearLayoutManager myStaggeredGridLayoutManager =
                new WrapLinearLayoutManager(NewGoodsActivity.this);
        myStaggeredGridLayoutManager.setOrientation(WrapLinearLayoutManager.VERTICAL);
        newGoodsRecycler.setLayoutManager(myStaggeredGridLayoutManager);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height, for example 2400 - 1800 = 600. Another page loads while nothing is held
                // yet or the held count differs from totalRecord.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())
                        && (goodItemVOS.size() == 0 || totalRecord != goodItemVOS.size())) {
                    onPullUp();
                }
            }
        });

        setShareOnClickListener((View v) -> {
            if (sharePopup == null) {
                ShareBean shareBean = new ShareBean();
                shareBean.setShareText("新品首发");
                shareBean.setTitle("新品首发");
                shareBean.setShareUrl("/pages/newgoods/index");
                shareBean.setBitmap(ImageUtils.scrollViewScreenShot(scrollView, true));
                sharePopup = new SharePopup(NewGoodsActivity.this, shareBean);
                sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //弹窗关闭时恢复背景
                        darkenBackgroud(1f);
                    }
                });
                //设置弹框背景半透明
                darkenBackgroud(0.4f);
                sharePopup.showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
            } else {
                //设置弹框背景半透明
                darkenBackgroud(0.4f);
                sharePopup.showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
            }
        });
    }


    private void onPullUp(){
        // page is advanced before sending, so the callback sees the page that was requested.
        page = page + 1;
        RequestParams requestParams = new RequestParams();
        requestParams.put("currentPage", String.valueOf(page));
        HttpRequestManager.sendRequestTask("app/item/new", requestParams, 1, this);
    }

    private void onPullDown(){
        // Resets to page 1; onCreate is the only caller.
        page = 1;
        RequestParams requestParams = new RequestParams();
        requestParams.put("currentPage", String.valueOf(page));
        HttpRequestManager.sendRequestTask("app/item/new", requestParams, 1, this);
    }

    @Override
    public void callback(ResponseData responseData, int requestCode) {
        if (responseData.isErrorCaught()) {
            // After a failed next-page request, the next bottom scroll retries the same page; page
            // 1 is kept as is.
            if (page > 1) {
                page = page - 1;
            }
            Utils.showToast(responseData.getErrorMessage());
        } else {
            try {
                List<GoodItemVO> mList = JSON.parseArray(responseData.getJsonResult().optString("model"),
                        GoodItemVO.class);
                // totalRecord is read before the list is checked, so an empty page still updates
                // it.
                totalRecord = JSON.parseObject(responseData.getJsonResult().optString("totalRecord"), Integer.class);

                if(mList==null || mList.size()==0){
                    Utils.showToast("没有更多数据");
                } else {
                    // 获取列表数据并刷新数据到 UI 上。
                    if (page == 0) {
                        homeGoodItemAdapter.setNewData(mList);
                    } else {
                        // Items go both into goodItemVOS, which the scroll listener counts against
                        // totalRecord, and into the adapter.
                        goodItemVOS.addAll(mList);
                        homeGoodItemAdapter.addData(mList);
                    }
                }
            } catch (Exception e) {

            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the current rows on each return without fetching again.
        if(homeGoodItemAdapter!=null){
            homeGoodItemAdapter.notifyDataSetChanged();
        }
    }
}
