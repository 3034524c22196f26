/*
 * Shows the payment choices for one order, lets the user pick one, and starts the payment request.
 * onCreate reads the order data and per-method enable flags from the intent, hides the rows of
 * disabled methods, and pre-selects a method. Taps on the method rows keep exactly one check view
 * selected and record the choice in payMethodIndex. The submit button turns that index into a
 * channel string and a numeric request code for the KtNetToJava calls. Replies come back through
 * the IKtNetToJava callbacks, which either start a payment SDK flow or open the result page,
 * usually closing this screen.
 */
package com.alnolio.app.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.http.exception.ApiException;
import com.melrovan.commonlib.utis.FuncExtKt;
import com.alnolio.app.R;
import com.alnolio.app.bean.OrderSkuBean;
import com.alnolio.app.bean.OrdersDetailBean;
import com.alnolio.app.bean.QuickBankItem;
import com.alnolio.app.bean.req.PayResponse;
import com.alnolio.app.crash.ExitApplication;
import com.alnolio.app.http.BaseJSONArray;
import com.alnolio.app.http.BaseJSONObject;
import com.alnolio.app.msg.util.XLog;
import com.alnolio.app.order.PayResultNewActivity;
import com.alnolio.app.pop.StringListPopup;
import com.alnolio.app.util.DataCache;
import com.alnolio.app.util.ImageLoaderUtil;
import com.alnolio.app.util.Utils;
import com.yintong.pay.utils.BaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The IKtNetToJava callbacks (onFinish, reqError, bindPayResponseData) receive the replies to the
 * KtNetToJava requests made here, tagged with the integer code passed when each request was sent.
 */
public class PayPatternActivity extends AppCompatActivity implements View.OnClickListener, IKtNetToJava {
    /**
     * 支付方式
     */
    private final static int PAY_UNION = -1;
    /**
     * The method constants are negative so they never collide with quick-bank card indices, which
     * payMethodIndex stores as 0 to n-1.
     */
    private final static int PAY_ALIPAY = -2;
    private final static int PAY_WECHAT = -3;
    private final static int PAY_INVALID = -4;

    public final static int PAY_OFFLINE = -5; //线下打款
    public static final int PAY_WALLET = -6; //钱包支付
    public static final int PAY_CAILIAN = -7; //财连支付
    private static final int PAY_NORMAL = 0;
    public static final int PAY_RESERVE_PRE = 1;
    public static final int PAY_RESERVE_TAIL = 2;

    public static final int PAY_VIP = 3;
    public static final int PAY_VIP_CODE = 4;

    /**
     * Intent extra keys read in onCreate, each with its own default. For example, the LL quick-pay
     * and ALIPAY flags default to true when absent, and the wallet, cailian and offline flags
     * default to false.
     */
    public static final String EXTRA_LLPAY_ENABLE = "extraLLEnable";
    public static final String EXTRA_WECHATPAY_ENABLE = "extraWechatEnable";
    public static final String EXTRA_ALIPAY_ENABLE = "extraAlipayEnable";

    public static final String EXTRA_WALLET_ENABLE = "extraWalletEnable";
    public static final String EXTRA_CAILIAN_ENABLE = "extraCailianPayEnable";
    public static final String EXTRA_OFFLINE_ENABLE = "extraOfflineEnable";

    public static final String EXTRA_UN_WECHATPAY_ENABLE = "extraUNWechatEnable";
    public static final String EXTRA_UN_ALIPAY_ENABLE = "extraUNAlipayEnable";

    private boolean wechatPayEnable = false;
    private boolean alipayEnable = true;

    private boolean unWechatPayEnable = false;
    private boolean unAlipayEnable = true;

    private boolean llPayEnable = true;
    private boolean offlineEnable = false;
    private boolean walletEnable = false;

    private boolean cailianPay = false;

    private Handler mHandler;

    /**
     * 快捷支付银行卡
     */
    private final List<QuickBankItem> quickBankList = new ArrayList<>();

    private EditText mMoney;
    private EditText mClientName;
    private EditText mAccount;
    /**
     * Holds either a negative PAY_* constant or the index of the chosen card in quickBankList.
     * PAY_INVALID means nothing is chosen yet.
     */
    private int payMethodIndex = PAY_INVALID;
    private View walletPayCheck;
    private View unionPayCheck;
    private View alipayCheck;
    private View wechatPayCheck;
    private View offlinePayCheck;
    private View cailianPayCheck;
    /**
     * The check view currently shown as selected. Every selection change clears this one before
     * replacing it, so only one check appears selected.
     */
    private View lastCheck;

