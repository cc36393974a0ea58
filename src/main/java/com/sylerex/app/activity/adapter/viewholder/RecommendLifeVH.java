/*
 * Caches a life row's two titles, three content text views, an image and a nested list, all found
 * once when the holder is created.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.app.R;

public class RecommendLifeVH extends BaseRecommendVH {

    public TextView tvTitleEn, tvTitle, tvContentCH, tvContentEN,tvContentENTwo;
    public ImageView imageView;
    public RecyclerView rvLife;


    public RecommendLifeVH(@NonNull View itemView) {
        super(itemView);
        tvTitleEn = findByViewId(R.id.tv_title_en);
        tvTitle = findByViewId(R.id.tv_title);
        // Fields follow the ids in order: tv_content_1, tv_content_2 and tv_content_3 go into
        // tvContentCH, tvContentEN and tvContentENTwo.
        tvContentCH = findByViewId(R.id.tv_content_1);
        tvContentEN = findByViewId(R.id.tv_content_2);
        tvContentENTwo = findByViewId(R.id.tv_content_3);
        imageView = findByViewId(R.id.iv_more_life);
        rvLife = findByViewId(R.id.rv_life);

    }
}
