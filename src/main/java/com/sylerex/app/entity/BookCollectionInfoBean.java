/*
 * Holds the collected books, each with a name, an image and a short intro, readable through
 * getters only.
 */
package com.sylerex.app.entity;

import java.util.ArrayList;

/**
 * The books the user collected (member_book_collection_list).
 */
public class BookCollectionInfoBean {

    private ArrayList<DataListBean> DataList;

    public ArrayList<DataListBean> getDataList() {
        return DataList;
    }

    public static class DataListBean {

        private String Name;
        /**
         * Kept as the reply gives it; nothing here loads it.
         */
        private String Image;
        private String Intro;

        public String getName() {
            return Name;
        }

        public String getImage() {
            return Image;
        }

        public String getIntro() {
            return Intro;
        }
    }
}
