/*
 * Holds two static strings that any screen can read or overwrite, and builds the quiz JSON.
 */
package com.sylerex.app.contancet;

/**
 * Values shared across screens, and the book quiz.
 */
public class RegexContent {

    /**
     * WeChat app id of the payment under way (from the pay page); the WeChat callback registers with it.
     */
    public static String appId = "";

    /**
     * Name of the book whose detail was loaded last.
     */
    public static String bookName = "";

    /**
     * The book quiz: each question with its options.
     */
    public static String testJson() {
        // Builds a new string on each call. bookquestionList holds two questions, one
        // single-choice and one multiple-choice; each answerList gives its answerId and its option
        // texts in answerListConten.
        return "{\"bookquestionList\":["
                + "{\"bookid\":\"1\",\"isSingleChoice\":true,\"bookQuestionTitle\":\"Who tells the story?\","
                + "\"answerList\":{\"answerId\":1,\"answerListConten\":[\"The narrator\",\"The hero\",\"A letter\"]}},"
                + "{\"bookid\":\"2\",\"isSingleChoice\":false,\"bookQuestionTitle\":\"Which places does the story visit?\","
                + "\"answerList\":{\"answerId\":2,\"answerListConten\":[\"A village\",\"A city\",\"The sea\",\"The mountains\"]}}"
                + "]}";
    }
}
