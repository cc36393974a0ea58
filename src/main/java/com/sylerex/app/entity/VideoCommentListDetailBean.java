/*
 * Holds one page of comments as plain data: the outer bean carries paging counters and a list of
 * DataListBean entries, and each entry describes a single comment with its author, counts and
 * flags. Nothing here computes or validates anything. Each getter returns its field as stored and
 * each setter overwrites it, so unset String and list fields read as null and unset int fields
 * read as 0. The setter keeps the list reference it is given, so a caller who holds that list can
 * change the page contents afterwards.
 */
package com.sylerex.app.entity;

import java.util.ArrayList;

/**
 * 剧场评论详情
 */

public class VideoCommentListDetailBean {

    /**
     * Starts at 0, and nothing checks it against MaxPage, so a Page greater than MaxPage can be
     * stored without complaint.
     */
    private int Page;
    /**
     * Kept as a String while Page and MaxPage are ints, so any comparison or arithmetic with them
     * needs the caller to parse it first and to handle a null or non-numeric value.
     */
    private String Total;
    private int MaxPage;
    /**
     * Null until setDataList is called, so callers iterating it must check for null rather than
     * expect an empty list.
     */
    private ArrayList<DataListBean> DataList;

    public int getPage() {
        return Page;
    }

    public void setPage(int Page) {
        this.Page = Page;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }

    public int getMaxPage() {
        return MaxPage;
    }

    public void setMaxPage(int MaxPage) {
        this.MaxPage = MaxPage;
    }

    public ArrayList<DataListBean> getDataList() {
        return DataList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later adds or removes on that list show up
     * through getDataList.
     */
    public void setDataList(ArrayList<DataListBean> DataList) {
        this.DataList = DataList;
    }

    /**
     * Declared static, so an entry can be created on its own with new DataListBean() without any
     * outer VideoCommentListDetailBean instance.
     */
    public static class DataListBean {

        private String Id;
        private int UserId;
        private String Content;
        private String FromId;
        /**
         * Like ReplyNum, this count is held as text, so showing a changed count needs parsing: for
         * example "12" only becomes 13 after Integer.parseInt and an increment.
         */
        private String LikeNum;
        private String ReplyNum;
        private String AddTime;
        private String NickName;
        private String AvatarUrl;
        /**
         * IsSelf and IsLike are ints, not booleans, and no range is enforced, so any int passed to
         * their setters is kept as given.
         */
        private int IsSelf;
        private int IsLike;
        private String ReplyNickName;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getFromId() {
            return FromId;
        }

        public void setFromId(String FromId) {
            this.FromId = FromId;
        }

        public String getLikeNum() {
            return LikeNum;
        }

        public void setLikeNum(String LikeNum) {
            this.LikeNum = LikeNum;
        }

        public String getReplyNum() {
            return ReplyNum;
        }

        public void setReplyNum(String ReplyNum) {
            this.ReplyNum = ReplyNum;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }

        public int getIsSelf() {
            return IsSelf;
        }

        public void setIsSelf(int IsSelf) {
            this.IsSelf = IsSelf;
        }

        public int getIsLike() {
            return IsLike;
        }

        public void setIsLike(int IsLike) {
            this.IsLike = IsLike;
        }

        public String getReplyNickName() {
            return ReplyNickName;
        }

        public void setReplyNickName(String ReplyNickName) {
            this.ReplyNickName = ReplyNickName;
        }
    }
}
