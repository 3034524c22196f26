/*
 * Shows one club's detail page: a web view loads the club's detail web page from the API host, and
 * three RestClient requests fill the bound detail and club status, a tag flow layout, an article
 * list and the customer-service QR URL. The action button branches on the application's club-user
 * flag: a club user whose status is not "Y" gets a ClubConsultDialog built from that URL, a
 * logged-in non-member creates a 198.00 recharge order and is sent to PayPatternActivity, and
 * anyone else goes to LoginActivity. clubStatus, adminUrl and dialog are written by the observers
 * and read by the button, so a tap before the responses arrive sees false, null and no dialog.
 */
package com.alnolio.app.category;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.melrovan.commonlib.utis.StringUtils;
import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.alnolio.app.account.LoginActivity;
import com.alnolio.app.adapter.EssenceAdapter;
import com.alnolio.app.adapter.FlowLayoutAdapter;
import com.alnolio.app.api.RestClient;
import com.alnolio.app.bean.ArticleModel;
import com.alnolio.app.bean.ClubModel;
import com.alnolio.app.constants.IConstants;
import com.alnolio.app.constants.IIntentConstants;
import com.alnolio.app.databinding.ActivityNalaclassBinding;
import com.alnolio.app.http.BaseJSONObject;
import com.alnolio.app.http.HttpRequestManager;
import com.alnolio.app.http.IRequestCallback;
import com.alnolio.app.http.ResponseData;
import com.alnolio.app.pay.PayPatternActivity;
import com.alnolio.app.util.Utils;
import com.alnolio.app.dialog.ClubConsultDialog;
import com.alnolio.app.widget.FlowLayout;
import com.alnolio.app.widget.WrapLinearLayoutManager;
import com.alnolio.app.widget.X5WebView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NALAClassActivity extends AppCompatActivity {

    /**
     * Intent extra key for the club id; the value read under it feeds the web URL and all three
     * requests.
     */
    public static String ID = "id";
    /**
     * Joined as baseUrl() + WEB_URL + id, so id "12" gives the host followed by
     * "wap/club/h5detail?id=12".
     */
    private static final String WEB_URL = "wap/club/h5detail?id=";
    private X5WebView webView;
    private String id;
    private RecyclerView articleRecyclerView;
    private EssenceAdapter essenceAdapter;
    private FlowLayout tagLayout;
    private FlowLayoutAdapter<String> mTagAdapter;
    private ActivityNalaclassBinding mBinding;
    private ClubConsultDialog dialog;
    private String adminUrl; // 客服二维码
    /**
     * Section view shown only while the article list has at least one item.
     */
    private View view;
    /**
     * Stays false until the detail arrives, and is true only when its status is exactly "Y".
     */
    private boolean clubStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_nalaclass);
        tagLayout = findViewById(R.id.tag_list);
        // A missing extra leaves id null, and string concatenation then puts "null" into the web
        // URL.
        id = getIntent().getStringExtra(ID);
        view = findViewById(R.id.view);
        articleRecyclerView = mBinding.getRoot().findViewById(R.id.essence_recycler);
        articleRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 4 dp, converted to pixels, below every article item; the other sides stay
                // 0.
                outRect.bottom = Utils.dp2px(4.0F);
            }
        });
        WrapLinearLayoutManager wrapLinearLayoutManager = new WrapLinearLayoutManager(this);
        wrapLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        articleRecyclerView.setLayoutManager(wrapLinearLayoutManager);
        essenceAdapter = new EssenceAdapter(R.layout.item_essence);
        essenceAdapter.setContext(this);
        articleRecyclerView.setAdapter(essenceAdapter);

        webView = findViewById(R.id.webview);
        String webUrl = IConstants.baseUrl() + WEB_URL + id;
        webView.loadUrl(webUrl);
        findViewById(R.id.close).setOnClickListener(view -> finish());
        findViewById(R.id.button).setOnClickListener(view -> {
            if (MzdkApplication.getInstance().getClubUser()) {
                // For a club user whose detail status is "Y" the tap does nothing.
                if (!clubStatus) {
                    // The dialog is built once with adminUrl as it stands at the first tap. A
                    // value that arrives later clears it, so the next tap builds it again.
                    if (dialog == null) {
                        dialog = new ClubConsultDialog(this, adminUrl);
                    }
                    dialog.show();
                }
            } else {
                if (MzdkApplication.getInstance().isLogin()) {
                    RequestParams params = new RequestParams();
                    // The amount is sent as the fixed string "198.00"; the amount handed to the
                    // payment screen is the server's payMoney from the response, not this literal.
                    params.put("applyMoney", "198.00");
                    HttpRequestManager.sendRequestTask("app/purchase/club/recharge/create", params, 1, new IRequestCallback() {
                        @Override
                        public void callback(ResponseData responseData, int result) {
                            // On a failed request only the error toast appears and no payment
                            // screen opens.
                            if (responseData.isErrorCaught()) {
                                Utils.showToast(responseData.getErrorMessage());
                            } else {
                                // The "model" object supplies payMoney, vipRecordNum (passed on as
                                // ORDER_NUM) and supportChannels.
                                BaseJSONObject jsonObject = responseData.getJsonResult().optBaseJSONObject("model");
                                Intent value = new Intent(NALAClassActivity.this, PayPatternActivity.class);
                                value.putExtra("payInParamString", 4);
                                value.putExtra(IIntentConstants.PAY_MONEY, jsonObject.optString("payMoney"));
                                value.putExtra(IIntentConstants.ORDER_NUM, jsonObject.optString("vipRecordNum"));
                                // putPayChannel returns the Intent to start, so the result is
                                // reassigned before startActivity.
                                value = Utils.putPayChannel(value, jsonObject.optBaseJSONArray("supportChannels"));
                                startActivity(value);
                            }
                        }
                    });
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
            }
        });
        initData();
    }

    private void initData() {

        RestClient restClient = RestClient.getInstanse(this);
        if (restClient != null) {
            Observer<ClubModel.ClubDetailBean> detailList = new Observer<ClubModel.ClubDetailBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ClubModel.ClubDetailBean clubDetailBean) {
                    if (clubDetailBean != null) {
                        // Any other value gives false: a status of "N" or null both leave
                        // clubStatus false and the consult dialog reachable.
                        clubStatus = "Y".equals(clubDetailBean.getClubStatus());
                        mBinding.setClubStatus(clubStatus);
                        mBinding.setDetail(clubDetailBean);
                        // Empty labels are dropped, so labels ["A", "", "B"] produce tags A and B.
                        List<String> mTagList = new ArrayList<>();
                        for (int i = 0; i < clubDetailBean.getLabels().size(); i++) {
                            if (!StringUtils.isEmpty(clubDetailBean.getLabels().get(i))) {
                                mTagList.add(clubDetailBean.getLabels().get(i));
                            }
                        }
                        // A new adapter is built on each detail response and replaces the previous
                        // one; tapping a tag does nothing.
                        mTagAdapter = new FlowLayoutAdapter<String>(mTagList) {
                            @Override
                            public int getItemLayoutID(int position, String data) {
                                return R.layout.item_club_tag_view;
                            }

                            @Override
                            public void bindDataToView(ViewHolder holder, int position, String data) {
                                TextView textView = (TextView) holder.getView(R.id.class_tag);
                                textView.setText(data);
                            }

                            @Override
                            public void onItemClick(int position, String data) {

                            }
                        };
                        tagLayout.setAdapter(mTagAdapter);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            // The three requests are started one after another without waiting, so their responses
            // may arrive in any order.
            restClient.clubDetailList(params, detailList);

            Observer<List<ArticleModel>> articleList = new Observer<List<ArticleModel>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<ArticleModel> articleModels) {
                    // A null or empty list hides the section view; the list is still handed to the
                    // adapter either way.
                    view.setVisibility(articleModels != null && articleModels.size() > 0 ? View.VISIBLE : View.GONE);
                    essenceAdapter.setNewData(articleModels);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> params1 = new HashMap<>();
            // Only the first page is requested, holding up to 200 articles of this club's group;
            // no later pages are fetched.
            params1.put("currentPage", 1);
            params1.put("pageSize", 200);
            params1.put("groupId", id);
            restClient.articleList(params1, articleList);

            Observer<String> weChatObserver = new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String url) {
                    adminUrl = url;
                    dialog = null;
                }

                // A failed request leaves adminUrl null, so any dialog built afterwards is given
                // null.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> params2 = new HashMap<>();
            // Same "afterCode" type that CodePayResultActivity requests for its image URL.
            params2.put("type", "afterCode");
            restClient.activeCodeUrl(params2, weChatObserver);
        }
    }
}
