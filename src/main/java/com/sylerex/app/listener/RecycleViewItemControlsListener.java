package com.sylerex.app.listener;

/**
 *@类描述： RecycleView item 控件监听
 */
public interface RecycleViewItemControlsListener {

    /**
     * viewId identifies which control inside the item was clicked.
     */
    void onViewOnClickListener(int viewId);
}
