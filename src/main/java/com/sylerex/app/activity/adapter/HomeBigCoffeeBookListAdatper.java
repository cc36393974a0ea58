/*
 * Binds an author's books to RecyclerView rows: a cover with rounded corners, a hot mark set from
 * the item's tag, the name, the intro and the play count. The click listener is attached once per
 * holder when it is created, not on every bind. It forwards the row view only when a listener is
 * set, and it reads the field at click time, so setRecycleViewOnclickListener may be called after
 * the adapter is attached.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sylerex.app.R;
import com.sylerex.app.entity.HomeBigCoffeeBookListInfoBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;
import com.sylerex.app.util.CustomUtils;

import java.util.ArrayList;

/**
 * Lists the books of one author. The adapter keeps the caller's list, so pages appended to it show
 * after a notify call; clicks pass the row view, and the listener maps it back to a position.
 */
public class HomeBigCoffeeBookListAdatper extends RecyclerView.Adapter<HomeBigCoffeeBookListAdatper.ViewHolder> {

    private ArrayList<HomeBigCoffeeBookListInfoBean.DataListBean> dataList;
    private Context context;

    /**
     * Optional; while it is null, row clicks are ignored.
     */
    private RecycleViewOnclickListener recycleViewOnclickListener;

    public void setRecycleViewOnclickListener(RecycleViewOnclickListener recycleViewOnclickListener) {
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }

    public HomeBigCoffeeBookListAdatper(Context context, ArrayList<HomeBigCoffeeBookListInfoBean.DataListBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row keeps its layout params and
        // RecyclerView does the adding itself.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_big_coffee_book_list, parent, false));
        // The row view is passed on, not a position. The receiver can ask the RecyclerView for
        // that view's current adapter position, which stays correct after rows shift, unlike a
        // position captured at creation.
        viewHolder.itemView.setOnClickListener(view -> {
            if (recycleViewOnclickListener != null) {
                recycleViewOnclickListener.onItemClick(view);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // corner_img_bg is the placeholder, the fallback for a null URL and the error image. The
        // 15 given to RoundedCorners is a radius in pixels, not dp, so the corners look smaller on
        // denser screens.
        Glide.with(context).load(dataList.get(position).getImage())
                .placeholder(R.drawable.corner_img_bg)
                .fallback(R.drawable.corner_img_bg)
                .error(R.drawable.corner_img_bg)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .into(holder.imgBookImage);
        CustomUtils.setHotMark(holder.imgHotMark, dataList.get(position).getTag());
        holder.tvBookName.setText(dataList.get(position).getName());
        holder.tvBookIntro.setText(dataList.get(position).getIntro());
        // The play count is joined with the suffix; for example, a count of 1200 shows as 1200播放.
        holder.tvBookPlayNum.setText(dataList.get(position).getPlayNum() + "播放");
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public ArrayList<HomeBigCoffeeBookListInfoBean.DataListBean> getArrayList() {
        return dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgHotMark;
        ImageView imgBookImage;
        TextView tvBookName;
        TextView tvBookIntro;
        TextView tvBookPlayNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgHotMark = itemView.findViewById(R.id.img_hot_mark);
            imgBookImage = itemView.findViewById(R.id.img_big_coffee_book_image);
            tvBookName = itemView.findViewById(R.id.tv_big_coffee_book_name);
            tvBookIntro = itemView.findViewById(R.id.tv_big_coffee_book_intro);
            tvBookPlayNum = itemView.findViewById(R.id.tv_big_coffee_book_play_num);
        }
    }
}
