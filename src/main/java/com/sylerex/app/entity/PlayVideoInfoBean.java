/*
 * Holds one page of video posts: paging fields and a list of entries. Each entry carries the
 * poster's ids, nickname and avatar, image and video strings, intro, status, remark, validity,
 * timestamps, like and comment counts, and an int Liked flag. Entries extend BaseBean, so they
 * also carry whatever that base type adds beside these fields.
 */
package com.sylerex.app.entity;

import java.util.List;

public class PlayVideoInfoBean {
    /**
     * Page and MaxPage read 0 and Total reads null when they are never set.
     */
    private int Page;
    private String Total;
    private int MaxPage;
    /**
     * Typed as List rather than ArrayList, so any List implementation can be stored here.
     */
    private List<DataListBean> DataList;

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

    public List<DataListBean> getDataList() {
        // Returns the stored list rather than a copy; it is null until set.
        return DataList;
    }

    public void setDataList(List<DataListBean> DataList) {
        this.DataList = DataList;
    }

    /**
     * Static nested, so entries need no outer PlayVideoInfoBean instance.
     */
    public static class DataListBean extends BaseBean {
        private String Id;
        private String UserId;
        private String Image;
        /**
         * The field and its accessors share the spelling Vedio; renaming one without the others
         * breaks the pairing.
         */
        private String Vedio;
        private String Intro;
        private String Status;
        private String Remark;
        private String Isvalid;
        private String AddTime;
        private String UpdateTime;
        private String NickName;
        private String AvatarUrl;
        /**
         * LikeNum and CommentNum are Strings, so bumping a count means parsing "41" to 41, adding
         * 1 and storing "42", after first checking for null.
         */
        private String LikeNum;
        private String CommentNum;
        /**
         * An int that reads 0 when never set, and setLiked stores any value without checking it.
         * It is kept apart from LikeNum, so changing one leaves the other as it was.
         */
        private int Liked;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public String getVedio() {
            return Vedio;
        }

        public void setVedio(String Vedio) {
            this.Vedio = Vedio;
        }

        public String getIntro() {
            return Intro;
        }

        public void setIntro(String Intro) {
            this.Intro = Intro;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getIsvalid() {
            return Isvalid;
        }

        public void setIsvalid(String Isvalid) {
            this.Isvalid = Isvalid;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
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

        public String getLikeNum() {
            return LikeNum;
        }

        public void setLikeNum(String LikeNum) {
            this.LikeNum = LikeNum;
        }

        public String getCommentNum() {
            return CommentNum;
        }

        public void setCommentNum(String CommentNum) {
            this.CommentNum = CommentNum;
        }

        public int getLiked() {
            return Liked;
        }

        public void setLiked(int Liked) {
            this.Liked = Liked;
        }
    }
}
