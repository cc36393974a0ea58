/*
 * Lists dynamic books as cards, one per entry in the list passed to the constructor. Clicks reach
 * a listener installed later through setRecycleViewOnclickListener, which the click lambda reads
 * at click time. onBindViewHolder fills the cover, hot mark, intro, name and a play-count line. It
 * then rereads that line and bolds the part before the first 播. The same list object is returned
 * by getArrayList.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.sylerex.app.entity.HomeIndexInfoBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;
import com.sylerex.app.util.CustomUtils;

import java.util.ArrayList;

/**
 * 动态连播（首页、推荐）
 */
public class HomeRecommendFragmentDynamicAdapter extends RecyclerView.Adapter<HomeRecommendFragmentDynamicAdapter.ViewHolder> {
    private RecycleViewOnclickListener recycleViewOnclickListener;

    private ArrayList<HomeIndexInfoBean.CategoryBookListBean.DataListBeanXXXX> dataListBeanXXXXES;
    private Context context;

    public HomeRecommendFragmentDynamicAdapter(Context context, ArrayList<HomeIndexInfoBean.CategoryBookListBean.DataListBeanXXXX> dataListBeanXXXXES) {
        this.dataListBeanXXXXES = dataListBeanXXXXES;
        this.context = context;
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }

    /**
     * The click lambda reads this field when a click happens, so a listener set after holders
     * already exist still gets their clicks. Until one is set, clicks do nothing.
     */
    public void setRecycleViewOnclickListener(RecycleViewOnclickListener recycleViewOnclickListener) {
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the card keeps the layout's own width,
        // unlike the book-recommendation adapter, which resizes its cards.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_fragment_home_recommend_free_read_header, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // On each click the view's tag is overwritten with "DynamicBook" just before the callback,
        // so the listener can see which list fired.
        holder.itemView.setOnClickListener(v -> {
            if (this.recycleViewOnclickListener != null) {
                v.setTag("DynamicBook");
                recycleViewOnclickListener.onItemClick(v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide tied to context shows corner_img_bg during loading, for a null image and on
        // failure, and rounds the cover's corners by 15 px.
        Glide.with(context).load(dataListBeanXXXXES.get(position).getImage()).placeholder(R.drawable.corner_img_bg).fallback(R.drawable.corner_img_bg).error(R.drawable.corner_img_bg).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(holder.imgRecentBooksRecommend);

        // The tag string is passed as is to CustomUtils.setHotMark along with the hot-mark view.
        String hotMark = dataListBeanXXXXES.get(position).getTag();
        CustomUtils.setHotMark(holder.imgHotMark, hotMark);
        holder.tvRecentBooksRecommendDetail.setText(dataListBeanXXXXES.get(position).getIntro());
        // The count is followed by the suffix 播放, so 1234 becomes 1234播放; the bolding below looks
        // for that 播.
        holder.tvRecentBooksRecommendReading.setText(dataListBeanXXXXES.get(position).getPlayNum() + "播放");
        holder.tvRecentBooksRecommendTitle.setText(dataListBeanXXXXES.get(position).getName());
        // The text is read back from the view, so the span is laid over exactly the string the
        // view holds.
        String content = holder.tvRecentBooksRecommendReading.getText().toString();
        SpannableString spannableString = new SpannableString(content);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        // The span runs from index 0 up to the first 播. For 1234播放, indexOf gives 4, so only the
        // four digits turn bold.
        spannableString.setSpan(boldSpan, 0, content.indexOf("播"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Replaces the plain text with the styled copy; the characters stay the same.
        holder.tvRecentBooksRecommendReading.setText(spannableString);
    }

    /**
     * The adapter's own list rather than a copy; after changing it, the RecyclerView updates only
     * once the adapter is notified.
     */
    public ArrayList<HomeIndexInfoBean.CategoryBookListBean.DataListBeanXXXX> getArrayList() {
        return dataListBeanXXXXES;
    }

    @Override
    public int getItemCount() {
        // Zero entries give an empty list view; a null list throws here.
        return dataListBeanXXXXES.size();
    }

    /**
     * One card's five views, filled by ButterKnife.bind through the _ViewBinding class for this
     * holder, which fails if any id is missing.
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
