/*
 * Holds one video record that can cross Android component boundaries inside a Parcel. The Parcel
 * constructor and writeToParcel move seventeen values in one fixed order, CREATOR lets the
 * platform rebuild an instance from them, and other code reads and changes values through the
 * getters and setters.
 */
package com.sylerex.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Declares the same seventeen fields, in the same parcel order, as DataListBean in
 * FindVideoUserVideoListInfoBean, yet the types are unrelated, so a Parcel built by one must not
 * be assumed to stay readable by the other after either changes.
 */
public class HomeAdVideoDetailInfoBean extends BaseBean implements Parcelable{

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
    /**
     * LikeNum and CommentNum are text, so changing a count means parsing it, doing the arithmetic
     * and storing a new string; for example "9" becomes "10".
     */
    private String LikeNum;
    private String CommentNum;
    /**
     * Liked reads 0 until set or read from a Parcel.
     */
    private int Liked;
    private String WebUrl;
    private String Des;

    public String getDes() {
        return Des;
    }

    public void setDes(String des) {
        Des = des;
    }

    /**
     * The only declared constructor, so there is no no-argument one. Reads must follow
     * writeToParcel's order: Id through CommentNum as strings, Liked as an int, then WebUrl and
     * Des; a field added to one method but not at the same place in the other shifts every later
     * value.
     */
    protected HomeAdVideoDetailInfoBean(Parcel in) {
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
     * Android finds this public static CREATOR by name when unparcelling; newArray returns an
     * array of the given size whose slots are null.
     */
    public static final Creator<HomeAdVideoDetailInfoBean> CREATOR = new Creator<HomeAdVideoDetailInfoBean>() {
        @Override
        public HomeAdVideoDetailInfoBean createFromParcel(Parcel in) {
            return new HomeAdVideoDetailInfoBean(in);
        }

        @Override
        public HomeAdVideoDetailInfoBean[] newArray(int size) {
            return new HomeAdVideoDetailInfoBean[size];
        }
    };

    /**
     * Null strings survive the round trip, since readString returns null where writeString was
     * given null; flags is ignored.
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
     * Returning 0 states that the parcel holds no file descriptors.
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
