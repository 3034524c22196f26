package com.alnolio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of a detail page's web section (item_web_view: the brand's module pages, the older
 * goods page's modules), which lies in the page's scroll.
 */
public class ScrollWebView extends WebView {

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
