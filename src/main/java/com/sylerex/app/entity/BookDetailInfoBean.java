/*
 * Holds the detail record of one book as private fields with public getters and setters, plus a
 * list of nested author entries. No method combines or checks values, so each getter returns
 * exactly what its setter last stored, or the Java default (null, 0 or 0.0) when nothing was
 * stored. Counters are kept as text and several flags as ints, so callers convert or compare them
 * according to their type.
 */
package com.sylerex.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Every reference field, AuthorList included, starts as null, so code reading a freshly created
 * instance must handle null before calling methods on the result.
 */
public class BookDetailInfoBean implements Parcelable {

    /**
     * Field names start with a capital letter and the accessors use them as they are; renaming a
     * field also changes the name any reflection-based reader of this class sees.
     */
    private String Id;
    private String Name;
    private String Image;
    private String Image3;
    private String AuthorIds;
    private String AddTime;
    /**
     * Price is a double, so decimal amounts are not exact; for example 0.1 + 0.2 yields
     * 0.30000000000000004, and display or comparison needs rounding.
     */
    private double Price;
    /**
     * PlayNum and the counters below are text, not numbers: arithmetic needs Integer.parseInt or
     * similar, which throws NumberFormatException for null or for text such as "1.2k".
     */
    private String PlayNum;
    private String CollectionNum;
    private String LikeNum;
    private String CommentNum;
    private String ShareImage;
    /**
     * Schedule and ShowType are ints with no range check, so any value given to their setters is
     * kept as is.
     */
    private int Schedule;
    private int ShowType;
    /**
     * VipFree is text, while the flags from IsLogin to HasTopic are ints, so tests differ: equals
     * for the string, == for the ints.
     */
    private String VipFree;
    /**
     * Each int flag reads 0 until set, so an unset flag cannot be told apart from a stored 0.
     */
    private int IsLogin;
    private int IsVip;
    private int NeedBuy;
    private int IsLike;
    private int IsCollection;
    private int HasTopic;
    private String MindMapping;
    private String BookVipTitle;
    private String FullListenTips;
    /**
     * VipButtonType is an int kept apart from the three VipButton strings that follow; nothing
     * here keeps them consistent with one another.
     */
    private int VipButtonType;
    private String VipButtonTitle;
    private String VipButtonText;
    private String VipButtonContent;
    private String Conclusion;
    private String Content;
    private String Audio;

    /**
     * The Image3 accessors sit among the field declarations; Java allows members in any order, so
     * the fields after them are ordinary instance fields.
     */
    public String getImage3() {
        return Image3;
    }

    public void setImage3(String image3) {
        Image3 = image3;
    }

    private String Directory;
    private String SelectFragment;
    private String Think;
    private String Worth;
    private String RecommendWords;
    private String Receive;
    /**
     * Status and Isvalid are text, so a check on them compares strings with equals rather than
     * numbers.
     */
    private String Status;
    private String Isvalid;

    private ArrayList<AuthorListBean> AuthorList;

    /**
     * Id is a String, so two ids must be compared with equals; equal text held in separate objects
     * fails ==.
     */
    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getAuthorIds() {
        return AuthorIds;
    }

    public void setAuthorIds(String AuthorIds) {
        this.AuthorIds = AuthorIds;
    }

    /**
     * Returns 0.0 when no price was set, which cannot be told apart from a stored price of zero.
     */
    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public String getVipFree() {
        return VipFree;
    }

