/*
 * Lets the user enter a new shipping address or edit one handed over through DataCache, then
 * validates and submits it. onCreate picks add or edit mode and fills the form from the cached
 * AddressData when there is one. The area row opens AddressAreaPickActivity, whose result sets the
 * province, city and area fields that doConfirm requires. Save and set-default requests go through
 * AddressForKotKt with this activity passed in, and the progress dialog that doConfirm opens is
 * closed by BaseActivity.callback. getResultAddr returns addressData as the activity result only
 * when the screen was opened for the first address.
 */
package com.alnolio.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrovan.commonlib.data.event.Action;
import com.melrovan.commonlib.dialog.PrivacyExplainPop;
import com.melrovan.core.analytics.PageCatalog;
import com.melrovan.core.analytics.PageDescriptor;
import com.melrovan.core.analytics.TrackablePage;
import com.alnolio.app.R;
import com.alnolio.app.bean.AddressData;
import com.alnolio.app.util.DataCache;
import com.alnolio.app.util.Utils;

import java.util.Collections;
import java.util.Map;

public class AddressEditActivity extends BaseActivity implements View.OnClickListener, TrackablePage {
    /**
     * Key under which callers place the AddressData in DataCache before starting this screen to
     * edit it.
     */
    public static final String EXTRA_ADDRESS_EDIT = "extraAddrEdit";
    /**
     * Extra name that carries the address in the result intent built by getResultAddr.
     */
    public static final String RESULT_ADDR = "resultAddr";
    private static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private EditText mAddressName;
    private EditText mAddressPhone;
    private TextView mAddressArea;
    private EditText mAddressStreet;
    private EditText mAddressPostCode;
    protected ImageView mDefaultCheckbox;
    private TextView tvSave;

    protected Action mAction;//操作
    private AddressData mAddressData;

    /**
     * The area parts are kept apart from the label text; doConfirm checks these fields, not
     * mAddressArea, so text in the label alone does not pass validation.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    /**
     * Read from the "firstAddr" extra; it only decides whether getResultAddr sets a result.
     */
    private boolean isFirstAddr = false;//判断是不是第一个地址

    private PrivacyExplainPop privacyExplainPop;

    @Override
    public PageDescriptor getTrackingPage() {
        String pageId = "";
        // Any mode other than EDIT, including the null value before onCreate runs, maps to the add
        // page.
        if (mAction == Action.EDIT) {
            pageId = "Address_Edit_Page";
        } else {
            pageId = "Address_Add_Page";
        }
        return PageCatalog.INSTANCE.get(pageId, "AddressEditActivity");
    }

