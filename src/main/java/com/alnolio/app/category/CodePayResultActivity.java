/*
 * Displays a result screen whose layout is filled through data binding with a list of codes and an
 * image URL fetched from RestClient. A long press on the QR image saves it to the gallery, one
 * button opens UserCodeActivity and the back button returns to MainActivity. Opening the screen
 * also sets the application's club-user flag to true, which NALAClassActivity reads to choose
 * between its consult dialog and a new purchase.
 */
package com.alnolio.app.category;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.alnolio.app.api.RestClient;
import com.alnolio.app.databinding.ActivityCodePayResultBinding;
import com.alnolio.app.home.MainActivity;
import com.alnolio.app.home.my.UserCodeActivity;
import com.alnolio.app.util.ImageUtils;
import com.alnolio.app.util.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CodePayResultActivity extends AppCompatActivity {

    private ImageView imageView;
    private ActivityCodePayResultBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_code_pay_result);
        findViewById(R.id.to_code).setOnClickListener(view -> startActivity(new Intent(this, UserCodeActivity.class))
        );
        findViewById(R.id.back_tv).setOnClickListener(view -> {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("from", "community");
            startActivity(intent);
        });

        imageView = findViewById(R.id.jwc_erweima);
        // The view is drawn as it currently appears into a bitmap of its own on-screen size, then
        // saved to the gallery under the name "clubkefu"; the toast only reports the boolean
        // result of the save.
        imageView.setOnLongClickListener(view -> {
            //保存到本地
            Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            imageView.draw(canvas);
            if (ImageUtils.saveImageToGallery(this, bitmap, "clubkefu")) {
                Utils.showToast("二维码保存成功！");
            } else {
                Utils.showToast("二维码保存失败！");
            }
            // Returning false leaves the long press unconsumed, so the view's normal handling
            // continues after the save.
            return false;
        });
        initData();
        // NALAClassActivity's button branches on this flag, so after this screen a tap there opens
        // the consult dialog (while the club status is not "Y") instead of creating another
        // recharge order.
        MzdkApplication.getInstance().saveClubUser(true);
    }

    private void initData() {
        RestClient restClient = RestClient.getInstanse(this);
        // Without a RestClient instance no request is sent and the layout keeps whatever the
        // binding holds by default.
        if (restClient != null) {
            Observer<List<String>> observer = new Observer<List<String>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<String> codes) {
                    // A null list or one with fewer than five codes is ignored, so the binding
                    // keeps its earlier list.
                    if (codes != null && codes.size() >= 5) {
                        mBinding.setList(codes);
                    }
                }

                // Errors are dropped here, so a failed request shows nothing to the user.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };
            Observer<String> weChatObserver = new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String url) {
                    mBinding.setUrl(url);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> params = new HashMap<>();
            restClient.payCodes(params, observer);
            params.put("type", "afterCode");
            restClient.activeCodeUrl(params, weChatObserver);
        }
    }
}
