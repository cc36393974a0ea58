/*
 * Shows free-reading books as cards, one per entry in the list handed to the constructor.
 * onCreateViewHolder inflates a card and attaches, once per holder, a click handler that tags the
 * view "OpenRead" before calling the listener. onBindViewHolder fills the cover, hot mark, intro,
 * a plain play-count line and the name. Card size comes from the layout alone. getArrayList hands
 * out the same list the adapter reads.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sylerex.app.R;
import com.sylerex.app.entity.HomeIndexInfoBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;
import com.sylerex.app.util.CustomUtils;

import java.util.ArrayList;

/**
 * 免费精读（首页、推荐、底部）
 */
public class HomeRecommendFragmentOpenReadAdapter extends RecyclerView.Adapter<HomeRecommendFragmentOpenReadAdapter.ViewHolder> {
    private ArrayList<HomeIndexInfoBean.BottomBookListBean.DataListBeanXXX> dataListBeanXXXES;
    private Context context;
    private RecycleViewOnclickListener recycleViewOnclickListener;

    public HomeRecommendFragmentOpenReadAdapter(Context context, ArrayList<HomeIndexInfoBean.BottomBookListBean.DataListBeanXXX> dataListBeanXXXES, RecycleViewOnclickListener recycleViewOnclickListener) {
        this.dataListBeanXXXES = dataListBeanXXXES;
        this.context = context;
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No layout params are changed after inflating, so each card keeps the width its layout
        // defines.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_fragment_home_recommend_recent_new_books_header, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // A null listener makes a click do nothing. Otherwise the tag is set to "OpenRead" right
        // before the callback, so the listener can tell this list apart.
        holder.itemView.setOnClickListener(v -> {
            if (this.recycleViewOnclickListener != null) {
                v.setTag("OpenRead");
                recycleViewOnclickListener.onItemClick(v);
            }
        });
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cover shows corner_img_bg while loading, for a null image value and after a failed
        // load. The final bitmap has corners rounded by 15 px.
        Glide.with(context).load(dataListBeanXXXES.get(position).getImage()).placeholder(R.drawable.corner_img_bg).fallback(R.drawable.corner_img_bg).error(R.drawable.corner_img_bg).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(holder.imgRecentBooksRecommend);
        // The raw tag string and the hot-mark view are handed to CustomUtils.setHotMark.
        String hotMark = dataListBeanXXXES.get(position).getTag();
        CustomUtils.setHotMark(holder.imgHotMark, hotMark);

        holder.tvRecentBooksRecommendDetail.setText(dataListBeanXXXES.get(position).getIntro());
        // Count first, then 播放, with no styling, e.g. 88 shows as 88播放.
        holder.tvRecentBooksRecommendReading.setText(dataListBeanXXXES.get(position).getPlayNum() + "播放");
        holder.tvRecentBooksRecommendTitle.setText(dataListBeanXXXES.get(position).getName());
    }


    /**
     * The list is shared, not copied, so outside edits change the rows once the adapter is
     * notified.
     */
    public ArrayList<HomeIndexInfoBean.BottomBookListBean.DataListBeanXXX> getArrayList() {
        return dataListBeanXXXES;
    }

    @Override
    public int getItemCount() {
        // Empty lists show nothing; a null list throws.
        return dataListBeanXXXES.size();
    }

    /**
     * Five views per card, set by ButterKnife.bind through the matching _ViewBinding class, which
     * throws if an id is absent.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_recent_books_recommend)
        ImageView imgRecentBooksRecommend;
        @BindView(R.id.tv_sign_in_icon)
        TextView tvRecentBooksRecommendTitle;
        @BindView(R.id.tv_sign_in_count)
        TextView tvRecentBooksRecommendDetail;
        @BindView(R.id.tv_sign_in_date)
        TextView tvRecentBooksRecommendReading;
        @BindView(R.id.img_hot_mark)
        ImageView imgHotMark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
