/*
 * Shows a fixed set of ten rows, each holding a circle-cropped profile image, with no list of
 * items behind them. Each row made in onCreateViewHolder forwards its clicks to the listener set
 * through setRecycleViewOnclickListener, and onBindViewHolder loads the same fixed address for
 * every position.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sylerex.app.R;
import com.sylerex.app.listener.RecycleViewOnclickListener;

public class HomeMessageAdapter extends RecyclerView.Adapter<HomeMessageAdapter.ViewHolder> {

    private Context context;

    private RecycleViewOnclickListener recycleViewOnclickListener;

    public void setRecycleViewOnclickListener(RecycleViewOnclickListener recycleViewOnclickListener) {
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }

    public HomeMessageAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_home_message_list_item, parent, false));
        // The listener is read at click time, so it can be set after rows exist; while none is
        // set, clicks are ignored. No tag is set here, so the view arrives with whatever tag it
        // already carries.
        viewHolder.itemView.setOnClickListener(view -> {
            if (recycleViewOnclickListener != null) {
                recycleViewOnclickListener.onItemClick(view);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is never used: every row requests one constant address, circle-cropped,
        // with the background drawable shown while loading, on a null address, and on failure.
        Glide.with(context).load("https://www.baidu.com")
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.corner_img_bg)
                .placeholder(R.drawable.corner_img_bg)
                .fallback(R.drawable.corner_img_bg)
                .into(holder.profileImage);
    }

    @Override
    public int getItemCount() {
        // A constant, so the list always has exactly ten rows.
        return 10;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_image)
        ImageView profileImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
