/*
 * Shows top-listed comment entries in a RecyclerView, using the same row layout and field set as
 * the data-list adapter but taking its items from the top-list type. The click handler is
 * installed once per holder at creation, and it hands only the tapped view to the listener.
 * onBindViewHolder copies the avatar, nickname, time, like count, reply count and text of the
 * entry at that position into the row. The supplied list is kept by reference, so its size drives
 * the row count.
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
import com.sylerex.app.entity.HomeBookCommentListBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;
import com.sylerex.app.widgetview.TagTextView;

import java.util.ArrayList;

public class HomeRecommendFragmentBookCommentListTopListAdapter extends RecyclerView.Adapter<HomeRecommendFragmentBookCommentListTopListAdapter.ViewHolder > {
    private Context context;
    private ArrayList<HomeBookCommentListBean.TopListBean> arrayList;
    /**
     * Optional listener. It is looked up at tap time, so it can be set or replaced at any point.
     */
    private RecycleViewOnclickListener recycleViewOnclickListener;

    public void setRecycleViewOnclickListener(RecycleViewOnclickListener recycleViewOnclickListener) {
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }

    public HomeRecommendFragmentBookCommentListTopListAdapter(Context context, ArrayList<HomeBookCommentListBean.TopListBean> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public HomeRecommendFragmentBookCommentListTopListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same row layout as the data-list adapter, so both lists share one set of view ids.
        // attachToRoot is false because RecyclerView adds the row.
        ViewHolder holder =  new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_fragment_home_book_comment_recycle_view_item_data, parent, false));

        // Installed once per holder, not on each bind. A tap is ignored while no listener is set.
        holder.itemView.setOnClickListener(v ->{
            if(recycleViewOnclickListener!=null){
                recycleViewOnclickListener.onItemClick(v);
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeRecommendFragmentBookCommentListTopListAdapter.ViewHolder holder, int position) {

        // Circle-cropped avatar. One drawable covers the loading, error and null-URL cases.
        Glide.with(context)
                .load(arrayList.get(position).getAvatarUrl())//图片资源
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.icon_mine_not_logged_in)//占位图
                .error(R.drawable.icon_mine_not_logged_in)//异常必现
                .fallback(R.drawable.icon_mine_not_logged_in)//url为空是显示
                .into(holder.profileImage);//所在view

        holder.tvCommentUserName.setText(arrayList.get(position).getNickName());

        holder.tvCommentTime.setText(arrayList.get(position).getAddTime());

        holder.tvCommentLikeNum.setText(arrayList.get(position).getLikeNum());

        // Concatenates the reply count with a fixed label. For example, 5 replies show as 5
        // followed by the label.
        holder.tvCommentReplyNum.setText(arrayList.get(position).getReplyNum()+"条回复");

        // Every row in this list gets the same fixed tag label before its content. The data-list
        // adapter passes an empty string here.
        holder.tvWithTags.setSingleTagAndContent("精选",arrayList.get(position).getContent());



    }

    @Override
    public int getItemCount() {
        // With 2 top entries, rows 0 and 1 are bound.
        return arrayList.size();
    }

    /**
     * ButterKnife.bind fills these annotated fields from itemView by id when the holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.profile_image)
        ImageView profileImage;
        @BindView(R.id.tv_comment_user_name)
        TextView  tvCommentUserName;
        @BindView(R.id.tv_comment_time)
        TextView  tvCommentTime;
        @BindView(R.id.tv_comment_like_num)
        TextView tvCommentLikeNum;
        @BindView(R.id.tv_with_tags)
        TagTextView tvWithTags;
        @BindView(R.id.tv_comment_reply_num)
        TextView  tvCommentReplyNum;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
