/*
 * Shows comment entries in a RecyclerView, each row holding avatar, nickname, time, like count,
 * reply count and the comment text. Each holder gets its click handler once, when it is created,
 * so recycled rows keep that handler, and the handler passes only the tapped view to the listener,
 * not a position. onBindViewHolder fills the row from the entry at the given position in the list
 * supplied at construction, which is held by reference.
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

public class HomeRecommendFragmentBookCommentListDataListAdapter extends RecyclerView.Adapter<HomeRecommendFragmentBookCommentListDataListAdapter.ViewHolder > {
    private Context context;
    private ArrayList<HomeBookCommentListBean.DataListBean> arrayList;
    /**
     * Read when a tap happens, so setting it after rows already exist still takes effect.
     */
    private RecycleViewOnclickListener recycleViewOnclickListener;

    public void setRecycleViewOnclickListener(RecycleViewOnclickListener recycleViewOnclickListener) {
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }

    public HomeRecommendFragmentBookCommentListDataListAdapter(Context context, ArrayList<HomeBookCommentListBean.DataListBean> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public HomeRecommendFragmentBookCommentListDataListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        ViewHolder holder =  new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_fragment_home_book_comment_recycle_view_item_data, parent, false));

        // Attached per holder rather than per bind. A tap with no listener set does nothing.
        holder.itemView.setOnClickListener(v ->{
            if(recycleViewOnclickListener!=null){
                recycleViewOnclickListener.onItemClick(v);
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeRecommendFragmentBookCommentListDataListAdapter.ViewHolder holder, int position) {

        // The avatar is cropped to a circle. The same drawable is shown while loading, on failure,
        // and when the URL is null.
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

        // The reply count is joined to a fixed label by string concatenation. For example, a count
        // of 12 shows as 12 followed by the label.
        holder.tvCommentReplyNum.setText(arrayList.get(position).getReplyNum()+"条回复");

        // Passes an empty tag string with the comment text. The top-list adapter passes a fixed
        // label here instead.
        holder.tvWithTags.setSingleTagAndContent("",arrayList.get(position).getContent());

    }

    @Override
    public int getItemCount() {
        // For a list of 3 comments, positions 0 to 2 are bound.
        return arrayList.size();
    }

    /**
     * Holds the row views. ButterKnife.bind assigns each annotated field from itemView by its id.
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
