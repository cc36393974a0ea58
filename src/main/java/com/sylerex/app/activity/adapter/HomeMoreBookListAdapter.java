/*
 * Binds DataListBean items from the list given to the constructor into rows of the dynamic-item
 * layout. onCreateViewHolder inflates a row and gives it one click handler. onBindViewHolder fills
 * the reused row for a position with a rounded cover, the hot mark, the intro, a bold play count
 * and the name. Clicks go to the listener from setRecycleViewOnclickListener, tagged to mark them
 * as coming from this list.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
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
import com.sylerex.app.entity.HomeFragmentSearchBookInfoBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;
import com.sylerex.app.util.CustomUtils;

import java.util.ArrayList;

public class HomeMoreBookListAdapter extends RecyclerView.Adapter<HomeMoreBookListAdapter.ViewHolder> {

    /**
     * Stored as the caller's own list, not a copy. It must not be null, since getItemCount reads
     * its size, and edits to it show only once the adapter is notified.
     */
    private ArrayList<HomeFragmentSearchBookInfoBean.DataListBean> dataList;
    private Context context;

    private RecycleViewOnclickListener recycleViewOnclickListener;

    /**
     * The handler in onCreateViewHolder looks this field up on every click, so replacing it
     * affects rows that already exist. A null value makes clicks do nothing.
     */
    public void setRecycleViewOnclickListener(RecycleViewOnclickListener recycleViewOnclickListener) {
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }

    public HomeMoreBookListAdapter(Context context, ArrayList<HomeFragmentSearchBookInfoBean.DataListBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent without attaching gives the row layout params, while leaving the attach
        // step to the RecyclerView.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_fragment_home_recommend_dynamic_item, parent, false));
        viewHolder.itemView.setOnClickListener(activityImgOnClickListener -> {
            if (recycleViewOnclickListener != null) {
                // This tag overwrites any tag the row had and is applied only when a listener is
                // present. The listener gets just the view, not the item position.
                activityImgOnClickListener.setTag("parentMoreBook");
                recycleViewOnclickListener.onItemClick(activityImgOnClickListener);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cover is rounded by 15 pixels. The same background drawable stands in while loading,
        // for a null image address, and after a failed load.
        Glide.with(context).load(dataList.get(position).getImage())
                .placeholder(R.drawable.corner_img_bg)
                .fallback(R.drawable.corner_img_bg)
                .error(R.drawable.corner_img_bg)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .into(holder.imgRecentBooksRecommend);

        String status = dataList.get(position).getTag();
        // The item's tag goes to CustomUtils.setHotMark, which chooses the hot-mark image.
        CustomUtils.setHotMark(holder.imgHotMark, status);
        holder.tvRecentBooksRecommendDetail.setText(dataList.get(position).getIntro());
        holder.tvRecentBooksRecommendReading.setText(dataList.get(position).getPlayNum() + "播放");
        holder.tvRecentBooksRecommendTitle.setText(dataList.get(position).getName());
        // The span ends at the 播 that was just appended, so only the count is bold. For a count of
        // 35 the text is 35播放, indexOf returns 2, and characters 0 and 1 are bold. Because 播 is
        // always present, indexOf never returns -1 here.
        String tvContent = holder.tvRecentBooksRecommendReading.getText().toString();
        SpannableString spanString = new SpannableString(tvContent);
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        spanString.setSpan(span, 0, tvContent.indexOf("播"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvRecentBooksRecommendReading.setText(spanString);
    }

    /**
     * Returns the very list this adapter reads, not a copy.
     */
    public ArrayList<HomeFragmentSearchBookInfoBean.DataListBean> getArrayList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_hot_mark)
        ImageView imgHotMark;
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
}
