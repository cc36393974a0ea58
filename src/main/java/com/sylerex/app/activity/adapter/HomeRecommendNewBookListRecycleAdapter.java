/*
 * Feeds an AdapterView such as ListView with new-book rows, each showing a name, play count, hot
 * mark and cover image from the list given to the constructor. getView reuses recycled row views
 * and keeps their looked-up child views in a ViewHolder stored as the row's tag. It then rebinds
 * all four fields for the current position.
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
import com.sylerex.app.entity.HomeIndexInfoBean;
import com.sylerex.app.util.CustomUtils;

import java.util.ArrayList;

public class HomeRecommendNewBookListRecycleAdapter extends BaseAdapter{
    private Context context;
    private ArrayList<HomeIndexInfoBean.NewBookListBean.DataListBeanX> dataListBeanArrayList;

    public HomeRecommendNewBookListRecycleAdapter(Context context,ArrayList<HomeIndexInfoBean.NewBookListBean.DataListBeanX> dataListBeanArrayList) {
        this.context = context;
        this.dataListBeanArrayList = dataListBeanArrayList;
    }

    @Override
    public int getCount() {
        return dataListBeanArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataListBeanArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // A new row is inflated and its children are looked up once. The holder goes into the
        // view's tag, so later reuse skips findViewById.
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_home_new_book_list_item,null);
            holder.imgBigCoffeeHeaderImage = convertView.findViewById(R.id.img_new_book_header_image);
            holder.tvBigCoffeeName = convertView.findViewById(R.id.tv_new_book_name);
            holder.tvBigCoffeeSubName = convertView.findViewById(R.id.tv_new_book_sub_name);
            holder.imgHotMark = convertView.findViewById(R.id.img_hot_mark);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder set when it was created, so every field below must
            // be rebound, or it would still show the previous item.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvBigCoffeeName.setText(dataListBeanArrayList.get(position).getName());
        holder.tvBigCoffeeSubName.setText(dataListBeanArrayList.get(position).getPlayNum());
        String tag = dataListBeanArrayList.get(position).getTag();
        // The hot mark is set from the item's tag string, again on every call.
        CustomUtils.setHotMark(holder.imgHotMark,tag);

        // Loading into the reused image view replaces any earlier Glide request on it, so a
        // recycled row does not end up with the previous item's cover.
        Glide.with(context)
                .load(dataListBeanArrayList.get(position).getImage())
                .placeholder(R.drawable.corner_img_bg) //预加载图片
                .fallback(R.drawable.corner_img_bg) //url为空的时候,显示的图片
                .error(R.drawable.corner_img_bg)
                .into(holder.imgBigCoffeeHeaderImage);
        return convertView;
    }

    class ViewHolder{
        ImageView imgHotMark;
        ImageView imgBigCoffeeHeaderImage;
        TextView tvBigCoffeeName;
        TextView tvBigCoffeeSubName;
    }
}
