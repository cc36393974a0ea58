/*
 * Stores a set of named web addresses and related settings as a Realm object, so the values can be
 * persisted and read back later. Every field is a String with a plain getter and setter, and Realm
 * maps each field to a column in this class's stored schema. An instance managed by a Realm must
 * be changed inside a write transaction and used only on the thread whose Realm loaded it. An
 * instance created with new behaves like an ordinary object until it is copied into a Realm.
 */
package com.sylerex.app.entity;

import io.realm.RealmObject;

/**
 * Extending RealmObject makes this class part of the Realm schema. Realm needs a public
 * no-argument constructor, which here is the implicit default one, so adding a constructor with
 * parameters also means declaring an empty one.
 */
public class WeburlBean extends RealmObject {

    /**
     * Every field below is a persisted column. Adding, removing, renaming or retyping one changes
     * the schema, and an existing stored database then needs a Realm migration.
     */
    private String mymessage;
    private String my_vedio;
    private String quanquan;
    private String in_cooperation;
    private String join_cooperation;
    private String membership_center;
    private String my_level;
    private String invitation_record;
    private String vip_exchange;
    private String my_works;
    private String my_orders;
    private String ad_cooperation;
    private String city_cooperation;
    private String b_cooperation;
    private String stand_cooperation;
    private String vip_cooperation;
    private String help_center;
    private String add_book;
    private String city_train;
    private String feedback;
    private String runtorun;
    private String ranking_list;
    private String time_capsule;
    private String supper_vip;
    private String readguid;
    private String viptask;
    private String daily_sunshine;
    private String forum;
    private String book_list;
    private String vedio_list;
    private String balance_detail;
    private String pay_balance;
    private String aboutus;
    private String content;
    private String book_order_pay_url;
    /**
     * maindomain and domain are separate columns and nothing here keeps them in step, so updating
     * one leaves the other as it was.
     */
    private String maindomain;
    private String privacy_agreement_url;
    private String vip_order_pay_url;
    private String mall_index_url;
    /**
     * Held as text rather than a boolean, so callers must compare strings and allow for null when
     * the value was never stored.
     */
    private String mall_status;
    private String service_agreement_url;
    private String domain;
    private String myavatar;

    /**
     * Although it is set apart from the other fields, this is an ordinary column; position in the
     * class does not change how Realm stores it.
     */
    private String signin_rule_url;

    /**
     * On a managed instance this getter reads the live stored value through Realm, so it reflects
     * writes from other transactions once the Realm has refreshed.
     */
    public String getMyavatar() {
        return myavatar;
    }

    /**
     * On a managed instance, calling this outside a write transaction makes Realm throw an
     * IllegalStateException. On an unmanaged instance it simply sets the field.
     */
    public void setMyavatar(String myavatar) {
        this.myavatar = myavatar;
    }

    public String getMymessage() {
        return mymessage;
    }

    public void setMymessage(String mymessage) {
        this.mymessage = mymessage;
    }

    public String getInvitation_record() {
        return invitation_record;
    }

    public void setInvitation_record(String invitation_record) {
        this.invitation_record = invitation_record;
    }

    public String getMy_vedio() {
        return my_vedio;
    }

    public void setMy_vedio(String my_vedio) {
        this.my_vedio = my_vedio;
    }

    public String getQuanquan() {
        return quanquan;
    }

    public void setQuanquan(String quanquan) {
        this.quanquan = quanquan;
    }

    public String getIn_cooperation() {
        return in_cooperation;
    }

    public void setIn_cooperation(String in_cooperation) {
        this.in_cooperation = in_cooperation;
    }

    public String getJoin_cooperation() {
        return join_cooperation;
    }

    public void setJoin_cooperation(String join_cooperation) {
        this.join_cooperation = join_cooperation;
    }

    public String getMembership_center() {
        return membership_center;
    }

    public void setMembership_center(String membership_center) {
        this.membership_center = membership_center;
    }

    public String getMy_level() {
        return my_level;
    }

    public void setMy_level(String my_level) {
        this.my_level = my_level;
    }

    public String getVip_exchange() {
        return vip_exchange;
    }

    public void setVip_exchange(String vip_exchange) {
        this.vip_exchange = vip_exchange;
    }

    public String getMy_works() {
        return my_works;
    }

    public void setMy_works(String my_works) {
        this.my_works = my_works;
    }

    public String getMy_orders() {
        return my_orders;
    }

    public void setMy_orders(String my_orders) {
        this.my_orders = my_orders;
    }

    public String getAd_cooperation() {
        return ad_cooperation;
    }

    public void setAd_cooperation(String ad_cooperation) {
        this.ad_cooperation = ad_cooperation;
    }

    public String getCity_cooperation() {
        return city_cooperation;
    }

