/*
 * Shows one row per day of sign-in data in a RecyclerView, sized so that seven rows share the
 * width passed to the constructor. onCreateViewHolder inflates a row and fixes its width, and the
 * ViewHolder binds its two text views. onBindViewHolder fills those views from the list entry at
 * that position. The list is kept by reference, so its current contents are read at bind time.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylerex.app.R;
import com.sylerex.app.entity.SignInPageInfoBean;

import java.util.ArrayList;

public class MineAccountSignInDataAdapter extends RecyclerView.Adapter<MineAccountSignInDataAdapter.ViewHolder> {
    private Context context;
    private ArrayList<SignInPageInfoBean.EveryDayDataBean> everyDayDataBeans;
    private int itemWidth;

    public MineAccountSignInDataAdapter(Context context, int itemWidth,ArrayList<SignInPageInfoBean.EveryDayDataBean> everyDayDataBeans) {
        this.context = context;
        this.everyDayDataBeans = everyDayDataBeans;
        this.itemWidth = itemWidth;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_fragment_mine_account_sign_in_data_item, parent, false);
        // Integer division drops the remainder: an itemWidth of 702 gives rows 100 pixels wide and
        // leaves 2 pixels unused.
        int itemSize = itemWidth / 7;
        ViewGroup.LayoutParams p = view.getLayoutParams();
        p.width = itemSize;
        view.setLayoutParams(p);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the first entry gets the checked-in background, and every later position gets the
        // not-checked-in one.
        if(position==0) {
            holder.tvSignInScore.setBackgroundResource(R.drawable.icon_mine_account_checked_in);
        }else {
            holder.tvSignInScore.setBackgroundResource(R.drawable.icon_mine_account_not_checked_in);
        }
        // The integral value is shown with a leading plus sign, so 5 displays as "+5".
        holder.tvSignInScore.setText("+" + everyDayDataBeans.get(position).getIntegral());
        holder.tvSignInDate.setText(everyDayDataBeans.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return everyDayDataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sign_in_score)
        TextView tvSignInScore;
        @BindView(R.id.tv_sign_in_date)
        TextView tvSignInDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
