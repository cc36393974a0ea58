/*
 * Lists new books as cards from activity_fragment_home_recommend_dynamic_item, one per entry in
 * the list given to the constructor. Each holder gets its click handler once, at creation. The
 * handler tags the view "BookRecommend", the same tag the book-recommendation adapter uses, then
 * calls the listener. The row count and getArrayList both work on the list passed in.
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

import com.sylerex.app.R;
import com.sylerex.app.entity.HomeIndexInfoBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;

import java.util.ArrayList;

/**
 * 新出图书(首页、推荐、新出图书)
 */
public class HomeRecommendFragmentRecentBookAdapter extends RecyclerView.Adapter<HomeRecommendFragmentRecentBookAdapter.ViewHolder> {
    private ArrayList<HomeIndexInfoBean.NewBookListBean> arrayList;
    private Context context;
    private RecycleViewOnclickListener recycleViewOnclickListener;

    public HomeRecommendFragmentRecentBookAdapter(Context context, ArrayList<HomeIndexInfoBean.NewBookListBean> arrayList, RecycleViewOnclickListener recycleViewOnclickListener) {
        this.arrayList = arrayList;
        this.context = context;
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, and the width is left as the layout sets it,
        // with no itemWidth adjustment.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_fragment_home_recommend_dynamic_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The tag "BookRecommend" is set just before each callback. A listener reading only the
        // tag cannot tell these clicks from the book-recommendation adapter's.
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

    }


    /**
     * Returns the adapter's own list; changes to it show in the rows once the adapter is notified.
     */
    public ArrayList<HomeIndexInfoBean.NewBookListBean> getArrayList() {
        return arrayList;
    }

    @Override
    public int getItemCount() {
        // One card per entry; a null list throws here.
        return arrayList.size();
    }

    /**
     * Four views per card with no hot-mark view. ButterKnife.bind fills them through the matching
     * _ViewBinding class and fails if an id is missing.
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
