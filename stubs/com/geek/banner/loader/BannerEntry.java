/* Stand-in for the "GeekBanner" carousel (com.geek.banner), which no registry serves: one entry of the carousel. */
package com.geek.banner.loader;

/** One carousel entry: what its page shows (e.g. an image URL) and an optional caption. */
public interface BannerEntry {
    Object getBannerPath();

    /** Caption shown over the page; null or empty for none. */
    String getIndicatorText();
}
