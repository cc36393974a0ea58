/*
 * Shows poster background images with one marked as selected, optionally preceded by a single
 * header view. When a header is set, adapter position 0 is the header and every image sits one
 * position later. getItemCount adds one and getRealPosition subtracts one to index the picture
 * list. Clicks on any row go to the click listener with the view tagged "header" or "content", so
 * the receiver can tell them apart. choosePicPosition stores the selected image index and rebinds
 * all rows.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylerex.app.R;
import com.sylerex.app.entity.PromoteImageRulesBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;

import java.util.ArrayList;

public class MineAccountInvitationPosterPicAdapter extends RecyclerView.Adapter<MineAccountInvitationPosterPicAdapter.ViewHolder> {
    private ArrayList<PromoteImageRulesBean.BgImageListBean> pics;
    private Context context;
    // 图片选择状态
    private int positionCur;
    private RecycleViewOnclickListener recycleViewOnclickListener;
    /**
     * Optional header. When non-null it occupies adapter position 0 and shifts every image down by
     * one.
     */
    private View mHeaderView;
    public static final int TYPE_HEADER = 0;  //说明是带有Header的,头页面
    public static final int TYPE_NORMAL = 2;
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Reports one row inserted at 0, so RecyclerView shifts the existing image rows instead of
        // rebuilding the whole list.
        notifyItemInserted(0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) return TYPE_NORMAL; //不带Header，内容

        // e.g. with a header and three images, positions 0 to 3 map to the header, then images 0,
        // 1 and 2.
        if (position == 0) return TYPE_HEADER; //带有header，header
        return TYPE_NORMAL;  //否则就是内容
    }
    public MineAccountInvitationPosterPicAdapter(Context context, ArrayList<PromoteImageRulesBean.BgImageListBean> pics) {
        this.context = context;
        this.pics = pics;
    }
    public void setRecycleViewOnclickListener(RecycleViewOnclickListener recycleViewOnclickListener) {
        this.recycleViewOnclickListener = recycleViewOnclickListener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header view is reused as given rather than inflated, and its holder skips view
        // binding, so its imgPic and llSelect stay null.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            ViewHolder holder = new ViewHolder(mHeaderView);
            holder.itemView.setOnClickListener(v -> {
                if (recycleViewOnclickListener != null) {
                    // The tag is set just before the callback, so the listener can read whether
                    // the header or an image row was tapped.
                    v.setTag("header");
                    recycleViewOnclickListener.onItemClick(v);
                }
            });
            return holder;
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_fragment_mine_invitation_pic_item, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        holder.itemView.setOnClickListener(v -> {
            if (recycleViewOnclickListener != null) {
                v.setTag("content");
                recycleViewOnclickListener.onItemClick(v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Header rows have no bound image views, so binding must stop here.
        if (getItemViewType(position) == TYPE_HEADER) return;

        // Derives the picture index from the holder's layout position; e.g. layout position 3 with
        // a header reads pics index 2.
        final int realPosition = getRealPosition(holder);
        String image = pics.get(realPosition).getImage();
        if (realPosition == positionCur) {
            //选中的item 显示选中框
            holder.llSelect.setVisibility(View.VISIBLE);
        } else {
            holder.llSelect.setVisibility(View.GONE);
        }
        Glide.with(context)
                .load(image)
                .into(holder.imgPic);
    }
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    /**
     * 设置选中图片
     *
     * @param postion
     */
    public void choosePicPosition(int postion) {
        this.positionCur = postion;
        // Refreshes every row, because both the previously selected and the newly selected rows
        // need their frame visibility updated.
        notifyDataSetChanged();
    }

    public ArrayList<PromoteImageRulesBean.BgImageListBean> getPics() {
        return pics;
    }

    @Override
    public int getItemCount() {
        // The header, when present, counts as one extra row on top of the images.
        return mHeaderView == null ? pics.size() : pics.size() + 1;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.ll_select)
        LinearLayout llSelect;

        public ViewHolder(@NonNull View view) {
            super(view);

            // The header view lacks the bound ids of the picture row layout, so binding it would
            // throw; its fields are left null instead.
            if (view == mHeaderView) return;
            ButterKnife.bind(this, view);
        }
    }
}
