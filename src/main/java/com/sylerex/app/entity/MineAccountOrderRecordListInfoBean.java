/*
 * Holds one page of account order records together with a page-level balance. Each record gives an
 * order number, type, content, balance and add time, all as strings.
 */
package com.sylerex.app.entity;

import java.util.ArrayList;

public class MineAccountOrderRecordListInfoBean {
    private int Page;
    private String Total;
    private int MaxPage;
    /**
     * A page-level Balance, separate from the Balance each record carries; both are Strings and
     * read null when unset.
     */
    private String Balance;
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

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String Balance) {
        this.Balance = Balance;
    }

    public ArrayList<DataListBean> getDataList() {
        // Returns the stored list itself rather than a copy; it is null until set.
        return DataList;
    }

    public void setDataList(ArrayList<DataListBean> DataList) {
        this.DataList = DataList;
    }

    /**
     * Static nested, so records can be created without an outer bean. Its Balance is its own
     * field, with no link in code to the outer one.
     */
    public static class DataListBean {
        private String OrderNum;//订单号
        /**
         * Type is free text; the class maps none of its values to a meaning.
         */
        private String Type;
        private String Content;
        private String Balance;
        private String AddTime;

        public String getOrderNum() {
            return OrderNum;
        }

        public void setOrderNum(String orderNum) {
            OrderNum = orderNum;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getBalance() {
            return Balance;
        }

        public void setBalance(String Balance) {
            this.Balance = Balance;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }
    }

}
