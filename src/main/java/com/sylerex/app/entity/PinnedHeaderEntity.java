/*
 * Wraps any data object with a fixed list item type and two changeable tags, for adapters that
 * choose a view type from getItemType.
 */
package com.sylerex.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PinnedHeaderEntity<T> implements MultiItemEntity {
    /**
     * Final and set only in the constructor, so an entity's view type cannot change after it is
     * created; textViewTag starts as null.
     */
    private final int itemType;
    private String pinnedHeaderCommentType;
    private T data;
    private String textViewTag;
    public PinnedHeaderEntity(T data, int itemType, String pinnedHeaderCommentType){
        this.data=data;
        this.itemType=itemType;
        this.pinnedHeaderCommentType=pinnedHeaderCommentType;
    }

    public String getPinnedHeaderCommentType() {
        return pinnedHeaderCommentType;
    }

    public void setPinnedHeaderCommentType(String pinnedHeaderCommentType) {
        this.pinnedHeaderCommentType = pinnedHeaderCommentType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getTextViewTag() {
        return textViewTag;
    }

    public void setTextViewTag(String textViewTag) {
        this.textViewTag = textViewTag;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
