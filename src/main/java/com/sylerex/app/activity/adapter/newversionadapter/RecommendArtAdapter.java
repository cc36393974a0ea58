/*
 * Renders a multi-type list of book items as image cells. Each item's getItemType value picks the
 * layout registered in the constructor, and convert loads the nested child item's image and
 * registers it for item-child clicks.
 */
package com.sylerex.app.activity.adapter.newversionadapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylerex.app.R;
import com.sylerex.app.entity.NewBookItemBean;

import java.util.List;

/**
 * 艺术陶冶适配器
 */
public class RecommendArtAdapter extends BaseMultiItemQuickAdapter<NewBookItemBean, BaseViewHolder> {
    public RecommendArtAdapter(List<NewBookItemBean> data) {
        super(data);

        // Types 1 and 2 share one layout and convert ignores the type, so both render the same
        // way.
        addItemType(1, R.layout.child_item_art);
        addItemType(2, R.layout.child_item_art);


    }


    @Override
    protected void convert(BaseViewHolder helper, NewBookItemBean item) {

        ImageView imageView = helper.getView(R.id.image);

        Glide.with(mContext).load(item.getChildItem().getImage()).into(imageView);

        helper.addOnClickListener(R.id.image);
    }



}
