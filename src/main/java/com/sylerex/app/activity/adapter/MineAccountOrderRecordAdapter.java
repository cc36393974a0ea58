/*
 * Lists balance-record entries in a RecyclerView, one row per element of the constructor's list.
 * Each row shows the entry's content, time and balance in the shared point-record row layout.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylerex.app.R;
import com.sylerex.app.entity.MineAccountOrderRecordListInfoBean;

import java.util.ArrayList;

/**
 * @Annotation 余额记录
 */
public class MineAccountOrderRecordAdapter extends RecyclerView.Adapter<MineAccountOrderRecordAdapter.ViewHolder> {

    /**
     * Held by reference; its size sets the row count.
     */
    private ArrayList<MineAccountOrderRecordListInfoBean.DataListBean> dataListBeans;

    private Context context;

    public MineAccountOrderRecordAdapter(Context context, ArrayList<MineAccountOrderRecordListInfoBean.DataListBean> dataListBeans) {
        this.context = context;
        this.dataListBeans = dataListBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the point-record row layout, so the field named for integral shows the balance
        // here.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_fragment_mine_point_record_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Concatenating with an empty string passes a String to setText. Whatever type getBalance
        // returns is shown as text, and a numeric value is not taken as a string resource id.
        holder.tvAccountRecordIntegral.setText("" + dataListBeans.get(position).getBalance());
        holder.tvAccountRecordName.setText(dataListBeans.get(position).getContent());
        holder.tvAccountRecordTime.setText(dataListBeans.get(position).getAddTime());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return dataListBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_account_record_name)
        TextView tvAccountRecordName;
        @BindView(R.id.tv_account_record_time)
        TextView tvAccountRecordTime;
        @BindView(R.id.tv_account_record_integral)
        TextView tvAccountRecordIntegral;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
