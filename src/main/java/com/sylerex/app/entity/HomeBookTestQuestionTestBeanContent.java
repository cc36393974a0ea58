/*
 * Pairs an answer's numeric id with its text, with a getter and a setter for each.
 */
package com.sylerex.app.entity;

/**
 * One answer option of a test question.
 */
public class HomeBookTestQuestionTestBeanContent {

    /**
     * An int here, unlike the text ids of the other beans.
     */
    private int answerId;
    private String answerContent;

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }
}
