/*
 * Renders book items of types 1, 2 and 3 through a layout registered per type, binding every type
 * the same way: the nested child item's image is loaded with Glide into iv_image, and that view is
 * registered for item-child clicks.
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
 * 新书适配器
 */
public class RecommendNewBookAdapter extends BaseMultiItemQuickAdapter<NewBookItemBean, BaseViewHolder> {
    public RecommendNewBookAdapter(List<NewBookItemBean> data) {
        super(data);

        addItemType(1, R.layout.item_general_image_text);
        addItemType(2, R.layout.item_general_image_text);
        // Because convert does not branch on type, this bottom layout must also contain an
        // iv_image view.
        addItemType( 3,R.layout.child_item_newbook_bottom);

    }


    @Override
    protected void convert(BaseViewHolder helper, NewBookItemBean item) {

        ImageView imageView = helper.getView(R.id.iv_image);

        Glide.with(mContext).load(item.getChildItem().getImage()).into(imageView);

        helper.addOnClickListener(R.id.iv_image);
    }



}
