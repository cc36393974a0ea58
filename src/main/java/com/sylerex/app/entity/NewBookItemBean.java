/*
 * Wraps one home-recommendation child entry together with an item type, so a multi-type list
 * adapter can choose the entry's layout from getItemType.
 */
package com.sylerex.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewBookItemBean implements MultiItemEntity {
    /**
     * BIG, SMALL and BOTTOM are the type values 1, 2 and 3. itemType reads 0 until setItemType is
     * called, which matches none of them.
     */
    public static final int BIG = 1;
    public static final int SMALL = 2;
    public static final int BOTTOM = 3;
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    private HomeRecommendBean.RecommendItem.ChildItem childItem;

    public HomeRecommendBean.RecommendItem.ChildItem getChildItem() {
        return childItem;
    }

    public void setChildItem(HomeRecommendBean.RecommendItem.ChildItem childItem) {
        this.childItem = childItem;
    }
}
