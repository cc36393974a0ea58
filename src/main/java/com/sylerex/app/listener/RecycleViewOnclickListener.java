/*
 * Callbacks for a list item click, given by item data or by view, and for a long click by view.
 */
package com.sylerex.app.listener;

import android.view.View;

public interface RecycleViewOnclickListener {

    void onItemClick(Object itemData);

    void onItemClick(View view);

    void onItemLongClick(View view);
}
