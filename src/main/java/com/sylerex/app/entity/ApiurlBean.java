/*
 * Defines a Realm-persisted record that holds a flat set of nullable String values, one per field,
 * plus one list of VedioDeleteBean rows. Callers fill it through the setters and read it through
 * the getters. They can do this on a detached instance before copying it into a Realm, or on a
 * managed instance inside a write transaction. The accessors hold no logic: each getter returns
 * its field and each setter overwrites it, so any defaulting, validation or null handling is left
 * to the callers. Realm builds the table schema from the declared fields, so the field list itself
 * is the stored format.
 */
package com.sylerex.app.entity;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Suppresses every compiler warning for the whole class, so warnings raised by later edits to its
 * fields or accessors will not be reported either.
 */
@SuppressWarnings("all")
public class ApiurlBean extends RealmObject{

    /**
     * Each String field becomes a nullable column named after the field. Renaming, adding or
     * removing any field changes the schema, so an existing database needs a migration or a reset
     * before the app can open it again.
     */
    private String share_notice;
    private String common_headericon;
    private String homev2;
    private String content;
    private String book_topic;
    private String book_like;
    private String image_upload;
    private String member_withdraw_list;
    private String logout;
    private String member_invite_user_list;
    private String member_book_comment_list;
    private String member_withdraw_apply;
    private String book_list;
    /**
     * Field names are used as they stand, for example vedio_add and homev2. Column names and
     * accessor names both follow them, so changing a spelling is a schema change and also breaks
     * every caller of the matching getter and setter.
     */
    private String vedio_add;
    private String alipay_vip_order;
    private String book_comment_detail;
    private String member_index;
    private String book_comment_like;
    private String member_bank_setting;
    private String author_list;
    private String book_order_list;
    private String vedio_comment_list;
    private String member_signin;
    private String wxpay_book_order;
    private String book_comment_list;
    private String member_signin_info;
    private String vedio_upload;
    private String user_follow;
    private String reset_password;
    private String exception_log;
    private String password_login;
    private String member_withdraw_detail;
    private String book_topic_save_paper;
    private String sms_code;
    private String index_vedio_list;
    private String vedio_comment;
    private String book_topic_paper_detail;
    private String vedio_like;
    private String vedio_detail;
    private String sms_login;
    private String buy_vip_info;
    private String member_bank_save;
    private String book_play_delete;
    private String vedio_comment_like;
    private String book_play_list;
    private String book_comment;
    private String area_info;
    private String book_keywords;
    private String vedio_user_home;
    private String member_integral_detail;
    private String book_play;
    private String book_play_clear;
    private String book_category;
    private String member_promote_image_list;
    private String wxpay_vip_order;
    private String book_order;
    private String home;
    private String book_detail;
    private String alipay_book_order;
    private String recommend_book_list;
    private String vedio_comment_detail;
    private String book_vip_order;
    private String book_collection;
    private String member_balance_detail;
    private String member_book_collection_list;
    private String book_comment_delete;
    private String user_vedio_list;
    /**
     * The only non-String field is a to-many link to VedioDeleteBean rows. On a detached instance
     * made with the constructor it stays null until set. On a managed instance Realm returns a
     * live list in place of null.
     */
    private RealmList<VedioDeleteBean> vedio_delete;

    /**
     * Realm needs a public no-argument constructor to create instances and proxies, so this
     * constructor must stay even if others are added.
     */
    public ApiurlBean() {
    }

    /**
     * On a managed instance Realm routes accessors like this one to the database. The getter reads
     * the current stored value and returns null for a column that was never set. The object may
     * only be read on the thread that obtained it.
     */
    public String getShare_notice() {
        return share_notice;
    }

    /**
     * On a managed instance a setter writes to the database and must run inside a write
     * transaction, or Realm throws. On a detached instance it only changes the Java field until
     * the object is copied in.
     */
    public void setShare_notice(String share_notice) {
        this.share_notice = share_notice;
    }