    public void setVipFree(String vipFree) {
        VipFree = vipFree;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getIsvalid() {
        return Isvalid;
    }

    public void setIsvalid(String isvalid) {
        Isvalid = isvalid;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getPlayNum() {
        return PlayNum;
    }

    public void setPlayNum(String PlayNum) {
        this.PlayNum = PlayNum;
    }

    public String getCollectionNum() {
        return CollectionNum;
    }

    public void setCollectionNum(String CollectionNum) {
        this.CollectionNum = CollectionNum;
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

    public String getShareImage() {
        return ShareImage;
    }

    public void setShareImage(String ShareImage) {
        this.ShareImage = ShareImage;
    }

    public String getMindMapping() {
        return MindMapping;
    }

    public void setMindMapping(String MindMapping) {
        this.MindMapping = MindMapping;
    }

    public String getRecommendWords() {
        return RecommendWords;
    }

    public void setRecommendWords(String RecommendWords) {
        this.RecommendWords = RecommendWords;
    }

    public String getWorth() {
        return Worth;
    }

    public void setWorth(String Worth) {
        this.Worth = Worth;
    }

    public String getReceive() {
        return Receive;
    }

    public void setReceive(String Receive) {
        this.Receive = Receive;
    }

    public String getDirectory() {
        return Directory;
    }

    public void setDirectory(String Directory) {
        this.Directory = Directory;
    }

    public String getSelectFragment() {
        return SelectFragment;
    }

    public void setSelectFragment(String SelectFragment) {
        this.SelectFragment = SelectFragment;
    }

    public String getThink() {
        return Think;
    }

    public void setThink(String Think) {
        this.Think = Think;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getConclusion() {
        return Conclusion;
    }

    public void setConclusion(String Conclusion) {
        this.Conclusion = Conclusion;
    }

    public String getAudio() {
        return Audio;
    }

    public void setAudio(String Audio) {
        this.Audio = Audio;
    }

    public int getIsLogin() {
        return IsLogin;
    }

    public void setIsLogin(int IsLogin) {
        this.IsLogin = IsLogin;
    }

    public int getIsVip() {
        return IsVip;
    }

    public void setIsVip(int IsVip) {
        this.IsVip = IsVip;
    }

    public int getNeedBuy() {
        return NeedBuy;
    }

    public void setNeedBuy(int NeedBuy) {
        this.NeedBuy = NeedBuy;
    }

    public int getIsLike() {
        return IsLike;
    }

    public void setIsLike(int IsLike) {
        this.IsLike = IsLike;
    }

    public int getIsCollection() {
        return IsCollection;
    }

    public void setIsCollection(int IsCollection) {
        this.IsCollection = IsCollection;
    }

    public int getHasTopic() {
        return HasTopic;
    }

    public void setHasTopic(int HasTopic) {
        this.HasTopic = HasTopic;
    }

    public int getSchedule() {
        return Schedule;
    }

    public void setSchedule(int Schedule) {
        this.Schedule = Schedule;
    }

    public String getBookVipTitle() {
        return BookVipTitle;
    }

    public void setBookVipTitle(String BookVipTitle) {
        this.BookVipTitle = BookVipTitle;
    }

    public int getShowType() {
        return ShowType;
    }

    public void setShowType(int ShowType) {
        this.ShowType = ShowType;
    }

    public String getFullListenTips() {
        return FullListenTips;
    }

    public void setFullListenTips(String FullListenTips) {
        this.FullListenTips = FullListenTips;
    }

    public int getVipButtonType() {
        return VipButtonType;
    }

    public void setVipButtonType(int VipButtonType) {
        this.VipButtonType = VipButtonType;
    }

    public String getVipButtonTitle() {
        return VipButtonTitle;
    }

    public void setVipButtonTitle(String VipButtonTitle) {
        this.VipButtonTitle = VipButtonTitle;
    }

    public String getVipButtonText() {
        return VipButtonText;
    }

    public void setVipButtonText(String VipButtonText) {
        this.VipButtonText = VipButtonText;
    }

    public String getVipButtonContent() {
        return VipButtonContent;
    }

    public void setVipButtonContent(String VipButtonContent) {
        this.VipButtonContent = VipButtonContent;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean; null if never set.
     */
    public ArrayList<AuthorListBean> getAuthorList() {
        return AuthorList;
    }

    /**
     * Keeps the given reference; later changes to that list show through getAuthorList.
     */
    public void setAuthorList(ArrayList<AuthorListBean> AuthorList) {
        this.AuthorList = AuthorList;
    }

    /**
     * Returning 0 states that the parcelled form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is written; the fields are not parcelled.
    }

    /**
     * Author entry held in AuthorList; being static it needs no enclosing book instance. Its four
     * text fields start as null and, unlike the outer class, it does not implement Parcelable.
     */
    public static class AuthorListBean {

        private String Intro;
        private String Name;
        private String AuthorTitle;
        private String Image;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getAuthorTitle() {
            return AuthorTitle;
        }

        public void setAuthorTitle(String AuthorTitle) {
            this.AuthorTitle = AuthorTitle;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public String getIntro() {
            return Intro;
        }

        public void setIntro(String Intro) {
            this.Intro = Intro;
        }
    }
}