    private LinearLayout offlineLayout;
    private LinearLayout quickBankLayout;
    private View unionPayLayout;

    private TextView truijianViewWallet;
    private View tuijianView;

    /**
     * Read from the PAY_IN_PARAM_STR extra and forwarded unchanged to AlipayData and WeiXinData in
     * gotoPay.
     */
    private int payForm = 0;

    /**
     * 订单参数
     */
    private String mOrderNum;
    private String mOrderId;

    private String mTransactionFees;

    private String mFreight;
    private String mGoodsPrice;
    private String mPayMoney;
    private String payingBankType;
    private String mBalance;
    public static final String PAY_IN_PARAM_STR = "payInParamString";
    private String mSource;
    private Boolean isReserveOrderTail = false;
    private String orderType = "normal";

    private final int scrollNormalHeight = 0;
    private View scrollView;
    private View bottomLayout;
    private BasePopupView loading;

    /**
     * When non-zero at onResume, it is sent as the request code for the order-detail query and
     * then reset to 0, so the query runs once per non-zero value.
     */
    private int isCheckouPayState = 0;

    public static final int RQF_PAY = 1;
    StringListPopup offlineSelectPop;
    /**
     * Saved offline payer accounts parsed in initClientAccount. They stay null when offline
     * payment is disabled, and onClick guards on that.
     */
    private List<ClientAccount> clientAccounts;

    private String sampleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApplication.addActivity(this);
        setContentView(R.layout.activity_pay_pattern);
        sampleId = getIntent().getStringExtra("sampleId");

        mClientName = findViewById(R.id.pay_pattern_client_name);
        mAccount = findViewById(R.id.pay_pattern_account);
        mMoney = findViewById(R.id.pay_pattern_offline_money);

        walletPayCheck = findViewById(R.id.pay_pattern_wallet_check);
        unionPayCheck = findViewById(R.id.pay_pattern_unionpay_check);
        alipayCheck = findViewById(R.id.pay_pattern_alipay_check);
        wechatPayCheck = findViewById(R.id.pay_pattern_weixin_check);
        offlinePayCheck = findViewById(R.id.pay_pattern_offline_check);
        cailianPayCheck = findViewById(R.id.pay_pattern_cailian_check);

        unionPayLayout = findViewById(R.id.pay_pattern_unionpay);

        offlineLayout = findViewById(R.id.offline_layout);
        quickBankLayout = findViewById(R.id.quickbank_layout);
        tuijianView = findViewById(R.id.pay_tuijian);
        truijianViewWallet = findViewById(R.id.pay_wallet_tuijian);


        // Union pay is the starting selection so that lastCheck is never null when the first
        // onClick below clears it.
        unionPayCheck.setSelected(true);
        lastCheck = unionPayCheck;

        Utils.setCostPoint(mMoney);

