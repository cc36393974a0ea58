/*
 * Backs a list of price tags in which one entry at a time can be highlighted. The constructor
 * fills a list with six Long values, each 123, and getCount, getItem and getItemId read that list
 * by position. changeSet records the highlighted position and triggers a redraw. getView then
 * styles that row black on the clickable background and every other row grey on the other
 * background.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylerex.app.R;

import java.util.ArrayList;

public class MineAccountRechargeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<Long> mPriceTag;
    private Context mContext;
    /**
     * -1 matches no position, so no row is highlighted until changeSet is called.
     */
    private int selectPostion=-1;
    public MineAccountRechargeAdapter(Context context){
        mContext =context;
        inflater=LayoutInflater.from(mContext);
        mPriceTag=new ArrayList<>();
        mPriceTag.add((long)123);
        mPriceTag.add((long)123);
        mPriceTag.add((long)123);
        mPriceTag.add((long)123);
        mPriceTag.add((long)123);
        mPriceTag.add((long)123);
    }
    @Override
    public int getCount() {
        return mPriceTag.size();
    }

    @Override
    public Object getItem(int position) {
        return mPriceTag.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler=null;
        // With no recycled view, inflate a row and keep its two child views in the tag so that
        // reused rows skip the lookups.
        if (convertView==null){
            hodler=new ViewHodler();
            convertView=inflater.inflate(R.layout.activity_mine_account_recharge_gv_item, null);
            hodler.price_tag_content=convertView.findViewById(R.id.price_tag_content);
            hodler.linearLayout=convertView.findViewById(R.id.ll_price_root);
            convertView.setTag(hodler);
        }else {
            hodler= (ViewHodler) convertView.getTag();
        }
        // Both branches set the colour and the background, because a recycled row keeps whatever
        // styling it last had.
        if (selectPostion==position){
            hodler.price_tag_content.setTextColor(Color.BLACK);
            hodler.linearLayout.setBackground(mContext.getDrawable(R.drawable.activity_mine_recharge_item_shape_clickable));
        }else {
            hodler.price_tag_content.setTextColor(Color.parseColor("#888888"));
            hodler.linearLayout.setBackground(mContext.getDrawable(R.drawable.activity_mine_recharge_shape_not_clickable));
        }
        return convertView;
    }
    public void changeSet(int pos){
        this.selectPostion=pos;
        notifyDataSetChanged();
    }
    class ViewHodler{
        TextView price_tag_content;
        LinearLayout linearLayout;
    }
}
