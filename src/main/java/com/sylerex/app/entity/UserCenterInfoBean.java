/*
 * User-account data that Realm can persist and Android can pass through a Parcel. Each public
 * getter and setter goes through a realmGet$/realmSet$ accessor from the Realm proxy interface
 * instead of the field, so a Realm-managed proxy can redirect reads and writes to its database
 * row. The Parcel constructor and writeToParcel also use these accessors, writing and reading
 * fifteen values in one fixed order. The No field is the Realm primary key.
 */
package com.sylerex.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_sylerex_app_entity_UserCenterInfoBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class UserCenterInfoBean extends RealmObject implements Parcelable,
        com_sylerex_app_entity_UserCenterInfoBeanRealmProxyInterface {
    /**
     * Realm needs a public no-argument constructor; when the instance is a Realm proxy,
     * injectObjectContext binds it to its Realm context before use.
     */
    public UserCenterInfoBean(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * As the primary key, No is unique among stored objects of this class, so two stored users
     * cannot share the same No.
     */
    @PrimaryKey
    private String No;
    private String NickName;
    private String AvatarUrl;
    /**
     * Balance and ReadingCoin are doubles and travel through the Parcel with writeDouble and
     * readDouble.
     */
    private double Balance;
    private double ReadingCoin;
    private int WithdrawMinAmount;
    private String WithdrawMinAmountTips;
    /**
     * IsVip, IsShowInvite, VipButtonType and SignIn are plain ints; nothing in this class checks
     * or interprets their values.
     */
    private int IsVip;
    private int IsShowInvite;
    private String VipEndTime;
    private int VipButtonType;
    private String VipButtonTitle;
    private String VipButtonText;
    private String VipButtonContent;
    private int SignIn;

    /**
     * The proxy check comes first so that, on a proxy, the realmSet$ calls below run with the
     * Realm context already injected.
     */
    protected UserCenterInfoBean(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Fifteen reads in the same order and types as writeToParcel: string, string, string,
        // double, double, int, and so on. Reading an int where a double was written would shift
        // every later value.
        realmSet$No(in.readString());
        realmSet$NickName(in.readString());
        realmSet$AvatarUrl(in.readString());
        realmSet$Balance(in.readDouble());
        realmSet$ReadingCoin(in.readDouble());
        realmSet$WithdrawMinAmount(in.readInt());
        realmSet$WithdrawMinAmountTips(in.readString());
        realmSet$IsVip(in.readInt());
        realmSet$IsShowInvite(in.readInt());
        realmSet$VipEndTime(in.readString());
        realmSet$VipButtonType(in.readInt());
        realmSet$VipButtonTitle(in.readString());
        realmSet$VipButtonText(in.readString());
        realmSet$VipButtonContent(in.readString());
        realmSet$SignIn(in.readInt());
    }

    /**
     * Instances rebuilt here are new, unmanaged objects and are not attached to any Realm.
     */
    public static final Creator<UserCenterInfoBean> CREATOR = new Creator<UserCenterInfoBean>() {
        @Override
        public UserCenterInfoBean createFromParcel(Parcel in) {
            return new UserCenterInfoBean(in);
        }

        @Override
        public UserCenterInfoBean[] newArray(int size) {
            return new UserCenterInfoBean[size];
        }
    };

    /**
     * Delegates to realmGet$No rather than returning the field, so a managed proxy returns the
     * stored value; every other getter and setter follows the same pattern.
     */
    public String getNo() {
        return realmGet$No();
    }

    public void setNo(String no) {
        realmSet$No(no);
    }

    public String getNickName() {
        return realmGet$NickName();
    }

    public void setNickName(String nickName) {
        realmSet$NickName(nickName);
    }

    public String getAvatarUrl() {
        return realmGet$AvatarUrl();
    }

    public void setAvatarUrl(String avatarUrl) {
        realmSet$AvatarUrl(avatarUrl);
    }

    public double getBalance() {
        return realmGet$Balance();
    }

    public void setBalance(double balance) {
        realmSet$Balance(balance);
    }

    public double getReadingCoin() {
        return realmGet$ReadingCoin();
    }

    public void setReadingCoin(double readingCoin) {
        realmSet$ReadingCoin(readingCoin);
    }

    public int getWithdrawMinAmount() {
        return realmGet$WithdrawMinAmount();
    }

    public void setWithdrawMinAmount(int withdrawMinAmount) {
        realmSet$WithdrawMinAmount(withdrawMinAmount);
    }

    public String getWithdrawMinAmountTips() {
        return realmGet$WithdrawMinAmountTips();
    }

    public void setWithdrawMinAmountTips(String withdrawMinAmountTips) {
        realmSet$WithdrawMinAmountTips(withdrawMinAmountTips);
    }

    public int getIsVip() {
        return realmGet$IsVip();
    }

    public void setIsVip(int isVip) {
        realmSet$IsVip(isVip);
    }

    public int getIsShowInvite() {
        return realmGet$IsShowInvite();
    }

    public void setIsShowInvite(int isShowInvite) {
        realmSet$IsShowInvite(isShowInvite);
    }

    public String getVipEndTime() {
        return realmGet$VipEndTime();
    }

    public void setVipEndTime(String vipEndTime) {
        realmSet$VipEndTime(vipEndTime);
    }

    public int getVipButtonType() {
        return realmGet$VipButtonType();
    }

    public void setVipButtonType(int vipButtonType) {
        realmSet$VipButtonType(vipButtonType);
    }

    public String getVipButtonTitle() {
        return realmGet$VipButtonTitle();
    }

    public void setVipButtonTitle(String vipButtonTitle) {
        realmSet$VipButtonTitle(vipButtonTitle);
    }

    public String getVipButtonText() {
        return realmGet$VipButtonText();
    }

    public void setVipButtonText(String vipButtonText) {
        realmSet$VipButtonText(vipButtonText);
    }

    public String getVipButtonContent() {
        return realmGet$VipButtonContent();
    }

    public void setVipButtonContent(String vipButtonContent) {
        realmSet$VipButtonContent(vipButtonContent);
    }

    public int getSignIn() {
        return realmGet$SignIn();
    }

    public void setSignIn(int signIn) {
        realmSet$SignIn(signIn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$No());
        dest.writeString(realmGet$NickName());
        dest.writeString(realmGet$AvatarUrl());
        dest.writeDouble(realmGet$Balance());
        dest.writeDouble(realmGet$ReadingCoin());
        dest.writeInt(realmGet$WithdrawMinAmount());
        dest.writeString(realmGet$WithdrawMinAmountTips());
        dest.writeInt(realmGet$IsVip());
        dest.writeInt(realmGet$IsShowInvite());
        dest.writeString(realmGet$VipEndTime());
        dest.writeInt(realmGet$VipButtonType());
        dest.writeString(realmGet$VipButtonTitle());
        dest.writeString(realmGet$VipButtonText());
        dest.writeString(realmGet$VipButtonContent());
        dest.writeInt(realmGet$SignIn());
    }

    /**
     * On an unmanaged instance these accessors just read or write the field; a Realm proxy
     * subclass overrides them to use the database row.
     */
    @Override
    public String realmGet$No() {
        return No;
    }

    @Override
    public void realmSet$No(String No) {
        this.No = No;
    }

    @Override
    public String realmGet$NickName() {
        return NickName;
    }

    @Override
    public void realmSet$NickName(String NickName) {
        this.NickName = NickName;
    }

    @Override
    public String realmGet$AvatarUrl() {
        return AvatarUrl;
    }

    @Override
    public void realmSet$AvatarUrl(String AvatarUrl) {
        this.AvatarUrl = AvatarUrl;
    }

    @Override
    public double realmGet$Balance() {
        return Balance;
    }

    @Override
    public void realmSet$Balance(double Balance) {
        this.Balance = Balance;
    }

    @Override
    public double realmGet$ReadingCoin() {
        return ReadingCoin;
    }

    @Override
    public void realmSet$ReadingCoin(double ReadingCoin) {
        this.ReadingCoin = ReadingCoin;
    }

    @Override
    public int realmGet$WithdrawMinAmount() {
        return WithdrawMinAmount;
    }

    @Override
    public void realmSet$WithdrawMinAmount(int WithdrawMinAmount) {
        this.WithdrawMinAmount = WithdrawMinAmount;
    }

    @Override
    public String realmGet$WithdrawMinAmountTips() {
        return WithdrawMinAmountTips;
    }

    @Override
    public void realmSet$WithdrawMinAmountTips(String WithdrawMinAmountTips) {
        this.WithdrawMinAmountTips = WithdrawMinAmountTips;
    }

    @Override
    public int realmGet$IsVip() {
        return IsVip;
    }

    @Override
    public void realmSet$IsVip(int IsVip) {
        this.IsVip = IsVip;
    }

    @Override
    public int realmGet$IsShowInvite() {
        return IsShowInvite;
    }

    @Override
    public void realmSet$IsShowInvite(int IsShowInvite) {
        this.IsShowInvite = IsShowInvite;
    }

    @Override
    public String realmGet$VipEndTime() {
        return VipEndTime;
    }

    @Override
    public void realmSet$VipEndTime(String VipEndTime) {
        this.VipEndTime = VipEndTime;
    }

    @Override
    public int realmGet$VipButtonType() {
        return VipButtonType;
    }

    @Override
    public void realmSet$VipButtonType(int VipButtonType) {
        this.VipButtonType = VipButtonType;
    }

    @Override
    public String realmGet$VipButtonTitle() {
        return VipButtonTitle;
    }

    @Override
    public void realmSet$VipButtonTitle(String VipButtonTitle) {
        this.VipButtonTitle = VipButtonTitle;
    }

    @Override
    public String realmGet$VipButtonText() {
        return VipButtonText;
    }

    @Override
    public void realmSet$VipButtonText(String VipButtonText) {
        this.VipButtonText = VipButtonText;
    }

    @Override
    public String realmGet$VipButtonContent() {
        return VipButtonContent;
    }

    @Override
    public void realmSet$VipButtonContent(String VipButtonContent) {
        this.VipButtonContent = VipButtonContent;
    }

    @Override
    public int realmGet$SignIn() {
        return SignIn;
    }

    @Override
    public void realmSet$SignIn(int SignIn) {
        this.SignIn = SignIn;
    }
}
