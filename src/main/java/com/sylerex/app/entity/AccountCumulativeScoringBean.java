/*
 * Holds the points reply: the total and its records, all as text, readable only through getters.
 */
package com.sylerex.app.entity;

import java.util.ArrayList;

/**
 * The user's points (member_integral_detail): points available and the points records.
 */
public class AccountCumulativeScoringBean {

    /**
     * Points available, as text.
     */
    private String Integral;
    /**
     * The points records, one DataListBean each, in the reply's order.
     */
    private ArrayList<DataListBean> DataList;

    public String getIntegral() {
        return Integral;
    }

    public ArrayList<DataListBean> getDataList() {
        return DataList;
    }

    /**
     * One points record: Type "1" points earned, "2" points spent.
     */
    public static class DataListBean {

        /**
         * Text, so compare it with "1" or "2" using equals, not as a number.
         */
        private String Type;
        private String Content;
        private String Integral;
        /**
         * The time as the reply sent it, not parsed.
         */
        private String AddTime;

        public String getType() {
            return Type;
        }

        public String getContent() {
            return Content;
        }

        public String getIntegral() {
            return Integral;
        }

        public String getAddTime() {
            return AddTime;
        }
    }
}
