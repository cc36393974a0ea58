/*
 * Binds a list of user videos to grid cells and reuses cells through a ViewHolder kept in each
 * view's tag. Each cell shows the item's intro text and loads its image with Glide. The
 * corner_img_bg drawable shows while the image loads, when the URL is null and when the load
 * fails.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylerex.app.R;
import com.sylerex.app.entity.FindVideoUserVideoListInfoBean;

import java.util.ArrayList;

/**
 * GridView adapter for the videos on a user's page: a thumbnail with the video's intro below it.
 */
public class FindVideoUserCenterVideoListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, not copied, so changes to the caller's list show after
     * notifyDataSetChanged.
     */
    private ArrayList<FindVideoUserVideoListInfoBean.DataListBean> dataListBeans;

    public FindVideoUserCenterVideoListAdapter(Context context, ArrayList<FindVideoUserVideoListInfoBean.DataListBean> dataListBeans) {
        this.context = context;
        this.dataListBeans = dataListBeans;
    }

    @Override
    public int getCount() {
        return dataListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new cell: inflate it and cache its child views in the tag. A
        // recycled cell gives back its holder, so the findViewById calls are skipped.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_find_video_user_center_video_list, null);
            holder.imgVideoThumb = convertView.findViewById(R.id.img_video_thumb);
            holder.tvVideoIntro = convertView.findViewById(R.id.tv_video_intro);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvVideoIntro.setText(dataListBeans.get(position).getIntro());
        // Glide binds the load to the target view, so a recycled cell's earlier request is
        // replaced and its image cannot land in the wrong cell.
        Glide.with(context).load(dataListBeans.get(position).getImage())
                .placeholder(R.drawable.corner_img_bg)
                .fallback(R.drawable.corner_img_bg)
                .error(R.drawable.corner_img_bg)
                .into(holder.imgVideoThumb);
        return convertView;
    }

    /**
     * Returns the live list; the activity hands it to the video pager together with the position.
     */
    public ArrayList<FindVideoUserVideoListInfoBean.DataListBean> getDataListBeans() {
        return dataListBeans;
    }

    class ViewHolder {
        ImageView imgVideoThumb;
        TextView tvVideoIntro;
    }
}
