/*
 * Shows one bundled package. onCreate binds an empty placeholder model, reads the package id from
 * the launching intent, sets up the views and listeners in initView, and then requests the package
 * detail in initData. The network callback replaces packageInfoModel with the parsed "model"
 * object. From it, the callback fills the name and price, the SKU list and the picture pager with
 * its dot indicator. The add-to-cart button, the share button and the cart dialog all read
 * whatever model the last response stored. The cart badge re-reads the stored cart count on every
 * resume and after the cart dialog confirms.
 */
package com.alnolio.app.goods;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.dialog.CustomProgressDialog;
import com.melrovan.commonlib.utis.StringUtils;
import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.alnolio.app.adapter.PackageDetailSkuAdapter;
import com.alnolio.app.bean.PackageInfoModel;
import com.alnolio.app.bean.ShareBean;
import com.alnolio.app.home.MainActivity;
import com.alnolio.app.http.HttpRequestManager;
import com.alnolio.app.http.IRequestCallback;
import com.alnolio.app.http.ResponseData;
import com.alnolio.app.util.ImageLoaderUtil;
import com.alnolio.app.util.Utils;
import com.alnolio.app.widget.IdeaScrollView;
import com.alnolio.app.widget.PackageCartDialogFragment;
import com.alnolio.app.widget.SharePopup;
import com.alnolio.app.widget.WechatCirclePageIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合商品
 */
public class GoodsPackageDetailActivity extends AppCompatActivity {

