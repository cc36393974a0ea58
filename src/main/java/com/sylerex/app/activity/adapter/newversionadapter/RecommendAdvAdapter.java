/*
 * Shows each recommendation child item as one image cell: the library calls convert once per row,
 * which loads the item's image with Glide and registers the image for item-child clicks.
 */
package com.sylerex.app.activity.adapter.newversionadapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylerex.app.R;
import com.sylerex.app.entity.HomeRecommendBean;

import java.util.List;

public class RecommendAdvAdapter extends BaseQuickAdapter<HomeRecommendBean.RecommendItem.ChildItem, BaseViewHolder> {


    public RecommendAdvAdapter(List<HomeRecommendBean.RecommendItem.ChildItem> data) {
        super(R.layout.child_item_adv_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendBean.RecommendItem.ChildItem item) {

        ImageView advImageView = helper.getView(R.id.image);

        // centerCrop fills the cell and trims the overflow, so the image's aspect ratio need not
        // match the view.
        Glide.with(mContext).load(item.getImage()).centerCrop().into(advImageView);

        helper.addOnClickListener(R.id.image);
    }

}
