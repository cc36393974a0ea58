/*
 * Gives the home pager its fragments and tab titles, and builds each tab's custom view from an
 * icon URL loaded by Glide and a title. getItem reads fragments and getCount reads titles, so
 * fragments must be at least as long as titles. selectedIcons and unselectedIcons must also cover
 * every index passed to getTabView, or that call throws ArrayIndexOutOfBoundsException.
 */
package com.sylerex.app.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.sylerex.app.R;

import java.util.List;

/**
 * Pager adapter of the home top bar: one fragment per tab, titled from titles. The icon arrays
 * hold image URLs and are indexed like the tabs.
 */
public class FragmentPushAdapter extends FragmentPagerAdapter {

    private String[] unselectedIcons;
    private String[] selectedIcons;
    private String[] titles;
    private List<Fragment> fragments;
    private Context context;

    public FragmentPushAdapter(String[] unselectedIcons, String[] selectedIcons, String[] titles, FragmentManager fm, List<Fragment> fragments, Context context) {
        super(fm);
        this.unselectedIcons = unselectedIcons;
        this.selectedIcons = selectedIcons;
        this.titles = titles;
        this.fragments = fragments;
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * One page per title. HomeFragment builds one fragment per title, so the counts agree; with no
     * titles there are no tabs.
     */
    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Builds the custom view of one tab (page_image icon, page_tv title). The pager starts on
     * page 0, so that tab is drawn selected; the tab listener restyles the others on change.
     */
    public View getTabView(int position) {
        // Inflated with a null parent, so the root's layout_ attributes are dropped and the tab
        // layout sizes the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_top_bar_tab, null);
        ImageView pageImage = view.findViewById(R.id.page_image);
        TextView pageTv = view.findViewById(R.id.page_tv);
        pageTv.setText(titles[position]);
        // Only position 0 gets the selected icon and the transaction_failed text colour. For
        // example, with three tabs, tab 0 is drawn selected while tabs 1 and 2 get black text and
        // unselected icons.
        if (position == 0) {
            Glide.with(context).load(selectedIcons[position]).into(pageImage);
            pageTv.setTextColor(context.getResources().getColor(R.color.transaction_failed));
        } else {
            Glide.with(context).load(unselectedIcons[position]).into(pageImage);
            pageTv.setTextColor(context.getResources().getColor(R.color.black));
        }
        return view;
    }
}
