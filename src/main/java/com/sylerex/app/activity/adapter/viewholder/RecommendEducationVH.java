/*
 * Caches the WebView of an education row; nothing here loads content into it or configures it, so
 * binding code has to set it up.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.sylerex.app.R;

public class RecommendEducationVH extends BaseRecommendVH {

    public WebView mWebview;

    public RecommendEducationVH(@NonNull View itemView) {
        super(itemView);
        mWebview = itemView.findViewById(R.id.webviews);
    }
}
