/*
 * Shows free books in a RecyclerView, one row per entry of the caller's list, each with a cover
 * image, name, intro and reading count. Every row is inflated from one layout and can be narrowed
 * from a width the caller supplies; it is then bound through the ViewHolder's Butter Knife fields.
 * Clicks go to a shared RecycleViewOnclickListener with the row view tagged "FreeRead".
 * getArrayList hands back the same list the rows are drawn from.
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
import com.sylerex.app.entity.HomeIndexInfoBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;

import java.util.ArrayList;

public class HomeRecommendFragmentParentsFreeReadAdapter extends RecyclerView.Adapter<HomeRecommendFragmentParentsFreeReadAdapter.ViewHolder> {
    private ArrayList<HomeIndexInfoBean.FreeBookListBean.DataListBeanXX> arrayList;
    private Context context;
    private RecycleViewOnclickListener recycleViewOnclickListener;
    /**
     * Width supplied by the caller. A value of 0 keeps the width set in the row layout.
     */
    private int itemWidth;

    public HomeRecommendFragmentParentsFreeReadAdapter(Context context,ArrayList<HomeIndexInfoBean.FreeBookListBean.DataListBeanXX> arrayList, RecycleViewOnclickListener recycleViewOnclickListener, int itemWidth) {
        this.arrayList = arrayList;
        this.context = context;
        this.recycleViewOnclickListener = recycleViewOnclickListener;
        this.itemWidth = itemWidth;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_fragment_home_recommend_parents_free_read_item, parent, false);
        if(itemWidth != 0){
            // Rows are made 370 pixels narrower than itemWidth, so an itemWidth of 1080 gives rows
            // 710 pixels wide. The value goes straight into LayoutParams.width, so it is in
            // pixels.
            int i = itemWidth - 370;
            ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
            layoutParams.width = i;
            inflate.setLayoutParams(layoutParams);
        }
        ViewHolder viewHolder = new ViewHolder(inflate);
        viewHolder.itemView.setOnClickListener(view -> {
            if(recycleViewOnclickListener !=null ){
                // The listener receives only the view, so this tag is what marks the click as
                // coming from this list.
                view.setTag("FreeRead");
                recycleViewOnclickListener.onItemClick(view);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The error drawable is the same background as the placeholder and fallback, so a failed
        // load looks the same as a missing URL.
        Glide.with(context)
                .load(arrayList.get(position).getImage())
                .placeholder(R.drawable.corner_img_bg) //预加载图片
                .fallback(R.drawable.corner_img_bg) //url为空的时候,显示的图片
                .error(R.drawable.corner_img_bg)
                .into(holder.imgRecentBooksRecommend);

        holder.tvRecentBooksRecommendDetail.setText(arrayList.get(position).getIntro());
        holder.tvRecentBooksRecommendReading.setText("阅读量"+arrayList.get(position).getPlayNum());
        holder.tvRecentBooksRecommendTitle.setText(arrayList.get(position).getName());
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it appear in the rows only
     * after a notify call.
     */
    public ArrayList<HomeIndexInfoBean.FreeBookListBean.DataListBeanXX> getArrayList() {
        return arrayList;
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
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
