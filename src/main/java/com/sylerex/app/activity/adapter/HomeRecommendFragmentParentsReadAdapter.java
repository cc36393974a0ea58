/*
 * Lists recommended books for parents in a RecyclerView, each row showing a rounded cover, a hot
 * mark and the book name. Each row's width is a third of the caller's itemWidth, minus a margin.
 * Clicks go to the shared listener with the row view tagged "ParentReads", and getArrayList
 * exposes the backing list.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sylerex.app.R;
import com.sylerex.app.entity.HomeIndexInfoBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;
import com.sylerex.app.util.CustomUtils;

import java.util.ArrayList;

public class HomeRecommendFragmentParentsReadAdapter extends RecyclerView.Adapter<HomeRecommendFragmentParentsReadAdapter.ViewHolder> {
    private Context context;
    private ArrayList<HomeIndexInfoBean.FirstRecommendBookListBean.BookListBean> arrayList;
    private int itemWidth;
    private RecycleViewOnclickListener recycleViewOnclickListener;

    public HomeRecommendFragmentParentsReadAdapter(Context context, ArrayList<HomeIndexInfoBean.FirstRecommendBookListBean.BookListBean> arrayList,int itemWidth,RecycleViewOnclickListener recycleViewOnclickListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.itemWidth = itemWidth;
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_fragment_home_recommend_must_read_4_parents_item, parent, false);
        // Width is itemWidth / 3 with integer division, then 45 pixels less: an itemWidth of 1080
        // gives 360, then 315. Unlike the free-read adapter, there is no zero check, so the layout
        // width is always overwritten.
        int i = itemWidth/3;
        int i1 = i - 45;
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = i1;
        inflate.setLayoutParams(layoutParams);
        ViewHolder viewHolder = new ViewHolder(inflate);
        viewHolder.itemView.setOnClickListener(view -> {
            if(recycleViewOnclickListener !=null ){
                // The listener receives only the view, so this tag is what marks the click as
                // coming from this list.
                view.setTag("ParentReads");
                recycleViewOnclickListener.onItemClick(view);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RoundedCorners(15) rounds the loaded bitmap with a 15-pixel radius. The error case
        // reuses the same background as the placeholder and fallback.
        Glide.with(context)
                .load(arrayList.get(position).getImage())
                .placeholder(R.drawable.corner_img_bg) //预加载图片
                .fallback(R.drawable.corner_img_bg) //url为空的时候,显示的图片
                .error(R.drawable.corner_img_bg)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .into(holder.imgParentsRead);
        String tag = arrayList.get(position).getTag();
        // On every bind, CustomUtils.setHotMark updates the hot-mark image view from the item's
        // tag string.
        CustomUtils.setHotMark(holder.imgHotMark,tag);
        holder.tvParentsReadBookName.setText(arrayList.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Returns the adapter's own list rather than a copy.
     */
    public ArrayList<HomeIndexInfoBean.FirstRecommendBookListBean.BookListBean> getArrayList() {
        return arrayList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_parents_read)
        ImageView imgParentsRead;
        @BindView(R.id.img_hot_mark)
        ImageView imgHotMark;
        @BindView(R.id.tv_parents_read_book_name)
        TextView tvParentsReadBookName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
