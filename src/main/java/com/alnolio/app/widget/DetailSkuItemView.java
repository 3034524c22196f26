/*
 * Shows one product SKU as a row with a price, a stock line, a quantity box with plus and minus
 * buttons, and an optional box-purchase toggle or arrival-reminder button. fillData binds a
 * DetailSkuVO and picks the layout and controls from its stock, gift and price fields; setType,
 * setSupportMix and setJumpListener must be called before it, because fillData reads them. Every
 * quantity change runs checkLegal(true) to pick the unit price and notify the
 * NumberChangeListener. One second after the last edit, TextChangeHandler clamps the count to
 * minimum buy, stock or box multiples. calcuteMoney multiplies the current unit price by the
 * count.
 */
package com.alnolio.app.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.loopj.android.http.RequestParams;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.utis.StringUtils;
import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.alnolio.app.animation.XRotateAnimation;
import com.alnolio.app.bean.DetailSkuVO;
import com.alnolio.app.fragment.SkuFragment;
import com.alnolio.app.http.HttpRequestManager;
import com.alnolio.app.http.IRequestCallback;
import com.alnolio.app.http.ResponseData;
import com.alnolio.app.util.ImageLoaderUtil;
import com.alnolio.app.util.Utils;

public class DetailSkuItemView extends FrameLayout {
    private LinearLayout skulayout;
    private ConstraintLayout constraintLayout;

    private TextView giftNameTv,giftNumber,giftInfo;
    private TextView nameTv;
    private TextView storageTv;
    private View tagDingView;
    private ConstraintLayout showPriceLin;
    private RelativeLayout skuPriceRel;
    private ImageView skuPriceImg;
    private ImageView skuImg;
    private TextView priceTv2;
    private TextView PriceTv1;//最新出库价
    private TextView PriceTv2;//最新订货价
    private TextView PriceTv3;//总部出库价
    private TextView couponInfo;
    private LinearLayout arriveRemindBtn;
    private TextView arriveTv;
    private TextView arriveDingTv;//到货定

    private EditText inputNumEt;

    private TextView barCodeTv;
    private TextView priceTv;
    private TextView vipPriceTv;
    private ImageView vipLabelIv;

    private ImageView upBtn;
    private ImageView downBtn;

    private View.OnClickListener itemClickListener;
    private View.OnClickListener btnListener;
    private View.OnClickListener jumpListener;

    /**
     * Null until fillData runs; the click, watcher and handler code all dereference it, so
     * fillData must come before any interaction.
     */
    private DetailSkuVO detailSkuVO;

    private SkuFragment.EqualPriceListener equalPriceListener;

    /**
     * These match the literals 1 and 2 that btnListener passes to processNubmerOnClick.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_SUB = 2;

    /**
     * Unit price used by calcuteMoney; written by checkLegal(true), resetInput and
     * forceUpdateSinglePrice, so the last of these to run decides the total.
     */
    private double singlePrice;

    /**
     * Created lazily on the first edit, so it is bound to the looper of the thread running the
     * TextWatcher.
     */
    private Handler mHandler;

    private String level;

    private int skuCount;

    /**
     * Whether the reference-price panel is expanded; toggled by taps on showPriceLin.
     */
    private boolean showPrice;

    private TextView textView;
    /**
     * Box mode: plus and minus step by minNum and the price shows boxPrice; fillData resets it to
     * false on every bind.
     */
    private boolean isBox;

    /**
     * When true, the minimum-buy adjustments in processNubmerOnClick, checkLegal and
     * TextChangeHandler are all skipped.
     */
    private boolean supportMix = false;

    /**
     * When true, checkLegal skips the tier pricing and only calls equalPriceListener.
     */
    private boolean equalPrice;

    /**
     * With 0, counts are capped by storage and zero stock shows the reminder controls; with 1, box
     * buying is offered even when stock is below one box.
     */
    private int type;

    private int minimumBuy = 0;
    public DetailSkuItemView(Context context) {
        this(context, null);
    }

