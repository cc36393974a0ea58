/*
 * Lists collected books in a RecyclerView, showing a cover image, a name and an intro for each
 * entry of the list passed to the constructor. Each row gets a click handler once, when it is
 * created, and that handler forwards the clicked view to the listener set through
 * setRecycleViewOnclickListener. The listener is read on each click, so it can be set or replaced
 * after rows exist. onBindViewHolder loads the cover through Glide and writes the two texts.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylerex.app.R;
import com.sylerex.app.entity.BookCollectionInfoBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;

import java.util.ArrayList;

public class MineBookCollectionListAdatper extends RecyclerView.Adapter<MineBookCollectionListAdatper.ViewHolder> {
    private Context context;
    private ArrayList<BookCollectionInfoBean.DataListBean> dataListBeans;

    public MineBookCollectionListAdatper(Context context,ArrayList<BookCollectionInfoBean.DataListBean> dataListBeans) {
        this.context = context;
        this.dataListBeans = dataListBeans;
    }
    private RecycleViewOnclickListener recycleViewOnclickListener;

    public void setRecycleViewOnclickListener(RecycleViewOnclickListener recycleViewOnclickListener) {
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_fragment_mine_collection_recycle_view_item_data, parent, false));
        // The handler passes only the row view, not an adapter position, and does nothing while no
        // listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (recycleViewOnclickListener!=null){
                recycleViewOnclickListener.onItemClick(v);
            }
        });
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // One drawable covers three cases: it shows while the image loads, when the load fails,
        // and when getImage returns null.
        Glide.with(context).load(dataListBeans.get(position).getImage()).
                error(R.drawable.corner_img_bg).
                placeholder(R.drawable.corner_img_bg).
                fallback(R.drawable.corner_img_bg).
                into(holder.imgRecentBooksRecommend);
        holder.tvRecentBooksRecommendTitle.setText(dataListBeans.get(position).getName());
        holder.tvRecentBooksRecommendDetail.setText(dataListBeans.get(position).getIntro());
    }

    @Override
    public int getItemCount() {
        // The count follows the current size of the list held by reference, so entries added to
        // that list appear once the adapter is notified.
        return dataListBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_recent_books_recommend)
        ImageView imgRecentBooksRecommend;
        @BindView(R.id.tv_recent_books_recommend_title)
        TextView tvRecentBooksRecommendTitle;
        @BindView(R.id.tv_recent_books_recommend_detail)
        TextView tvRecentBooksRecommendDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
