/*
 * Inflates rows of the test-result book layout into a RecyclerView. It holds no data, always
 * reports ten items and binds nothing, so each row shows the layout exactly as inflated.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.app.R;

public class HomeStartTestResultBookAdapter extends RecyclerView.Adapter<HomeStartTestResultBookAdapter.ViewHolder> {
    private Context context;

    public HomeStartTestResultBookAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_fragment_home_start_test_book_result_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at ten and does not depend on any data.
        return 10;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
