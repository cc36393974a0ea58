/*
 * Holds one page of video comments: page number, total, last page number and the list of comment
 * entries. Only the nested comment entry is Parcelable; the outer page object has no parcel
 * support. Each entry's fields are flattened in one fixed order of strings and ints, and its
 * Parcel constructor must read them back in that order.
 */
package com.sylerex.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Cannot be put in a Parcel as a whole; only its DataList entries can.
 */
public class VideoCommentListBean {

    /**
     * Page and MaxPage are ints while Total is a String, so a caller that compares them has to
     * parse Total first.
     */
    private int Page;
    private String Total;
    private int MaxPage;
    /**
     * The getter returns this list itself; it may be null until set.
     */
    private List<DataListBean> DataList;

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public int getMaxPage() {
        return MaxPage;
    }

    public void setMaxPage(int maxPage) {
        MaxPage = maxPage;
    }

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        DataList = dataList;
    }

    /**
     * One comment entry with eleven fields: nine Strings and the ints UserId, IsSelf and IsLike.
     */
    public static class DataListBean implements Parcelable {
        private String Id;
        private int UserId;
        private String Content;
        private String FromId;
        private String LikeNum;
        private String ReplyNum;
        private String AddTime;
        private String NickName;
        private String AvatarUrl;
        /**
         * IsSelf and IsLike are ints that this class stores and passes through the Parcel without
         * interpreting.
         */
        private int IsSelf;
        private int IsLike;

        /**
         * Order and types must match writeToParcel: a string, an int, six strings, then two ints.
         * Reading UserId with readString instead of readInt would misalign every field after it.
         */
        protected DataListBean(Parcel in) {
            Id = in.readString();
            UserId = in.readInt();
            Content = in.readString();
            FromId = in.readString();
            LikeNum = in.readString();
            ReplyNum = in.readString();
            AddTime = in.readString();
            NickName = in.readString();
            AvatarUrl = in.readString();
            IsSelf = in.readInt();
            IsLike = in.readInt();
        }

        /**
         * Parcel unmarshalling uses this CREATOR to rebuild entries, for example inside a typed
         * list.
         */
        public static final Creator<DataListBean> CREATOR = new Creator<DataListBean>() {
            @Override
            public DataListBean createFromParcel(Parcel in) {
                return new DataListBean(in);
            }

            @Override
            public DataListBean[] newArray(int size) {
                return new DataListBean[size];
            }
        };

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

        public String getReplyNum() {
            return ReplyNum;
        }

        public void setReplyNum(String replyNum) {
            ReplyNum = replyNum;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Id);
            dest.writeInt(UserId);
            dest.writeString(Content);
            dest.writeString(FromId);
            dest.writeString(LikeNum);
            dest.writeString(ReplyNum);
            dest.writeString(AddTime);
            dest.writeString(NickName);
            dest.writeString(AvatarUrl);
            dest.writeInt(IsSelf);
            dest.writeInt(IsLike);
        }
    }
}
