/*
 * Feeds a RecyclerView one row per DataListBean in the list passed to the constructor, using the
 * dynamic-item layout. onCreateViewHolder inflates a row and attaches a click handler once per
 * holder. onBindViewHolder then fills the reused row for a position with a rounded cover, the hot
 * mark, the intro, a bold play count and the name. Clicks reach the listener set through
 * setRecycleViewOnclickListener, tagged so the receiver can tell this list apart from others.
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

public class HomeFragmentSearchBookAdapter extends RecyclerView.Adapter<HomeFragmentSearchBookAdapter.ViewHolder> {

    /**
     * Held by reference and never copied, so getArrayList hands back this same instance. It must
     * be non-null because getItemCount reads its size. Changes made to it appear only after the
     * caller notifies the adapter.
     */
    private ArrayList<HomeFragmentSearchBookInfoBean.DataListBean> dataList;
    private Context context;

    private RecycleViewOnclickListener recycleViewOnclickListener;

    /**
     * The click handler reads this field at click time, so rows created earlier use a listener set
     * later. While it is null, clicks do nothing.
     */
    public void setRecycleViewOnclickListener(RecycleViewOnclickListener recycleViewOnclickListener) {
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }

    public HomeFragmentSearchBookAdapter(Context context, ArrayList<HomeFragmentSearchBookInfoBean.DataListBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row its layout params, and the
        // RecyclerView attaches the row itself.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_fragment_home_recommend_dynamic_item, parent, false));
        viewHolder.itemView.setOnClickListener(activityImgOnClickListener -> {
            if (recycleViewOnclickListener != null) {
                // The tag replaces any earlier tag on the row and is set only when a listener
                // exists. The listener receives the view alone, not the adapter position.
                activityImgOnClickListener.setTag("DynamicBook");
                recycleViewOnclickListener.onItemClick(activityImgOnClickListener);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RoundedCorners(15) rounds the cover by 15 pixels. One background drawable shows while
        // loading, when the image address is null, and when the load fails.
        Glide.with(context).load(dataList.get(position).getImage())
                .placeholder(R.drawable.corner_img_bg)
                .fallback(R.drawable.corner_img_bg)
                .error(R.drawable.corner_img_bg)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .into(holder.imgRecentBooksRecommend);


        String status = dataList.get(position).getTag();
        // The item's tag is handed to CustomUtils.setHotMark, which decides the hot-mark image.
        CustomUtils.setHotMark(holder.imgHotMark, status);

        holder.tvRecentBooksRecommendDetail.setText(dataList.get(position).getIntro());
        holder.tvRecentBooksRecommendReading.setText(dataList.get(position).getPlayNum() + "播放");
        holder.tvRecentBooksRecommendTitle.setText(dataList.get(position).getName());
        // Reads back the text just set so the bold span covers only the number. For a play count
        // of 1200 the text is 1200播放 and indexOf gives 4, so characters 0 to 3 become bold. The 播
        // was appended above, so the end index is never -1.
        String tvContent = holder.tvRecentBooksRecommendReading.getText().toString();
        SpannableString spanString = new SpannableString(tvContent);
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        spanString.setSpan(span, 0, tvContent.indexOf("播"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvRecentBooksRecommendReading.setText(spanString);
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

    public ArrayList<HomeFragmentSearchBookInfoBean.DataListBean> getArrayList() {
        return dataList;
    }
}
