/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad:BaseRecyclerViewAdapterHelper), which no registry serves: an item that tells a multi-type adapter its view type. */
package com.chad.library.adapter.base.entity;

/**
 * Implemented by list items shown through a BaseMultiItemQuickAdapter; the value picks the layout
 * registered with addItemType.
 */
public interface MultiItemEntity {

    int getItemType();
}
