/*
 * Holds one page of a comment listing: the current page number, the highest page, and two lists of
 * comment records, a top list and a regular data list. Each list uses its own nested type, but
 * both nested types carry the same eleven fields: comment id, author user id and nick name, avatar
 * URL, content, a from id, add time, like and reply counts, and self and like flags. No field is
 * checked or derived; every setter stores what it is given and every getter returns the stored
 * value.
 */
package com.sylerex.app.entity;

import java.util.ArrayList;

public class HomeBookCommentListBean {

    /**
     * Nothing ties Page to MaxPage here. A Page larger than MaxPage, or a zero value, is stored as
     * it is, so callers that page forward must do their own bounds check.
     */
    private int Page;
    private int MaxPage;
    /**
     * Both list fields start as null and stay null until their setter runs. The getters return
     * that same list reference, not a copy, so changes made through a getter's result change this
     * object.
     */
    private ArrayList<TopListBean> TopList;
    private ArrayList<DataListBean> DataList;

    public int getPage() {
        return Page;
    }

    public void setPage(int Page) {
        this.Page = Page;
    }

    public int getMaxPage() {
        return MaxPage;
    }

    public void setMaxPage(int MaxPage) {
        this.MaxPage = MaxPage;
    }

    public ArrayList<TopListBean> getTopList() {
        return TopList;
    }

    public void setTopList(ArrayList<TopListBean> TopList) {
        this.TopList = TopList;
    }

    public ArrayList<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(ArrayList<DataListBean> DataList) {
        this.DataList = DataList;
    }

    /**
     * Records in the top list. This is a separate class from DataListBean even though the fields
     * match, so an instance of one cannot be placed in the other's list.
     */
    public static class TopListBean {

        private String Id;
        private int UserId;
        private String Content;
        private String FromId;
        /**
         * Like and reply counts are kept as strings, so sums or comparisons need a parse first,
         * and a null or non-numeric value fails at that parse rather than here.
         */
        private String LikeNum;
        private String AddTime;
        private String NickName;
        private String AvatarUrl;
        private String ReplyNum;
        /**
         * IsSelf and IsLike are plain ints rather than booleans. Any int is accepted, and nothing
         * here maps it to true or false.
         */
        private int IsSelf;
        private int IsLike;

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

        public String getReplyNum() {
            return ReplyNum;
        }

        public void setReplyNum(String ReplyNum) {
            this.ReplyNum = ReplyNum;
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
    }

    public static class DataListBean {

        private String Id;
        private int UserId;
        private String Content;
        private String FromId;
        private String LikeNum;
        private String AddTime;
        private String NickName;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getFromId() {
            return FromId;
        }

        public void setFromId(String fromId) {
            FromId = fromId;
        }

        public String getLikeNum() {
            return LikeNum;
        }

        public void setLikeNum(String likeNum) {
            LikeNum = likeNum;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            AvatarUrl = avatarUrl;
        }

        public String getReplyNum() {
            return ReplyNum;
        }

        public void setReplyNum(String replyNum) {
            ReplyNum = replyNum;
        }

        public int getIsSelf() {
            return IsSelf;
        }

        public void setIsSelf(int isSelf) {
            IsSelf = isSelf;
        }

        public int getIsLike() {
            return IsLike;
        }

        public void setIsLike(int isLike) {
            IsLike = isLike;
        }

        /**
         * These four fields are declared after the accessors that use them. Java allows that, and
         * they are ordinary instance fields like those at the top of the class.
         */
        private String AvatarUrl;
        private String ReplyNum;
        private int IsSelf;
        private int IsLike;
    }
}
