/* Stand-in for AndroidAutoSize (me.jessyan:autosize), which no registry serves: the per-page screen-adaptation settings a fragment declares (density adaptation itself is not done). */
package me.jessyan.autosize.internal;

/** A page that wants its own design size instead of the app-wide one. */
public interface CustomAdapt {

    /** True to scale by screen width, false by height. */
    boolean isBaseOnWidth();

    /** The design size in dp along the chosen side. */
    float getSizeInDp();
}
