/*
 * Gives a ViewPager2 fixed fragment instances by position, and takes the page count from the same
 * list.
 */
package com.sylerex.app.activity.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * ViewPager2 adapter over a ready-made list of fragments; page i is fragments.get(i). The list is
 * kept by reference, so it must be filled before the adapter is set.
 */
public class HomeFragmentPagerAdapter extends FragmentStateAdapter {

    private ArrayList<Fragment> fragments;

    public HomeFragmentPagerAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<Fragment> fragments) {
        // The adapter is tied to the activity's fragment manager and lifecycle.
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero pages, and createFragment is only asked for positions below
        // this count.
        return fragments.size();
    }
}
