/*
 * Carries one page of invitation records: the current page, the highest page, a total kept as
 * text, and a list of entries. Each entry holds a mobile, nickname, avatar URL and add time, all
 * as strings.
 */
package com.sylerex.app.entity;

import java.util.ArrayList;

public class InvitationRecordListBean {
    /**
     * Page and MaxPage are ints that read 0 until set, while Total is a String that stays null.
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
        // Returns the stored list itself, not a copy, so edits made by the caller change this
        // bean's list; it is null until setDataList is called.
        return DataList;
    }

    public void setDataList(ArrayList<DataListBean> DataList) {
        this.DataList = DataList;
    }

    /**
     * Static nested, so entries can be built without an enclosing InvitationRecordListBean.
     */
    public static class DataListBean {
        private String Mobile;
        private String NickName;
        private String AvatarUrl;
        private String AddTime;

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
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

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }
    }
}
