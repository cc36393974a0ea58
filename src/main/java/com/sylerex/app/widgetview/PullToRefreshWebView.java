/*
 * Creates its own WebView and adds it as the layout's only child, filling it, so the layout's pull
 * gesture always reloads whatever page that view holds. Callers load pages through
 * getRefreshableView, and each pull leaves the spinner turning until onRefreshComplete is called.
 */
package com.sylerex.app.widgetview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新的WebView: pulling down past the top of the page reloads it. The page's client ends the
 * spinner with onRefreshComplete once loading is done.
 */
public class PullToRefreshWebView extends SwipeRefreshLayout {

    private WebView webView;

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
            }
        });
    }

    public WebView getRefreshableView() {
        return webView;
    }

    public void onRefreshComplete() {
        setRefreshing(false);
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        // Disabling the layout turns off only the pull gesture, not the WebView's own scrolling or
        // loading.
        setEnabled(enabled);
    }
}
