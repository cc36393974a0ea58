/*
 * Shows one speaker name per grid cell, read from the list the caller passed in. getCount, getItem
 * and getView all index that one list. Positions therefore stay consistent as long as the list is
 * changed on the UI thread and followed by a notify call.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylerex.app.R;
import com.sylerex.app.entity.BigCoffeeListBean;

import java.util.ArrayList;

/**
 * GridView adapter for the "big coffee" (speaker) list of HomeBigCoffeeMoreActivity. It keeps the
 * caller's list, so refilling that list and notifying is enough to refresh the grid.
 */
public class HomeBookListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<BigCoffeeListBean.DataListBean> dataListBeans;

    public HomeBookListAdapter(Context context, ArrayList<BigCoffeeListBean.DataListBean> dataListBeans) {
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
        // The position doubles as the id, so ids are not stable.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell inflates item_home_book_list_big_coffee with a null parent and stores its
        // holder in the tag. A recycled cell takes that holder back, so findViewById runs once per
        // cell.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_book_list_big_coffee, null);
            holder.tvBigCoffeeName = convertView.findViewById(R.id.tv_big_coffee_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every bind overwrites the name, so a recycled cell never keeps the previous speaker's
        // text.
        holder.tvBigCoffeeName.setText(dataListBeans.get(position).getName());
        return convertView;
    }

    /**
     * Returns the live list, so a grid position indexes it directly.
     */
    public ArrayList<BigCoffeeListBean.DataListBean> getDataListBeans() {
        return dataListBeans;
    }

    class ViewHolder {
        TextView tvBigCoffeeName;
    }
}
