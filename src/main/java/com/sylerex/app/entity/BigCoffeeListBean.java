/*
 * Holds the speakers list as Id and Name pairs, readable through getters only.
 */
package com.sylerex.app.entity;

import java.util.ArrayList;

/**
 * The speakers ("大咖") list of author_list.
 */
public class BigCoffeeListBean {

    private ArrayList<DataListBean> DataList;

    public ArrayList<DataListBean> getDataList() {
        return DataList;
    }

    public static class DataListBean {

        /**
         * Id is text, as the reply gives it.
         */
        private String Id;
        private String Name;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }
    }
}
