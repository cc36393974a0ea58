package com.sylerex.app.listener;

public interface RecyclerViewOnScollListener {


    /**
     * 初始化完成
     *
     */
    void onInitComplete();

    /**
     * @param isSwipeToUp  是否上下滑动 true 上滑
     * @param position  当前位置
     */
    void onPageRelease(boolean isSwipeToUp, int position);


    /**
     *
     * @param position 当前位置
     * @param isBottom  是否滑动至底部
     */
    void onPageSelected(int position, boolean isBottom);
}
