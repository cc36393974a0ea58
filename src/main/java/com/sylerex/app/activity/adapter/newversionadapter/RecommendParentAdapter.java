/*
 * Shows recommendation child items as image cards keyed on iv_child, loading each image with
 * Glide, blanking the title and content texts, and registering the image for item-child clicks.
 */
package com.sylerex.app.activity.adapter.newversionadapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylerex.app.R;
import com.sylerex.app.entity.HomeRecommendBean;

import java.util.List;

/**
 * 亲子阅读适配器
 */
public class RecommendParentAdapter extends BaseQuickAdapter<HomeRecommendBean.RecommendItem.ChildItem, BaseViewHolder> {
    public RecommendParentAdapter(List<HomeRecommendBean.RecommendItem.ChildItem> data) {
        super(R.layout.child_item_parent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendBean.RecommendItem.ChildItem item) {

        ImageView imageView = helper.getView(R.id.iv_child);

        Glide.with(mContext).load(item.getImage()).into(imageView);

        // Empty strings overwrite any text a recycled row still shows; the item's own text fields
        // are not read here.
        helper.setText(R.id.tv_content,"");
        helper.setText(R.id.tv_title,"");
        helper.addOnClickListener(R.id.iv_child);
    }

}
