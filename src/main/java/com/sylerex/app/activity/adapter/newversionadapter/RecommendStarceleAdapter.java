/*
 * Backs a RecyclerView with one cell per recommendation child item, taken from a private copy of
 * the supplied list. onCreateViewHolder inflates child_item_starcelebrity into a
 * RecommendStarceleChildVH, and onBindViewHolder loads the item's image into its imageView with
 * Glide. A tap on the whole row reports the bound position to the banner item click listener, when
 * one is set.
 */
package com.sylerex.app.activity.adapter.newversionadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.recyclerbanner.BannerLayout;
import com.sylerex.app.activity.adapter.viewholder.RecommendStarceleChildVH;
import com.sylerex.app.entity.HomeRecommendBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendStarceleAdapter extends RecyclerView.Adapter<RecommendStarceleChildVH> {


    private Context mContext;
    private List<HomeRecommendBean.RecommendItem.ChildItem> mData;

    private BannerLayout.OnBannerItemClickListener bannerItemClickListener;

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener listener) {
        this.bannerItemClickListener = listener;
    }

    public RecommendStarceleAdapter(Context context, List<HomeRecommendBean.RecommendItem.ChildItem> data) {
        mContext = context;
        // Copying the list keeps this adapter apart from later edits to the caller's list, and a
        // null list gives zero rows.
        mData = new ArrayList<>();

        if (data != null) {
            mData.addAll(data);
        }

    }

    public HomeRecommendBean.RecommendItem.ChildItem getItem(int position) {

        // Throws IndexOutOfBoundsException for a position outside the copied list.
        return mData.get(position);

    }

    @Override
    public RecommendStarceleChildVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.child_item_starcelebrity, null);
        RecommendStarceleChildVH holder = new RecommendStarceleChildVH(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecommendStarceleChildVH holder, final int position) {

        final HomeRecommendBean.RecommendItem.ChildItem childItem = getItem(position);

        Glide.with(mContext).load(childItem.getImage()).into(holder.imageView);

        holder.itemView.setOnClickListener(v -> {

            if (bannerItemClickListener != null) {
                bannerItemClickListener.onItemClick(position);
            }

        });

    }

    @Override
    public int getItemCount() {

        // Every copied item gets a row, with no upper limit.
        return mData.size();
    }


}