    public DetailSkuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailSkuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children to this FrameLayout, so
        // the findViewById calls below resolve against them.
        inflate(context, R.layout.detail_sku_item, this);
        skulayout = (LinearLayout) findViewById(R.id.sku_lin);
        constraintLayout = (ConstraintLayout) findViewById(R.id.sku_gift_lin);
        giftNameTv = (TextView) findViewById(R.id.item_sku_name);
        giftNumber = (TextView) findViewById(R.id.gift_sku_number);
        giftInfo = (TextView) findViewById(R.id.item_sku_info);
        nameTv = (TextView) findViewById(R.id.sku_name);
        storageTv = (TextView) findViewById(R.id.sku_storage);
        tagDingView = findViewById(R.id.sku_tag_ding_another);
        showPriceLin = (ConstraintLayout) findViewById(R.id.show_price_lin);
        skuPriceRel = (RelativeLayout) findViewById(R.id.sku_price_rel);
        skuPriceImg = (ImageView) findViewById(R.id.sku_price_img);
        skuImg = (ImageView) findViewById(R.id.sku_img);
        priceTv2 = (TextView) findViewById(R.id.sku_price2);
        PriceTv1 = (TextView) findViewById(R.id.text1);
        PriceTv2 = (TextView) findViewById(R.id.text2);
        PriceTv3 = (TextView) findViewById(R.id.text3);
        couponInfo = (TextView) findViewById(R.id.coupon_info);
        arriveRemindBtn = (LinearLayout) findViewById(R.id.sku_arrive_remind);
        arriveTv = (TextView) findViewById(R.id.sku_arrive_remind_tv);
        arriveDingTv = (TextView) findViewById(R.id.sku_arrive_ding_tv);


        inputNumEt = (EditText)findViewById(R.id.detail_sku_number);

        barCodeTv = (TextView)findViewById(R.id.barcode);
        priceTv = (TextView)findViewById(R.id.sku_price);
        vipPriceTv = (TextView)findViewById(R.id.vip_price);
        vipLabelIv = (ImageView)findViewById(R.id.vip_price_label);




        boxBuy = (TextView)findViewById(R.id.box_buy);
        // Switching mode sets the count back to 0, because unit and box counts step differently;
        // that setText also fires the TextWatcher, which reprices through checkLegal.
        boxBuy.setOnClickListener(view -> {
            this.isBox = !isBox;
            inputNumEt.setText("" + 0);
            XRotateAnimation animation = new XRotateAnimation();
            animation.setRepeatCount(0);
            priceTv.startAnimation(animation);
            priceTv.setText("¥" + Utils.formatMoney(isBox ? detailSkuVO.boxPrice : detailSkuVO.price1));

            // setCompoundDrawables draws with the drawable's own bounds, so they are set here to a
            // 12dp square.
            Drawable drawable = getResources().getDrawable(isBox ? R.drawable.box_buy_select : R.drawable.box_buy_unselect);
            drawable.setBounds(0, 0, Utils.dp2px(12), Utils.dp2px(12));
            boxBuy.setCompoundDrawables(null, null, drawable, null);
        });

