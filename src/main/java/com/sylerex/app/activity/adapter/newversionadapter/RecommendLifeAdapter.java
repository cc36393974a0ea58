/*
 * Shows recommendation child items as image cards whose title and content texts are cleared on
 * every bind, with the image registered for item-child clicks.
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
 * 生活感悟适配器
 */
public class RecommendLifeAdapter extends BaseQuickAdapter<HomeRecommendBean.RecommendItem.ChildItem, BaseViewHolder> {
    public RecommendLifeAdapter(List<HomeRecommendBean.RecommendItem.ChildItem> data) {
        super(R.layout.child_item_life, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendBean.RecommendItem.ChildItem item) {

        ImageView imageView = helper.getView(R.id.iv_image);

        Glide.with(mContext).load(item.getImage()).into(imageView);

        // Clearing both texts on each bind stops a recycled row from keeping text set by an
        // earlier bind.
        helper.setText(R.id.tv_content,"");
        helper.setText(R.id.tv_title,"");
        helper.addOnClickListener(R.id.iv_image);
    }

    @Override
    public int getItemCount() {
        // Returns the raw list size rather than the base class count, so rows the library may add
        // for headers, footers or load-more views are not counted.
        return mData.size();

    }
}