        findViewById(R.id.pay_pattern_wallet).setOnClickListener(this);
        findViewById(R.id.pay_pattern_alipay).setOnClickListener(this);
        findViewById(R.id.pay_pattern_weixin).setOnClickListener(this);
        findViewById(R.id.pay_pattern_offline).setOnClickListener(this);
        findViewById(R.id.offline_select).setOnClickListener(this);
        findViewById(R.id.pay_pattern_summit).setOnClickListener(this);
        findViewById(R.id.pay_pattern_cailian).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.rl_root).setOnClickListener(this);
        unionPayLayout.setOnClickListener(this);

        mPayMoney = getIntent().getStringExtra("payMoney");
        mOrderNum = getIntent().getStringExtra("orderNum");
        mOrderId = getIntent().getStringExtra("orderId");
        XLog.e("kkkkkkkkkkkkkkkkkkk", "payPAttern  mOrderId" + mOrderId);
        mGoodsPrice = getIntent().getStringExtra("itemPrice");
        mFreight = getIntent().getStringExtra("freight");
        mTransactionFees = getIntent().getStringExtra("transactionFees");
        mSource = getIntent().getStringExtra("source");
        mBalance = getIntent().getStringExtra("walletBalance");
        isReserveOrderTail = getIntent().getBooleanExtra("isReserveOrderTail", false);
        orderType = getIntent().getStringExtra("order_type");


        ImageView walletImg = findViewById(R.id.wallet_img);
        TextView walletPrice = findViewById(R.id.pay_wallet_balance);
        walletPrice.setText("钱包支付（剩余:¥" + mBalance + "）");
        TextView priceText = findViewById(R.id.pay_pattern_money);
        TextView btnSummit = findViewById(R.id.pay_pattern_summit);
        priceText.setText(FuncExtKt.singlePrice("¥" + mPayMoney));

        payForm = getIntent().getIntExtra(PAY_IN_PARAM_STR, 0);

        // Clears the close flag that onResume checks, so a true value left over from an earlier
        // screen does not close this new one on its first resume.
        PreferenceUtils.saveBoolean("needClosePayPatterActivity", false);
        mHandler = createHandler();

        llPayEnable = getIntent().getBooleanExtra(EXTRA_LLPAY_ENABLE, true);
        wechatPayEnable = getIntent().getBooleanExtra(EXTRA_WECHATPAY_ENABLE, false);
        alipayEnable = getIntent().getBooleanExtra(EXTRA_ALIPAY_ENABLE, true);
        unWechatPayEnable = getIntent().getBooleanExtra(EXTRA_UN_WECHATPAY_ENABLE, false);
        unAlipayEnable = getIntent().getBooleanExtra(EXTRA_UN_ALIPAY_ENABLE, true);
        offlineEnable = getIntent().getBooleanExtra(EXTRA_OFFLINE_ENABLE, false);
        walletEnable = getIntent().getBooleanExtra(EXTRA_WALLET_ENABLE, false);
        cailianPay = getIntent().getBooleanExtra(EXTRA_CAILIAN_ENABLE, false);

        // The enabled methods are clicked in a fixed order: offline, cailian, weixin, alipay,
        // union, then wallet. Each later one replaces the earlier selection, so the last enabled
        // method wins.
        if (!offlineEnable) {
            findViewById(R.id.pay_pattern_offline).setVisibility(View.GONE);
            findViewById(R.id.pay_pattern_offline_line).setVisibility(View.GONE);
        } else {
            String clientAccount = getIntent().getStringExtra("extraOutLineAccount");
            if (!TextUtils.isEmpty(clientAccount))
                initCompanyAccount(clientAccount);
            String clients = getIntent().getStringExtra("extraOutLineClientAccount");
            if (!TextUtils.isEmpty(clients)) {
                initClientAccount(clients);
            }
            onClick(findViewById(R.id.pay_pattern_offline));
        }
        if (!cailianPay) {
            findViewById(R.id.pay_pattern_cailian_line).setVisibility(View.GONE);
            findViewById(R.id.pay_pattern_cailian).setVisibility(View.GONE);
        } else {
            onClick(findViewById(R.id.pay_pattern_cailian));
        }


        // A row is shown when either the direct or the union variant is enabled. gotoPayAction
        // later picks the variant.
        if (!wechatPayEnable && !unWechatPayEnable) {
            findViewById(R.id.pay_pattern_weixin).setVisibility(View.GONE);
            findViewById(R.id.pay_pattern_wallet_line).setVisibility(View.GONE);
        } else {
            onClick(findViewById(R.id.pay_pattern_weixin));
        }
        if (!alipayEnable && !unAlipayEnable) {
            findViewById(R.id.pay_pattern_alipay).setVisibility(View.GONE);
            findViewById(R.id.pay_pattern_alipay_line).setVisibility(View.GONE);
        } else {
            onClick(findViewById(R.id.pay_pattern_alipay));
        }
        if (!llPayEnable) {
            unionPayLayout.setVisibility(View.GONE);
            findViewById(R.id.pay_pattern_unionpay_line).setVisibility(View.GONE);
        } else {
            String bankList = getIntent().getStringExtra("extraQuickBank");
            // payMethodIndex is set to PAY_UNION before the click, so onClick sees no change and
            // skips its selection update. initQuickBanks then selects card 0 if the bank list is
            // non-empty.
            payMethodIndex = PAY_UNION;
            onClick(findViewById(R.id.pay_pattern_unionpay));
            if (!TextUtils.isEmpty(bankList))
                initQuickBanks(bankList);
        }
        if (!walletEnable) {
            findViewById(R.id.pay_pattern_wallet).setVisibility(View.GONE);
        } else {

            // Compares the amounts as doubles. For example, with a balance of "50.00" and an
            // amount of "80.00", the wallet row is greyed and unclickable. With a balance of "100"
            // it becomes the selected method.
            if (Double.parseDouble(mBalance) < Double.parseDouble(mPayMoney)) {
                //不可支付钱包的UI处理
                findViewById(R.id.pay_pattern_wallet).setClickable(false);
                walletImg.setImageResource(R.drawable.icon_wallet_gray);
                walletPrice.setTextColor(getResources().getColor(R.color.text_c10));
                truijianViewWallet.setBackgroundResource(R.drawable.gray_conner_small_radius);
            } else {
                //可支付钱包的UI处理
                findViewById(R.id.pay_pattern_wallet).setClickable(true);
                payMethodIndex = PAY_WALLET;
                walletPayCheck.setSelected(true);
                lastCheck = walletPayCheck;
                onClick(findViewById(R.id.pay_pattern_wallet));
            }
        }
        scrollView = findViewById(R.id.pay_scroll);
        bottomLayout = findViewById(R.id.pay_bottom);
    }

    @Override
    public void onFinish(int code) {
        hideLoading();
    }

    @Override
    public void reqError(Object obj, int code) {
        hideLoading();

        // An ApiException with code 5001 skips payment entirely: the result page opens and this
        // screen closes. Other API errors show their message, and any other error shows a generic
        // network toast.
        if (obj instanceof ApiException) {
            ApiException apiException = (ApiException) obj;
            if (apiException.getCode() == 5001) {
                gotoPayNoNeed("weiXin");
                finish();
                return;
            }
            Utils.showToast(((ApiException) obj).getMsg());
        } else {
            Utils.showToast("网络异常");
        }
    }

    /**
     * 跳转到支付完成页面
     *
     * @param isSuccess 是否支付成功
     */

    private void goToFinish(boolean isSuccess) {
        // Every exit to the result page goes through here, passing the current order number and
        // id, and then closes this screen.
        PayResultNewActivity.Companion.open(this, mOrderNum, mOrderId, isSuccess);
        finish();
    }

    @Override
    public void bindPayResponseData(Object data, int code) {
        // Codes above 8 are treated as order-detail replies (see onResume). The payment requests
        // here use codes -1 and 1 to 8.
        if (code > 8) {
            OrdersDetailBean detailBean = (OrdersDetailBean) data;
            // For normal orders, success means the order has a non-empty pay time.
            if (orderType.equals("normal")) {
                if (detailBean.getOrderPayTime() != null && detailBean.getOrderPayTime().length() > 0) {
                    PayResultNewActivity.open(this, mOrderNum, mOrderId, true);
                    finish();
                } else {
                    goToFinish(false);
                }
            } else {
                if (isReserveOrderTail) {
                    // For a reserve-order tail payment with one parcel holding one sku, that sku
                    // decides the result. Success means its tail-money pay time is non-empty.
                    if (detailBean.getParcel().size() == 1 && detailBean.getParcel().get(0).getSkus().size() == 1) {
                        OrderSkuBean skuBean = detailBean.getParcel().get(0).getSkus().get(0);
                        goToFinish(skuBean.getTailMoneyPayTime() != null && skuBean.getTailMoneyPayTime().length() > 0);
                    } else {
                        // With several skus, the sku whose purchase sub-order number equals
                        // mOrderNum decides the result. If none matches, only a toast is shown and
                        // the screen stays open.
                        for (int j = 0; j < detailBean.getParcel().size(); j++) {
                            for (int i = 0; i < detailBean.getParcel().get(j).getSkus().size(); i++) {
                                if (detailBean.getParcel().get(j).getSkus().get(i).getPurchaseSubOrderNum().equals(mOrderNum)) {
                                    OrderSkuBean skuBean = detailBean.getParcel().get(j).getSkus().get(i);
                                    goToFinish(skuBean.getTailMoneyPayTime() != null && skuBean.getTailMoneyPayTime().length() > 0);
                                    return;
                                }
                            }
                        }
                        Utils.showToast("未知异常！");
                    }
                } else {
                    // For a reserve deposit payment, the first sku of the first parcel decides the
                    // result, using its deposit pay time.
                    OrderSkuBean skuBean = detailBean.getParcel().get(0).getSkus().get(0);
                    goToFinish(skuBean.getDepositMoneyPayTime() != null && skuBean.getDepositMoneyPayTime().length() > 0);
                }
            }
            return;
        }
        try {
            // Code -1 carries the open id. It is stored and then used to send the payment request
            // with code 8, reusing the mChannel value that payMoney set.
            if (code == -1) {
                wxOpenId = (String) data;
                KtNetToJava.Companion.getApplePay(mOrderNum, mChannel, mPayMoney, "ORDER", "", "", orderType, isReserveOrderTail, this, 8);
            } else
                gotoPay((PayResponse) data, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set on every payMoney call. It is kept in a field because the code -1 reply needs it later.
     */
    private String mChannel = "";

    private void initClientAccount(String clientAccount) {
        // Parsed with fastjson into ClientAccount beans. Only the first account fills the form.
        // The cursor goes to the end of each prefilled field, and the history selector is shown
        // only when at least one account exists.
        clientAccounts = JSON.parseArray(clientAccount, ClientAccount.class);
        if (clientAccounts != null && clientAccounts.size() > 0) {
            ClientAccount account = clientAccounts.get(0);
            mClientName.setText(account.getPayBanks());
            mClientName.setSelection(account.getPayBanks().length());
            mAccount.setText(account.getBanksNum());
            mAccount.setSelection(account.getBanksNum().length());
            findViewById(R.id.offline_select).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.offline_select).setVisibility(View.GONE);
        }
    }

    private void initCompanyAccount(String account) {
        TextView accountName = findViewById(R.id.company_account_name);
        TextView accountNum = findViewById(R.id.company_account_num);
        TextView bankName = findViewById(R.id.bank_name);
        try {
            // Fills the company account, number and bank fields from the JSON keys. Malformed JSON
            // leaves the three views unchanged.
            BaseJSONObject accountJson = new BaseJSONObject(account);
            String name = accountJson.optString("accountName");
            String num = accountJson.optString("accountNum");
            String bank = accountJson.optString("openingBank");
            accountName.setText(name);
            accountNum.setText(num);
            bankName.setText(bank);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化快捷支付银行卡列表
     *
     * @param bankList 银行卡列表JSON
     */
    private void initQuickBanks(String bankList) {
        try {
            LayoutInflater inflater = LayoutInflater.from(this);
            BaseJSONArray jsonArray = new BaseJSONArray(bankList);
            int count = jsonArray.length();
            // Each card gets a row inflated from pay_bank_item. Its tag is the card's position,
            // which onClick reads back to index quickBankList.
            for (int i = 0; i < count; ++i) {
                BaseJSONObject bankJson = jsonArray.getJSONObject(i);
                QuickBankItem item = new QuickBankItem(bankJson);
                quickBankList.add(item);

                View itemView = inflater.inflate(R.layout.pay_bank_item, null);
                View payBankItem = itemView.findViewById(R.id.pay_pattern_bank_item);
                payBankItem.setTag(i);
                payBankItem.setOnClickListener(this);
                ImageView icon = itemView.findViewById(R.id.bank_item_icon);
                TextView title = itemView.findViewById(R.id.bank_item_title);
                TextView restraint = itemView.findViewById(R.id.bank_item_restraint);
                ImageView check = itemView.findViewById(R.id.bank_item_check);

                ImageLoaderUtil.displayImage(item.src, icon, -1);
                title.setText(item.name + item.type + "(" + item.number + ")");
                // A positive daily limit shows both the single-payment and daily limits. Otherwise
                // a generic quick-pay label is shown.
                if (item.dayAmt > 0)
                    restraint.setText("单笔最高限额" + item.singleAmt + "，单日限额" + item.dayAmt);
                else
                    restraint.setText("快捷支付");
                // The first card becomes the selection (payMethodIndex 0) and replaces whatever
                // check was selected before.
                if (i == 0) {
                    payMethodIndex = i;
                    lastCheck.setSelected(false);
                    check.setSelected(true);
                    lastCheck = check;
                }
                quickBankLayout.addView(itemView);
            }
            // Hidden only after every card is added. A JSON error partway leaves it visible, and
            // the cards added so far stay in the layout.
            tuijianView.setVisibility(View.INVISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Each method case does its work only when the choice actually changes. It sets
        // payMethodIndex, selects the new check, clears the previous one and records the new one.
        // rl_root has a listener but no case, so a tap on it does nothing.
        switch (v.getId()) {
            // Closing counts as a failed payment: the result page opens with isSuccess false.
            case R.id.iv_close:
                goToFinish(false);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
                break;
            case R.id.offline_select:
                if (clientAccounts != null) {
                    offlineHistorySelectDialog();
                }
                break;
            case R.id.pay_pattern_wallet:
                if (payMethodIndex != PAY_WALLET) {
                    payMethodIndex = PAY_WALLET;
                    walletPayCheck.setSelected(true);
                    lastCheck.setSelected(false);
                    lastCheck = walletPayCheck;
                    offlineLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.pay_pattern_cailian:
                if (payMethodIndex != PAY_CAILIAN) {
                    payMethodIndex = PAY_CAILIAN;
                    cailianPayCheck.setSelected(true);
                    lastCheck.setSelected(false);
                    lastCheck = cailianPayCheck;
                    offlineLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.pay_pattern_unionpay:
                if (payMethodIndex != PAY_UNION) {
                    payMethodIndex = PAY_UNION;
                    unionPayCheck.setSelected(true);
                    lastCheck.setSelected(false);
                    lastCheck = unionPayCheck;
                    offlineLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.pay_pattern_bank_item:
                // The row tag is the card index set in initQuickBanks. For example, tapping the
                // third row gives tag 2, so quickBankList.get(2) is charged on submit.
                int tag = Integer.parseInt(v.getTag().toString());
                View bankCheck = v.findViewById(R.id.bank_item_check);
                if (payMethodIndex != tag) {
                    payMethodIndex = tag;
                    bankCheck.setSelected(true);
                    lastCheck.setSelected(false);
                    lastCheck = bankCheck;
                    offlineLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.pay_pattern_alipay:
                if (payMethodIndex != PAY_ALIPAY) {
                    payMethodIndex = PAY_ALIPAY;
                    alipayCheck.setSelected(true);
                    lastCheck.setSelected(false);
                    lastCheck = alipayCheck;
                    offlineLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.pay_pattern_weixin:
                if (payMethodIndex != PAY_WECHAT) {
                    payMethodIndex = PAY_WECHAT;
                    wechatPayCheck.setSelected(true);
                    lastCheck.setSelected(false);
                    lastCheck = wechatPayCheck;
                    offlineLayout.setVisibility(View.GONE);
                }
                break;
            // This is the only choice that shows the offline transfer form. Every other choice
            // hides it.
            case R.id.pay_pattern_offline:
                if (payMethodIndex != PAY_OFFLINE) {
                    payMethodIndex = PAY_OFFLINE;
                    offlinePayCheck.setSelected(true);
                    lastCheck.setSelected(false);
                    lastCheck = offlinePayCheck;
                    offlineLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.pay_pattern_summit:
                gotoPayAction();
                break;
        }
    }

    private void offlineHistorySelectDialog() {
        // The popup is built once and reused, so changes to clientAccounts after the first open
        // are not reflected in its labels.
        if (offlineSelectPop == null) {
            List<String> samples = new ArrayList<>();
            for (ClientAccount bank : clientAccounts) {
                // Shows the last four digits of the account. For example, "6222021234" has length
                // 10, so the label starts at index 6 and shows "1234". A number of four characters
                // or fewer is shown whole.
                int start_number = bank.getBanksNum().length() > 4 ? bank.getBanksNum().length() - 4 : 0;
                samples.add(bank.getPayBanks() + "(尾号" + bank.getBanksNum().substring(start_number) + ")");
            }
            offlineSelectPop = new StringListPopup(this, samples);
            // The dismiss listener resets the window alpha to 1, undoing the 0.3 dimming applied
            // before each show.
            offlineSelectPop.setOnDismissListener(() -> {
                WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                lp1.alpha = 1f;
                getWindow().setAttributes(lp1);
            });
            offlineSelectPop.onItemClick(view -> {
                offlineSelectPop.dismiss();
                // The clicked view's tag is used as an index into clientAccounts, so the popup's
                // item tags must follow the order of the labels built above.
                int tag = (int) view.getTag();
                mClientName.setText(clientAccounts.get(tag).getPayBanks());
                mAccount.setText(clientAccounts.get(tag).getBanksNum());
            });
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
        offlineSelectPop.showAtLocation(offlineLayout, Gravity.BOTTOM, 0, 0);

    }

    private void gotoPayAction() {
        // Any non-negative index falls to the last branch and pays with the selected quick-bank
        // card. The alipay and weixin rows choose the direct variant when it is enabled and the
        // union variant otherwise.
        if (payMethodIndex == PAY_INVALID) {
            Utils.showToast("请选择支付方式");
        } else if (payMethodIndex == PAY_ALIPAY) {
            payMoney(alipayEnable ? Type.ALIPAY : Type.UNALIPAY);
        } else if (payMethodIndex == PAY_WECHAT) {
            payMoney(wechatPayEnable ? Type.WEIXIN : Type.UNWEIXIN);
        } else if (payMethodIndex == PAY_UNION) {
            // 未选中快捷支付银行卡，不发起支付
        } else if (payMethodIndex == PAY_OFFLINE) {
            payMoney(Type.OFFLINE);
        } else if (payMethodIndex == PAY_WALLET) {
            payMoney(Type.WALLET);
        } else if (payMethodIndex == PAY_CAILIAN) {
            payMoney(Type.CAILIAN);
        } else {
            payMoney(Type.LIANLIAN);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isCheckouPayState != 0) {
            // Only the part before the first "-" is queried. For example, "A123-2" becomes "A123".
            // A string starting with "-" is kept whole because the index must be greater than 0.
            int index = mOrderNum.indexOf("-");
            String orderNo = index > 0 ? mOrderNum.substring(0, index) : mOrderNum;

            KtNetToJava.Companion.getOrderDetail(orderNo, this, isCheckouPayState);
            isCheckouPayState = 0;
        } else {
            // When the shared close flag is true, it is cleared first and then the screen
            // finishes, so the flag triggers only one close.
            if (PreferenceUtils.getBoolean("needClosePayPatterActivity", false)) {
                PreferenceUtils.saveBoolean("needClosePayPatterActivity", false);
                finish();
            }
        }


    }

    private void payMoney(Type type) {

        String name = mClientName.getText().toString();
        String account = mAccount.getText().toString();
        String outPayMoney = mMoney.getText().toString();

        // Offline input is checked before the loading popup appears, so a failed check leaves no
        // spinner showing.
        if (type == Type.OFFLINE && !checkOfflineParamEmpty()) {
            return;
        }

        showLoading();
        int payCode = PAY_NORMAL;
        // Maps the payment type to a channel string and a request code: offline 4, direct ALIPAY
        // 1, WXPAY 2, LL_QUICK 3, wallet 5, cailian 6, UNION_ALIPAY 7, UNION_WXPAY 8.
        mChannel = "";
        if (type == Type.OFFLINE) {
            mChannel = "OUTLINEPAY";
            payCode = 4;
        } else if (type == Type.UNALIPAY) {
            mChannel = "UNION_ALIPAY";
            payCode = 7;
        } else if (type == Type.UNWEIXIN) {
            mChannel = "UNION_WXPAY";
            payCode = 8;
        } else if (type == Type.ALIPAY) {
            mChannel = "ALIPAY";
            payCode = 1;
        } else if (type == Type.WEIXIN) {
            mChannel = "WXPAY";
            payCode = 2;
        } else if (type == Type.LIANLIAN) {
            mChannel = "LL_QUICK";
            // payMethodIndex must be a valid card index here. gotoPayAction reaches this branch
            // only for non-negative values.
            QuickBankItem item = quickBankList.get(payMethodIndex);
            payingBankType = item.name + " " + item.type;
            payCode = 3;
        } else if (type == Type.WALLET) {
            mChannel = "WALLETPAY";
            payCode = 5;
        } else if (type == Type.CAILIAN) {
            mChannel = "CLPAY";
            payCode = 6;
        }
        // Code 8 first requests the open id. The payment request itself is sent from
        // bindPayResponseData once the code -1 reply arrives.
        if (payCode == 8) {

            KtNetToJava.Companion.getOpenId(this);

        } else if (payCode == 4) {
            // Offline payment sends the amount typed by the user plus the payer name and account.
            // The other channels send the order amount mPayMoney.
            KtNetToJava.Companion.getApplePay(mOrderNum, mChannel, outPayMoney, "ORDER", name, account, orderType, isReserveOrderTail, PayPatternActivity.this, payCode);
        } else {
            KtNetToJava.Companion.getApplyPayId(mOrderNum, mChannel, mPayMoney, PayPatternActivity.this, payCode);
        }
    }

    private boolean checkOfflineParamEmpty() {
        // Returns true only when name, account and amount are all non-empty. The checks run in
        // that order and toast only the first missing field.
        if (TextUtils.isEmpty(mClientName.getText().toString())) {
            Utils.showToast("客户名称不能为空");
            return false;
        } else if (TextUtils.isEmpty(mAccount.getText().toString())) {
            Utils.showToast("打款账号不能为空");
            return false;
        } else if (TextUtils.isEmpty(mMoney.getText().toString())) {
            Utils.showToast("打款金额不能为空");
            return false;
        }

        return true;
    }

    /**
     * Filled from the code -1 reply in bindPayResponseData.
     */
    private String wxOpenId = "";

    private void gotoPay(PayResponse response, int code) {
        PayManager payManager = new PayManager(PayPatternActivity.this);
        // Code 1 wraps the response with the order number, id and amount for the ALIPAY flow. Code
        // 2 does the same for the WXPAY flow, and other codes fall through to the branches below.
        if (code == 1) {
            AlipayData data = new AlipayData(mOrderNum, mOrderId, mPayMoney, response);
            data.setOrderType(orderType);
            data.setReserveOrderTail(isReserveOrderTail);
            data.setPayFrom(payForm);
            payManager.doAliPay(data);
        } else {
            if (code == 2) {
                WeiXinData data = new WeiXinData(response);
                data.setOrderType(orderType);
                data.setReserveOrderTail(isReserveOrderTail);
                String[] p = new String[]{mOrderNum, mOrderId, mPayMoney};
                // Before the WXPAY flow starts, the order number, id and amount are cached under
                // "payData" in DataCache.
                DataCache.newInstance().put("payData", p);
                data.setPayFrom(payForm);
                payManager.doWeixin(data);
            } else if (code == 5 || code == 6) {
                // Wallet and cailian start no pay app: the result page shows the order's status
                // as the server has it.
                goToFinish(response.getSuccess());
            }
        }
    }

    private void gotoPayNoNeed(String payMoney) {
        PayResultNewActivity.Companion.open(this, mOrderNum, mOrderId);
    }

    private void showLoading() {
        // A single loading popup is created lazily and reused. hideLoading does nothing if it was
        // never shown.
        if (loading == null) {
            loading = new XPopup.Builder(this).asLoading();
        }
        loading.show();
    }

    private void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    public static final String RET_CODE_SUCCESS = "0000";
    public static final String RET_CODE_PROCESS = "2008";

    private Handler createHandler() {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(final Message msg) {

                // A RQF_PAY message carries a result string in msg.obj. Its ret_code "0000" opens
                // the result page and finishes, "2008" means processing and shows ret_msg, and any
                // other code also shows ret_msg.
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case RQF_PAY: {

                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");
                        // 成功
                        if (RET_CODE_SUCCESS.equals(retCode)) {
                            // 商户业务逻辑处理
                            PayResultNewActivity.Companion.open(PayPatternActivity.this, mOrderNum, mOrderId);
                            finish();
                        } else if (RET_CODE_PROCESS.equals(retCode)) {
                            // 处理中
                            Utils.showToast(retMsg);
                        } else {
                            // 失败
                            Utils.showToast(retMsg);
                        }
                    }
                    break;
                    default:
                        break;
                }
                // The base handler is still called after the message is handled.
                super.handleMessage(msg);
            }
        };
    }

    /**
     * A fastjson bean for one saved offline payer. payBanks fills the client-name field and
     * banksNum fills the account field.
     */
    public static class ClientAccount {
        String payBanks;
        String banksNum;

        public String getPayBanks() {
            return payBanks;
        }

        public void setPayBanks(String payBanks) {
            this.payBanks = payBanks;
        }

        public String getBanksNum() {
            return banksNum;
        }

        public void setBanksNum(String banksNum) {
            this.banksNum = banksNum;
        }
    }

}
