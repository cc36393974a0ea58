/*
 * Plain data holder for a sign-in page: avatar, points total, sign-in count, limits, a rule text
 * and a list of per-day entries. Every value, counts included, is a String kept exactly as set,
 * with no parsing or validation. The class has no parcel or persistence code and only moves values
 * in and out through getters and setters.
 */
package com.sylerex.app.entity;

import java.util.ArrayList;

public class SignInPageInfoBean {
    private String AvatarUrl;
    private String Integral;
    private String SignInCount;
    /**
     * These two limits, like the count above, are Strings, so any comparison or arithmetic needs
     * parsing by the caller.
     */
    private String SignInMaxStep;
    private String SignInMaxNum;
    private String SignInRule;
    /**
     * May stay null until set; the getter returns the list itself, not a copy.
     */
    private ArrayList<EveryDayDataBean> EveryDayData;

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }

    public String getIntegral() {
        return Integral;
    }

    public void setIntegral(String integral) {
        Integral = integral;
    }

    public String getSignInCount() {
        return SignInCount;
    }

    public void setSignInCount(String signInCount) {
        SignInCount = signInCount;
    }

    public String getSignInMaxStep() {
        return SignInMaxStep;
    }

    public void setSignInMaxStep(String signInMaxStep) {
        SignInMaxStep = signInMaxStep;
    }

    public String getSignInMaxNum() {
        return SignInMaxNum;
    }

    public void setSignInMaxNum(String signInMaxNum) {
        SignInMaxNum = signInMaxNum;
    }

    public String getSignInRule() {
        return SignInRule;
    }

    public void setSignInRule(String signInRule) {
        SignInRule = signInRule;
    }

    public ArrayList<EveryDayDataBean> getEveryDayData() {
        return EveryDayData;
    }

    public void setEveryDayData(ArrayList<EveryDayDataBean> everyDayData) {
        EveryDayData = everyDayData;
    }

    /**
     * One per-day entry: a Date string paired with an Integral string, neither converted.
     */
    public static class EveryDayDataBean {
        private String Date;
        private String Integral;

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public String getIntegral() {
            return Integral;
        }

        public void setIntegral(String integral) {
            Integral = integral;
        }
    }
}
