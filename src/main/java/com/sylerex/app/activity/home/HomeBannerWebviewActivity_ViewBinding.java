/*
 * Binds the top bar and the pull-to-refresh web view of HomeBannerWebviewActivity by id, from the
 * window's decor view unless another root is given, and clears them again on unbind.
 */
package com.sylerex.app.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.PullToRefreshWebView;
import com.sylerex.app.widgetview.TopBar;

public class HomeBannerWebviewActivity_ViewBinding implements Unbinder {
    private HomeBannerWebviewActivity target;

    public HomeBannerWebviewActivity_ViewBinding(HomeBannerWebviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeBannerWebviewActivity_ViewBinding(HomeBannerWebviewActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.mPullRefreshWebView = Utils.findRequiredViewAsType(source, R.id.wv_ad, "field 'mPullRefreshWebView'", PullToRefreshWebView.class);
    }

    @Override
    public void unbind() {
        HomeBannerWebviewActivity target = this.target;
        // A second unbind throws, because target is set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.mPullRefreshWebView = null;

    }
}
