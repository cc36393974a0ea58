/* Stand-in for UMeng Share (com.umeng.umsdk:share-core / share-board), which no registry serves: a web page to share. */
package com.umeng.socialize.media;

/** A web page (its URL plus title, description and thumbnail) to share. */
public class UMWeb extends BaseMediaObject {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