    /**
     * Rebuilt from scratch on each detail response rather than updated in place.
     */
    private PackageDetailSkuAdapter packageDetailSkuAdapter;
    private ViewPager picViewPager;
    private IdeaScrollView scrollView;
    private WechatCirclePageIndicatorView indicatorView;
    /**
     * Replaced wholesale by each response. It becomes null when an error response carries no JSON
     * result, so click handlers check it before use.
     */
    private PackageInfoModel packageInfoModel;
    private RecyclerView recyclerView;
    protected CustomProgressDialog mProgressDialog;
    /**
     * Package id from the intent's packageNumId extra, sent unchanged as the request's
     * packageNumId parameter; it is null if the extra is absent.
     */
    private String numId;
    private LinearLayout mDetailCart;
    private TextView mCartNumber;
    private TextView mTitle;
    /**
     * Built on the first share tap that finds package info, then reused, so later taps share the
     * same name, link and picture.
     */
    private SharePopup sharePopup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_package_detail);
        // Placeholder model with an empty info bean, so the name and price views are bound once
        // before any response arrives and until the first response replaces it.
        packageInfoModel = new PackageInfoModel();
        packageInfoModel.setActivityPackageInfo(new PackageInfoModel.ActivityPackageInfoBean());
        bindPackageInfo(packageInfoModel.getActivityPackageInfo());
        // Read before initData, which sends this value as the request parameter.
        numId = getIntent().getStringExtra("packageNumId");
        initView();
        initData();
    }


    /**
     * Request code 1. The dialog shown here is dismissed first thing in the callback, whichever
     * branch follows.
     */
    private void initData() {
        startProgressDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("packageNumId", numId);
        HttpRequestManager.sendRequestTask("app/package/packageDetail", requestParams,
                1, new IRequestCallback() {
            @Override
            public void callback(ResponseData responseData, int requestCode) {
                mProgressDialog.dismiss();
                // The error branch covers a response flagged as an error or one carrying no JSON
                // result. Result code 2008 calls finish(), but the lines below still run, so the
                // toast shows and any model in the result is still parsed and bound.
                if(responseData.isErrorCaught() || responseData.getJsonResult()==null){
                    if("2008".equals(responseData.getResultCode())){
                        finish();
                    }
                    Utils.showToast(responseData.getErrorMessage());
                    // With no JSON result the model becomes null, which leaves the add-to-cart and
                    // share taps doing nothing. Otherwise the error body's model object is bound
                    // exactly as on success.
                    packageInfoModel = responseData.getJsonResult() == null ? null
                            : JSON.parseObject(responseData.getJsonResult().optString("model"),
                            PackageInfoModel.class);
                    if(packageInfoModel!=null){
                        bindPackageInfo(packageInfoModel.getActivityPackageInfo());
                        // A fresh adapter per response makes the list show exactly the SKUs of the
                        // latest model.
                        packageDetailSkuAdapter = new PackageDetailSkuAdapter(R.layout.item_package_sku,
                                packageInfoModel.getPackageDetailSkuList());
                        packageDetailSkuAdapter.setContext(GoodsPackageDetailActivity.this);
                        recyclerView.setAdapter(packageDetailSkuAdapter);
                        fillPicViewPager();
                    }
                } else {
                    // The success path binds the same three things as the error path: the name and
                    // price texts, the SKU list and the pictures.
                    packageInfoModel = JSON.parseObject(responseData.getJsonResult().optString("model"),
                            PackageInfoModel.class);
                    bindPackageInfo(packageInfoModel.getActivityPackageInfo());
                    packageDetailSkuAdapter = new PackageDetailSkuAdapter(R.layout.item_package_sku,
                            packageInfoModel.getPackageDetailSkuList());
                    packageDetailSkuAdapter.setContext(GoodsPackageDetailActivity.this);
                    recyclerView.setAdapter(packageDetailSkuAdapter);
                    fillPicViewPager();
                }
            }
        });
    }


    /** Shows the package's name and price (the texts its data binding filled). */
    private void bindPackageInfo(PackageInfoModel.ActivityPackageInfoBean info) {
        // A null bean, such as a model parsed without its package info, leaves the current texts
        // untouched.
        if (info == null) {
            return;
        }
        ((TextView) findViewById(R.id.package_name)).setText(info.getName());
        ((TextView) findViewById(R.id.detail_price)).setText(info.getTotalPriceToString());
    }

    /**
     * Only wires views and listeners; no package data is bound here, so every listener reads
     * packageInfoModel at click time.
     */
    private void initView() {
        Utils.setDarkMode(this, true, null);
        RelativeLayout tooBar = findViewById(R.id.toolbar_behavior);
        // mutate() gives this toolbar its own drawable state, so alpha 0 makes it fully
        // transparent without affecting other users of the same drawable. The scroll view then
        // drives the toolbar as the page scrolls.
        tooBar.getBackground().mutate().setAlpha(0);
        scrollView = findViewById(R.id.scrollview);
        scrollView.setToolbar(tooBar);
        picViewPager = findViewById(R.id.detail_pic_viewpager);
        // Posted so it runs after layout, when the toolbar has a measured height; called directly
        // here, getHeight() would still return 0.
        tooBar.post(() -> scrollView.setViewPager(picViewPager, tooBar.getHeight()));
        scrollView.setOnSelectedIndicateChangedListener(new IdeaScrollView.OnSelectedIndicateChangedListener() {
            @Override
            public void onSelectedChanged(int selected) {
            }
        });

        mTitle = findViewById(R.id.title);
        picViewPager = findViewById(R.id.detail_pic_viewpager);
        indicatorView = findViewById(R.id.indicator);
        indicatorView.setGrayDotColor(ContextCompat.getColor(GoodsPackageDetailActivity.this,
                R.color.point_color_dark));

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // The third callback argument is the vertical scroll offset, the only value that
                // drives the title.
                scrollChange(i1);
            }
        });

        recyclerView = findViewById(R.id.package_sku_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each SKU row gets a 4 dp gap below it, converted to pixels once here.
        recyclerView.addItemDecoration(new SpacesItemDecoration(Utils.dp2px(4)));

        mDetailCart = findViewById(R.id.detail_cart);
        mCartNumber = findViewById(R.id.cart_number);
        ((TextView) findViewById(R.id.textView4)).setTypeface(MzdkApplication.getInstance().getPriceTextType());
        ((TextView) findViewById(R.id.detail_price)).setTypeface(MzdkApplication.getInstance().getPriceTextType());

        mDetailCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart icon opens MainActivity with the extra from=cart instead of a cart
                // screen of its own.
                Intent intent = new Intent(GoodsPackageDetailActivity.this, MainActivity.class);
                intent.putExtra("from", "cart");
                startActivity(intent);
            }
        });
        findViewById(R.id.add_cart_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SKU dialog opens only while the package's activity status is RUNNING; any
                // other status, or a null model, makes the tap do nothing.
                if(packageInfoModel!=null && StringUtils.equals("RUNNING",
                        packageInfoModel.getActivityPackageInfo().getActivityStatusEnum()))
                showPopupwindow();
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.share_lin).setOnClickListener((View v) -> {
            // The popup is built only once package info exists; a tap before the detail arrives
            // falls through to the null check below and shows nothing.
            if (sharePopup == null && packageInfoModel!=null &&
                    packageInfoModel.getActivityPackageInfo()!=null) {
                ShareBean shareBean = new ShareBean();
                shareBean.setShareText(packageInfoModel.getActivityPackageInfo().getName());
                shareBean.setTitle(packageInfoModel.getActivityPackageInfo().getName());
                shareBean.setShareUrl("/pages/package/index?packageId="+packageInfoModel.getActivityPackageInfo().getId());
                shareBean.setmImgUrl(packageInfoModel.getActivityPackageInfo().getPicUrl());
                sharePopup = new SharePopup(GoodsPackageDetailActivity.this, shareBean);
                sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //弹窗关闭时恢复背景
                        darkenBackgroud(1f);
                    }
                });
            }
            if (sharePopup == null) {
                return;
            }
            //设置弹框背景半透明
            darkenBackgroud(0.4f);
            // The window is dimmed before showing, and the dismiss listener set above restores
            // full opacity.
            sharePopup.showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });
    }

    // 设置背景半透明
    private void darkenBackgroud(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Shows the title once the page scrolls past a third of the pager height. With a 900 px pager,
     * 900 / 3 = 300, so the title appears from scrollY 301 and hides again at 300 or less.
     */
    private void scrollChange(int scrollY) {

        if(scrollY>(picViewPager.getHeight() / 3)){
            mTitle.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds one FIT_CENTER ImageView per picture URL and starts each image load as the view is
     * created. It then hands the views to a new adapter and reattaches the indicator so its dots
     * match the new page count. This needs packageInfoModel, its info bean and its picture list to
     * be non-null; an empty list yields a pager with no pages.
     */
    private void fillPicViewPager() {
        List<View> list = new ArrayList<>();
        List<String> picViewPagerList = packageInfoModel.getActivityPackageInfo().getPicList();

        for (int i = 0, size = picViewPagerList.size(); i < size; i++) {
            ImageView imgView = new ImageView(GoodsPackageDetailActivity.this);
            imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoaderUtil.displayImage(picViewPagerList.get(i), imgView, -1);
            list.add(imgView);
        }

        PicViewPagerAdapter adapter = new PicViewPagerAdapter(list);
        picViewPager.setAdapter(adapter);
        indicatorView.setViewPager(picViewPager);
    }

    /**
     * 点击弹出选择sku弹窗
     */
    private void showPopupwindow() {
        // A new dialog fragment is created per tap with the current model. On confirm, the badge
        // reads the count from preferences rather than from the dialog.
        PackageCartDialogFragment bottomDialog =
                new PackageCartDialogFragment();
        bottomDialog.setCartInfo(packageInfoModel);
        bottomDialog.setOnConfirmClickListener(new PackageCartDialogFragment.OnConfirmClickListener() {

            @Override
            public void onConfirmClick() {
                int cartNum = PreferenceUtils.getCartNumber();
                setCartNum(cartNum);
            }
        });
        bottomDialog.show(getSupportFragmentManager(), "skuFragment");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so cart changes made elsewhere show on the badge.
        setCartNum(PreferenceUtils.getCartNumber());
    }

    /**
     * 0 or below hides the badge, 1 to 99 shows the number, and 100 or more shows an ellipsis; for
     * example, 7 shows "7" and 120 shows "...".
     */
    public void setCartNum(int num) {
        if (num > 0) {
            if (num < 100) {
                mCartNumber.setText(num + "");
            } else {
                mCartNumber.setText("...");
            }
            mCartNumber.setVisibility(View.VISIBLE);
        } else {
            mCartNumber.setVisibility(View.GONE);
        }
    }

    public void startProgressDialog() {
        // Does nothing once the activity is finishing. The dialog is created once, ignores outside
        // touches, and is shown only if not already visible, so repeated calls never stack
        // dialogs.
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(GoodsPackageDetailActivity.this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-showing dialog before the window it is attached to goes away.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Each page is one of the prebuilt views itself: instantiateItem adds it and returns it as the
     * page key, destroyItem removes it, and isViewFromObject compares by identity.
     */
    class PicViewPagerAdapter extends PagerAdapter {

        private List<View> list;

        public PicViewPagerAdapter(List<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null or empty list counts as zero pages.
            if (list != null && list.size() > 0) {
                return list.size();
            }
            return 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager discard and re-create every page whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Only bottom space is added, so every row, the last included, gets the gap below it
            // and none above.
            outRect.bottom = space;
        }
    }
}
