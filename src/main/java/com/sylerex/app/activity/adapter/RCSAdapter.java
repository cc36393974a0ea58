/*
 * Feeds a CardRecyclerView card stack with image-only cards, one per ChildItem, and reports taps
 * on a card to a listener. The image for each card is loaded into the card's ImageView with Glide.
 * As the stack consumes the front card, recycleData parks it in tempData and takes it off the
 * list. Once the list has shrunk to the visible count plus one, the parked cards are appended to
 * the end, so the stack cycles endlessly. The click listener is handed to each ViewHolder when it
 * is created, so setOnItemClickListener must run before the first layout to take effect.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylerex.app.R;
import com.sylerex.app.entity.HomeRecommendBean;
import com.sylerex.app.widgetview.cardstackview.CardRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RCSAdapter extends CardRecyclerView.CardAdapter<RecyclerView.ViewHolder> {
    /**
     * Cards currently in the stack, front card at index 0; addData replaces this reference with
     * the caller's list itself.
     */
    private List<HomeRecommendBean.RecommendItem.ChildItem> appInfolist = new ArrayList<>();
    /**
     * Front cards already taken off appInfolist, kept in the order they left until they are
     * appended back at the end.
     */
    private List<HomeRecommendBean.RecommendItem.ChildItem> tempData = new ArrayList<>();
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RCSAdapter(Context context) {
        this.context = context;
    }

    public void addData(List<HomeRecommendBean.RecommendItem.ChildItem> list){
        appInfolist = list;
        notifyDataSetChanged();
    }

    // 删除方法
    @Override
    protected void delItem(int position) {
        // On a null or empty list nothing is removed and no change is notified.
        if (appInfolist!=null&&appInfolist.size()>0){
            appInfolist.remove(position);
            notifyItemRemoved(position);
        }

    }

    /**
     * 重构数据
     */
    @Override
    protected void recycleData() {
        if (isEnableDataRecycle()) {
            // With 3 visible cards the threshold is 4. Starting from 6 items, the first two calls
            // only park the front card (6 to 5, 5 to 4). The third call parks a third card, leaves
            // 3, and appends all 3 parked cards, so the list is back to 6.
            if (appInfolist.size() > getVisibleCardCount() + 1) {
                this.tempData.add(appInfolist.get(0));
                delItem(0);
            } else {
                tempData.add(appInfolist.get(0));
                appInfolist.remove(0);
                notifyItemRemoved(0);
                // The start index is read after the removal and before addAll, so the inserted
                // range begins at the old end of the list.
                int startIndex = appInfolist.size();
                appInfolist.addAll(tempData);
                notifyItemRangeInserted(startIndex, tempData.size());
                // Emptying the buffer keeps the same cards from being appended again on the next
                // refill.
                tempData.clear();
            }
        }
    }

    /**
     * 返回一个item
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.rcs_activity_item, parent, false);
        // The holder keeps the listener value current at creation time; a listener set later
        // reaches only holders created afterwards.
        return new ViewHolder(mView, mOnItemClickListener);
    }

    /**
     * 设置每个item的数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeRecommendBean.RecommendItem.ChildItem itemBean = appInfolist.get(position);
        ViewHolder myHolder = (ViewHolder) holder;
        // The position indexes appInfolist directly, so it must agree with the latest notify calls
        // made by delItem and recycleData.
        Glide.with(context).load(itemBean.getImage()).into(myHolder.appIconIv);
    }

    @Override
    public int getItemCount() {
        return appInfolist.size();
    }

    @Override
    protected boolean isEnableDataRecycle() {
        return true;
    }

    /**
     * 设置同时显示多少张卡片
     */
    @Override
    public int getVisibleCardCount() {
        // Besides the number of stacked cards, this value sets the recycleData threshold (visible
        // count plus one).
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mListener;
        private CardView rootCv;
        private ImageView appIconIv;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.mListener = listener;
            rootCv = itemView.findViewById(R.id.cv_view);
            appIconIv = itemView.findViewById(R.id.iv_app_icon);

            // Only the CardView root responds to taps; the image inside it has no click handler of
            // its own.
            rootCv.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The layout position reflects removals and rotations the stack has already laid out,
            // so it indexes the current order of the list.
            mListener.onItemClick(view, getLayoutPosition());
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
