/*
 * Holds a promotional-poster configuration: six strings for the user, QR-code and guide text, plus
 * three typed lists of background images, images and promotional phrases. The outer class and its
 * three nested beans all implement Parcelable, so the whole tree can pass through an Android
 * Parcel. Each nested list is written with writeTypedList and read back with createTypedArrayList
 * and that element's CREATOR. Every constructor must read fields in exactly the order its
 * writeToParcel writes them, or later values land in the wrong fields.
 */
package com.sylerex.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

import java.util.ArrayList;

/**
 * The only constructor takes a Parcel, so code in this file creates instances only from parcel
 * data; after that, the setters fill or replace fields.
 */
public class PromoteImageRulesBean implements Parcelable {
    private String NickName;
    private String AvatarUrl;
    private String QrcodeImage;
    private String DiyImageUrl;
    private String PromoteGuide;
    private String Pid;
    /**
     * The getters return these lists directly, so a caller that changes a returned list changes
     * this bean's state.
     */
    private ArrayList<BgImageListBean> BgImageList;
    private ArrayList<ImageListBean> ImageList;
    private ArrayList<PromoteWordsBean> PromoteWords;

    /**
     * The reads mirror writeToParcel: six readString calls, then three typed lists. Swapping two
     * reads, say Pid before PromoteGuide, raises no error but silently exchanges those two values.
     */
    protected PromoteImageRulesBean(Parcel in) {
        NickName = in.readString();
        AvatarUrl = in.readString();
        QrcodeImage = in.readString();
        DiyImageUrl = in.readString();
        PromoteGuide = in.readString();
        Pid = in.readString();
        // A null list written by writeTypedList is stored as length -1, and createTypedArrayList
        // turns it back into null rather than an empty list. A list of two elements comes back as
        // a new ArrayList of two, each built by BgImageListBean.CREATOR.
        BgImageList = in.createTypedArrayList(BgImageListBean.CREATOR);
        ImageList = in.createTypedArrayList(ImageListBean.CREATOR);
        PromoteWords = in.createTypedArrayList(PromoteWordsBean.CREATOR);
    }

    /**
     * Parcel unmarshalling looks up this static CREATOR field; each nested bean below declares its
     * own for the typed lists.
     */
    public static final Creator<PromoteImageRulesBean> CREATOR = new Creator<PromoteImageRulesBean>() {
        @Override
        public PromoteImageRulesBean createFromParcel(Parcel in) {
            return new PromoteImageRulesBean(in);
        }

        @Override
        public PromoteImageRulesBean[] newArray(int size) {
            return new PromoteImageRulesBean[size];
        }
    };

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

    public String getQrcodeImage() {
        return QrcodeImage;
    }

    public void setQrcodeImage(String qrcodeImage) {
        QrcodeImage = qrcodeImage;
    }

    public String getDiyImageUrl() {
        return DiyImageUrl;
    }

    public void setDiyImageUrl(String diyImageUrl) {
        DiyImageUrl = diyImageUrl;
    }

    public String getPromoteGuide() {
        return PromoteGuide;
    }

    public void setPromoteGuide(String promoteGuide) {
        PromoteGuide = promoteGuide;
    }

    public String getPid() {
        return Pid;
    }

    public void setPid(String pid) {
        Pid = pid;
    }

    public ArrayList<BgImageListBean> getBgImageList() {
        return BgImageList;
    }

    public void setBgImageList(ArrayList<BgImageListBean> bgImageList) {
        BgImageList = bgImageList;
    }

    public ArrayList<ImageListBean> getImageList() {
        return ImageList;
    }

    public void setImageList(ArrayList<ImageListBean> imageList) {
        ImageList = imageList;
    }

    public ArrayList<PromoteWordsBean> getPromoteWords() {
        return PromoteWords;
    }

    public void setPromoteWords(ArrayList<PromoteWordsBean> promoteWords) {
        PromoteWords = promoteWords;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(NickName);
        dest.writeString(AvatarUrl);
        dest.writeString(QrcodeImage);
        dest.writeString(DiyImageUrl);
        dest.writeString(PromoteGuide);
        dest.writeString(Pid);
        // The list order here (background images, images, phrases) must stay in step with the
        // three createTypedArrayList calls in the constructor.
        dest.writeTypedList(BgImageList);
        dest.writeTypedList(ImageList);
        dest.writeTypedList(PromoteWords);
    }

    /**
     * A background-image entry with three string fields, flattened as Id, Image, UpdateTime, in
     * that order in both directions.
     */
    public static class BgImageListBean implements Parcelable {
        private String Id;
        private String Image;
        private String UpdateTime;

        /**
         * The order must match writeToParcel; UpdateTime stays a raw String with no date parsing
         * here.
         */
        protected BgImageListBean(Parcel in) {
            Id = in.readString();
            Image = in.readString();
            UpdateTime = in.readString();
        }

        public static final Creator<BgImageListBean> CREATOR = new Creator<BgImageListBean>() {
            @Override
            public BgImageListBean createFromParcel(Parcel in) {
                return new BgImageListBean(in);
            }

            @Override
            public BgImageListBean[] newArray(int size) {
                return new BgImageListBean[size];
            }
        };

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String image) {
            Image = image;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Id);
            dest.writeString(Image);
            dest.writeString(UpdateTime);
        }
    }

    /**
     * Extends SimpleBannerInfo from the banner library, so these entries can be placed directly in
     * that library's banner lists while still being Parcelable.
     */
    public static class ImageListBean extends SimpleBannerInfo implements Parcelable {
        private String Id;
        private String Image;
        private String UpdateTime;
        private String OriginalImage;

        /**
         * Four strings in the order Id, Image, UpdateTime, OriginalImage. The order must match
         * writeToParcel, and only these four fields are carried through a Parcel.
         */
        protected ImageListBean(Parcel in) {
            Id = in.readString();
            Image = in.readString();
            UpdateTime = in.readString();
            OriginalImage = in.readString();
        }

        public static final Creator<ImageListBean> CREATOR = new Creator<ImageListBean>() {
            @Override
            public ImageListBean createFromParcel(Parcel in) {
                return new ImageListBean(in);
            }

            @Override
            public ImageListBean[] newArray(int size) {
                return new ImageListBean[size];
            }
        };

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String image) {
            Image = image;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public String getOriginalImage() {
            return OriginalImage;
        }

        public void setOriginalImage(String originalImage) {
            OriginalImage = originalImage;
        }

        @Override
        public Object getXBannerUrl() {
            return null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Id);
            dest.writeString(Image);
            dest.writeString(UpdateTime);
            dest.writeString(OriginalImage);
        }
    }

    /**
     * A promotional phrase and its Source, flattened as Words then Source.
     */
    public static class PromoteWordsBean implements Parcelable {
        private String Words;
        private String Source;

        /**
         * Reads Words before Source, matching writeToParcel.
         */
        protected PromoteWordsBean(Parcel in) {
            Words = in.readString();
            Source = in.readString();
        }

        public static final Creator<PromoteWordsBean> CREATOR = new Creator<PromoteWordsBean>() {
            @Override
            public PromoteWordsBean createFromParcel(Parcel in) {
                return new PromoteWordsBean(in);
            }

            @Override
            public PromoteWordsBean[] newArray(int size) {
                return new PromoteWordsBean[size];
            }
        };

        public String getWords() {
            return Words;
        }

        public void setWords(String words) {
            Words = words;
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String source) {
            Source = source;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Words);
            dest.writeString(Source);
        }
    }
}
