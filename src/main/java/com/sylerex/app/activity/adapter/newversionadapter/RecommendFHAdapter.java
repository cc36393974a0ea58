package com.sylerex.app.activity.adapter.newversionadapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylerex.app.R;
import com.sylerex.app.entity.NewBookItemBean;

import java.util.List;

/**
 * 绘本适配器
 */
public class RecommendFHAdapter extends BaseMultiItemQuickAdapter<NewBookItemBean, BaseViewHolder> {
    /**
     * Type 2 uses the image-and-text layout and type 3 the bottom layout; convert binds iv_image
     * for both, so each layout needs that id.
     */
    public RecommendFHAdapter(List<NewBookItemBean> data) {
        super(data);

        addItemType(2, R.layout.item_general_image_text);
        addItemType(3, R.layout.child_item_newbook_bottom);


    }


    @Override
    protected void convert(BaseViewHolder helper, NewBookItemBean item) {

        ImageView imageView = helper.getView(R.id.iv_image);

        Glide.with(mContext).load(item.getChildItem().getImage()).into(imageView);

        helper.addOnClickListener(R.id.iv_image);
    }

    /**
     * Reports at most nine rows, and never more than the list holds.
     */
    @Override
    public int getItemCount() {
        // For example, a list of five items reports five rows.
        return Math.min(9, super.getItemCount());
    }

}
