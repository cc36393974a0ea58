/*
 * Adapter for a full-screen video feed whose items may be any of three bean types. Binding sets
 * the row thumbnail, hands the bean and the shared request callback to the row's custom video
 * view, and queues a preload for the video URL with the row position. When a row's view leaves the
 * window, the preload for the bean saved at bind is removed, so each queued URL is paired with a
 * later removal. The holder carries that bean and position between the two calls.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylerex.app.R;
import com.sylerex.app.entity.BaseBean;
import com.sylerex.app.entity.FindVideoUserVideoListInfoBean;
import com.sylerex.app.entity.HomeAdVideoDetailInfoBean;
import com.sylerex.app.entity.PlayVideoInfoBean;
import com.sylerex.app.listener.VideoSendRequest;
import com.sylerex.app.util.cache.PreloadManager;
import com.sylerex.app.widgetview.CustomFindPlayVideoView;

import java.util.ArrayList;

public class FindPlayVideoAdapter extends RecyclerView.Adapter<FindPlayVideoAdapter.ViewHolder> {

    private Context context;
    /**
     * Typed as any BaseBean subclass, but only three concrete types are rendered.
     */
    private ArrayList<? extends BaseBean> baseBeans;
    /**
     * Handed to each row's video view during bind; if set later, only rows bound afterwards
     * receive it.
     */
    private VideoSendRequest videoSendRequest;

    public FindPlayVideoAdapter(ArrayList<? extends BaseBean> findFragmentBeans, Context context) {
        this.baseBeans = findFragmentBeans;
        this.context = context;
    }

    public void setVideoSendRequest(VideoSendRequest videoSendRequest) {
        this.videoSendRequest = videoSendRequest;
    }

    @Override
    public FindPlayVideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // No row click listener is attached here, unlike the list adapters in this package.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_find_play_video_item_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int mPosition) {

        // Set for every item, even a type that none of the branches below matches; such a row
        // keeps the thumb, position and video view state from the holder's previous bind.
        holder.mBean = baseBeans.get(mPosition);
        // The three branches run the same steps and differ only in the cast; a new item type needs
        // a branch here and a matching one in onViewDetachedFromWindow, or its preload is never
        // queued or never removed.
        if (baseBeans.get(mPosition) instanceof PlayVideoInfoBean.DataListBean) {
            PlayVideoInfoBean.DataListBean dataListBean = (PlayVideoInfoBean.DataListBean) baseBeans.get(mPosition);


            Glide.with(context).load(dataListBean.getImage())
                    .placeholder(R.drawable.corner_img_bg)
                    .fallback(R.drawable.corner_img_bg)
                    .error(R.drawable.corner_img_bg)
                    .into(holder.thumb);


            // Position of the bound bean.
            holder.mPosition = mPosition;
            holder.mTikTokView.setPlayVideoInfoBean(dataListBean);
            holder.mTikTokView.setSendRequest(videoSendRequest);
            // Queues the video URL with this row's position in the PreloadManager for the row's
            // context; for example the item at index 4 is queued with position 4.
            PreloadManager.getInstance(holder.itemView.getContext())
                    .addPreloadTask(dataListBean.getVedio(), mPosition);
        } else if (baseBeans.get(mPosition) instanceof FindVideoUserVideoListInfoBean.DataListBean) {
            // Same steps as the first branch, for entries from a user's video list.
            FindVideoUserVideoListInfoBean.DataListBean dataListBean = (FindVideoUserVideoListInfoBean.DataListBean) baseBeans.get(mPosition);


            Glide.with(context).load(dataListBean.getImage())
                    .placeholder(R.drawable.corner_img_bg)
                    .fallback(R.drawable.corner_img_bg)
                    .error(R.drawable.corner_img_bg)
                    .into(holder.thumb);


            holder.mPosition = mPosition;
            holder.mTikTokView.setPlayVideoInfoBean(dataListBean);
            holder.mTikTokView.setSendRequest(videoSendRequest);
            PreloadManager.getInstance(holder.itemView.getContext())
                    .addPreloadTask(dataListBean.getVedio(), mPosition);
        } else if (baseBeans.get(mPosition) instanceof HomeAdVideoDetailInfoBean) {
            // Same steps again, for a single ad video detail bean.
            HomeAdVideoDetailInfoBean dataListBean = (HomeAdVideoDetailInfoBean) baseBeans.get(mPosition);


            Glide.with(context).load(dataListBean.getImage())
                    .placeholder(R.drawable.corner_img_bg)
                    .fallback(R.drawable.corner_img_bg)
                    .error(R.drawable.corner_img_bg)
                    .into(holder.thumb);


            holder.mPosition = mPosition;
            holder.mTikTokView.setPlayVideoInfoBean(dataListBean);
            holder.mTikTokView.setSendRequest(videoSendRequest);
            PreloadManager.getInstance(holder.itemView.getContext())
                    .addPreloadTask(dataListBean.getVedio(), mPosition);
        }
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        // Pairs with the addPreloadTask made when this holder was bound.
        super.onViewDetachedFromWindow(holder);

        // Uses the bean saved at bind, so later changes to the list do not affect which preload is
        // cancelled.
        if (holder.mBean instanceof PlayVideoInfoBean.DataListBean) {
            PlayVideoInfoBean.DataListBean dataListBean = (PlayVideoInfoBean.DataListBean) holder.mBean;

            // Removal uses only the URL; the position given at bind is not needed.
            PreloadManager.getInstance(holder.itemView.getContext())
                    .removePreloadTask(dataListBean.getVedio());
        } else if (holder.mBean instanceof FindVideoUserVideoListInfoBean.DataListBean) {
            FindVideoUserVideoListInfoBean.DataListBean dataListBean = (FindVideoUserVideoListInfoBean.DataListBean) holder.mBean;
            PreloadManager.getInstance(holder.itemView.getContext())
                    .removePreloadTask(dataListBean.getVedio());
        } else if (holder.mBean instanceof HomeAdVideoDetailInfoBean) {
            HomeAdVideoDetailInfoBean dataListBean = (HomeAdVideoDetailInfoBean) holder.mBean;
            PreloadManager.getInstance(holder.itemView.getContext())
                    .removePreloadTask(dataListBean.getVedio());
        }
    }


    @Override
    public int getItemCount() {

        // The list has no null check here, so the one passed to the constructor must not be null.
        return baseBeans.size();
    }


    /**
     * Caches the row views plus the bean and position from its last bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout mPlayerContainer;
        public CustomFindPlayVideoView mTikTokView;
        private ImageView thumb;
        /**
         * Adapter position at the time of bind; not updated if items move without a rebind.
         */
        public int mPosition;
        private BaseBean mBean;

        ViewHolder(View itemView) {
            super(itemView);

            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            // The thumb is searched inside the video view, not the whole row, so iv_thumb must sit
            // in that view's layout.
            thumb = mTikTokView.findViewById(R.id.iv_thumb);
            mPlayerContainer = itemView.findViewById(R.id.container);
            // The tag lets code holding only the item view get back to this holder.
            itemView.setTag(this);

        }
    }
}
