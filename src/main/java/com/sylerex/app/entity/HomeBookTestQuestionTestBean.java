/*
 * Models one test question as an id, a title, a single-choice flag and an ordered list of content
 * items, with helpers to add an item, count the items and fetch one by position.
 */
package com.sylerex.app.entity;

import java.util.ArrayList;

public class HomeBookTestQuestionTestBean {
    /**
     * The fields are public, so callers can read or change them without the accessors below; both
     * paths reach the same values.
     */
    public String questionId;
    public String questionTitle;
    public boolean isSingleChoice;
    /**
     * Starts as an empty list so addChildrenItem works on a new object. Setting it to null would
     * make add, count and get throw NullPointerException.
     */
    public ArrayList<HomeBookTestQuestionTestBeanContent> homeBookTestQuestionTestBeanContents = new ArrayList<>();

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public boolean isSingleChoice() {
        return isSingleChoice;
    }

    public void setSingleChoice(boolean singleChoice) {
        isSingleChoice = singleChoice;
    }

    public ArrayList<HomeBookTestQuestionTestBeanContent> getHomeBookTestQuestionTestBeanContents() {
        return homeBookTestQuestionTestBeanContents;
    }

    public void setHomeBookTestQuestionTestBeanContents(ArrayList<HomeBookTestQuestionTestBeanContent> homeBookTestQuestionTestBeanContents) {
        this.homeBookTestQuestionTestBeanContents = homeBookTestQuestionTestBeanContents;
    }

    public void addChildrenItem(HomeBookTestQuestionTestBeanContent homeBookTestQuestionTestBeanContent) {
        homeBookTestQuestionTestBeanContents.add(homeBookTestQuestionTestBeanContent);
    }

    public int getChildConunt() {
        return homeBookTestQuestionTestBeanContents.size();
    }

    /**
     * The index is zero-based and goes straight to ArrayList.get, so an index below 0, or at
     * getChildConunt() or above, throws IndexOutOfBoundsException.
     */
    public HomeBookTestQuestionTestBeanContent getChildItem(int index) {
        return homeBookTestQuestionTestBeanContents.get(index);
    }
}