    @Override
    public Map<String, Object> trackingProperties() {
        return Collections.emptyMap();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        mAddressName = findViewById(R.id.address_name);
        mAddressPhone = findViewById(R.id.address_phone);
        mAddressArea = findViewById(R.id.address_area);
        mAddressStreet = findViewById(R.id.address_street);
        mAddressPostCode = findViewById(R.id.address_post_code);
        mDefaultCheckbox = findViewById(R.id.address_default_checkbox);
        tvSave = findViewById(R.id.tv_save);
        findViewById(R.id.address_default_container).setOnClickListener(this);
        findViewById(R.id.address_area_container).setOnClickListener(this);
        isFirstAddr = getIntent().getBooleanExtra("firstAddr", false);
        mAction = (Action) getIntent().getSerializableExtra("action");
        if (mAction == null) {
            mAction = Action.ADD;
        }
        // The cached address decides the mode: without it the screen falls back to ADD even when
        // EDIT was requested, so the edit branches never run with a null mAddressData through this
        // path.
        mAddressData = (AddressData) DataCache.newInstance().get(EXTRA_ADDRESS_EDIT);
        if (mAddressData == null) {
            mAction = Action.ADD;
        } else {
            bindAddressData(mAddressData);
        }
        // Titles are set after setContentView because BaseActivity.setTitle writes to headTitle,
        // which initToolbar only assigns while setContentView runs.
        if (mAction == Action.EDIT) {
            setTitle(R.string.address_edit_title);
        } else {
            setTitle(R.string.address_add_title);
        }
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doConfirm();
            }
        });
    }

    private void bindAddressData(AddressData addressData) {
        mAddressName.setText(addressData.getReceiver());
        mAddressPhone.setText(addressData.getPhone());
        mProvince = addressData.getProvince();
        mCity = addressData.getCity();
        mArea = addressData.getArea();
        // The label joins the three parts with no separator, so "A", "B" and "C" show as "ABC".
        mAddressArea.setText(addressData.getProvince() + addressData.getCity() + addressData.getArea());
        mAddressStreet.setText(addressData.getStreet());
        mAddressPostCode.setText(addressData.getPostCode());
        mDefaultCheckbox.setSelected(addressData.isDefault());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_default_container:
                // In edit mode an address that is already the default cannot be unset here.
                // Otherwise edit mode sends a set-default request for the stored address with
                // value 2 and leaves the checkbox as it is, while add mode only flips the checkbox
                // that doConfirm reads later.
                if (mDefaultCheckbox.isSelected() && mAction == Action.EDIT) {
                    Utils.showToast(R.string.error_cancel_default_address);
                } else {
                    if (mAction == Action.EDIT) {
                        doAddressSetDefault(mAddressData, 2);
                    } else {
                        mDefaultCheckbox.setSelected(!mDefaultCheckbox.isSelected());
                    }
                }
                break;
            case R.id.address_area_container: {
                gotoAddressAreaPickActivity();
            }
            break;
        }
    }

    private void gotoAddressAreaPickActivity() {
        Intent intent = new Intent(this, AddressAreaPickActivity.class);
        // Request code 1000 is matched in onActivityResult.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick keeps the earlier area; any result code other than OK or CANCELED shows
        // a failure toast.
        if (resultCode == Activity.RESULT_CANCELED) {
        } else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    if (intent != null) {
                        // The fields are overwritten before the emptiness check, so a partial
                        // result leaves them empty and doConfirm refuses to save until a complete
                        // pick arrives, even though the label keeps its earlier text.
                        mProvince = intent.getStringExtra("province");
                        mCity = intent.getStringExtra("city");
                        mArea = intent.getStringExtra("area");
                        if (!TextUtils.isEmpty(mProvince) && !TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mArea)) {
                            String areaSpans = mProvince + mCity + mArea;
                            mAddressArea.setText(areaSpans);
                        } else {
                            Utils.showToast(R.string.error_address_pick);
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            Utils.showToast(R.string.get_data_failed);
        }
    }

    /**
     * Checks name, phone, the three area parts and street in that order, and stops at the first
     * empty one with its own toast; the postal code may be empty.
     */
    private void doConfirm() {
        String realName = mAddressName.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            Utils.showToast(getString(R.string.error_3032));
            return;
        }

        String phone = mAddressPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Utils.showToast(getString(R.string.error_3001));
            return;
        }

        boolean isValidProvince = !TextUtils.isEmpty(mProvince);
        boolean isValidCity = !TextUtils.isEmpty(mCity);
        boolean isValidArea = !TextUtils.isEmpty(mArea);
        if (!isValidProvince || !isValidCity || !isValidArea) {
            Utils.showToast(R.string.error_area_empty);
            return;
        }
        String addrText = mAddressStreet.getText().toString();
        if (TextUtils.isEmpty(addrText)) {
            Utils.showToast(getString(R.string.error_3034));
            return;
        }
        // The default flag is sent as the string "Y" or "N".
        String isDefault = mDefaultCheckbox.isSelected() ? "Y" : "N";
        String zipCode = mAddressPostCode.getText().toString();

        // The dialog shown here stays open until BaseActivity.callback closes it.
        startProgressDialog();
        // The id stays null in add mode; edit mode passes the id of the cached address.
        String addressId = null;
        if (mAction == Action.EDIT && mAddressData != null) {
            addressId = mAddressData.getId();
        }
        AddressForKotKt.saveAddress(this, addressId, realName, phone, mProvince, mCity, mArea, addrText, zipCode, isDefault);
    }

    /**
     * Sets RESULT_OK with the addressData field only when the screen was opened for the first
     * address; otherwise the result is left untouched.
     */
    public void getResultAddr() {
        if (isFirstAddr) {
            Intent intent = new Intent();
            intent.putExtra(RESULT_ADDR, addressData);
            setResult(Activity.RESULT_OK, intent);
        }
    }

    protected void doAddressSetDefault(AddressData address, int defaultValue) {
        AddressForKotKt.setDefault(this, address.getId(), defaultValue);
    }

    protected AddressData addressData;

    /**
     * Closes the privacy explanation pop if one exists, then looks only at the first grant result.
     * A granted permission opens the area picker; a denial or an empty result shows a toast asking
     * for location permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (privacyExplainPop != null) {
            privacyExplainPop.dismiss();
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            gotoAddressAreaPickActivity();
        } else {
            Utils.showToast("请打开位置权限后再试");
        }
    }
}
