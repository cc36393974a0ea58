/* Stand-in for FlycoTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib), which no registry serves: the tab-selection callback the app's tab strip reports to. */
package com.flyco.tablayout.listener;

/** Told when a tab is selected, or tapped again while already selected. */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
