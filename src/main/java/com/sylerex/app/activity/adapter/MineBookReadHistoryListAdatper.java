/*
 * Lists reading-history entries in a RecyclerView with a cover image, a book name and an intro for
 * each, reusing the collection row layout. On every bind, onBindViewHolder fills the row and
 * attaches a click handler to the row's container. That handler reports the bound position to the
 * listener set through setRecycleViewOnclickListener. getArrayList returns the same list object
 * the adapter reads, so changes made through it show at the next bind.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylerex.app.R;
import com.sylerex.app.entity.MineReadHistoryInfoBean;
import com.sylerex.app.listener.RecycleViewItemControlsListener;

import java.util.ArrayList;

public class MineBookReadHistoryListAdatper extends RecyclerView.Adapter<MineBookReadHistoryListAdatper.ViewHolder> {
    private Context context;
    private ArrayList<MineReadHistoryInfoBean.DataListBean> dataListBeans;

    public MineBookReadHistoryListAdatper(Context context, ArrayList<MineReadHistoryInfoBean.DataListBean> dataListBeans) {
        this.context = context;
        this.dataListBeans = dataListBeans;
    }
    /**
     * Returns the live list rather than a copy, so a caller can look up the entry for a position
     * received by the listener.
     */
    public ArrayList<MineReadHistoryInfoBean.DataListBean> getArrayList(){
        return dataListBeans;
    }
    private RecycleViewItemControlsListener recycleViewOnclickListener;

    public void setRecycleViewOnclickListener(RecycleViewItemControlsListener recycleViewOnclickListener) {
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No click handling is set up here; clicks are wired on each bind to the inner container
        // instead of to itemView.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_fragment_mine_collection_recycle_view_item_data, parent, false));
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(dataListBeans.get(position).getImage()).
                error(R.drawable.corner_img_bg).
                placeholder(R.drawable.corner_img_bg).
                fallback(R.drawable.corner_img_bg).
                into(holder.imgRecentBooksRecommend);
        holder.tvRecentBooksRecommendTitle.setText(dataListBeans.get(position).getBookName());
        holder.tvRecentBooksRecommendDetail.setText(dataListBeans.get(position).getIntro());
        // The handler is replaced on each bind so that a recycled row reports the position from
        // its latest bind. It calls the listener directly, so setRecycleViewOnclickListener must
        // have been called before any row is clicked.
        holder.llout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recycleViewOnclickListener.onViewOnClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataListBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_recent_books_recommend)
        ImageView imgRecentBooksRecommend;
        @BindView(R.id.tv_recent_books_recommend_title)
        TextView tvRecentBooksRecommendTitle;
        @BindView(R.id.tv_recent_books_recommend_detail)
        TextView tvRecentBooksRecommendDetail;
        @BindView(R.id.llaout_history)
        LinearLayout llout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
