/*
 * Caches the image and the two text views of a child item in a parent row.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylerex.app.R;

public class RecommendParentChildVH extends BaseRecommendVH {

    public ImageView ivChild;
    public TextView tvTitle, tvContent;

    public RecommendParentChildVH(@NonNull View itemView) {
        super(itemView);
        // Unlike RecommendLifeChildVH, this holder looks up its image under R.id.iv_child, so its
        // layout must define that id.
        ivChild = findByViewId(R.id.iv_child);
        tvTitle = findByViewId(R.id.tv_title);
        tvContent = findByViewId(R.id.tv_content);
    }
}
