/*
 * Lists invitation poster wording options in a RecyclerView, each row showing the words, their
 * source and a check image. At most one row is checked at a time. mPosition holds the chosen
 * position, and onBindViewHolder picks the selected or unselected checkbox image by comparing
 * against it. Clicks pass the row view to the listener set through setRecycleViewOnclickListener,
 * and the caller selects a row by calling changSet.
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

import com.sylerex.app.R;
import com.sylerex.app.entity.PromoteImageRulesBean;
import com.sylerex.app.listener.RecycleViewOnclickListener;

import java.util.ArrayList;

public class MinAccountInvitationPosterAddContentAdapter extends RecyclerView.Adapter<MinAccountInvitationPosterAddContentAdapter.ViewHolder> {
    private Context context;
    private ArrayList<PromoteImageRulesBean.PromoteWordsBean> dataListBeans;
    /**
     * A value of -1 means nothing is checked, since no row has that position.
     */
    private int mPosition = -1;
    private boolean isChecked = false;


    private RecycleViewOnclickListener recycleViewOnclickListener;

    /**
     * This must be set before rows are clicked, because the click handler calls the listener
     * directly.
     */
    public void setRecycleViewOnclickListener(RecycleViewOnclickListener recycleViewOnclickListener) {
        this.recycleViewOnclickListener = recycleViewOnclickListener;
    }


    public MinAccountInvitationPosterAddContentAdapter(Context context,ArrayList<PromoteImageRulesBean.PromoteWordsBean> dataListBeans) {
        this.context = context;
        this.dataListBeans = dataListBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_fragment_mine_invitation_add_content_list_item, parent, false));
        viewHolder.itemView.setOnClickListener(view -> {
            recycleViewOnclickListener.onItemClick(view);
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvInvitationTitle.setText(dataListBeans.get(position).getWords());
        holder.tvInvitationBookName.setText(dataListBeans.get(position).getSource());

        // Comparing positions means exactly one row shows the selected image, or none when
        // mPosition is -1.
        if(mPosition == position){
            holder.rbCheck.setImageResource(R.mipmap.checkbox_sel);
        }else {
            holder.rbCheck.setImageResource(R.mipmap.checkbox_nol);
        }
    }
    public void changSet(int position) {

        // Example: calling changSet(2) after changSet(0) triggers a full rebind that redraws row 0
        // unchecked and row 2 checked. The old selection therefore clears without being tracked
        // separately.
        mPosition = position;
        notifyDataSetChanged();
    }

    public ArrayList<PromoteImageRulesBean.PromoteWordsBean> getDataListBeans() {
        return dataListBeans;
    }

    @Override
    public int getItemCount() {
        return dataListBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_check)
        ImageView rbCheck;
        @BindView(R.id.tv_invitation_title)
        TextView tvInvitationTitle;
        @BindView(R.id.tv_invitation_book_name)
        TextView tvInvitationBookName;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