        priceTv.setTypeface(MzdkApplication.getInstance().getPriceTextType());
        vipPriceTv.setTypeface(MzdkApplication.getInstance().getPriceTextType());
        priceTv2.setTypeface(MzdkApplication.getInstance().getPriceTextType());
        PriceTv1.setTypeface(MzdkApplication.getInstance().getPriceTextType());
        PriceTv3.setTypeface(MzdkApplication.getInstance().getPriceTextType());
        inputNumEt.addTextChangedListener(new TextWatcher() {
        // 内容有变化的时候
        //表示从start位置开始的before长度的文本被替换为count个字符  s当前的内容
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The price is recomputed before the listener fires, so a listener that calls
            // calcuteMoney sees the unit price for the new count.
            checkLegal(true);
            if(numberChangeListener != null) numberChangeListener.onNumberChange();
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after){
        }

        public void afterTextChanged(Editable s) {
            // Debounce: any pending message 3 is dropped and a new one is posted for one second
            // later. For example, typing "1" then "2" within a second gives a single clamp pass on
            // 12.
            if (mHandler == null) mHandler = new TextChangeHandler();
            if (mHandler.hasMessages(3)){
                mHandler.removeMessages(3);
            }
            mHandler.sendEmptyMessageDelayed(3,1000);
        }

    });
        showPriceLin.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Expands only when at least one of the three reference prices is positive; otherwise
            // the panel would hold only "- -" placeholders.
            if(detailSkuVO.cShopPrice >0||(detailSkuVO.flagshipPrice>0)|(detailSkuVO.newOrActivePrice>0)){
                showPrice = !showPrice;
                skuPriceImg.setImageDrawable(showPrice ? getResources().getDrawable(R.drawable.sku_price_up) : getResources().getDrawable(R.drawable.sku_price_down));
                skuPriceRel.setVisibility(showPrice ? VISIBLE : GONE);
            }
        }
    });


    inputNumEt.setOnFocusChangeListener(new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            //未聚焦的时候
            if(!hasFocus){
                // An empty box gets "0" back on losing focus; this setText also runs the
                // TextWatcher.
                if(inputNumEt.getText().toString().length() == 0) inputNumEt.setText("0");
            }
        }
    });

    upBtn = (ImageView)findViewById(R.id.detail_sku_number_up);
    downBtn = (ImageView)findViewById(R.id.detail_sku_number_down);

        // One listener serves both stepper buttons and dispatches on the clicked view's id.
        btnListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.detail_sku_number_up:{
                    processNubmerOnClick(1);
                    break;
                }
                case R.id.detail_sku_number_down:{
                    processNubmerOnClick(2);
                    break;
                }
                case R.id.sku_arrive_remind_tv:{
                    arriveRemind();
                    break;
                }
            }
        }
    };

        upBtn.setOnClickListener(btnListener);
        downBtn.setOnClickListener(btnListener);
}

    /**
     * Posts the SKU id with request id 1. On success the id is saved through PreferenceUtils so
     * later fillData calls show the button disabled, and the button is greyed now. On error only
     * the server message is shown and the button stays enabled.
     */
    private void arriveRemind() {
        RequestParams params = new RequestParams();
        params.put("skuId", detailSkuVO.id);
        HttpRequestManager.sendRequestTask("app/item/sku/arrival_notice/add", params, 1,
                new IRequestCallback() {
                    @Override
                    public void callback(ResponseData data, int id) {
                        if (data.isErrorCaught()) {
                            Utils.showToast(data.getErrorMessage());
                        } else {
                            Utils.showSuccessToast("已设置，到货后短信提醒");
                            PreferenceUtils.saveArriveAllStr(detailSkuVO.id);
                            arriveTv.setEnabled(false);
                            arriveTv.setTextColor(ContextCompat.getColor(getContext(),R.color.text_c15));
                            arriveTv.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.gray_border5));
                        }
                    }
                }
        );
    }

    /**
     * +， -按钮点击的事件处理
     * @param type 表示是+ 还是－
     */
    private void processNubmerOnClick(int type) {
    // An empty box counts as 0.
    String numStr = inputNumEt.getText().toString();
    int nubmer = 0;
    if (numStr.length() > 0) {
        nubmer = Integer.parseInt(numStr);
    }
    if (type == TYPE_ADD) {
        // Low stock first: when stock is below the minimum (type 0, no mixing), one press jumps
        // straight to the stock. For example, minimumBuy 10, storage 4 and count 0 give 4; the
        // next press hits the branch below and only shows a toast.
        if (detailSkuVO.storage < minimumBuy && this.type== 0&&!supportMix && nubmer != detailSkuVO.storage) {
            nubmer = detailSkuVO.storage;
        } else if(nubmer == detailSkuVO.storage&& getType()== 0){
            Utils.showToast("亲，超出库存了哦，可选择订货");
        }else if (nubmer < minimumBuy && !isBox && !supportMix) {
            nubmer = minimumBuy;
        } else {
            // In box mode one box of minNum is added unless, with type 0, it would pass the stock.
            // For example, minNum 12, storage 30 and count 24 stay at 24, because 36 > 30.
            if(isBox){
                if(nubmer + detailSkuVO.minNum > detailSkuVO.storage && this.type== 0){
                }else {
                    //最小不能小于每箱最小件数 N件
                    //补货为单箱时 +单箱的数量
                    nubmer+=detailSkuVO.minNum;
                }
            }else{
                nubmer++;
            }

        }
    } else if (type == TYPE_SUB) {
        // Because && binds tighter than ||, this reads ((low stock and type 0) or count ≤ minimum)
        // and no mixing. For example, minimumBuy 6 and count 6 go to 0, not 5.
        if ((detailSkuVO.storage < minimumBuy && getType()== 0|| nubmer <= minimumBuy) && !supportMix) {
            nubmer = 0;
        } else {
            if(isBox){
                nubmer-=detailSkuVO.minNum;
            }else{
                nubmer -- ;
            }

        }
    }

    // Stepping down a box can go negative. For example, 5 minus minNum 12 gives -7, which becomes
    // 0.
    if(nubmer< 0){
        nubmer = 0;
    }

    // This setText fires the TextWatcher, so the new count is repriced and later re-checked by
    // TextChangeHandler.
    inputNumEt.setText("" + nubmer);
}

    public void fillData(DetailSkuVO detailSkuVO, int minimumBuy, String level) {
        this.detailSkuVO = detailSkuVO;
        this.level = level;
        // A gift SKU shows the gift layout only when type is 0; for other types both layouts are
        // hidden and the row is empty.
        if("Y".equals(detailSkuVO.isGift)&&type == 0){
                skulayout.setVisibility(GONE);
                constraintLayout.setVisibility(VISIBLE);
        }else if("Y".equals(detailSkuVO.isGift)){
            skulayout.setVisibility(GONE);
            constraintLayout.setVisibility(GONE);
        }else {
            skulayout.setVisibility(VISIBLE);
            constraintLayout.setVisibility(GONE);
        }
        if(!StringUtils.isEmpty(detailSkuVO.picUrl)) ImageLoaderUtil.displayImage(detailSkuVO.picUrl, skuImg, R.drawable.box_bg);
        // Each bind starts in unit mode, so a reused view does not keep an earlier box selection.
        isBox = false;
        priceTv.setText("¥" + Utils.formatMoney(detailSkuVO.price1));
        // The box toggle needs a positive boxPrice and either enough stock for one box or type 1.
        boxBuy.setVisibility(detailSkuVO.boxPrice > 0 &&( detailSkuVO.storage >= detailSkuVO.minNum||type==1) ? VISIBLE : GONE);
        Drawable drawable = getResources().getDrawable(isBox ? R.drawable.box_buy_select : R.drawable.box_buy_unselect);
        drawable.setBounds(0, 0, Utils.dp2px(12), Utils.dp2px(12));
        boxBuy.setCompoundDrawables(null, null, drawable, null);
        tagDingView.setVisibility(View.INVISIBLE);
        if(detailSkuVO.explosivePrice>0){
            tagDingView.setVisibility(View.VISIBLE);
        }else if(detailSkuVO.storage == 0) {
            arriveRemindBtn.setVisibility(VISIBLE);
            upBtn.setVisibility(GONE);
            downBtn.setVisibility(GONE);
            inputNumEt.setVisibility(GONE);
            arriveDingTv.setVisibility(View.GONE);
            arriveTv.setEnabled(true);
            arriveTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    arriveRemind();
                }
            });
        }
        giftNumber.setText("库存"+detailSkuVO.storage);
        giftInfo.setText(detailSkuVO.giftInfo);
        giftNameTv.setText(detailSkuVO.specification);
        // The coupon shows only for type 0 with a positive discount. The text is "满 threshold 减
        // discount" when the threshold is positive, otherwise a no-threshold voucher line.
        couponInfo.setVisibility((detailSkuVO.couponDisCount.intValue() > 0)&&(type == 0)?View.VISIBLE : View.GONE);
        couponInfo.setText(detailSkuVO.couponFeeTotal.intValue() > 0 ? "满"+detailSkuVO.couponFeeTotal+"减"+detailSkuVO.couponDisCount: "无门槛"+ detailSkuVO.couponDisCount +"抵用券");
        // A reference price of zero or less is shown as "- -" instead of a formatted amount.
        PriceTv1.setText(detailSkuVO.cShopPrice >0 ? "¥" + Utils.formatMoney(detailSkuVO.cShopPrice) : "- -");
        PriceTv2.setText(detailSkuVO.newOrActivePrice>0 ? "¥" + Utils.formatMoney(detailSkuVO.newOrActivePrice) : "- -");
        PriceTv3.setText(detailSkuVO.flagshipPrice>0 ? "¥" + Utils.formatMoney(detailSkuVO.flagshipPrice) : "- -");
        // The expand arrow appears only when the panel would have at least one real price,
        // matching the tap check in the constructor.
        if(detailSkuVO.cShopPrice >0||(detailSkuVO.flagshipPrice>0)|(detailSkuVO.newOrActivePrice>0)) {
            skuPriceImg.setVisibility(View.VISIBLE);
        }else {
            skuPriceImg.setVisibility(View.INVISIBLE);
        }
        // explosivePrice is drawn struck through in the second price view, next to the current
        // price.
        if(detailSkuVO.explosivePrice>0){
            priceTv2.setText("¥" + Utils.formatMoney(detailSkuVO.explosivePrice));
            priceTv2.getPaint().setAntiAlias(true);
            priceTv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        if(detailSkuVO.vipPrice > 0){
            priceTv2.setVisibility(View.GONE);
        }
        // Stored before the final checkLegal call and before any user edit, both of which read it.
        this.minimumBuy = minimumBuy;
        nameTv.setText(detailSkuVO.specification);
        storageTv.setText("箱规:"+detailSkuVO.spec+" | 库存:"+ detailSkuVO.storage);
        // jumpListener is read at this point, so setJumpListener has to be called before fillData
        // for the booking button to respond.
        if(detailSkuVO.storage == 0 && type== 0 && "Y".equals(detailSkuVO.isReserve)){ //期货商品
            arriveRemindBtn.setVisibility(VISIBLE);
            arriveDingTv.setOnClickListener(jumpListener);
            arriveDingTv.setVisibility(View.VISIBLE);
            arriveDingTv.setEnabled(true);
            arriveTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    arriveRemind();
                }
            });
            arriveTv.setEnabled(true);
            upBtn.setVisibility(GONE);
            downBtn.setVisibility(GONE);
            inputNumEt.setVisibility(GONE);
        }else if(detailSkuVO.storage == 0 && type== 0){ //现货商品设置补货提醒
            arriveRemindBtn.setVisibility(VISIBLE);
            arriveTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    arriveRemind();
                }
            });
            arriveTv.setEnabled(true);
            upBtn.setVisibility(GONE);
            downBtn.setVisibility(GONE);
            inputNumEt.setVisibility(GONE);
        }else {
            arriveRemindBtn.setVisibility(GONE);
            upBtn.setVisibility(VISIBLE);
            downBtn.setVisibility(VISIBLE);
            inputNumEt.setVisibility(VISIBLE);
        }

        barCodeTv.setText("条码："+detailSkuVO.barCode);
        // A reminder already saved for this SKU overrides the enabled state set above, so the
        // button stays disabled across binds.
        if(PreferenceUtils.isArriveSaved(detailSkuVO.id)){
            arriveTv.setEnabled(false);
            arriveTv.setTextColor(ContextCompat.getColor(getContext(),R.color.text_c15));
            arriveTv.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.gray_border5));
        }
        // Prices the current text once, so calcuteMoney has a unit price before any edit.
        checkLegal(true);
    }

    public int getInputNumber() {
        int number = 0;
        String numStr = inputNumEt.getText().toString();
        if (numStr.length() > 0) {
            number = Integer.parseInt(numStr);
        }
        return number;
    }

    public boolean getIsBox() {
        return isBox;
    }

    public String getSkuId() {
        return detailSkuVO.id;
    }

     public static interface NumberChangeListener {
        public void onNumberChange();
    }

    private NumberChangeListener numberChangeListener;

    public void setNumberChangeListener(NumberChangeListener numberChangeListener) {
        this.numberChangeListener = numberChangeListener;
    }

    /**
     * With printTip true it reprices and then checks the stock; with false it checks the minimum
     * buy and then the stock. It returns false and colours the text text_c0 when a check fails.
     */
    public boolean checkLegal(boolean printTip) {
    String numStr = inputNumEt.getText().toString();

    int skuCount = 0;
    if (numStr.length() > 0) {
        skuCount = Integer.parseInt(numStr);
    }

    if(printTip) {
        if(!equalPrice) {
            // num3 is tested before num2, so the highest tier reached wins. For example, with num2
            // 10 and num3 50, a count of 60 takes price3, 20 takes price2 and 5 takes price1.
            if(detailSkuVO.num3 > 0 && skuCount >= detailSkuVO.num3) {
                singlePrice = detailSkuVO.price3;
            } else if(detailSkuVO.num2 > 0 && skuCount >= detailSkuVO.num2) {
                singlePrice = detailSkuVO.price2;
            } else if(isBox && skuCount >= detailSkuVO.num2) {
                singlePrice = detailSkuVO.boxPrice;
            }else{
                singlePrice = detailSkuVO.price1;
            }

            // A positive vipPrice replaces any tier price. For the NORMAL level the shown text is
            // masked as "¥ ??.??", while singlePrice is still set to vipPrice.
            if(detailSkuVO.vipPrice > 0) {
                singlePrice = detailSkuVO.vipPrice;
                vipPriceTv.setText("¥" + Utils.formatMoney(detailSkuVO.vipPrice));
                vipLabelIv.setVisibility(View.VISIBLE);
                vipPriceTv.setVisibility(View.VISIBLE);
                if("NORMAL".equals(MzdkApplication.getInstance().getVipLevel())) vipPriceTv.setText("¥ ??.??");
            }else{
                vipPriceTv.setVisibility(View.GONE);
                vipLabelIv.setVisibility(View.GONE);
            }

        }else{
            if(equalPriceListener != null) equalPriceListener.onSkuCountChange();
        }
    } else if (!supportMix && skuCount < minimumBuy && skuCount >0 && detailSkuVO.storage > skuCount) {
        //没支持混批：＜起批量 ≠0 且库存充足
        Utils.showToast("起批量不足");
        inputNumEt.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c0));
        return false;
    }

        // This stock check runs after either path. For example, with type 0, storage 5 and count
        // 8, it toasts and returns false.
        if (skuCount > detailSkuVO.storage&& type== 0) {
            //＞ 库存
            inputNumEt.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c0));
            Utils.showToast("库存不足");
            return false;
        }

    // Passing every check restores the normal text colour.
    inputNumEt.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c5));

    return true;
    }

    class TextChangeHandler extends Handler {
    public TextChangeHandler(){ }
    @Override
    public void handleMessage(Message msg) {
        try{
            super.handleMessage(msg);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Message 3 is the debounced one posted by afterTextChanged.
        if(msg.what == 3){
            int number = 0;
            String numStr = inputNumEt.getText().toString();
            if (numStr.length() > 0) {
                number = Integer.parseInt(inputNumEt.getText().toString());
            }
            //库存小于起批量时调整为库存数量
            if(number != 0 && detailSkuVO.storage  < minimumBuy && !supportMix && getType()== 0&& number!=detailSkuVO.storage){
                Utils.showToast("起批量为"+detailSkuVO.storage+"件,已为您调整");
                number = detailSkuVO.storage;
                inputNumEt.setText(""+number);
            }else if(number != 0 && (number < minimumBuy)&&(detailSkuVO.storage >= minimumBuy||getType()== 1)&& !supportMix){
                    Utils.showToast("起批量为" + minimumBuy+"件,已为您调整");
                    number = minimumBuy;
                    inputNumEt.setText(""+number);
            }else if(number > detailSkuVO.storage&& getType()== 0 && !isBox){
                Utils.showToast("亲，超出库存了哦，可选择订货");
                number = detailSkuVO.storage;
                inputNumEt.setText(""+number);
                upBtn.setImageResource(R.drawable.cart_number_down_invalid);
            }else if(isBox && getType()== 0 && (number % Math.max(detailSkuVO.minNum,1)) != 0){
                number = Math.min(number,detailSkuVO.storage);
                number = (number/detailSkuVO.minNum)*detailSkuVO.minNum;
                inputNumEt.setText(""+number);
            }else{
                upBtn.setImageResource(R.drawable.cart_number_up);
            }

            // In box mode the plus image looks inactive once another box would pass the stock;
            // only the image changes, so clicks are still handled.
            if(number + detailSkuVO.minNum > detailSkuVO.storage && isBox){
                upBtn.setImageResource(R.drawable.cart_number_down_invalid);
            }

            // The minus image looks active only while the count is positive.
            if(number > 0){
                downBtn.setImageResource(R.drawable.cart_number_down);
            }else{
                downBtn.setImageResource(R.drawable.cart_number_down_invalid);
            }
        }
    }
}

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 计算总价
     * @return money
     */
    public double calcuteMoney() {
        // The result is singlePrice times the count. For example, 2.5 × 4 gives 10.0; the count is
        // read fresh from the text, and an empty box counts as 0.
        double money = 0;
        String numStr = inputNumEt.getText().toString();
        int nubmer = 0;
        if (numStr.length() > 0) {
            nubmer = Integer.parseInt(numStr);
        }
       
        money =  singlePrice * nubmer;

        return money;
    }


    /**
     * fillData and every quantity rule read this, so it should be set before fillData.
     */
    public void setType(int type) {
        this.type = type;

    }
    public int getType() {
        return type;
    }

    public void setSupportMix(boolean supportMix) {
        this.supportMix = supportMix;
    }

    /**
     * setText("0") runs the TextWatcher and checkLegal first; the assignments after it then win,
     * giving price1, or vipPrice for the GOLD and DIAMOND levels.
     */
    public void resetInput() {
        inputNumEt.setText("0");
        singlePrice = detailSkuVO.price1;

        if(detailSkuVO.vipPrice > 0 && ("GOLD".equals(level) || "DIAMOND".equals(level))) {
            singlePrice = detailSkuVO.vipPrice;
        }
    }

    public void setEqualPrice(boolean equalPrice) {
        this.equalPrice = equalPrice;
    }

    public void setEqualPriceListener(SkuFragment.EqualPriceListener equalPriceListener) {
        this.equalPriceListener = equalPriceListener;
    }

    /**
     * Sets both the unit price and the shown price; a later checkLegal(true) with equalPrice false
     * replaces the unit price again.
     */
    public void forceUpdateSinglePrice(double singlePrice) {
        this.singlePrice = singlePrice;
        priceTv.setText("¥" + Utils.formatMoney(singlePrice));
    }

    /**
     * Assigned in the constructor, where its box-mode click handler is also set.
     */
    private TextView boxBuy;

    public void setJumpListener(View.OnClickListener jumpListener) {
        this.jumpListener = jumpListener;
    }
}
