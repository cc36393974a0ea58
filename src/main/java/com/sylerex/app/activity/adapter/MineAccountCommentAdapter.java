/*
 * Shows the signed-in user's comments on books as a RecyclerView list, one row per entry of the
 * bean's data list. The bean holds both the per-row list and user-wide values. The avatar URL and
 * nickname are read from the bean itself, so every row shows the same author. The book image, name
 * and intro and the comment content and time come from the entry at the row's position. Taps on a
 * row's option icon are forwarded by position to the item-controls listener.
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
import com.sylerex.app.entity.MineAcccountCommentInfoBean;
import com.sylerex.app.listener.RecycleViewItemControlsListener;
import com.sylerex.app.listener.RecycleViewOnclickListener;

import java.util.ArrayList;

public class MineAccountCommentAdapter extends RecyclerView.Adapter<MineAccountCommentAdapter.ViewHolder> {

    private Context context;
    /**
     * Single bean backing the whole list, held by reference. getItemCount and every bind read its
     * data list, so neither the bean nor that list may be null.
     */
    private MineAcccountCommentInfoBean dataListBean;
    private RecycleViewOnclickListener recycleViewOnclickListener;
    /**
     * Receives the position of a row whose option icon was tapped. onBindViewHolder calls it
     * directly, so it must be set before the user can tap a row.
     */
    private RecycleViewItemControlsListener recycleViewItemControlsListener;
    public void setRecycleViewOnclickListener(RecycleViewOnclickListener recycleViewOnclickListener) {
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }

    public void setRecycleViewItemControlsListener(RecycleViewItemControlsListener recycleViewItemControlsListener) {
        this.recycleViewItemControlsListener = recycleViewItemControlsListener;
    }

    /**
     * The context is kept both for inflating rows and for the Glide requests made on each bind.
     */
    public MineAccountCommentAdapter(Context context, MineAcccountCommentInfoBean dataListBean) {
        this.context = context;
        this.dataListBean = dataListBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row with parent supplying layout params but attachToRoot false, because
        // RecyclerView attaches the item view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_fragment_mine_comment_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        //取消评论
        holder.imgMineCommentOptionDelCancel.setOnClickListener(v->{
            // The lambda captures the position given to this bind, so the listener receives that
            // index; e.g. tapping the icon on the third row reports 2.
            recycleViewItemControlsListener.onViewOnClickListener(position);
        });
        //加载评论用户头像
        Glide.with(context).load(dataListBean.getAvatarUrl())
                .placeholder(R.drawable.corner_img_bg)//设置资源未加载出来时图片
                .error(R.drawable.corner_img_bg)//设置资源加载出错图片
                .fallback(R.drawable.corner_img_bg) //url为空时展示的默认图片
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))   //圆形裁剪
                .into(holder.imgCommentUserHeaderIcon);
        //加载评论的小说图片
        Glide.with(context).load(dataListBean.getDataList().get(position).getBook().getImage())
                .placeholder(R.drawable.corner_img_bg)//设置资源未加载出来时图片
                .error(R.drawable.corner_img_bg)//设置资源加载出错图片
                .fallback(R.drawable.corner_img_bg) //url为空时展示的默认图片
                .into(holder.imgMineCommentBookPic);
        //小说的标题
        holder.tvCommentBookName.setText(dataListBean.getDataList().get(position).getBook().getName());
        //小说的简介
        holder.tvCommentBookIntro.setText(dataListBean.getDataList().get(position).getBook().getIntro());
        //评论用户的昵称
        holder.tvCommentUserName.setText(dataListBean.getNickName());
        //评论的内容
        holder.tvCommentContent.setText(dataListBean.getDataList().get(position).getComment().getContent());
        //评论的时间
        holder.tvCommentTime.setText(dataListBean.getDataList().get(position).getComment().getAddTime());
    }

    @Override
    public int getItemCount() {
        // Row count equals the size of the bean's data list; an empty list shows no rows.
        return dataListBean.getDataList().size();
    }

    /**
     * Returns the bean's data list, the same list getItemCount measures, so a caller can look up
     * the entry behind a reported position.
     */
    public ArrayList<MineAcccountCommentInfoBean.DataListBean> getArrayList() {
        return dataListBean.getDataList();
    }

    /**
     * Holder for one comment row. Its fields are filled by ButterKnife.bind in the constructor,
     * matching the id given on each field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        //评论用户的头像
        @BindView(R.id.img_comment_user_header_icon)
        ImageView imgCommentUserHeaderIcon;
        //评论用户的昵称
        @BindView(R.id.tv_comment_user_name)
        TextView tvCommentUserName;
        //评论时间
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        //评论删除、举报
        @BindView(R.id.img_mine_comment_option_del_cancel)
        ImageView imgMineCommentOptionDelCancel;
        //评论内容
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        //评论的小说的名字
        @BindView(R.id.tv_comment_book_name)
        TextView tvCommentBookName;
        //评论的小说的简介
        @BindView(R.id.tv_comment_book_intro)
        TextView tvCommentBookIntro;
        //评论的小说的图片
        @BindView(R.id.img_mine_comment_book_pic)
        ImageView imgMineCommentBookPic;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // bind assigns every @BindView field from itemView; a row layout missing one of these
            // ids throws here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
