/* Stand-in for Realm Java (io.realm:realm-android-library), whose native library cannot load on a JVM: an in-memory store. */
package io.realm;

/** The accessors Realm's annotation processor would generate for UserCenterInfoBean. */
public interface com_sylerex_app_entity_UserCenterInfoBeanRealmProxyInterface {

    String realmGet$No();

    void realmSet$No(String value);

    String realmGet$NickName();

    void realmSet$NickName(String value);

    String realmGet$AvatarUrl();

    void realmSet$AvatarUrl(String value);

    double realmGet$Balance();

    void realmSet$Balance(double value);

    double realmGet$ReadingCoin();

    void realmSet$ReadingCoin(double value);

    int realmGet$WithdrawMinAmount();

    void realmSet$WithdrawMinAmount(int value);

    String realmGet$WithdrawMinAmountTips();

    void realmSet$WithdrawMinAmountTips(String value);

    int realmGet$IsVip();

    void realmSet$IsVip(int value);

    int realmGet$IsShowInvite();

    void realmSet$IsShowInvite(int value);

    String realmGet$VipEndTime();

    void realmSet$VipEndTime(String value);

    int realmGet$VipButtonType();

    void realmSet$VipButtonType(int value);

    String realmGet$VipButtonTitle();

    void realmSet$VipButtonTitle(String value);

    String realmGet$VipButtonText();

    void realmSet$VipButtonText(String value);

    String realmGet$VipButtonContent();

    void realmSet$VipButtonContent(String value);

    int realmGet$SignIn();

    void realmSet$SignIn(int value);
}
