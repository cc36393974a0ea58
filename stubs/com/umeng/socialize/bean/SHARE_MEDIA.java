/* Stand-in for UMeng Share (com.umeng.umsdk:share-core / share-board), which no registry serves: the share platforms the app offers. */
package com.umeng.socialize.bean;

/** Share platforms; each has the label shown on the share board. */
public enum SHARE_MEDIA {
    /**
     * Only three platforms here; the real UMeng enum also lists others, such as SINA and QZONE.
     */
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    QQ("QQ");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /** The label shown for this platform on the share board. */
    public String getShowWord() {
        return showWord;
    }
}
