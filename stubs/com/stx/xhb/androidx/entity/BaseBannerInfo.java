/* Stand-in for XBanner, AndroidX line (com.github.xiaohaibin:XBanner), which no registry serves: one carousel entry. */
package com.stx.xhb.androidx.entity;

/** One carousel entry: what its page shows (e.g. an image URL) and its caption. */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    /** Caption shown under the page; null or empty for none. */
    String getXBannerTitle();
}
