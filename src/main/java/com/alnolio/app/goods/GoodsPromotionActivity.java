/*
 * Shows an item group. onCreate sets up the two-column grid, posts a statistics event with the
 * group id, shows the progress dialog and requests the group, with this activity as the callback.
 * The callback fills the header image, title and grid from the parsed model, or shows the empty
 * view when the request fails or the group has no items. The group id comes from the ITEMGROUPID
 * intent extra and feeds the request, the statistics event and the share link.
 */
package com.alnolio.app.goods;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.loopj.android.http.RequestParams;
import com.alnolio.app.R;
import com.alnolio.app.activity.BaseActivity;
import com.alnolio.app.adapter.HomeGoodItemAdapter;
import com.alnolio.app.bean.GoodItemVO;
import com.alnolio.app.bean.HomeDataModel;
import com.alnolio.app.bean.ShareBean;
import com.alnolio.app.http.HttpRequestManager;
import com.alnolio.app.http.IRequestCallback;
import com.alnolio.app.http.ResponseData;
import com.alnolio.app.msg.bean.MessageEvent;
import com.alnolio.app.util.ImageLoaderUtil;
import com.alnolio.app.util.ImageUtils;
import com.alnolio.app.util.Utils;
import com.alnolio.app.widget.EmptyView;
import com.alnolio.app.widget.ScrollStaggeredGridLayoutManager;
import com.alnolio.app.widget.SharePopup;
import com.alnolio.app.widget.StaggeredDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品组合页
 *
 */
public class GoodsPromotionActivity extends BaseActivity implements IRequestCallback {
    private EmptyView emptyView;
    /**
     * Intent extra key for the group id; the value is read from the same intent for the request,
     * the event and the share link.
     */
    public static final String ID = "ITEMGROUPID";
    private HomeGoodItemAdapter homeGoodItemAdapter;
    private RecyclerView recyclerView;
    private List<GoodItemVO> goodItemVOS;
    private SharePopup sharePopup;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_promotion);
        initView();
        RequestParams requestParams = new RequestParams();
        requestParams.put("itemGroupId", getIntent().getStringExtra(ID));
        // Posted before the request is sent, so the view is counted even if loading then fails.
        EventBus.getDefault().post(new MessageEvent("PLATFORMSTATISTICS","ITEM_GROUP",getIntent().getStringExtra(ID)));
        startProgressDialog();
        HttpRequestManager.sendRequestTask("app/itemGroup",
                requestParams, 1, this);
    }

    private void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true, R.color.white).statusBarDarkFont(true, 0.2f).init();
        imageView = findViewById(R.id.head_img);
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);
        homeGoodItemAdapter = new HomeGoodItemAdapter(R.layout.home_good_grid_item);
        recyclerView.setAdapter(homeGoodItemAdapter);
        // Two columns laid out vertically, with a divider decoration built with spacing argument
        // 5.
        ScrollStaggeredGridLayoutManager gridLayoutManager = new ScrollStaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this, 5));

        // The share bitmap is a screenshot of the scroll view taken on the first tap and reused by
        // every later tap, so it shows the page as it looked at that moment.
        setShareOnClickListener((View v) -> {
            if (sharePopup == null) {
                ShareBean shareBean = new ShareBean();
                shareBean.setShareText("商品组合");
                shareBean.setTitle("商品组合");
                shareBean.setShareUrl("/pages/skugroup/index?id=" + getIntent().getStringExtra(ID));
                shareBean.setBitmap(ImageUtils.scrollViewScreenShot((NestedScrollView) findViewById(R.id.scroll_view), true));
                sharePopup = new SharePopup(GoodsPromotionActivity.this, shareBean);
                sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //弹窗关闭时恢复背景
                        darkenBackgroud(1f);
                    }
                });
                //设置弹框背景半透明
                darkenBackgroud(0.4f);
                sharePopup.showAtLocation(findViewById(R.id.scroll_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
            } else {
                //设置弹框背景半透明
                darkenBackgroud(0.4f);
                sharePopup.showAtLocation(findViewById(R.id.scroll_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
            }
        });
    }

    private void showEmptyView(){
        emptyView.setVisibility(View.VISIBLE);
        emptyView.bindEmpty(getResources().getString(R.string.list_no_data));
    }

    private void hideEmptyView(){
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void callback(ResponseData responseData, int requestCode) {
        // The progress dialog stops before either branch; an error shows the empty view plus a
        // toast of the error message.
        stopProgressDialog();
        if (responseData.isErrorCaught()) {
            showEmptyView();
            Utils.showToast(responseData.getErrorMessage());
        } else {
            hideEmptyView();
            try {
                // Any parsing or binding exception is swallowed by the empty catch below, leaving
                // the empty view hidden and the grid with whatever it held before.
                HomeDataModel.ItemGroupListBean itemGroupListBean = JSON.parseObject(responseData.getJsonResult().optString("model"), HomeDataModel.ItemGroupListBean.class);
                goodItemVOS = itemGroupListBean.getAppItems();
                setTitle(itemGroupListBean.getTitle());
                ImageLoaderUtil.displayImage(itemGroupListBean.getAppPicUrl(),imageView,-1);
                for (int i =0; i<goodItemVOS.size(); i++){
                    // Each item's floor id is set to the empty string before the list is bound.
                    goodItemVOS.get(i).setFloorId("");
                }
                homeGoodItemAdapter.setNewData(goodItemVOS);
                // A group with no items still gets its title and header image, then shows the
                // empty view too.
                if(goodItemVOS.size()==0){
                    showEmptyView();
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds rows from the adapter's current data on each return; no new request is made.
        if(homeGoodItemAdapter!=null){
            homeGoodItemAdapter.notifyDataSetChanged();
        }
    }
}
