/*
 * Carries one user record as text fields for ids, display data, counters and timestamps, plus an
 * int Followed value; it has no logic, so each getter returns what its setter last stored, or null
 * or 0 when nothing was.
 */
package com.sylerex.app.entity;

public class FindVideoUserInfoBean {

    /**
     * All ids here are Strings, so compare them with equals; equal text in separate objects fails
     * ==.
     */
    private String UserId;
    private String NickName;
    private String AvatarUrl;
    private String Email;
    private String PartnerUserId;
    /**
     * Gid, Pid and PidLine are stored and returned unchanged.
     */
    private String Gid;
    private String Pid;
    private String PidLine;
    private String AgentId;
    private String Mood;
    /**
     * FansNum, FollowNum and LikedNum are strings; arithmetic needs parsing first, which throws
     * NumberFormatException for null or non-numeric text.
     */
    private String FansNum;
    private String FollowNum;
    private String LikedNum;
    private String Status;
    /**
     * AddTime, AgentTime and UpdateTime are raw text that nothing here parses, so their format is
     * whatever the setter received; ordering them as strings only matches time order if every
     * value uses the same fixed-width format.
     */
    private String AddTime;
    private String AgentTime;
    private String UpdateTime;
    /**
     * Followed is the only int field and reads 0 until set, the same as an explicit 0.
     */
    private int Followed;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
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

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getPartnerUserId() {
        return PartnerUserId;
    }

    public void setPartnerUserId(String PartnerUserId) {
        this.PartnerUserId = PartnerUserId;
    }

    public String getGid() {
        return Gid;
    }

    public void setGid(String Gid) {
        this.Gid = Gid;
    }

    public String getPid() {
        return Pid;
    }

    public void setPid(String Pid) {
        this.Pid = Pid;
    }

    public String getPidLine() {
        return PidLine;
    }

    public void setPidLine(String PidLine) {
        this.PidLine = PidLine;
    }

    public String getAgentId() {
        return AgentId;
    }

    public void setAgentId(String AgentId) {
        this.AgentId = AgentId;
    }

    public String getMood() {
        return Mood;
    }

    public void setMood(String Mood) {
        this.Mood = Mood;
    }

    public String getFansNum() {
        return FansNum;
    }

    public void setFansNum(String FansNum) {
        this.FansNum = FansNum;
    }

    public String getFollowNum() {
        return FollowNum;
    }

    public void setFollowNum(String FollowNum) {
        this.FollowNum = FollowNum;
    }

    public String getLikedNum() {
        return LikedNum;
    }

    public void setLikedNum(String LikedNum) {
        this.LikedNum = LikedNum;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getAgentTime() {
        return AgentTime;
    }

    public void setAgentTime(String AgentTime) {
        this.AgentTime = AgentTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public int getFollowed() {
        return Followed;
    }

    /**
     * Stores any int without a range check.
     */
    public void setFollowed(int Followed) {
        this.Followed = Followed;
    }
}