    public String getCommon_headericon() {
        return common_headericon;
    }

    public void setCommon_headericon(String common_headericon) {
        this.common_headericon = common_headericon;
    }

    /**
     * homev2 and home further down are separate columns. Setting one leaves the other unchanged,
     * and a caller reading one gets nothing from the other.
     */
    public String getHomev2() {
        return homev2;
    }

    public void setHomev2(String homev2) {
        this.homev2 = homev2;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBook_topic() {
        return book_topic;
    }

    public void setBook_topic(String book_topic) {
        this.book_topic = book_topic;
    }

    public String getBook_like() {
        return book_like;
    }

    public void setBook_like(String book_like) {
        this.book_like = book_like;
    }

    public String getImage_upload() {
        return image_upload;
    }

    public void setImage_upload(String image_upload) {
        this.image_upload = image_upload;
    }

    public String getMember_withdraw_list() {
        return member_withdraw_list;
    }

    public void setMember_withdraw_list(String member_withdraw_list) {
        this.member_withdraw_list = member_withdraw_list;
    }

    public String getLogout() {
        return logout;
    }

    /**
     * Passing null stores null. No setter trims or checks its argument, so an empty string and
     * null stay distinct when read back.
     */
    public void setLogout(String logout) {
        this.logout = logout;
    }

    public String getMember_invite_user_list() {
        return member_invite_user_list;
    }

    public void setMember_invite_user_list(String member_invite_user_list) {
        this.member_invite_user_list = member_invite_user_list;
    }

    public String getMember_book_comment_list() {
        return member_book_comment_list;
    }

    public void setMember_book_comment_list(String member_book_comment_list) {
        this.member_book_comment_list = member_book_comment_list;
    }

    public String getMember_withdraw_apply() {
        return member_withdraw_apply;
    }

    public void setMember_withdraw_apply(String member_withdraw_apply) {
        this.member_withdraw_apply = member_withdraw_apply;
    }

    public String getBook_list() {
        return book_list;
    }

    public void setBook_list(String book_list) {
        this.book_list = book_list;
    }

    public String getVedio_add() {
        return vedio_add;
    }

    public void setVedio_add(String vedio_add) {
        this.vedio_add = vedio_add;
    }

    public String getAlipay_vip_order() {
        return alipay_vip_order;
    }

    public void setAlipay_vip_order(String alipay_vip_order) {
        this.alipay_vip_order = alipay_vip_order;
    }

    public String getBook_comment_detail() {
        return book_comment_detail;
    }

    public void setBook_comment_detail(String book_comment_detail) {
        this.book_comment_detail = book_comment_detail;
    }

    public String getMember_index() {
        return member_index;
    }

    public void setMember_index(String member_index) {
        this.member_index = member_index;
    }

    public String getBook_comment_like() {
        return book_comment_like;
    }

    public void setBook_comment_like(String book_comment_like) {
        this.book_comment_like = book_comment_like;
    }

    public String getMember_bank_setting() {
        return member_bank_setting;
    }

    public void setMember_bank_setting(String member_bank_setting) {
        this.member_bank_setting = member_bank_setting;
    }

    public String getAuthor_list() {
        return author_list;
    }

    public void setAuthor_list(String author_list) {
        this.author_list = author_list;
    }

    public String getBook_order_list() {
        return book_order_list;
    }

    public void setBook_order_list(String book_order_list) {
        this.book_order_list = book_order_list;
    }

    public String getVedio_comment_list() {
        return vedio_comment_list;
    }

    public void setVedio_comment_list(String vedio_comment_list) {
        this.vedio_comment_list = vedio_comment_list;
    }

    public String getMember_signin() {
        return member_signin;
    }

    public void setMember_signin(String member_signin) {
        this.member_signin = member_signin;
    }

    public String getWxpay_book_order() {
        return wxpay_book_order;
    }

    public void setWxpay_book_order(String wxpay_book_order) {
        this.wxpay_book_order = wxpay_book_order;
    }

    public String getBook_comment_list() {
        return book_comment_list;
    }

    public void setBook_comment_list(String book_comment_list) {
        this.book_comment_list = book_comment_list;
    }

    public String getMember_signin_info() {
        return member_signin_info;
    }

    public void setMember_signin_info(String member_signin_info) {
        this.member_signin_info = member_signin_info;
    }

    public String getVedio_upload() {
        return vedio_upload;
    }

    public void setVedio_upload(String vedio_upload) {
        this.vedio_upload = vedio_upload;
    }

    public String getUser_follow() {
        return user_follow;
    }

    public void setUser_follow(String user_follow) {
        this.user_follow = user_follow;
    }

    public String getReset_password() {
        return reset_password;
    }

    public void setReset_password(String reset_password) {
        this.reset_password = reset_password;
    }

    public String getException_log() {
        return exception_log;
    }

    public void setException_log(String exception_log) {
        this.exception_log = exception_log;
    }

    public String getPassword_login() {
        return password_login;
    }

    public void setPassword_login(String password_login) {
        this.password_login = password_login;
    }

    public String getMember_withdraw_detail() {
        return member_withdraw_detail;
    }

    public void setMember_withdraw_detail(String member_withdraw_detail) {
        this.member_withdraw_detail = member_withdraw_detail;
    }

    public String getBook_topic_save_paper() {
        return book_topic_save_paper;
    }

    public void setBook_topic_save_paper(String book_topic_save_paper) {
        this.book_topic_save_paper = book_topic_save_paper;
    }

    /**
     * Like every other String accessor pair here, this one has no side effects. The order in which
     * setters are called does not matter, and any subset of fields may be left unset.
     */
    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }

