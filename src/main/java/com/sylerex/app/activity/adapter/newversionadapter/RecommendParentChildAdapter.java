/*
 * Renders book items of types 2 and 3 through layouts registered per type, with a capped row
 * count. Both types bind the same way: the nested child item's image is loaded into iv_image,
 * which is registered for item-child clicks.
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
 * 亲子互动适配器
 */
public class RecommendParentChildAdapter extends BaseMultiItemQuickAdapter<NewBookItemBean, BaseViewHolder> {

    public RecommendParentChildAdapter(List<NewBookItemBean> data) {
        super(data);

        addItemType(2, R.layout.item_general_image_text);
        addItemType( 3,R.layout.child_item_newbook_bottom);

    }


    @Override
    protected void convert(BaseViewHolder helper, NewBookItemBean item) {

        ImageView imageView = helper.getView(R.id.iv_image);

        Glide.with(mContext).load(item.getChildItem().getImage()).into(imageView);

        helper.addOnClickListener(R.id.iv_image);
    }

    /**
     * Reports at most nine rows, the cells createParentChildData builds, and never more than the
     * list holds.
     */
    @Override
    public int getItemCount() {
        // For example, twelve items report nine rows, so items from index nine onward are never
        // bound, while four items report four.
        return Math.min(9, super.getItemCount());
    }
}
