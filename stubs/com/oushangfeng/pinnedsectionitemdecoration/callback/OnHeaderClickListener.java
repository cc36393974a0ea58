/* Stand-in for PinnedSectionItemDecoration (com.oushangfeng:PinnedSectionItemDecoration), which no registry serves: callback for clicks on a pinned section header. */
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

/** Clicks and long clicks on a pinned section header (or a view inside it). */
public interface OnHeaderClickListener {

    void onHeaderClick(View view, int id, int position);

    void onHeaderLongClick(View view, int id, int position);
}
