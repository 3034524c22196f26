/*
 * Shows a QR-code image loaded from a URL together with a cancel button, and saves the shown code
 * to the gallery on a long press. The constructor inflates the layout, sets it as the dialog view
 * and makes the window background transparent. onCreate then sets the same layout as content and
 * wires the views in initView. The URL can only be given at construction, and initView reads it
 * when loading the image.
 */
package com.alnolio.app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.alnolio.app.R;
import com.alnolio.app.util.GlideUtil;
import com.alnolio.app.util.ImageUtils;
import com.alnolio.app.util.Utils;

public class ClubConsultDialog extends AlertDialog {
    private TextView mobileTv;
    private ImageView cancel;
    private ImageView erweima;
    private Context context;
    private String url;

    public ClubConsultDialog(@NonNull Context context, String url) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_club_consult, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setView(view);
        this.url=url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_club_consult);

        initView();

    }

    private void initView() {
        mobileTv = findViewById(R.id.mobile_tv);
        cancel = findViewById(R.id.cancel);
        erweima = findViewById(R.id.jwc_erweima);

        // Loads the image from the URL given at construction into the QR view.
        GlideUtil.setImage(context, url, erweima);
        erweima.setOnLongClickListener(v -> {
            // Draws the view as it looks on screen into an RGB_565 bitmap of the same size, so the
            // saved image carries no alpha.
            Bitmap bitmap = Bitmap.createBitmap(erweima.getWidth(), erweima.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            erweima.draw(canvas);
            if (ImageUtils.saveImageToGallery(context, bitmap, "clubkefu")) {
                Utils.showToast("二维码保存成功！");
            } else {
                Utils.showToast("二维码保存失败！");
            }
            // Returning false leaves the long press unconsumed, so other long-click handling on
            // the view can still run.
            return false;
        });
        cancel.setOnClickListener(v -> {
            dismiss();
        });
    }
}
