/*
 * A single callback that reports the clicked view and its list position.
 */
package com.sylerex.app.listener;

import android.view.View;

public interface OnItemClickLitener
{
    void onItemClick(View view, int position);
}
