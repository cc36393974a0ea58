/*
 * Represents one page of reading history: paging fields plus a list of entries. Each entry names a
 * book by id and name, with its intro, category name, image, audio time and update time, plus
 * Schedule and Over strings. Every entry field is a String.
 */
package com.sylerex.app.entity;

import java.util.ArrayList;

public class MineReadHistoryInfoBean {
    /**
     * Page and MaxPage default to 0 and Total defaults to null when they are never set.
     */
    private int Page;
    private String Total;
    private int MaxPage;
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
        // Returns the stored list itself rather than a copy; it is null until set.
        return DataList;
    }

    public void setDataList(ArrayList<DataListBean> DataList) {
        this.DataList = DataList;
    }

    public static class DataListBean {
        /**
         * Id and BookId are separate fields, and nothing here ties one to the other.
         */
        private String Id;
        private String BookId;
        private String BookName;
        private String Intro;
        private String CategoryName;
        private String Image;
        /**
         * AudioTime is a String, so any duration math needs a parse first and must allow for null.
         */
        private String AudioTime;
        private String UpdateTime;
        /**
         * Schedule and Over are both Strings, with no parsing or range check here; callers decide
         * how to read them.
         */
        private String Schedule;
        private String Over;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getBookId() {
            return BookId;
        }

        public void setBookId(String BookId) {
            this.BookId = BookId;
        }

        public String getSchedule() {
            return Schedule;
        }

        public void setSchedule(String schedule) {
            Schedule = schedule;
        }

        public String getOver() {
            return Over;
        }

        public void setOver(String over) {
            Over = over;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public String getBookName() {
            return BookName;
        }

        public void setBookName(String BookName) {
            this.BookName = BookName;
        }

        public String getIntro() {
            return Intro;
        }

        public void setIntro(String intro) {
            Intro = intro;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String categoryName) {
            CategoryName = categoryName;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String image) {
            Image = image;
        }

        public String getAudioTime() {
            return AudioTime;
        }

        public void setAudioTime(String audioTime) {
            AudioTime = audioTime;
        }
    }
}
