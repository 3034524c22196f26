// Stand-in for XPopup: XPopup.Builder collects the show options and binds them to a popup (asCustom, asLoading, ...).
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {
    private XPopup() {}

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) { popupInfo.hasShadowBg = hasShadowBg; return this; }
        public Builder hasBlurBg(boolean hasBlurBg) { popupInfo.hasBlurBg = hasBlurBg; return this; }
        public Builder atView(View atView) { popupInfo.atView = atView; return this; }
        public Builder isCenterHorizontal(boolean center) { popupInfo.isCenterHorizontal = center; return this; }
        public Builder dismissOnTouchOutside(boolean dismiss) { popupInfo.isDismissOnTouchOutside = dismiss; return this; }
        public Builder dismissOnBackPressed(boolean dismiss) { popupInfo.isDismissOnBackPressed = dismiss; return this; }
        public Builder isDestroyOnDismiss(boolean destroy) { popupInfo.isDestroyOnDismiss = destroy; return this; }
        public Builder isRequestFocus(boolean requestFocus) { popupInfo.isRequestFocus = requestFocus; return this; }
        public Builder enableDrag(boolean enableDrag) { popupInfo.enableDrag = enableDrag; return this; }
        public Builder autoFocusEditText(boolean autoFocus) { popupInfo.autoFocusEditText = autoFocus; return this; }
        public Builder autoOpenSoftInput(boolean autoOpen) { popupInfo.autoOpenSoftInput = autoOpen; return this; }
        public Builder isViewMode(boolean viewMode) { popupInfo.isViewMode = viewMode; return this; }
        public Builder offsetX(int offsetX) { popupInfo.offsetX = offsetX; return this; }
        public Builder offsetY(int offsetY) { popupInfo.offsetY = offsetY; return this; }
        public Builder setPopupCallback(XPopupCallback callback) { popupInfo.xPopupCallback = callback; return this; }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading() {
            return asLoading(null);
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popup = new LoadingPopupView(context);
            popup.setTitle(title);
            popup.popupInfo = popupInfo;
            return popup;
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence hint,
                                                    OnInputConfirmListener listener) {
            InputConfirmPopupView popup = new InputConfirmPopupView(context);
            popup.setInput(title, content, hint, listener);
            popup.popupInfo = popupInfo;
            return popup;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            ImageViewerPopupView popup = new ImageViewerPopupView(context);
            popup.setSingleSrcView(srcView, url).setXPopupImageLoader(imageLoader);
            popup.popupInfo = popupInfo;
            return popup;
        }
    }
}
