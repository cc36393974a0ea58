/* Stand-in for UMeng Share (com.umeng.umsdk:share-core / share-board), which no registry serves: title, description and thumbnail common to shared media. */
package com.umeng.socialize.media;

/** Title, description and thumbnail of a shared item. */
public abstract class BaseMediaObject {
    private String title;
    private String description;
    private UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

}
