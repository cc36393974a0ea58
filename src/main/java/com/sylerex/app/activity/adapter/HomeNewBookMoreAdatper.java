/*
 * Lists DataListBeanX items from the new-book data in rows of the free-read layout. The click
 * listener and an optional item width are fixed at construction. onCreateViewHolder inflates each
 * row, narrows it when a width was given, and attaches a click handler that tags the view before
 * passing it on. onBindViewHolder fills in the cover, intro, read count and name for the position.
 * There is no setter, so the listener passed in stays for the adapter's whole life.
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
import com.sylerex.app.R;
import com.sylerex.app.entity.HomeIndexInfoBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;

import java.util.ArrayList;

public class HomeNewBookMoreAdatper extends RecyclerView.Adapter<HomeNewBookMoreAdatper.ViewHolder> {

    /**
     * Kept by reference and must be non-null, since getItemCount reads its size.
     */
    private ArrayList<HomeIndexInfoBean.NewBookListBean.DataListBeanX> arrayList;
    private Context context;

    private RecycleViewOnclickListener recycleViewOnclickListener;

    /**
     * The width in pixels that row widths are derived from. A value of 0 keeps the width from the
     * layout file.
     */
    private int itemWidth;

    public HomeNewBookMoreAdatper(Context context, ArrayList<HomeIndexInfoBean.NewBookListBean.DataListBeanX> arrayList, RecycleViewOnclickListener recycleViewOnclickListener, int itemWidth) {
        this.arrayList = arrayList;
        this.context = context;
        this.recycleViewOnclickListener = recycleViewOnclickListener;
        this.itemWidth = itemWidth;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_fragment_home_recommend_parents_free_read_item, parent, false);
        if (itemWidth != 0) {
            // Rows are made 370 pixels narrower than itemWidth; for example, an itemWidth of 1080
            // gives rows 710 pixels wide.
            int targetWidth = itemWidth - 370;
            // These params are non-null because the row was inflated against parent, which
            // supplies them.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = targetWidth;
            view.setLayoutParams(layoutParams);
        }
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.itemView.setOnClickListener(activityImgOnClickListener -> {
            if (recycleViewOnclickListener != null) {
                // The tag lets the shared listener tell clicks from this list apart, and it is set
                // only when a listener was passed in.
                activityImgOnClickListener.setTag("FreeRead");
                recycleViewOnclickListener.onItemClick(activityImgOnClickListener);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // No corner transform is applied here. The background drawable covers loading, a null
        // address and a failed load.
        Glide.with(context).load(arrayList.get(position).getImage()).placeholder(R.drawable.corner_img_bg)
                .fallback(R.drawable.corner_img_bg)
                .error(R.drawable.corner_img_bg).into(holder.imgRecentBooksRecommend);
        holder.tvRecentBooksRecommendDetail.setText(arrayList.get(position).getIntro());
        // The count follows a fixed prefix and is left unstyled, so no span is needed.
        holder.tvRecentBooksRecommendReading.setText("阅读量" + arrayList.get(position).getPlayNum());
        holder.tvRecentBooksRecommendTitle.setText(arrayList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_recent_books_recommend)
        ImageView imgRecentBooksRecommend;
        @BindView(R.id.tv_recent_books_recommend_title)
        TextView tvRecentBooksRecommendTitle;
        @BindView(R.id.tv_recent_books_recommend_detail)
        TextView tvRecentBooksRecommendDetail;
        @BindView(R.id.tv_recent_books_recommend_reading)
        TextView tvRecentBooksRecommendReading;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the list the constructor received, not a copy.
     */
    public ArrayList<HomeIndexInfoBean.NewBookListBean.DataListBeanX> getArrayList() {
        return arrayList;
    }
}
