/*
 * Static helpers for an Android shopping app, mostly with no state of their own. They cover
 * toasts, network and device checks, status-bar styling, money and card-number formatting, request
 * signing, back navigation, JPEG shrinking and member levels. Most helpers reach resources and
 * system services through RoopyApp.getInstance(), so they need the application object to exist
 * first. Some calls chain: createMd5Code parses a RequestParams into a map for getSign, and
 * compressScale downsamples and then hands off to compressBitmapToData. adjustStatusBar replaces
 * the whole system-UI flag set, so it must run before setDarkMode adds the light-status-bar flag.
 */
package com.alnolio.app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.melrovan.commonlib.component.CustomizedToast;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.constants.IConstants;
import com.melrovan.commonlib.utis.MD5;
import com.loopj.android.http.RequestParams;
import com.melrovan.utils.ToastUtils;
import com.alnolio.app.R;
import com.alnolio.app.RoopyApp;
import com.alnolio.app.home.MainActivity;
import com.alnolio.app.http.BaseJSONArray;
import com.alnolio.app.http.BaseJSONObject;
import com.alnolio.app.order.OrderListActivity;
import com.yintong.pay.utils.PayOrder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Utils{

	/**
	 * Default toast height in pixels, worked out once when the class loads. It goes through dp2px,
	 * so Utils must not be touched before RoopyApp has an instance. At density 2.75, 65dp gives
	 * 178.75 + 0.5, truncated to 179px.
	 */
	public final static int L1 = Utils.dp2px(65);
	public final static int L2 = Utils.dp2px(115);

	/**
	 * The only overload that reaches CustomizedToast; every other showToast variant ends here with
	 * a resolved string and a height.
	 */
	public static void showToast(String msg, int height) {
		CustomizedToast.getInstance().showToast(msg, height);
	}

	/**
	 * Resolves the string resource through the application, then shows it at the given pixel
	 * height.
	 */
	public static void showToast(int msgRes, int toastSize) {
		showToast(getString(msgRes), toastSize);
	}

	public static void showToast(int msgRes) {
		showToast(getString(msgRes), L1);
	}
	
	public static void showToast(String msg) {
		showToast(msg, L1);
	}

	/** A success message (added to cart, reminder set): shown as the ordinary toast. */
	public static void showSuccessToast(String msg) {
		showToast(msg, L1);
	}

	/**
	 * Uses the application context, so it works without an Activity but ignores any Activity-level
	 * configuration.
	 */
	public static String getString(int msgResId) {
		return RoopyApp.getInstance().getString(msgResId);
	}

	/** A failure message (register/login refused): shown as the ordinary toast. */
	public static void showFailureToast(String msg) {
		showToast(msg, L1);
	}

	/**
	 * 获取状态栏高度——方法
	 *
	 * @param context
	 * @return
	 */
	public static int getStatusBarHeight(Context context) {
		// 获得状态栏高度
		int statusBarHeight = 0;
		// Reads the pixel size through reflection on the platform's internal dimen class: the
		// static field gives a resource id, and getDimensionPixelSize turns that into pixels. Any
		// failure along the way leaves the result at 0.
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object o = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(o).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusBarHeight;
	}

	/** The same, for the channel list as the old JSON answers carry it. */
	public static Intent putPayChannel(Intent intent, BaseJSONArray payChannel) {
		// A null or empty array gives an empty list, which the List overload passes back with the
		// intent unchanged.
		List<String> channels = new ArrayList<>();
		for (int i = 0; payChannel != null && i < payChannel.length(); i++) {
			channels.add(payChannel.getString(i));
		}
		return putPayChannel(intent, channels);
	}

	/*
	 * 添加参数，指定显示的支付方式
	 */
	public static Intent putPayChannel(Intent intent, List<String> payChannel) {
		// With no channels, no extras are written at all, so the receiving screen sees none of the
		// eight keys. With at least one channel, all eight are written: listed types as true, the
		// rest as false. Unknown types are ignored and duplicates do no harm.
		if (payChannel != null && payChannel.size() > 0) {
			boolean isExtraAlipayEnable = false;
			boolean isExtraUnionAlipayEnable = false;
			boolean isExtraLLEnable = false;
			boolean isExtraWechatEnable = false;
			boolean isExtraUNWechatEnable = false;
			boolean isExtraOfflineEnable = false;
			boolean isExtraWalletEnable = false;
			boolean isExtraCailianEnable = false;

            for (int index = 0, size=payChannel.size(); index<size;index ++) {
                String type = payChannel.get(index);
				if ("ALIPAY".equals(type)) {
					isExtraAlipayEnable = true;
				} else if ("LL_QUICK".equals(type)) {
					isExtraLLEnable = true;
				} else if ("WXPAY".equals(type)) {
					isExtraWechatEnable = true;
				} else if ("OUTLINEPAY".equals(type)) {
					isExtraOfflineEnable = true;
				} else if ("WALLETPAY".equals(type)) {
					isExtraWalletEnable = true;
				} else if ("CLPAY".equals(type)) {
					isExtraCailianEnable = true;
				} else if ("ALIPAY_UNION".equals(type)) {
					isExtraUnionAlipayEnable = true;
				} else if ("WXPAY_UNINON".equals(type)) {
					isExtraUNWechatEnable = true;
				}
			}
			intent.putExtra("extraAlipayEnable", isExtraAlipayEnable);
			intent.putExtra("extraUNAlipayEnable", isExtraUnionAlipayEnable);
			intent.putExtra("extraLLEnable", isExtraLLEnable);
			intent.putExtra("extraWechatEnable", isExtraWechatEnable);
			intent.putExtra("extraUNWechatEnable", isExtraUNWechatEnable);
			intent.putExtra("extraOfflineEnable", isExtraOfflineEnable);
			intent.putExtra("extraWalletEnable", isExtraWalletEnable);
			intent.putExtra("extraCailianPayEnable", isExtraCailianEnable);
		}
		return intent;
	}

	/**
	 * 检测网络状态
	 */
	public static boolean isNetworkAvailable() {
		// Checks in order: Wi-Fi switched on and connected, then the active network, then the
		// mobile network state. Any exception, including a missing Wi-Fi service, falls through to
		// the catch.
		try {
			ConnectivityManager connectivity = (ConnectivityManager) RoopyApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiInfo = connectivity == null ? null : connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (isWifiEnable() && wifiInfo != null && wifiInfo.isConnected()) {
				return true;
			}
			if (connectivity == null) {
				return false;
			}
			NetworkInfo info = connectivity.getActiveNetworkInfo();

			if (info != null) {
				if (info.isConnected()) {
					return true;
				}
			}
			NetworkInfo mobileNetworkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);//移动网络
			NetworkInfo.State mobile = mobileNetworkInfo == null ? null : mobileNetworkInfo.getState();
			return mobile == NetworkInfo.State.CONNECTED;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 默认有网络
		return true;
	}

	//状态栏黑色字体模式
	public static boolean setDarkMode(Activity activity, View statusView) {
		// Always requests the dark-icon (light status bar) look.
		return setDarkMode(activity, true, statusView);
	}

	/**
	 * Applies the vendor hook first and the standard flag second. It ignores whether the vendor
	 * hook worked and always returns true.
	 */
	public static boolean setDarkMode(Activity activity, boolean isDarkMode) {
		String BRAND = Build.BRAND;
        if (BRAND.contains("Xiaomi")) {
            setXiaomiDarkMode(activity, isDarkMode);
        } else if(BRAND.contains("Meizu")) {
			setMeizuDarkMode(activity,isDarkMode);
		}

		int visibility = activity.getWindow().getDecorView().getSystemUiVisibility();
		if (isDarkMode) {
			visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		} else {
			visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		}
		activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
		return true;
	}

	/**
	 * Sets the standard flag first, then tries the vendor hook. Only a Xiaomi or Meizu brand can
	 * make success false, which then reveals statusView with a fixed background behind the status
	 * bar.
	 */
	public static boolean setDarkMode(Activity activity, boolean isDarkMode, View statusView) {
		String BRAND = Build.BRAND;
		boolean success = true;

		int visibility = activity.getWindow().getDecorView().getSystemUiVisibility();
		if (isDarkMode) {
			visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		} else {
			visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		}
		activity.getWindow().getDecorView().setSystemUiVisibility(visibility);

        if (BRAND.contains("Xiaomi")) {
            success = setXiaomiDarkMode(activity, isDarkMode);
        } else if(BRAND.contains("Meizu")) {
			success = setMeizuDarkMode(activity,isDarkMode);
		}

		if (!success && statusView != null) {
			statusView.setVisibility(View.VISIBLE);
			statusView.setBackgroundResource(R.drawable.status_bar_back);
		}

		return success;
	}

	/**
	 * Reads the MIUI dark-mode flag constant through reflection and calls setExtraFlags(value,
	 * mask) with the constant as mask. The value is the constant to set the bit or 0 to clear it.
	 * Any missing class or method returns false.
	 */
	private static boolean setXiaomiDarkMode(Activity activity, boolean isDarkMode) {
		Window window = activity.getWindow();

		Class<? extends Window> clazz = window.getClass();
		try {
			int darkModeFlag = 0;
			Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
			Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
			darkModeFlag = field.getInt(layoutParams);
			Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
			extraFlagField.invoke(activity.getWindow(),isDarkMode ? darkModeFlag:0, darkModeFlag);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Flips the dark-icon bit inside the window attributes' meizuFlags field. setAttributes must
	 * follow, because the change only takes effect when the attributes are reapplied. A null
	 * activity or missing fields return false.
	 */
	private static boolean setMeizuDarkMode(Activity activity, boolean isDarkMode) {
		if (activity != null) {
			try {
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
				Field darkFlag = WindowManager.LayoutParams.class
						.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
				Field meizuFlags = WindowManager.LayoutParams.class
						.getDeclaredField("meizuFlags");
				darkFlag.setAccessible(true);
				meizuFlags.setAccessible(true);
				int bit = darkFlag.getInt(null);
				int value = meizuFlags.getInt(lp);
				if (isDarkMode) {
					value |= bit;
				} else {
					value &= ~bit;
				}
				meizuFlags.setInt(lp, value);
				activity.getWindow().setAttributes(lp);
				return true;
			} catch (Exception e) {

			}
		}
		return false;
	}

	//沉浸式状态栏
	public static void adjustStatusBar(Activity activity, View statusView) {
		// The status bar turns transparent and the layout extends under it. statusView is then
		// sized to the bar's height so content below starts clear of it. setSystemUiVisibility
		// here replaces earlier flags, including any light-status-bar bit.
		activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
		activity.getWindow().getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
		int height = Utils.getStatusBarHeight(activity);
		ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
		layoutParams.height = height;
		statusView.setLayoutParams(layoutParams);
	}

	/**
	 * Always two decimals with no grouping, for example 1234.5 gives "1234.50".
	 */
	public static String formatMoney(double money) {
		return new DecimalFormat("0.00").format(money);
	}

	/**
	 * Groups thousands and drops the fraction with DecimalFormat's default half-even rounding, for
	 * example 12345.6 gives "12,346".
	 */
	public static String formatNum(float num) {
		return new DecimalFormat("#,###").format(num);
	}

	/**
	 * 判断Wifi是否打开<br>
	 *
	 * @return true : 打开 false : 关闭
	 */
	public static boolean isWifiEnable() {
		// Also backs the first check in isNetworkAvailable().
		WifiManager wifiManager = (WifiManager) RoopyApp.getInstance().getSystemService(Context.WIFI_SERVICE);
		return wifiManager.isWifiEnabled();
	}
	
	/**
     * 检测网络连接问题
     * 
     * @param showNetError
     *            没有网络连接时是否提示
     */
    public static boolean isNetworkAvailable(boolean showNetError) {
        // The toast is shown only when both the network is down and the caller asked for it.
        final boolean networkAvailable = Utils.isNetworkAvailable();
        if (!networkAvailable && showNetError) {
            ToastUtils.showShort(R.string.error_no_network);
        }
        return networkAvailable;
    }
    
    

    public static String encode(String url) {
        try {
            // UTF-8 is a charset every Java platform supports, so the fallback of returning the
            // input is not reached in practice.
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String decode(String url) {
        try {
            // A malformed escape such as "%G1" makes URLDecoder throw IllegalArgumentException,
            // which is not caught here and reaches the caller.
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getVersion() {
        String version = "";
        try {
            PackageManager manager = RoopyApp.getInstance().getPackageManager();
            PackageInfo info = manager.getPackageInfo(RoopyApp.getInstance().getPackageName(), 0);
            // Returns "" if the package lookup fails.
            version =  info.versionName;
        } catch (Exception e) {
        }
        return version;
    }

    /**
     * 获取真实的
     *
     * @param url
     * @return url
     */
    public static String getRealUrl(String url) {
        // Anything starting with "http" is returned as is. A relative path gets the "httpUrl"
        // preference as prefix, or IConstants.baseUrl() when that preference is empty. No
        // separator is inserted, so "/a.png" with prefix P becomes P + "/a.png".
        if (url == null) return null;
        if (url.startsWith("http") || url.startsWith("https")) return url;
        String faceBaseUrl = PreferenceUtils.getString("httpUrl", "");
        if (TextUtils.isEmpty(faceBaseUrl)) {
            return IConstants.baseUrl() + url;
        } else {
            return faceBaseUrl + url;
        }
    }

    /**
     * 检测sd卡是否存在
     *
     * @return boolean
     */
    public static boolean isSdCardExist() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 生成签名
     *
     * @return
     */
    public static String getSign(final Map<String, String> map) {
        // Each entry becomes "key=value", with a null value written as "null". The pairs are
        // sorted as whole strings, so "a=1" comes before "ab=2" because '=' sorts before 'b'. A
        // "image=FILE" pair is skipped, and every pair is followed by "?&". For {b:2, a:1} the
        // hashed text is "shop.example?&a=1?&b=2?&", and the MD5 hex of it is returned.
        Set<String> keySet = map.keySet();
        String[] keyArray = new String[map.size()];
        int i = 0;
        for (String key : keySet) {
            keyArray[i] = key + "=" + map.get(key);
            i++;
        }
        // 按字典序排序
        Arrays.sort(keyArray);
        StringBuffer sb = new StringBuffer();
        // 拼成字符串
        for (int j = 0, alen = keyArray.length; j < alen; j++) {
            // 过滤掉文件
            if("image=FILE".equals(keyArray[j])) continue;
            sb.append(keyArray[j]);
            sb.append("?&");
        }
        String result = "shop.example" + "?&" + sb.toString();
        // 签名
        result = MD5.hexdigest(result);
        return result;
    }


    /**
     * The sign of a request's parameters: RequestParams lists them as "key=value&..." (a file as
     * "key=FILE"), and those pairs are signed as getSign does.
     */
    public static String createMd5Code(RequestParams params) {
        // Splits on '&' and cuts each pair at its first '=', so "a=b=c" gives key "a" and value
        // "b=c". Pairs with no '=' or an empty key are dropped, and a repeated key keeps its last
        // value. A value that itself contains '&' would be split apart.
        Map<String, String> map = new HashMap<>();
        for (String pair : params.toString().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return getSign(map);
    }

    public static void hindKeyBoard(Activity activity) {
        // 获取输入方法管理器
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and some view holds focus;
        // otherwise it does nothing.
        if (inputMethodManager.isActive()) {
            // 获取当前获得焦点的View
            View localView = activity.getCurrentFocus();
            if (localView != null) {
                inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
            }
        }
    }

    public static void showKeyBoard(EditText editText) {
        // Focus must be obtained first, because showSoftInput targets the focused editor.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * 返回到来源页面，没有来源时关闭当前页面
     *
     * @param activity Activity
     */
    public static void back2FromActivity(Activity activity) {
        // Reads the origin marker stored in DataCache under "activityFromClassName". With none
        // stored, the current screen simply finishes.
        String activityFromClassName = (String) DataCache.newInstance().get("activityFromClassName");
        if (TextUtils.isEmpty(activityFromClassName)) {
            activity.finish();
        } else {
            back2FromActivity(activity, activityFromClassName);
        }
    }

    public static void back2FromActivity(Activity activity, String activityFromClassName) {
        // Two marker strings map to the order list and the main screen; any other non-empty value
        // is treated as a fully qualified Activity class name. CLEAR_TOP with SINGLE_TOP brings
        // back an existing instance and closes the activities above it. A null name would throw in
        // the switch, which the one-argument overload prevents.
        switch (activityFromClassName) {
            case ("activityFromOrder"):
                Intent intent = new Intent(activity, OrderListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                break;
            case ("activityFromOrderConfirm"):
                Intent intent1 = new Intent(activity, MainActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent1);
                break;
            default:
                if (!TextUtils.isEmpty(activityFromClassName)) {
                    try {
                        Intent intent12 = new Intent(activity, Class.forName(activityFromClassName));
                        intent12.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent12.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        activity.startActivity(intent12);
                    } catch (ClassNotFoundException e) {
                        // An unknown class name is only logged; the current screen stays open.
                        e.printStackTrace();
                    }
                } else {
                    activity.finish();
                }
                break;
        }
    }

    /**
     * DP转PX
     *
     * @param dpValue
     * @return
     */
    public static int dp2px(float dpValue) {
        // The + 0.5f rounds positive results to the nearest pixel, for example 65dp at density 3
        // gives 195.5, truncated to 195.
        final float scale = RoopyApp.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * PX转SP
     *
     * @param pxValue
     * @return
     */
    public static int px2sp(float pxValue) {
        // Uses scaledDensity, which includes the user's font-size setting, unlike px2dip, which
        // uses plain density.
        final float fontScale = RoopyApp.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * PX转dp
     *
     * @param pxValue
     * @return
     */
    public static int px2dip(float pxValue) {
        final float fontScale = RoopyApp.getInstance().getResources().getDisplayMetrics().density;
        return (int) (pxValue / fontScale + 0.5f);
    }

	public static PayOrder createLianLianOrder(BaseJSONObject joLLPayData) {
		// Every value is copied unchanged under the same key into the PayOrder, including "sign".
		// The signature comes from the server data and is not computed here, so none of the fields
		// may be altered without invalidating it.
		String action = joLLPayData.optString("action");
		String version = joLLPayData.optString("version");
		String oid_partner = joLLPayData.optString("oid_partner");
		String user_id = joLLPayData.optString("user_id");
		String sign_type = joLLPayData.optString("sign_type");
		String sign = joLLPayData.optString("sign");
		String busi_partner = joLLPayData.optString("busi_partner");
		String no_order = joLLPayData.optString("no_order");
		String dt_order = joLLPayData.optString("dt_order");
		String name_goods = joLLPayData.optString("name_goods");
		String info_order = joLLPayData.optString("info_order");
		String money_order = joLLPayData.optString("money_order");
		String notify_url = joLLPayData.optString("notify_url");
		String url_return = joLLPayData.optString("url_return");
		String userreq_ip = joLLPayData.optString("userreq_ip");
		String url_order = joLLPayData.optString("url_order");
		String valid_order = joLLPayData.optString("valid_order");
		String bank_code = joLLPayData.optString("bank_code");
		String pay_type = joLLPayData.optString("pay_type");
		String timestamp = joLLPayData.optString("timestamp");
		String risk_item = joLLPayData.optString("risk_item");
		String no_agree = joLLPayData.optString("no_agree");
		String id_type = joLLPayData.optString("id_type");
		String id_no = joLLPayData.optString("id_no");
		String acct_name = joLLPayData.optString("acct_name");
		String flag_modify = joLLPayData.optString("flag_modify");
		String card_no = joLLPayData.optString("card_no");
		String back_url = joLLPayData.optString("back_url");
		PayOrder payOrder = new PayOrder();
		payOrder.setAction(action);
		payOrder.setVersion(version);
		payOrder.setUrl_return(url_return);
		payOrder.setUserreq_ip(userreq_ip);
		payOrder.setUrl_order(url_order);
		payOrder.setTimestamp(timestamp);
		payOrder.setBack_url(back_url);
		payOrder.setBusi_partner(busi_partner);
		payOrder.setNo_order(no_order);
		payOrder.setDt_order(dt_order);
		payOrder.setName_goods(name_goods);
        payOrder.setNotify_url(notify_url);
        payOrder.setSign_type(sign_type);
        payOrder.setValid_order(valid_order);
        payOrder.setUser_id(user_id);
        payOrder.setId_no(id_no);
        payOrder.setAcct_name(acct_name);
        payOrder.setId_type(id_type);
        payOrder.setPay_type(pay_type);
        payOrder.setBank_code(bank_code);
        payOrder.setInfo_order(info_order);
        payOrder.setMoney_order(money_order);
        payOrder.setCard_no(card_no);
        payOrder.setNo_agree(no_agree);
        payOrder.setFlag_modify(flag_modify);
        payOrder.setRisk_item(risk_item);
        payOrder.setOid_partner(oid_partner);
        payOrder.setSign(sign);
		return payOrder;
	}

	public static final String formatPrice(double salePrice, double marketPrice) {
		// The range is shown only when the market price is higher: (12, 15) gives "¥12.00-15.00",
		// while (12, 10) gives "¥12.00".
		String a = "¥" + formatMoney(salePrice);
		if (marketPrice > salePrice) {
			a += "-" + formatMoney(marketPrice);
		}
		return a;
	}

	public static final String formatMoney(double salePrice, double marketPrice) {
		// The same rule as formatPrice, without the currency sign.
		String a = formatMoney(salePrice);
		if (marketPrice > salePrice) {
			a += "-" + formatMoney(marketPrice);
		}
		return a;
	}

	public static void setBorderlessBackground(View view) {
		int[] attrs = new int[] {R.attr.selectableItemBackgroundBorderless};
		int backgroundResources;
		// Resolves the theme attribute to a drawable id; 0 if the theme lacks it, and
		// setBackgroundResource(0) then removes the background. The TypedArray is recycled only
		// after its value has been read.
		TypedArray ta = view.getContext().obtainStyledAttributes(attrs);
		backgroundResources = ta.getResourceId(0, 0);
		view.setBackgroundResource(backgroundResources);
		ta.recycle();
	}

	/**
	 * 缩放图片
	 * @param bitmap
	 * @return
	 */
	public static Bitmap compressScale(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// A first JPEG encode at full quality; if that exceeds 1024 KiB (integer KiB), it is
		// redone at quality 80.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		// 判断bitmap占用空间是否大于允许最大空间 如果大于则压缩 小于则不压缩
		if (baos.toByteArray().length / 1024 > 1024) {
			// 重置baos即清空baos
			baos.reset();
			// 这里按80%质量压缩，把压缩后的数据存放到baos中
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
		}

		// 把压缩后的数据baos存放到ByteArrayInputStream中
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

		// 开始读入图片，此时把options.inJustDecodeBounds 设回true了
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// 此处为true，opts就不会占用内存了但是可以获得图片大小
		newOpts.inJustDecodeBounds = true;
		// A bounds-only decode that fills outWidth and outHeight without allocating pixels. The
		// stream is recreated before the real decode because this pass consumes it.
		Bitmap b = BitmapFactory.decodeStream(isBm, null, newOpts);

		// 重新定义高度与宽度
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 512f;
		float ww = 512f;
		int be = 1;
		// Sample size is the longer side divided by 512, truncated. For 2000x1500, that gives 3.
		// The decoder rounds it down to a power of two, 2, so the result is 1000x750.
		if (w >= h && w > ww) {
			be = (int) (newOpts.outWidth / ww);
		} else if (w < h && h > hh) {
			be = (int) (newOpts.outHeight / hh);
		}
		// 避免失败
		if (be <= 0){
			be = 1;
		}
		newOpts.inSampleSize = be;
		// 按采样率重新解码
		isBm = new ByteArrayInputStream(baos.toByteArray());
		b = BitmapFactory.decodeStream(isBm, null, newOpts);

		// 循环再次压缩把大小转到100k以内，返回压缩后的bitmap数据
		return compressBitmapToData(b);

	}

	/**
	 * 压缩质量
	 * @param bitmap
	 * @return
	 */
	public static Bitmap compressBitmapToData(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The loop re-encodes at quality 90, 80, down to 0 while the size exceeds 100 KiB (integer
		// KiB, so up to 103,423 bytes passes). The result can still be larger after quality 0. The
		// returned bitmap is the decoded JPEG, same dimensions, with the quality loss baked in.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int quality = 90;
		// 循环压缩图片，把图片压缩到100k以内
		while (baos.toByteArray().length / 1024 > 100 && quality >= 0) {
			// 重置baos即清空baos
			baos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			// 每次都减少10%
			quality -= 10;
		}
		// 把压缩后的数据baos存放到ByteArrayInputStream中
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		// 把ByteArrayInputStream数据生成图片
		Bitmap newBitmap = BitmapFactory.decodeStream(isBm, null, null);
		return newBitmap;

	}

	/** 设置金钱的显示点位数 */
	public static void setCostPoint(final EditText editText) {
		// Each setText inside the watcher fires onTextChanged again. The corrected text passes the
		// checks, so the recursion stops. Examples: "12.345" becomes "12.34", "." becomes "0.",
		// and "05" becomes "0", with the cursor at the end.
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 删除“.”后面超过2位后的数据
				if (s.toString().contains(".")) {
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
						editText.setText(s);
						editText.setSelection(s.length());
					}
				}
				// 如果"."在起始位置,则起始位置自动补0
				if (s.toString().trim().equals(".")) {
					s = "0" + s;
					editText.setText(s);
					editText.setSelection(2);
				}

				// 如果起始位置为0,且第二位不是".",则只保留第一位
				if (s.toString().startsWith("0")
						&& s.toString().trim().length() > 1) {
					if (s.toString().charAt(1) != '.') {
						editText.setText(s.subSequence(0, 1));
						editText.setSelection(1);
						return;
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}


	/**
	 * 将元转换为分
	 * @param money
	 * @return
	 */
	public static String convertToPent(double money) {
		// Rounding absorbs floating error, for example 0.07 * 100 is 7.000000000000001, which
		// becomes "7".
		return String.valueOf(Math.round(money*100));
	}

	/**
	 * 将分转换为元
	 *
	 * @param moneyPent
	 * @return
	 */
	public static String convertToYuan(Long moneyPent) {
		// A null argument throws. The sign is stripped, and the last two digits become the
		// fraction: 5 gives "0.05", 45 gives "0.45", 12345 gives "123.45", and -5 gives "-0.05".
		// The loop and reverse copy the integer digits back in their original order.
		String money = moneyPent.toString();
		int flag = 0;
		if (money.charAt(0) == '-') { // 为负数
			flag = 1;
			money = money.substring(1);
		}
		StringBuffer sb = new StringBuffer();
		if (money.length() == 1) {
			sb.append("0.0").append(money);
		} else if (money.length() == 2) {
			sb.append("0.").append(money);
		} else {
			String subMoney = money.substring(0, money.length() - 2);
			for (int i = 1; i <= subMoney.length(); i++) {
				sb.append(subMoney.substring(subMoney.length() - i,
						subMoney.length() - i + 1));
			}
			sb.reverse().append(".").append(money.substring((money.length() - 2)));
		}
		if (flag == 1) {
			return "-" + sb.toString();
		} else {
			return sb.toString();
		}
	}


	/**
	 * 添加银行卡四位空格
	 *
	 * @param bankCardNumberStr
	 * @return
	 */
	public static String addSpeaceByCredit(String bankCardNumberStr) {
		if (TextUtils.isEmpty(bankCardNumberStr)) {
			return "";
		}
		// Spaces are removed and input is cut to 20 characters. A space follows every fourth
		// character except the last, so "12345678" gives "1234 5678" with no trailing space.
		bankCardNumberStr = bankCardNumberStr.replaceAll(" ", "");
		if (TextUtils.isEmpty(bankCardNumberStr)) {
			return "";
		}
		// 超过20位砍断
		if (bankCardNumberStr.length() > 20) {
			bankCardNumberStr = bankCardNumberStr.substring(0, 20);
		}
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 1; i <= bankCardNumberStr.length(); i++) {
			if (i % 4 == 0 && i != bankCardNumberStr.length()) {
				stringBuilder.append(bankCardNumberStr.charAt(i - 1) + " ");
			} else {
				stringBuilder.append(bankCardNumberStr.charAt(i - 1));
			}
		}
		return stringBuilder.toString();
	}


	/**
	 * 把卡号第7到第14位替换为*，长度不超过6位时返回null
	 */
	public static String formatCardNo(String allNO){
		// Indices 6 to 13 become '*': "1234567890123456" gives "123456********56". An input of 7
		// to 14 characters is starred from index 6 to the end.
		if (!TextUtils.isEmpty(allNO) && allNO.length()>6){
			StringBuilder builder = new StringBuilder();
			for (int i=0; i<allNO.length(); i++){
				char one = allNO.charAt(i);
				if (i>=6 && i<=13){
					builder.append('*');
				}else{
					builder.append(one);
				}
			}
			return builder.toString();
		}
		return null;
	}

	public static boolean copy(String content) {
		try {
			// 得到剪贴板管理器
			ClipboardManager cmb = (ClipboardManager) RoopyApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
			// Puts a plain-text clip labelled "Label"; any exception, such as a missing service,
			// returns false.
			cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Shows a formatted price ("¥12.00-15.00") in the text view. */
	public static void fillPriceText(android.widget.TextView textView, String priceStr) {
		textView.setText(priceStr);
	}

	/** Growth points at which each member level (1 to 6) starts. */
	private static final int[] VIP_LEVEL_POINTS = {0, 1000, 5000, 20000, 50000, 100000};

	/** The member level (1 to 6) for the growth points. */
	public static int getVipLevel(int point) {
		// The last threshold met wins: 6000 points meets 0, 1000 and 5000, so the level is 3.
		// Points below 0 meet none and keep level 1.
		int level = 1;
		for (int i = 0; i < VIP_LEVEL_POINTS.length; i++) {
			if (point >= VIP_LEVEL_POINTS[i]) {
				level = i + 1;
			}
		}
		return level;
	}

	/** The member centre's card background of the level. */
	public static int getVipCenterBG(int level) {
		return R.drawable.vip_center_bg;
	}

	/** The member centre's level label of the level. */
	public static int getVipCenterTag(int level) {
		return R.drawable.vip_center_tag;
	}

	/** The text colour on the level's card: dark on the lower levels, gold on the higher. */
	public static int getVipTextColor(int level) {
		// Levels 4 and up use the high colour; everything below, including 0 or negative, uses the
		// low one.
		return level >= 4 ? R.color.vip_text_high : R.color.vip_text_low;
	}
}
