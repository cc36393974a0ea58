/*
 * Holds the top-bar tab list, one DataBean per tab in display order, readable through getters
 * only.
 */
package com.sylerex.app.entity;

import java.util.List;

/**
 * The home top tabs (whole reply of common_headericon): one entry per tab, in order.
 */
public class TabDataBean {

    /**
     * A lowercase key, unlike the capitalised field names in DataBean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One tab: its title, icon URLs (normal and selected) and the web page it shows.
     */
    public static class DataBean {

        private String Name;
        private String AndroidImg;
        private String AndroidImgSelected;
        /**
         * The address of the tab's page, kept as text.
         */
        private String LinkUrl;

        public String getName() {
            return Name;
        }

        public String getAndroidImg() {
            return AndroidImg;
        }

        public String getAndroidImgSelected() {
            return AndroidImgSelected;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }
    }
}
