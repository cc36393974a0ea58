/*
 * Lists playback speed choices in a ListView, showing each SpeedInfoBean's name. Row views are
 * reused through a holder stored in the view's tag. The row whose index equals the "SpeedPosition"
 * value saved in the "readBook" SPUtils store is drawn in black and the rest in grey. After saving
 * a new index, the caller uses changeSet to redraw the rows.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.sylerex.app.R;
import com.sylerex.app.entity.SpeedInfoBean;

import java.util.ArrayList;

public class StartReadBookSpeedTimingListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private Context mContext;

    private ArrayList<SpeedInfoBean> dataListBeans;

    /**
     * The caller's list is held directly, not copied.
     */
    public StartReadBookSpeedTimingListAdapter(Context context, ArrayList<SpeedInfoBean> beans) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        dataListBeans = beans;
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
        // The returned id is simply the row index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler = null;
        View view;
        // Reused rows get their holder back from the tag instead of looking up views again.
        if (convertView != null) {
            view = convertView;
            hodler = (ViewHodler) view.getTag();
        } else {
            hodler = new ViewHodler();
            view = inflater.inflate(R.layout.activity_start_read_book_speed_timing_list_item, null);
            hodler.tvSpeedTiming = view.findViewById(R.id.tv_speed_timing_item);

            view.setTag(hodler);
        }
        hodler.tvSpeedTiming.setText(dataListBeans.get(position).getSpeedName());
        // The saved index is read afresh on every bind, so the highlight follows the last stored
        // value after a redraw.
        SPUtils spUtils = SPUtils.getInstance("readBook");
        // With no saved value, SPUtils yields -1 and no row is highlighted.
        if (spUtils.getInt("SpeedPosition") == position) {
            hodler.tvSpeedTiming.setTextColor(Color.BLACK);
        } else {
            hodler.tvSpeedTiming.setTextColor(Color.parseColor("#666666"));
        }
        return view;
    }
    /**
     * Redraws all visible rows so that they re-read "SpeedPosition" and move the highlight.
     */
    public void changeSet() {
        this.notifyDataSetChanged();
    }
    class ViewHodler {
        TextView tvSpeedTiming;
    }
}
