/*
 * Shows recommended books as fixed-width cards in a RecyclerView, one card per entry in the list
 * given to the constructor. onCreateViewHolder inflates a card, narrows it to itemWidth minus 200
 * and attaches a click handler once per holder. onBindViewHolder then fills the cover, hot mark,
 * intro, reading count and name from the entry at that position. The list is held by reference and
 * exposed through getArrayList.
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
 * 书籍推荐（首页、推荐）
 */
public class HomeRecommendFragmentBookRecommendationAdapter extends RecyclerView.Adapter<HomeRecommendFragmentBookRecommendationAdapter.ViewHolder> {
    private ArrayList<HomeIndexInfoBean.SecondRecommendBookListBean.BookListBeanX> arrayList;

    /**
     * Pixel width from which every card's width is derived in onCreateViewHolder.
     */
    private int itemWidth;
    private RecycleViewOnclickListener recycleViewOnclickListener;
    private Context context;

    public HomeRecommendFragmentBookRecommendationAdapter(Context context, ArrayList<HomeIndexInfoBean.SecondRecommendBookListBean.BookListBeanX> arrayList, RecycleViewOnclickListener recycleViewOnclickListener, int itemWidth) {
        this.arrayList = arrayList;
        this.itemWidth=itemWidth;
        this.context = context;
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_fragment_home_recommend_dynamic_item, parent, false);
        // For example, an itemWidth of 1080 gives cards 880 px wide. An itemWidth under 200 yields
        // a negative value, which LayoutParams reads as a special constant such as -1 for
        // MATCH_PARENT, not as a size.
        int width = itemWidth-200;
        //获取控件的布局参数
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        //将具体值赋给布局参数
        layoutParams.width = width;
        //设置控件的布局参数
        view.setLayoutParams(layoutParams);
        ViewHolder holder = new ViewHolder(view);
        // The listener receives the clicked view, not a position. The tag "BookRecommend" is
        // written onto the view just before each callback, replacing any earlier tag, so the
        // listener can tell which list the click came from.
        holder.itemView.setOnClickListener(v -> {
            if (this.recycleViewOnclickListener != null) {
                v.setTag("BookRecommend");
                recycleViewOnclickListener.onItemClick(v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // corner_img_bg appears while loading, when the image value is null and when the load
        // fails. The loaded bitmap gets 15 px rounded corners.
        Glide.with(context).load(arrayList.get(position).getImage()).placeholder(R.drawable.corner_img_bg).fallback(R.drawable.corner_img_bg).error(R.drawable.corner_img_bg).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(holder.imgRecentBooksRecommend);
        // The entry's tag string goes unchanged to CustomUtils.setHotMark together with the mark
        // ImageView.
        String hotMark = arrayList.get(position).getTag();
        CustomUtils.setHotMark(holder.imgHotMark, hotMark);
        holder.tvRecentBooksRecommendDetail.setText(arrayList.get(position).getIntro());
        // The prefix comes first, so a play count of 520 reads 阅读量520.
        holder.tvRecentBooksRecommendReading.setText("阅读量" + arrayList.get(position).getPlayNum());
        holder.tvRecentBooksRecommendTitle.setText(arrayList.get(position).getName());
    }


    /**
     * Returns the adapter's own list, not a copy, so adding or removing items changes what
     * getItemCount and onBindViewHolder see.
     */
    public ArrayList<HomeIndexInfoBean.SecondRecommendBookListBean.BookListBeanX> getArrayList() {
        return arrayList;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no cards, and a null list makes this throw.
        return arrayList.size();
    }

    /**
     * Holds one card's five views. ButterKnife.bind fills them by id through the matching
     * _ViewBinding class and throws if an id is absent from the layout.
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
