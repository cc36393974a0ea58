/*
 * Adapter for the replies under one comment, each row holding a circular avatar, name, time, like
 * count and text. It follows the same steps as FindVideoCommentListAdapter: the click handler is
 * attached once per created holder, binding reads the constructor's list by position, and
 * getArrayList hands back that same list for callers to update. Its rows carry no reply count.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sylerex.app.R;
import com.sylerex.app.entity.VideoCommentListDetailBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;

import java.util.ArrayList;

public class FindVideoCommentListDetailAdapter extends RecyclerView.Adapter<FindVideoCommentListDetailAdapter.ViewHolder> {
    private Context context;
    private ArrayList<VideoCommentListDetailBean.DataListBean> arrayList;

    /**
     * Looked up on every tap; while null, taps are ignored.
     */
    private RecycleViewOnclickListener recycleViewOnclickListener;

    public void setRecycleViewOnclickListener(RecycleViewOnclickListener recycleViewOnclickListener) {
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }

    public FindVideoCommentListDetailAdapter(Context context, ArrayList<VideoCommentListDetailBean.DataListBean> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_fragment_find_video_comment_detail_recycle_view_item_data, parent, false));

        holder.itemView.setOnClickListener(view -> {
            if (recycleViewOnclickListener != null) {
                // The callback gets the tapped row view only.
                recycleViewOnclickListener.onItemClick(view);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Avatar is cropped to a circle, with the not-logged-in icon shown while loading, on error
        // and for a null URL.
        Glide.with(context).load(arrayList.get(position).getAvatarUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.icon_mine_not_logged_in)
                .error(R.drawable.icon_mine_not_logged_in)
                .fallback(R.drawable.icon_mine_not_logged_in)
                .into(holder.profileImage);

        // Each text is read from the list by the same position, so the list must not change size
        // between notify and bind.
        holder.tvCommentUserName.setText(arrayList.get(position).getNickName());
        holder.tvCommentTime.setText(arrayList.get(position).getAddTime());
        holder.tvCommentLikeNum.setText(arrayList.get(position).getLikeNum());
        holder.tvWithTags.setText(arrayList.get(position).getContent());

    }

    @Override
    public int getItemCount() {

        // No null check; a null list throws here.
        return arrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_image)
        ImageView profileImage;
        @BindView(R.id.tv_comment_user_name)
        TextView tvCommentUserName;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.tv_comment_like_num)
        TextView tvCommentLikeNum;
        @BindView(R.id.tv_with_tags)
        TextView tvWithTags;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gives back the stored list itself, so changes made through it need a notify call to show.
     */
    public ArrayList<VideoCommentListDetailBean.DataListBean> getArrayList() {
        return arrayList;
    }
}
