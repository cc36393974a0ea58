/*
 * Adapter that lists top-level video comments, each row showing a circular avatar, name, time,
 * like count, reply count and text. Rows get a click handler once when created and are filled per
 * position from the list given to the constructor. getArrayList returns that same list, so callers
 * can change it and then notify the adapter.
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
import com.sylerex.app.entity.VideoCommentListBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;

import java.util.ArrayList;

public class FindVideoCommentListAdapter extends RecyclerView.Adapter<FindVideoCommentListAdapter.ViewHolder> {
    private Context context;
    private ArrayList<VideoCommentListBean.DataListBean> arrayList;

    /**
     * Checked for null on each tap, so it can be set or replaced at any time.
     */
    private RecycleViewOnclickListener recycleViewOnclickListener;

    public void setRecycleViewOnclickListener(RecycleViewOnclickListener recycleViewOnclickListener) {
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }

    public FindVideoCommentListAdapter(Context context, ArrayList<VideoCommentListBean.DataListBean> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_fragment_find_video_comment_recycle_view_item_data, parent, false));

        holder.itemView.setOnClickListener(view -> {
            if (recycleViewOnclickListener != null) {
                // Only the row view is passed on; no position or comment comes with it.
                recycleViewOnclickListener.onItemClick(view);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // CircleCrop clips the avatar to a circle; the not-logged-in icon stands in while loading,
        // on failure and when the URL is null.
        Glide.with(context).load(arrayList.get(position).getAvatarUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.icon_mine_not_logged_in)
                .error(R.drawable.icon_mine_not_logged_in)
                .fallback(R.drawable.icon_mine_not_logged_in)
                .into(holder.profileImage);

        holder.tvCommentUserName.setText(arrayList.get(position).getNickName());
        holder.tvCommentTime.setText(arrayList.get(position).getAddTime());
        holder.tvCommentLikeNum.setText(arrayList.get(position).getLikeNum());
        // String concatenation turns the count into text with a suffix, so a reply count of 3
        // shows as 3条回复.
        holder.tvCommentReplyNum.setText(arrayList.get(position).getReplyNum() + "条回复");
        holder.tvWithTags.setText(arrayList.get(position).getContent());

    }

    @Override
    public int getItemCount() {

        // Throws if the list is null, since the constructor stores whatever it is given.
        return arrayList.size();
    }


    /**
     * Its six view fields are filled through FindVideoCommentListAdapter$ViewHolder_ViewBinding
     * when ButterKnife.bind runs.
     */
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
        @BindView(R.id.tv_comment_reply_num)
        TextView tvCommentReplyNum;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the live list the rows read from, not a copy; edits appear only after the adapter is
     * notified.
     */
    public ArrayList<VideoCommentListBean.DataListBean> getArrayList() {
        return arrayList;
    }
}
