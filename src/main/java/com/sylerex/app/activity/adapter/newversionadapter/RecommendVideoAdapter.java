/*
 * Binds each recommendation child item to the child_item_video layout, loading its image with
 * Glide into iv_image and registering that view so that taps arrive through the list's item-child
 * click listener.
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
 * 有声名著适配器
 */
public class RecommendVideoAdapter extends BaseQuickAdapter<HomeRecommendBean.RecommendItem.ChildItem, BaseViewHolder> {
    public RecommendVideoAdapter(List<HomeRecommendBean.RecommendItem.ChildItem> data) {
        super(R.layout.child_item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendBean.RecommendItem.ChildItem item) {

        ImageView imageView = helper.getView(R.id.iv_image);

        // Unlike RecommendAdvAdapter, no crop is requested here, so scaling follows the
        // ImageView's own settings.
        Glide.with(mContext).load(item.getImage()).into(imageView);

        helper.addOnClickListener(R.id.iv_image);
    }

}
