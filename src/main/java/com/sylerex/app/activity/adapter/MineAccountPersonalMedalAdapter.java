/*
 * Fills a RecyclerView with a fixed number of medal rows, each showing a label followed by its
 * position. It takes no data, only the context used to inflate rows.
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

/**
 * @Annotation 个人勋章
 */
public class MineAccountPersonalMedalAdapter extends RecyclerView.Adapter<MineAccountPersonalMedalAdapter.ViewHolder> {

    private Context context;

    public MineAccountPersonalMedalAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_fragment_mine_personal_medal_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Label plus the row index; e.g. position 2 shows the label ending in 2.
        holder.tvModelContent.setText("勋章内容" + position);
    }

    @Override
    public int getItemCount() {
        // Always five rows, positions 0 to 4, independent of any data.
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_model_content)
        TextView tvModelContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
