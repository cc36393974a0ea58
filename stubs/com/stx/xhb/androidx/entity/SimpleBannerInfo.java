/* Stand-in for XBanner, AndroidX line (com.github.xiaohaibin:XBanner), which no registry serves: an entry without a caption. */
package com.stx.xhb.androidx.entity;

/** An entry without a caption; subclasses give getXBannerUrl(). */
public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