    public void setCity_cooperation(String city_cooperation) {
        this.city_cooperation = city_cooperation;
    }

    public String getB_cooperation() {
        return b_cooperation;
    }

    public void setB_cooperation(String b_cooperation) {
        this.b_cooperation = b_cooperation;
    }

    public String getStand_cooperation() {
        return stand_cooperation;
    }

    public void setStand_cooperation(String stand_cooperation) {
        this.stand_cooperation = stand_cooperation;
    }

    public String getVip_cooperation() {
        return vip_cooperation;
    }

    public void setVip_cooperation(String vip_cooperation) {
        this.vip_cooperation = vip_cooperation;
    }

    public String getHelp_center() {
        return help_center;
    }

    public void setHelp_center(String help_center) {
        this.help_center = help_center;
    }

    public String getAdd_book() {
        return add_book;
    }

    public void setAdd_book(String add_book) {
        this.add_book = add_book;
    }

    public String getCity_train() {
        return city_train;
    }

    public void setCity_train(String city_train) {
        this.city_train = city_train;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getRuntorun() {
        return runtorun;
    }

    public void setRuntorun(String runtorun) {
        this.runtorun = runtorun;
    }

    public String getRanking_list() {
        return ranking_list;
    }

    public void setRanking_list(String ranking_list) {
        this.ranking_list = ranking_list;
    }

    public String getTime_capsule() {
        return time_capsule;
    }

    public void setTime_capsule(String time_capsule) {
        this.time_capsule = time_capsule;
    }

    public String getSupper_vip() {
        return supper_vip;
    }

    public void setSupper_vip(String supper_vip) {
        this.supper_vip = supper_vip;
    }

    public String getReadguid() {
        return readguid;
    }

    public void setReadguid(String readguid) {
        this.readguid = readguid;
    }

    public String getViptask() {
        return viptask;
    }

    public void setViptask(String viptask) {
        this.viptask = viptask;
    }

    public String getDaily_sunshine() {
        return daily_sunshine;
    }

    public void setDaily_sunshine(String daily_sunshine) {
        this.daily_sunshine = daily_sunshine;
    }

    public String getForum() {
        return forum;
    }

    public void setForum(String forum) {
        this.forum = forum;
    }

    public String getBook_list() {
        return book_list;
    }

    public void setBook_list(String book_list) {
        this.book_list = book_list;
    }

    public String getVedio_list() {
        return vedio_list;
    }

    public void setVedio_list(String vedio_list) {
        this.vedio_list = vedio_list;
    }

    public String getBalance_detail() {
        return balance_detail;
    }

    public void setBalance_detail(String balance_detail) {
        this.balance_detail = balance_detail;
    }

    public String getPay_balance() {
        return pay_balance;
    }

    public void setPay_balance(String pay_balance) {
        this.pay_balance = pay_balance;
    }

    public String getAboutus() {
        return aboutus;
    }

    public void setAboutus(String aboutus) {
        this.aboutus = aboutus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * URL fields are stored exactly as passed in; nothing here checks that a value is a
     * well-formed address before it is persisted.
     */
    public String getBook_order_pay_url() {
        return book_order_pay_url;
    }

    public void setBook_order_pay_url(String book_order_pay_url) {
        this.book_order_pay_url = book_order_pay_url;
    }

    public String getMaindomain() {
        return maindomain;
    }

    public void setMaindomain(String maindomain) {
        this.maindomain = maindomain;
    }

    public String getPrivacy_agreement_url() {
        return privacy_agreement_url;
    }

    public void setPrivacy_agreement_url(String privacy_agreement_url) {
        this.privacy_agreement_url = privacy_agreement_url;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getVip_order_pay_url() {
        return vip_order_pay_url;
    }

    public void setVip_order_pay_url(String vip_order_pay_url) {
        this.vip_order_pay_url = vip_order_pay_url;
    }

    public String getMall_index_url() {
        return mall_index_url;
    }

    public void setMall_index_url(String mall_index_url) {
        this.mall_index_url = mall_index_url;
    }

    /**
     * Returns the stored text unchanged, so callers must decide for themselves which String values
     * count as on or off.
     */
    public String getMall_status() {
        return mall_status;
    }

    public void setMall_status(String mall_status) {
        this.mall_status = mall_status;
    }

    public String getService_agreement_url() {
        return service_agreement_url;
    }

    public void setService_agreement_url(String service_agreement_url) {
        this.service_agreement_url = service_agreement_url;
    }

    /**
     * Returns null when the stored row holds no value for this column, for example on older rows
     * after a migration adds the column without filling it.
     */
    public String getSignin_rule_url() {
        return signin_rule_url;
    }

    public void setSignin_rule_url(String signin_rule_url) {
        this.signin_rule_url = signin_rule_url;
    }
}
