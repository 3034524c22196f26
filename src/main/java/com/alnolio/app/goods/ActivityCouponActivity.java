/*
 * Shows one coupon's details and the goods it applies to, and lets the user claim and share it.
 * onCreate wires the views and reads the coupon code and template id from the launching intent. It
 * then calls initData, which asks RestClient for the coupon and fills the title, discount text and
 * goods list from the reply. The loaded coupon is kept in a field that the share button reads
 * later, so sharing does nothing until a load has succeeded. A completed claim and a search action
 * both call initData again, so the page re-reads the coupon from the server instead of patching
 * its own state.
 */
package com.alnolio.app.goods;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovan.commonlib.widget.ClearEditText;
import com.alnolio.app.R;
import com.alnolio.app.adapter.CouponActivityGoodsAdapter;
import com.alnolio.app.api.RestClient;
import com.alnolio.app.bean.ActivityCoupon;
import com.alnolio.app.bean.ResponseModel;
import com.alnolio.app.bean.ShareBean;
import com.alnolio.app.bean.req.CouponReq;
import com.alnolio.app.databinding.ActivityCouponBinding;
import com.alnolio.app.msg.bean.MessageEvent;
import com.alnolio.app.util.Utils;
import com.alnolio.app.widget.SharePopup;
import com.alnolio.app.widget.WrapLinearLayoutManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ActivityCouponActivity extends AppCompatActivity {

    private ClearEditText mSearchView;

    private RecyclerView recyclerView;
    public static String COUPON_CODE = "COUPON_CODE";
    public static String COUPON_TEMPLATE_ID = "COUPON_TEMPLATE_ID";
    private String code;
    private TextView headTitle;

    private TextView action;
    private SharePopup sharePopup;

    /**
     * Set only by a successful initData reply; it is null until then, which leaves the share
     * button inert.
     */
    private ActivityCoupon coupon;
    private TextView textView;

    private CouponActivityGoodsAdapter activityGoodsAdapter;

    private ActivityCouponBinding mBinding;
    /**
     * Comes from the COUPON_TEMPLATE_ID extra and is 0 when that extra is absent; it is sent both
     * to load the coupon and to claim it, and it goes into the share link.
     */
    private int templateId;

    /**
     * Created once in onCreate, bound to the layout and reused for every load; initData rewrites
     * only its code and template id before each send.
     */
    private CouponReq req;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_coupon);

        View positionView = findViewById(R.id.position_view);
        Utils.adjustStatusBar(this, positionView);
        Utils.setDarkMode(this, true, positionView);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        action = (TextView) findViewById(R.id.coupon_status_action);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        headTitle = (TextView) findViewById(R.id.toolbar_title);
        mSearchView = (ClearEditText) findViewById(R.id.search_view);
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search key and a plain enter key (IME_NULL) reload the coupon;
                // returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    initData();
                }
                return false;
            }
        });

        req = new CouponReq();
        mBinding.setCouponReq(req);

        code = getIntent().getStringExtra(COUPON_CODE);
        templateId = getIntent().getIntExtra(COUPON_TEMPLATE_ID, 0);
        textView = (TextView) findViewById(R.id.coupon_discount);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds an 8dp gap under every goods row, the last one included.
                outRect.bottom = Utils.dp2px(8);
            }
        });

        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        activityGoodsAdapter = new CouponActivityGoodsAdapter(R.layout.item_buy_gift_goods);
        activityGoodsAdapter.setContext(this);
        recyclerView.setAdapter(activityGoodsAdapter);


        action.setOnClickListener(view -> {

            // When getInstanse returns null the tap does nothing: no request is sent, no toast
            // appears and focusability is unchanged.
            RestClient instanse = RestClient.getInstanse(ActivityCouponActivity.this);
            if (instanse != null) {
                instanse.acquireCoupon(new HashMap<String, Object>() {
                    {
                        // Double-brace initialisation builds an anonymous HashMap subclass holding
                        // the single claim parameter.
                        put("couponTemplateId", templateId);
                    }
                }, new Observer<ResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseModel responseModel) {
                        // A reply that reaches onNext with getSuccess false shows the server's own
                        // message in place of the success toast.
                        if (responseModel.getSuccess()) {
                            Utils.showSuccessToast("领取成功！");
                        } else {
                            Utils.showToast(responseModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        action.setFocusable(true);
                        Utils.showToast("领取失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        // Focusability comes back here and in onError.
                        action.setFocusable(true);
                        // Other screens listening on the default EventBus are told to refresh
                        // their coupons, then this page reloads so its own display reflects the
                        // claim.
                        EventBus.getDefault().post(new MessageEvent("COUPON_REFRESH"));
                        initData();
                    }
                });
                // Runs right after the request is handed off, so the button stays unfocusable
                // while the call is in flight, until onError or onComplete restores it.
                action.setFocusable(false);

            }
        });

        findViewById(R.id.share_iv).setOnClickListener(view -> {
            // The popup is built once from the loaded coupon and reused on later taps; with no
            // popup and no coupon yet, the tap is ignored.
            if (sharePopup == null && coupon != null) {
                ShareBean bean = new ShareBean();
                bean.setShareText(coupon.getName());
                bean.setTitle(coupon.getName());
                // Locale.US keeps the digits ASCII; a template id of 57 gives
                // "/pages/coupondetail/index?id=57".
                bean.setShareUrl(String.format(Locale.US, "/pages/coupondetail/index?id=%d", templateId));
                bean.setmImgUrl(coupon.getCouponSharePicUrl());
                sharePopup = new SharePopup(this, bean);
                sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full window opacity, undoing the 0.4 dim applied before the
                        // popup was shown.
                        darkenBackgroud(1f);
                    }
                });

                darkenBackgroud(0.4f);
                sharePopup.showAtLocation(findViewById(R.id.scroll_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else if (sharePopup != null) {
                darkenBackgroud(0.4f);
                sharePopup.showAtLocation(findViewById(R.id.scroll_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        initData();
    }

    /**
     * Changes the alpha of the whole activity window rather than drawing an overlay: 0.4 fades
     * everything behind the popup and 1 brings it back.
     */
    private void darkenBackgroud(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    private void initData() {
        RestClient instanse = RestClient.getInstanse(this);
        if (instanse != null) {
            Observer<ActivityCoupon> observer = new Observer<ActivityCoupon>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ActivityCoupon value) {
                    coupon = value;
                    mBinding.setCoupon(coupon);
                    // The goods list is replaced wholesale with the coupon's item list on every
                    // load.
                    activityGoodsAdapter.setNewData(coupon.getCouponItemVo());
                    SpannableStringBuilder builder = new SpannableStringBuilder("¥" + coupon.getCouponDiscount());
                    // Only the first character, the currency sign, is drawn at 18dp; a discount of
                    // 20 yields "¥20" with a large "¥" and the digits at the view's own size.
                    builder.setSpan(new AbsoluteSizeSpan(Utils.dp2px(18)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(builder);
                    headTitle.setText(coupon.getName());
                }

                @Override
                public void onError(Throwable e) {
                    // A failed load keeps whatever the previous load displayed.
                    Utils.showToast("加载失败，请稍后重试");
                }

                @Override
                public void onComplete() {

                }
            };
            // code and templateId come from the intent and never change afterwards, so every
            // reload asks for the same coupon.
            req.setCouponCode(code);
            req.setCouponTemplateId(templateId);
            instanse.couponInfoData(req, observer);
        }
    }
}