    public String getIndex_vedio_list() {
        return index_vedio_list;
    }

    public void setIndex_vedio_list(String index_vedio_list) {
        this.index_vedio_list = index_vedio_list;
    }

    public String getVedio_comment() {
        return vedio_comment;
    }

    public void setVedio_comment(String vedio_comment) {
        this.vedio_comment = vedio_comment;
    }

    public String getBook_topic_paper_detail() {
        return book_topic_paper_detail;
    }

    public void setBook_topic_paper_detail(String book_topic_paper_detail) {
        this.book_topic_paper_detail = book_topic_paper_detail;
    }

    public String getVedio_like() {
        return vedio_like;
    }

    public void setVedio_like(String vedio_like) {
        this.vedio_like = vedio_like;
    }

    public String getVedio_detail() {
        return vedio_detail;
    }

    public void setVedio_detail(String vedio_detail) {
        this.vedio_detail = vedio_detail;
    }

    public String getSms_login() {
        return sms_login;
    }

    public void setSms_login(String sms_login) {
        this.sms_login = sms_login;
    }

    public String getBuy_vip_info() {
        return buy_vip_info;
    }

    public void setBuy_vip_info(String buy_vip_info) {
        this.buy_vip_info = buy_vip_info;
    }

    public String getMember_bank_save() {
        return member_bank_save;
    }

    public void setMember_bank_save(String member_bank_save) {
        this.member_bank_save = member_bank_save;
    }

    public String getBook_play_delete() {
        return book_play_delete;
    }

    public void setBook_play_delete(String book_play_delete) {
        this.book_play_delete = book_play_delete;
    }

    public String getVedio_comment_like() {
        return vedio_comment_like;
    }

    public void setVedio_comment_like(String vedio_comment_like) {
        this.vedio_comment_like = vedio_comment_like;
    }

    public String getBook_play_list() {
        return book_play_list;
    }

    public void setBook_play_list(String book_play_list) {
        this.book_play_list = book_play_list;
    }

    public String getBook_comment() {
        return book_comment;
    }

