/*
 * Lists point-record entries in a RecyclerView, one row per element of the list given to the
 * constructor, showing each entry's content, time and signed point amount. The sign comes from the
 * entry's type code: type "1" is prefixed with a plus and type "2" with a minus.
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
import com.sylerex.app.entity.AccountCumulativeScoringBean;

import java.util.ArrayList;

/**
 * @Annotation 积分记录Adapter
 */
public class MineAccountIntegralPointsRecordAdapter extends RecyclerView.Adapter<MineAccountIntegralPointsRecordAdapter.ViewHolder> {
    /**
     * Backing list held by reference; its size is the row count, so changes made by the caller
     * need a notify call before they show.
     */
    private ArrayList<AccountCumulativeScoringBean.DataListBean> dataListBeans;
    private Context context;

    public MineAccountIntegralPointsRecordAdapter(Context context, ArrayList<AccountCumulativeScoringBean.DataListBean> dataListBeans) {
        this.context = context;
        this.dataListBeans = dataListBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as the balance-record adapter, so both holders bind the same
        // three ids.
        return new MineAccountIntegralPointsRecordAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_fragment_mine_point_record_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        //积分记录项目名称
        String s = dataListBeans.get(position).getType();
        holder.tvAccountRecordName.setText(dataListBeans.get(position).getContent());
        //积分 + - 分别是收入和支出
        switch (s) {
            case "1":
                holder.tvAccountRecordIntegral.setText("+" + dataListBeans.get(position).getIntegral());
                break;
            case "2":
                holder.tvAccountRecordIntegral.setText("-" + dataListBeans.get(position).getIntegral());
                break;
        }
        //时间
        holder.tvAccountRecordTime.setText(dataListBeans.get(position).getAddTime());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return dataListBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_account_record_name)
        TextView tvAccountRecordName;
        @BindView(R.id.tv_account_record_time)
        TextView tvAccountRecordTime;
        @BindView(R.id.tv_account_record_integral)
        TextView tvAccountRecordIntegral;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
