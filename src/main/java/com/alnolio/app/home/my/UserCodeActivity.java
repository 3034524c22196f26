/*
 * Shows the user's code lists and a QR image. One request fills two two-column staggered grids,
 * one with the BUY codes and one with the INVITE codes, and a second request returns an image URL
 * that is loaded into the QR view. Other taps open an invite-poster page or a web page about group
 * codes, and a long press saves the QR view, as currently drawn, to the gallery. Both requests are
 * added to a CompositeDisposable that onDestroy disposes, so their observers get no results after
 * the activity is gone.
 */
package com.alnolio.app.home.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alnolio.app.R;
import com.alnolio.app.activity.WebViewActivity;
import com.alnolio.app.adapter.CodeAdapter;
import com.alnolio.app.api.RestClient;
import com.alnolio.app.bean.UserCodeModel;
import com.alnolio.app.constants.IConstants;
import com.alnolio.app.home.university.ShareUniversityActivity;
import com.alnolio.app.util.GlideUtil;
import com.alnolio.app.util.ImageUtils;
import com.alnolio.app.util.Utils;
import com.alnolio.app.widget.ScrollStaggeredGridLayoutManager;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class UserCodeActivity extends AppCompatActivity {

    /**
     * Grid for the INVITE codes; codeRecycler holds the BUY codes.
     */
    private RecyclerView investCodeRecycler;
    private CodeAdapter codeAdapter;
    private CodeAdapter investCodeAdapter;
    private ImageView imageView;
    private RecyclerView codeRecycler;
    /**
     * Collects both subscriptions so onDestroy can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_code);
        investCodeRecycler = findViewById(R.id.invest_code_list);
        imageView = findViewById(R.id.jwc_erweima);
        codeRecycler = findViewById(R.id.code_list);
        findViewById(R.id.invest_iv).setOnClickListener(view -> {
            Intent intent = new Intent(UserCodeActivity.this, ShareUniversityActivity.class);
            intent.putExtra("url",
                    IConstants.baseWebUrl() + "daxue-invite-app");
            intent.putExtra("name", "个人邀请海报");
            startActivity(intent);
        });
        // Each grid needs its own layout manager, because one manager can be attached to only one
        // RecyclerView.
        ScrollStaggeredGridLayoutManager layoutManager1 = new ScrollStaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        ScrollStaggeredGridLayoutManager layoutManager2 = new ScrollStaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        investCodeRecycler.setLayoutManager(layoutManager1);
        codeRecycler.setLayoutManager(layoutManager2);
        // Adds 8dp below each item in both grids; no other side gets spacing.
        investCodeRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = Utils.dp2px(8);
            }
        });
        codeRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = Utils.dp2px(8);
            }
        });
        findViewById(R.id.back).setOnClickListener(view -> {
            finish();
        });


        findViewById(R.id.textView17).setOnClickListener(view -> {
            Intent intent = new Intent(UserCodeActivity.this, WebViewActivity.class);
            intent.putExtra("name", "入群码说明");
            intent.putExtra("url",
                    IConstants.baseUrl() + "app/cms/view?mark=app-groupcode");
            startActivity(intent);
        });

        imageView.setOnLongClickListener(view -> {
            Bitmap screenShot;
            // The snapshot uses the view's current size and RGB_565, which keeps no alpha. Both
            // sizes must be above zero, which holds once the view has been laid out.
            screenShot = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(),
                    Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(screenShot);
            imageView.draw(canvas);// 将控件内容绘制到位图
            // Saved through ImageUtils under the name clubkefu; the boolean result only chooses
            // between the success and failure toasts.
            if (ImageUtils.saveImageToGallery(UserCodeActivity.this, screenShot, "clubkefu")) {
                Utils.showToast("二维码保存成功！");
            } else {
                Utils.showToast("二维码保存失败！");
            }
            // Returning false leaves the long press unconsumed, so other long-click handling on
            // the view can still run.
            return false;
        });
        initData();
    }

    private void initData() {
        // When no client is returned, nothing is requested and both grids and the QR image stay
        // empty.
        RestClient client = RestClient.getInstanse(this);
        if (client != null) {
            Observer<UserCodeModel> codeObserver = new Observer<UserCodeModel>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);

                }

                @Override
                public void onNext(UserCodeModel userCodeModel) {
                    // A null or empty list leaves its grid without an adapter, so that grid shows
                    // nothing; each non-empty list gets a new CodeAdapter with the item_code
                    // layout.
                    if (userCodeModel.getBUY() != null && userCodeModel.getBUY().size() > 0) {
                        codeAdapter = new CodeAdapter(R.layout.item_code, userCodeModel.getBUY());
                        codeRecycler.setAdapter(codeAdapter);
                    }
                    if (userCodeModel.getINVITE() != null && userCodeModel.getINVITE().size() > 0) {
                        investCodeAdapter = new CodeAdapter(R.layout.item_code, userCodeModel.getINVITE());
                        investCodeRecycler.setAdapter(investCodeAdapter);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failure in either request only shows a retry toast; nothing is reloaded.
                    Utils.showToast("加载失败，请稍后重试");

                }

                @Override
                public void onComplete() {

                }
            };
            Observer<String> urlObserver = new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);

                }

                @Override
                public void onNext(String s) {
                    // The emitted string is used as the image address for the QR view.
                    GlideUtil.setImage(UserCodeActivity.this, s, imageView);
                }

                @Override
                public void onError(Throwable e) {
                    Utils.showToast("加载失败，请稍后重试");

                }

                @Override
                public void onComplete() {

                }
            };
            // One map serves both calls: it is empty when userCodeList is called and gets
            // type=afterCode just before activeCodeUrl.
            Map<String, Object> map = new HashMap<>();
            client.userCodeList(map, codeObserver);
            map.put("type", "afterCode");
            client.activeCodeUrl(map, urlObserver);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops both observers from updating views of a destroyed
        // activity.
        disposables.dispose();
        super.onDestroy();
    }

}
