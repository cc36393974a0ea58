/* Stand-in for the "GeekBanner" carousel (com.geek.banner), which no registry serves: makes and fills the view of each page. */
package com.geek.banner.loader;

import android.content.Context;
import android.view.View;

/** Makes the view of a page and fills it with an entry. */
public interface BannerLoader {
    View createView(Context context, int position);

    void loadView(Context context, BannerEntry entry, int position, View view);
}
