/*
 * Shows read-history entries in a RecyclerView, one row per element of the list given at
 * construction. onCreateViewHolder inflates a row, and its holder binds the views by id.
 * onBindViewHolder fills the views from the entry at that position and attaches two click
 * handlers, each of which forwards the bind-time position to a listener the caller sets. The list
 * is kept by reference and getArrayList hands back that same list, so a caller that edits it must
 * notify the adapter for the rows to change.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylerex.app.R;
import com.sylerex.app.entity.MineReadHistoryInfoBean;
import com.sylerex.app.listener.RecycleViewItemControlsListener;

import java.util.ArrayList;

public class HomeReadHistoryAdapter extends RecyclerView.Adapter<HomeReadHistoryAdapter.ViewHolder> {
    private Context context;
    /**
     * Backing data. Its size is the row count, and adapter positions index into it directly.
     */
    private ArrayList<MineReadHistoryInfoBean.DataListBean> arrayList;


    public interface RecycleViewOnclickListenerAdapter{
        void onItemClick(View v,int position);
    }

    /**
     * Receives taps on a whole row, by position only.
     */
    private RecycleViewItemControlsListener recycleViewItemControlsListener;
    /**
     * Receives taps on the trash icon, with the clicked view and position. It may stay null.
     */
    private RecycleViewOnclickListenerAdapter recycleViewOnclickListener;

    public void setRecycleViewItemControlsListener(RecycleViewItemControlsListener recycleViewItemControlsListener) {
        this.recycleViewItemControlsListener = recycleViewItemControlsListener;
    }

    public void setRecycleViewOnclickListener(RecycleViewOnclickListenerAdapter recycleViewOnclickListener) {
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }

    public HomeReadHistoryAdapter(Context context, ArrayList<MineReadHistoryInfoBean.DataListBean> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row gets its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_home_read_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The same drawable shows while loading, when the image value is null, and when loading
        // fails. Because Glide replaces any earlier request on this view, a recycled row does not
        // keep showing the previous entry's picture.
        Glide.with(context).load(arrayList.get(position).getImage()).placeholder(R.drawable.corner_img_bg).fallback(R.drawable.corner_img_bg).error(R.drawable.corner_img_bg).into(holder.imgRecentBooksRecommend);
        holder.tvRecentBooksRecommendDetail.setText(arrayList.get(position).getIntro());
        holder.tvRecentBooksRecommendTitle.setText(arrayList.get(position).getBookName());

        holder.rvReadHistoryTime.setText(arrayList.get(position).getUpdateTime());
        // The lambda captures the position passed to this bind. The tap is ignored while no trash
        // listener is set.
        holder.trash.setOnClickListener(v -> {
            if(recycleViewOnclickListener!=null){
                recycleViewOnclickListener.onItemClick(v,position);
            }
        });

        // The controls listener is called directly, so it has to be set before any row is tapped.
        holder.mLout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewItemControlsListener.onViewOnClickListener(position);
            }
        });
    }

    /**
     * Returns the live backing list, so changes made through it change the adapter's data.
     */
    public  ArrayList<MineReadHistoryInfoBean.DataListBean> getArrayList(){
        return  arrayList;
    }

    @Override
    public int getItemCount() {
        // For a list of 4 entries, rows 0 to 3 are bound.
        return arrayList.size();
    }

    /**
     * ButterKnife.bind fills each annotated field from itemView using the id in its annotation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_recent_books_recommend)
        ImageView imgRecentBooksRecommend;
        @BindView(R.id.tv_recent_books_recommend_title)
        TextView  tvRecentBooksRecommendTitle;
        @BindView(R.id.tv_recent_books_recommend_detail)
        TextView  tvRecentBooksRecommendDetail;
        @BindView(R.id.rv_read_history_time)
        TextView  rvReadHistoryTime;
        @BindView(R.id.trash)
        ImageView trash;
        @BindView(R.id.llout_read)
        LinearLayout mLout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
