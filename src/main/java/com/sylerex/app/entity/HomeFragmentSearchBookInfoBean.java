/*
 * Holds one page of book search results: the current page, the highest page, a total count and a
 * list of matching books. Each book has an id, name, image, intro, play count, category id and
 * tag. Every accessor simply stores or returns its field, with no checks or conversion.
 */
package com.sylerex.app.entity;

import java.util.ArrayList;

public class HomeFragmentSearchBookInfoBean {

    private int Page;
    /**
     * Total is a String while Page and MaxPage are ints, so arithmetic with it needs a parse, and
     * that parse fails on null or non-numeric text.
     */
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
        return DataList;
    }

    public void setDataList(ArrayList<DataListBean> DataList) {
        this.DataList = DataList;
    }

    /**
     * This DataListBean is a different class from HomeBookCommentListBean.DataListBean despite
     * having the same simple name. Refer to it through its outer class when both are in scope.
     */
    public static class DataListBean {

        private String Id;
        private String Name;
        private String Image;
        private String Intro;
        private String PlayNum;
        private String CategoryId;
        private String Tag;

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

        public String getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(String CategoryId) {
            this.CategoryId = CategoryId;
        }

        public String getTag() {
            return Tag;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
        }
    }
}
