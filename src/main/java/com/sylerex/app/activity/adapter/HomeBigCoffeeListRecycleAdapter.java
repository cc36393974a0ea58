/*
 * Fills each grid cell with one author's name from the list that was passed in. A new cell
 * inflates item_home_big_coffee_list, and a recycled cell reuses the TextView cached through its
 * tag.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylerex.app.R;
import com.sylerex.app.entity.HomeIndexInfoBean;

import java.util.ArrayList;

/**
 * GridView adapter (despite the name) for the "big coffee" authors block of the old home page.
 */
public class HomeBigCoffeeListRecycleAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; the adapter never copies or changes it.
     */
    private ArrayList<HomeIndexInfoBean.AuthorlListBean.DataListBean> dataListBeanArrayList;

    public HomeBigCoffeeListRecycleAdapter(Context context, ArrayList<HomeIndexInfoBean.AuthorlListBean.DataListBean> dataListBeanArrayList) {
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
        // Ids are positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh cell: inflate it with a null parent and cache the name
        // view in the tag. Otherwise the stored holder is reused, which avoids another lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_big_coffee_list, null);
            holder.tvBigCoffeeName = convertView.findViewById(R.id.tv_big_coffee_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the name is bound. With an empty list getCount is 0, so getView is never called.
        holder.tvBigCoffeeName.setText(dataListBeanArrayList.get(position).getName());
        return convertView;
    }

    /**
     * Returns the live list, so a grid position indexes it directly.
     */
    public ArrayList<HomeIndexInfoBean.AuthorlListBean.DataListBean> getDataListBeanArrayList() {
        return dataListBeanArrayList;
    }

    class ViewHolder {
        TextView tvBigCoffeeName;
    }
}
