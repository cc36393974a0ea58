/*
 * RecyclerView adapter that shows video entries as rows with a thumbnail and intro text, and
 * reports taps to an optional listener. Each holder is inflated and given its click handler once
 * in onCreateViewHolder, then filled per position in onBindViewHolder. Rows read from the list
 * passed to the constructor, which is stored as given, not copied.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylerex.app.R;
import com.sylerex.app.entity.PlayVideoInfoBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;

import java.util.ArrayList;

public class FindFragmentVideoAdapter extends RecyclerView.Adapter<FindFragmentVideoAdapter.ViewHolder> {

    private Context context;
    private ArrayList<PlayVideoInfoBean.DataListBean> findFragmentBeans;

    /**
     * Read at tap time, so setting it after holders exist still takes effect; while null, taps do
     * nothing.
     */
    private RecycleViewOnclickListener recycleViewOnclickListener;

    public void setRecycleViewOnclickListener(RecycleViewOnclickListener recycleViewOnclickListener) {
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }

    public FindFragmentVideoAdapter(ArrayList<PlayVideoInfoBean.DataListBean> findFragmentBeans, Context context) {
        this.findFragmentBeans = findFragmentBeans;
        this.context = context;
    }

    @Override
    public FindFragmentVideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_find_fragment_item_list, parent, false));
        // The listener receives only the tapped row view, with no position or item.
        holder.itemView.setOnClickListener(view -> {
            if (recycleViewOnclickListener != null) {
                recycleViewOnclickListener.onItemClick(view);
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tvTitle.setText(findFragmentBeans.get(position).getIntro());

        // Placeholder shows while loading, fallback when the image URL is null, error when loading
        // fails; all three use the same rounded background.
        Glide.with(context).load(findFragmentBeans.get(position).getImage())
                .placeholder(R.drawable.corner_img_bg)
                .fallback(R.drawable.corner_img_bg)
                .error(R.drawable.corner_img_bg)
                .into(holder.ivThumb);

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows, so no bind is requested.
        return findFragmentBeans == null ? 0 : findFragmentBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

}
