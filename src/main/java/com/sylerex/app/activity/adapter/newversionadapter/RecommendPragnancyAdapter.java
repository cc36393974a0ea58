/*
 * Drives a RecyclerView of up to nine image cells from a private copy of recommendation child
 * items. The constructor copies the given list, and onCreateViewHolder inflates a cell whose
 * VHolder caches the ImageView. onBindViewHolder then loads the item's image with Glide and
 * forwards taps on it to the OnItemClickListener set through setOnItemClickListener.
 */
package com.sylerex.app.activity.adapter.newversionadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylerex.app.R;
import com.sylerex.app.entity.HomeRecommendBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 孕妈课堂适配器
 */
public class RecommendPragnancyAdapter extends RecyclerView.Adapter<RecommendPragnancyAdapter.VHolder> {


    private Context mContext;
    private List<HomeRecommendBean.RecommendItem.ChildItem> mData;

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public RecommendPragnancyAdapter(Context context, List<HomeRecommendBean.RecommendItem.ChildItem> data) {
        mContext = context;
        // Copying into a fresh list means later changes to the caller's list are not seen here,
        // and a null argument leaves an empty list.
        mData = new ArrayList<>();

        if (data != null) {
            mData.addAll(data);
        }

    }

    public HomeRecommendBean.RecommendItem.ChildItem getItem(int position) {

        return mData.get(position);

    }

    @Override
    public VHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.child_item_pragnancy, null);
        VHolder holder = new VHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(VHolder holder, final int position) {

        final HomeRecommendBean.RecommendItem.ChildItem childItem = getItem(position);

        Glide.with(mContext).load(childItem.getImage()).into(holder.iv);

        holder.iv.setOnClickListener(v -> {

            if (listener != null) {
                // The position is captured when the row is bound, so the listener receives the
                // adapter position from that bind.
                listener.onItemClick(position);
            }

        });

    }

    @Override
    public int getItemCount() {

        // For example, twelve items give nine rows and four items give four; getItem is only asked
        // for indexes below this count.
        return Math.min(mData.size(), 9);
    }


    //自定义ViewHolder
    public class VHolder extends RecyclerView.ViewHolder {

        public ImageView iv;


        public VHolder(View itemView) {
            super(itemView);

            iv = itemView.findViewById(R.id.image);


        }


    }

    public interface OnItemClickListener {

        void onItemClick(int position);

    }
}
