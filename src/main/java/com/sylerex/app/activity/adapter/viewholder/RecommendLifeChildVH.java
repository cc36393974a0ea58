/*
 * Caches the image and the two text views of one child item in a life row.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylerex.app.R;

public class RecommendLifeChildVH extends BaseRecommendVH {

    public ImageView ivChild;
    public TextView tvTitle, tvContent;

    public RecommendLifeChildVH(@NonNull View itemView) {
        super(itemView);
        // The ids R.id.iv_image and R.id.tv_title also appear in other holders; each holder
        // searches only its own item view.
        ivChild = findByViewId(R.id.iv_image);
        tvTitle = findByViewId(R.id.tv_title);
        tvContent = findByViewId(R.id.tv_content);
    }
}
