/*
 * Shows a list of book items as RecyclerView rows, each with a Glide-loaded image and three text
 * fields taken from the item. The adapter keeps the list reference it was given rather than a
 * copy, so its owner can clear and refill that same list and call notifyDataSetChanged; the row
 * count and every binding read its current contents. Row clicks go to one listener, which receives
 * the row view and works out the position itself.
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
import com.sylerex.app.entity.HomeRecommendRecommendListBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;

import java.util.ArrayList;

public class HomeWisdomFragmentRecycleViewAdapter extends RecyclerView.Adapter<HomeWisdomFragmentRecycleViewAdapter.ViewHolder>  {

    private Context context;
    private ArrayList<HomeRecommendRecommendListBean.DataListBean> dataListBeans;
    private RecycleViewOnclickListener recycleViewOnclickListener;

    public HomeWisdomFragmentRecycleViewAdapter(ArrayList<HomeRecommendRecommendListBean.DataListBean> dataListBeans,Context context) {
        super();
        this.dataListBeans = dataListBeans;
        this.context = context;
    }

    public void setRecycleViewOnclickListener(RecycleViewOnclickListener recycleViewOnclickListener) {
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }

    @NonNull
    @Override
    public HomeWisdomFragmentRecycleViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_home_big_coffee_book_list, viewGroup, false);
        HomeWisdomFragmentRecycleViewAdapter.ViewHolder holder = new HomeWisdomFragmentRecycleViewAdapter.ViewHolder(view);
        // Attached once per created row, not per bind, and passes the view rather than a position,
        // because a recycled row is rebound to other items; the listener field is read at click
        // time, so one set after rows exist still applies.
        view.setOnClickListener(v -> {
            if (recycleViewOnclickListener != null){
                recycleViewOnclickListener.onItemClick(v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeWisdomFragmentRecycleViewAdapter.ViewHolder viewHolder, int i) {
        // The hot mark is hidden for every row; no item field drives it.
        viewHolder.imgHotMark.setVisibility(View.GONE);
        // The same drawable is shown while loading, when loading fails and when getImage returns
        // null.
        Glide.with(context).load(dataListBeans.get(i).getImage())
                .error(R.drawable.corner_img_bg)
                .placeholder(R.drawable.corner_img_bg)
                .fallback(R.drawable.corner_img_bg)
                .into(viewHolder.imgWisdomFragmentBookRecommend);
        viewHolder.tvWisdomFragmentBookRecommendDetail.setText(dataListBeans.get(i).getIntro());
        viewHolder.tvWisdomFragmentBookRecommendReading.setText(dataListBeans.get(i).getPlayNum());
        viewHolder.tvWisdomFragmentBookRecommendTitle.setText(dataListBeans.get(i).getName());

    }

    @Override
    public int getItemCount() {
        return dataListBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.indeterminate)
        ImageView imgWisdomFragmentBookRecommend;
        @BindView(R.id.img_hot_mark)
        ImageView imgHotMark;

        @BindView(R.id.type_16_9)
        TextView tvWisdomFragmentBookRecommendTitle;
        @BindView(R.id.txt_title)
        TextView tvWisdomFragmentBookRecommendDetail;
        @BindView(R.id.txt_title_slide)
        TextView tvWisdomFragmentBookRecommendReading;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the very list the adapter binds from, so an adapter position indexes the item shown
     * in that row.
     */
    public ArrayList<HomeRecommendRecommendListBean.DataListBean> getDataListBeans() {
        return dataListBeans;
    }


}
