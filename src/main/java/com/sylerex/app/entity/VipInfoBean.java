/*
 * Carries VIP-related values as a plain mutable record, with plan-style fields such as price, day
 * count and amounts sitting beside the user's nickname, avatar, VIP flag and end time in the same
 * object. No method computes or checks anything: each getter returns its field and each setter
 * replaces it. Fields that were never set read as null for Strings and as 0 for ints.
 */
package com.sylerex.app.entity;

public class VipInfoBean {

    private String Id;
    private String Name;
    private String VipDay;
    /**
     * Price is the only numeric amount here. DirectAmount and IndirectAmount are Strings, so
     * combining them with Price requires parsing and handling null.
     */
    private int Price;
    private String DirectAmount;
    private String IndirectAmount;
    /**
     * IsDefault, Status and Isvalid are text while IsVip is an int, so checks on the former must
     * compare strings with equals, not ==.
     */
    private String IsDefault;
    private String Status;
    private String Sort;
    /**
     * Spelled with a lower-case v, unlike the other Is fields, and its accessors getIsvalid and
     * setIsvalid follow that spelling, so any code that relies on bean-property names must match
     * it.
     */
    private String Isvalid;
    private String AddTime;
    private String UpdateTime;
    private String BookVipTitle;
    private String NickName;
    private String AvatarUrl;
    private int IsVip;
    private String VipEndTime;

    public String getId() {
        return Id;
    }

    /**
     * Each setter names its parameter in lower case so that the bare assignment targets the
     * capitalized field. Java is case-sensitive, so Id and id are distinct names and no this.
     * qualifier is needed.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getVipDay() {
        return VipDay;
    }

    public void setVipDay(String vipDay) {
        VipDay = vipDay;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public String getDirectAmount() {
        return DirectAmount;
    }

    public void setDirectAmount(String directAmount) {
        DirectAmount = directAmount;
    }

    public String getIndirectAmount() {
        return IndirectAmount;
    }

    public void setIndirectAmount(String indirectAmount) {
        IndirectAmount = indirectAmount;
    }

    public String getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(String isDefault) {
        IsDefault = isDefault;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public String getIsvalid() {
        return Isvalid;
    }

    public void setIsvalid(String isvalid) {
        Isvalid = isvalid;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getBookVipTitle() {
        return BookVipTitle;
    }

    public void setBookVipTitle(String bookVipTitle) {
        BookVipTitle = bookVipTitle;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }

    /**
     * Returns 0 both when 0 was set and when nothing was ever set, so callers cannot tell those
     * two cases apart from this value alone.
     */
    public int getIsVip() {
        return IsVip;
    }

    public void setIsVip(int isVip) {
        IsVip = isVip;
    }

    public String getVipEndTime() {
        return VipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        VipEndTime = vipEndTime;
    }

}
