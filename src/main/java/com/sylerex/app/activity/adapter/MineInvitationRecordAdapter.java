/*
 * Lists invitation records in a RecyclerView. Each row shows a round-cropped avatar, a mobile
 * number and an add time taken from the list passed to the constructor. Rows are created with a
 * click handler that forwards the row view to the listener set through
 * setRecycleViewOnclickListener. onBindViewHolder then fills the three views for the entry at that
 * position.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sylerex.app.R;
import com.sylerex.app.entity.InvitationRecordListBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;

import java.util.ArrayList;

public class MineInvitationRecordAdapter extends RecyclerView.Adapter<MineInvitationRecordAdapter.ViewHolder> {
    private Context context;

    public MineInvitationRecordAdapter(Context context, ArrayList<InvitationRecordListBean.DataListBean> dataListBeans) {
        this.context = context;
        this.dataListBeans = dataListBeans;
    }

    /**
     * This field is declared after the constructor but is assigned by it. The list is held by
     * reference, so getItemCount follows its current size.
     */
    private ArrayList<InvitationRecordListBean.DataListBean> dataListBeans;
    private RecycleViewOnclickListener recycleViewOnclickListener;

    public void setRecycleViewOnclickListener(RecycleViewOnclickListener recycleViewOnclickListener) {
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_mine_invitation_record_list_item, parent, false));
        // The handler is set once per created row. The listener is read on each click, so it can
        // be set after rows exist, and while it is null, clicks do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (recycleViewOnclickListener!=null){
                recycleViewOnclickListener.onItemClick(v);
            }
        });
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // CircleCrop is applied to the loaded image. The same drawable covers three cases: it
        // shows while loading, when getAvatarUrl returns null, and when the load fails.
        Glide.with(context).load(dataListBeans.get(position).getAvatarUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.corner_img_bg)
                .fallback(R.drawable.corner_img_bg)
                .error(R.drawable.corner_img_bg)
                .into(holder.invitationProfileImg);
        holder.invitationProfilePhone.setText(dataListBeans.get(position).getMobile());
        holder.invitationProfileTime.setText(dataListBeans.get(position).getAddTime());
    }

    @Override
    public int getItemCount() {
        return dataListBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.invitation_profile_img)
        ImageView invitationProfileImg;
        @BindView(R.id.invitation_profile_phone)
        TextView invitationProfilePhone;
        @BindView(R.id.invitation_profile_time)
        TextView invitationProfileTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
