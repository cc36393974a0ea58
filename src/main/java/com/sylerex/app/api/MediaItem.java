/*
 * Holds one playable book item and gives the playlist library its id and URL. Realm stores it, and
 * AudioApi reads isAudio to decide whether it can play the item.
 */
package com.sylerex.app.api;

import com.devbrackets.android.playlistcore.api.PlaylistItem;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One audio item of the play list: a book's audio file with its cover and name. Also stored in
 * Realm (the saved play list, keyed by book id) and turned into JSON with Gson, so it only holds
 * plain fields.
 */
public class MediaItem extends RealmObject implements PlaylistItem {

    /**
     * At most one stored item per book id.
     */
    @PrimaryKey
    private String bookId;
    private String mediaUrl;
    private String thumbnailUrl;
    private String bookName;
    private boolean isAudio;

    /**
     * The no-argument constructor Realm needs to create stored objects.
     */
    public MediaItem() {

    }

    public MediaItem(String mediaUrl, String thumbnailUrl, String bookName, String bookId, boolean isAudio) {
        this.mediaUrl = mediaUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.bookName = bookName;
        this.bookId = bookId;
        this.isAudio = isAudio;
    }

    /**
     * The book id as a number (book ids are numbers sent as text), so a record stored with only
     * the book id and an item built for the same book have the same id.
     */
    @Override
    public long getId() {
        // "42" gives 42, and a non-numeric id such as "b7" gives its hashCode. A null id makes
        // parseLong throw, so it gives 0.
        try {
            return Long.parseLong(bookId);
        } catch (NumberFormatException e) {
            return bookId == null ? 0 : bookId.hashCode();
        }
    }

    @Override
    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookId() {
        return bookId;
    }

    public boolean isAudio() {
        return isAudio;
    }
}