    public void setBook_comment(String book_comment) {
        this.book_comment = book_comment;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getBook_keywords() {
        return book_keywords;
    }

    public void setBook_keywords(String book_keywords) {
        this.book_keywords = book_keywords;
    }

    public String getVedio_user_home() {
        return vedio_user_home;
    }

    public void setVedio_user_home(String vedio_user_home) {
        this.vedio_user_home = vedio_user_home;
    }

    public String getMember_integral_detail() {
        return member_integral_detail;
    }

    public void setMember_integral_detail(String member_integral_detail) {
        this.member_integral_detail = member_integral_detail;
    }

    public String getBook_play() {
        return book_play;
    }

    public void setBook_play(String book_play) {
        this.book_play = book_play;
    }

    public String getBook_play_clear() {
        return book_play_clear;
    }

    public void setBook_play_clear(String book_play_clear) {
        this.book_play_clear = book_play_clear;
    }

    public String getBook_category() {
        return book_category;
    }

    public void setBook_category(String book_category) {
        this.book_category = book_category;
    }

    public String getMember_promote_image_list() {
        return member_promote_image_list;
    }

    public void setMember_promote_image_list(String member_promote_image_list) {
        this.member_promote_image_list = member_promote_image_list;
    }

    public String getWxpay_vip_order() {
        return wxpay_vip_order;
    }

    public void setWxpay_vip_order(String wxpay_vip_order) {
        this.wxpay_vip_order = wxpay_vip_order;
    }

    public String getBook_order() {
        return book_order;
    }

    public void setBook_order(String book_order) {
        this.book_order = book_order;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getBook_detail() {
        return book_detail;
    }

    public void setBook_detail(String book_detail) {
        this.book_detail = book_detail;
    }

    public String getAlipay_book_order() {
        return alipay_book_order;
    }

    public void setAlipay_book_order(String alipay_book_order) {
        this.alipay_book_order = alipay_book_order;
    }

    public String getRecommend_book_list() {
        return recommend_book_list;
    }

    public void setRecommend_book_list(String recommend_book_list) {
        this.recommend_book_list = recommend_book_list;
    }

    public String getVedio_comment_detail() {
        return vedio_comment_detail;
    }

    public void setVedio_comment_detail(String vedio_comment_detail) {
        this.vedio_comment_detail = vedio_comment_detail;
    }

    public String getBook_vip_order() {
        return book_vip_order;
    }

    public void setBook_vip_order(String book_vip_order) {
        this.book_vip_order = book_vip_order;
    }

    public String getBook_collection() {
        return book_collection;
    }

    public void setBook_collection(String book_collection) {
        this.book_collection = book_collection;
    }

    public String getMember_balance_detail() {
        return member_balance_detail;
    }

    public void setMember_balance_detail(String member_balance_detail) {
        this.member_balance_detail = member_balance_detail;
    }

    public String getMember_book_collection_list() {
        return member_book_collection_list;
    }

    public void setMember_book_collection_list(String member_book_collection_list) {
        this.member_book_collection_list = member_book_collection_list;
    }

    public String getBook_comment_delete() {
        return book_comment_delete;
    }

    public void setBook_comment_delete(String book_comment_delete) {
        this.book_comment_delete = book_comment_delete;
    }

    /**
     * user_vedio_list is a plain String column, not a list, despite the name. It is unrelated to
     * the vedio_delete link list apart from sharing this object.
     */
    public String getUser_vedio_list() {
        return user_vedio_list;
    }

    public void setUser_vedio_list(String user_vedio_list) {
        this.user_vedio_list = user_vedio_list;
    }

    /**
     * Returns the list reference held by the object. On a managed instance, adding or removing
     * entries through it changes the stored links, and that needs an open write transaction.
     */
    public RealmList<VedioDeleteBean> getVedio_delete() {
        return vedio_delete;
    }

    /**
     * Replaces the whole list. On a detached instance the field then refers to the caller's own
     * list, so later changes to that list show up here. Passing null leaves the field null, which
     * any caller iterating the result of getVedio_delete on a detached instance must handle.
     */
    public void setVedio_delete(RealmList<VedioDeleteBean> vedio_delete) {
        this.vedio_delete = vedio_delete;
    }
}
