/*
 * Models one page of a user's video list: the page number, the largest page, a total count as text
 * and the items of that page. Each item is a DataListBean that can be written to and rebuilt from
 * an Android Parcel, so single items can be passed between components; the page wrapper itself is
 * not Parcelable. Parcel writing and reading follow one fixed field order that both sides must
 * share.
 */
package com.sylerex.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FindVideoUserVideoListInfoBean {

    /**
     * Page and MaxPage are ints defaulting to 0, while Total is text, so comparing Total with
     * either needs parsing first.
     */
    private int Page;
    private String Total;
    private int MaxPage;
    /**
     * Null until set; getDataList returns this same list object, so changes made through it alter
     * the page held here.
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

    public void setDataList(ArrayList<DataListBean> DataList) {
        this.DataList = DataList;
    }

    /**
     * Static nested item type, so it needs no outer instance. Its fields and parcel order match
     * HomeAdVideoDetailInfoBean, but the two classes share no code, so a change to one does not
     * reach the other.
     */
    public static class DataListBean extends BaseBean implements Parcelable{

        private String Id;
        private String UserId;
        private String Image;
        private String Vedio;
        private String Intro;
        private String Status;
        private String Remark;
        private String Isvalid;
        private String AddTime;
        private String UpdateTime;
        private String NickName;
        private String AvatarUrl;
        private String LikeNum;
        private String CommentNum;
        /**
         * Liked is the only int; writeInt and readInt move it between CommentNum and WebUrl, and
         * that position must be the same on both sides.
         */
        private int Liked;
        private String WebUrl;
        private String Des;

        /**
         * Reads values in the exact order writeToParcel writes them: fourteen strings, the int
         * Liked, then WebUrl and Des. A Parcel keeps no field names, so moving one read, such as
         * taking Liked before CommentNum, would misread every value after it. Being the only
         * declared constructor, it leaves the class without a no-argument one.
         */
        protected DataListBean(Parcel in) {
            Id = in.readString();
            UserId = in.readString();
            Image = in.readString();
            Vedio = in.readString();
            Intro = in.readString();
            Status = in.readString();
            Remark = in.readString();
            Isvalid = in.readString();
            AddTime = in.readString();
            UpdateTime = in.readString();
            NickName = in.readString();
            AvatarUrl = in.readString();
            LikeNum = in.readString();
            CommentNum = in.readString();
            Liked = in.readInt();
            WebUrl = in.readString();
            Des = in.readString();
        }

        /**
         * Android looks up this public static CREATOR by name to rebuild items from a Parcel;
         * newArray only allocates an array of the given size filled with null.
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

        /**
         * Null strings are allowed: Parcel marks them, and readString gives null back. The flags
         * argument is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Id);
            dest.writeString(UserId);
            dest.writeString(Image);
            dest.writeString(Vedio);
            dest.writeString(Intro);
            dest.writeString(Status);
            dest.writeString(Remark);
            dest.writeString(Isvalid);
            dest.writeString(AddTime);
            dest.writeString(UpdateTime);
            dest.writeString(NickName);
            dest.writeString(AvatarUrl);
            dest.writeString(LikeNum);
            dest.writeString(CommentNum);
            dest.writeInt(Liked);
            dest.writeString(WebUrl);
            dest.writeString(Des);
        }

        /**
         * Returning 0 states that no file descriptors are included.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getWebUrl() {
            return WebUrl;
        }

        public void setWebUrl(String webUrl) {
            WebUrl = webUrl;
        }

        public String getDes() {
            return Des;
        }

        public void setDes(String des) {
            Des = des;
        }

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
