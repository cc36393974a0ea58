/*
 * Holds one page of a book-list response, filled from JSON by Gson in the fragment: page number,
 * total, max page and the list of items. The Parcelable support writes and reads only Page, Total
 * and MaxPage, so an instance rebuilt from a Parcel has DataList null; the item class is a plain
 * holder and is not parcelled.
 */
package com.sylerex.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeRecommendRecommendListBean implements Parcelable {

    /**
     * Gson matches JSON keys to field names by default, case included, so these capitalized names
     * are the keys read; renaming a field changes which key fills it.
     */
    private int Page;
    private String Total;
    private int MaxPage;
    private ArrayList<DataListBean> DataList;

    /**
     * Reads int, string, int in the same order writeToParcel writes them; changing one side alone
     * shifts every later value.
     */
    protected HomeRecommendRecommendListBean(Parcel in) {
        Page = in.readInt();
        Total = in.readString();
        MaxPage = in.readInt();
    }

    public static final Creator<HomeRecommendRecommendListBean> CREATOR = new Creator<HomeRecommendRecommendListBean>() {
        @Override
        public HomeRecommendRecommendListBean createFromParcel(Parcel in) {
            return new HomeRecommendRecommendListBean(in);
        }

        @Override
        public HomeRecommendRecommendListBean[] newArray(int size) {
            return new HomeRecommendRecommendListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Page);
        dest.writeString(Total);
        dest.writeInt(MaxPage);
    }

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

    public static class DataListBean {

        /**
         * Id and Name are passed to the reader screen as the bookId and bookName extras when a row
         * is tapped.
         */
        private String Id;
        private String Name;
        private String Image;
        private String Intro;
        private String PlayNum;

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

        public String getIntro() {
            return Intro;
        }

        public void setIntro(String Intro) {
            this.Intro = Intro;
        }

        public String getPlayNum() {
            return PlayNum;
        }

        public void setPlayNum(String PlayNum) {
            this.PlayNum = PlayNum;
        }
    }
}
