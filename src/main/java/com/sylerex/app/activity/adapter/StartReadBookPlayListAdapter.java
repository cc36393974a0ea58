/*
 * Supplies rows for a playlist ListView, showing each MediaItem's book name. getView recycles row
 * views through a holder kept in the view's tag. It reads the integer stored under
 * "PlayListPosition" in the "readBook" SPUtils preferences and paints that row's title black, with
 * every other row grey. Because the stored value is read on every getView call, a newly saved
 * index appears once the list redraws.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.sylerex.app.R;
import com.sylerex.app.api.MediaItem;

import java.util.ArrayList;

public class StartReadBookPlayListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private Context mContext;

    private ArrayList<MediaItem> dataListBeans;

    /**
     * The list is kept by reference, so changes the caller makes later show up after a data-set
     * refresh.
     */
    public StartReadBookPlayListAdapter(Context context, ArrayList<MediaItem> beans) {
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
        // Ids are just row indexes, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler = null;
        View view;
        // A recycled row already carries its holder in its tag, so the lookups are done only once
        // per inflated row.
        if (convertView != null) {
            view = convertView;
            hodler = (ViewHodler) view.getTag();
        } else {
            hodler = new ViewHodler();
            // The row is inflated without a parent, so layout params from the item's root are not
            // applied by the parent.
            view = inflater.inflate(R.layout.activity_start_read_book_play_list_item, null);
            hodler.tvBookName = view.findViewById(R.id.tv_book_name);
            hodler.imgBookIsDownload = view.findViewById(R.id.img_book_is_download);

            view.setTag(hodler);
        }
        SPUtils spUtils = SPUtils.getInstance("readBook");
        // When nothing is stored, SPUtils returns its default of -1, which matches no row, so
        // every row is grey.
        if (spUtils.getInt("PlayListPosition") == position) {
            hodler.tvBookName.setTextColor(Color.BLACK);
        } else {
            hodler.tvBookName.setTextColor(Color.parseColor("#666666"));
        }
        hodler.tvBookName.setText(dataListBeans.get(position).getBookName());
        return view;
    }

    class ViewHodler {
        TextView tvBookName;
        ImageView imgBookIsDownload;
    }
}
