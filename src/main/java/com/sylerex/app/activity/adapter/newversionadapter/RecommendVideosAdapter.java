/*
 * Feeds a RecyclerView one image cell per recommendation child item, from a private copy of the
 * given list. Each cell reuses the child_item_video layout inside a RecommendVideoChildVH and gets
 * the item's image through Glide. A tap anywhere in the row hands its position to the adapter's
 * own OnItemClickListener, which callers set with setOnItemClickListener.
 */
package com.sylerex.app.activity.adapter.newversionadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.viewholder.RecommendVideoChildVH;
import com.sylerex.app.entity.HomeRecommendBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendVideosAdapter extends RecyclerView.Adapter<RecommendVideoChildVH> {


    private Context mContext;
    private List<HomeRecommendBean.RecommendItem.ChildItem> mData;

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public RecommendVideosAdapter(Context context, List<HomeRecommendBean.RecommendItem.ChildItem> data) {
        mContext = context;
        // Because of the copy, the caller's later edits to its list don't reach this adapter, and
        // passing null leaves it empty.
        mData = new ArrayList<>();

        if (data != null) {
            mData.addAll(data);
        }

    }

    public HomeRecommendBean.RecommendItem.ChildItem getItem(int position) {

        return mData.get(position);

    }

    @Override
    public RecommendVideoChildVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.child_item_video, null);
        RecommendVideoChildVH holder = new RecommendVideoChildVH(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecommendVideoChildVH holder, final int position) {

        final HomeRecommendBean.RecommendItem.ChildItem childItem = getItem(position);

        Glide.with(mContext).load(childItem.getImage()).into(holder.imageView);

        holder.itemView.setOnClickListener(v -> {

            // Without a registered listener, taps are ignored; the position is fixed when the row
            // is bound.
            if (listener != null) {
                listener.onItemClick(position);
            }

        });

    }

    @Override
    public int getItemCount() {

        return mData.size();
    }


    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {

        void onItemClick(int position);

    }
}
