/* Stand-in for PlaylistCore 2.x (com.devbrackets.android:playlistcore:2.0.1), which no registry serves: the last item change the manager reported. */
package com.devbrackets.android.playlistcore.data;

import com.devbrackets.android.playlistcore.api.PlaylistItem;

public class PlaylistItemChange<T extends PlaylistItem> {

    private final T currentItem;
    private final boolean hasPrevious;
    private final boolean hasNext;

    public PlaylistItemChange(T currentItem, boolean hasPrevious, boolean hasNext) {
        this.currentItem = currentItem;
        this.hasPrevious = hasPrevious;
        this.hasNext = hasNext;
    }

    public T getCurrentItem() {
        return currentItem;
    }

    public boolean getHasPrevious() {
        return hasPrevious;
    }

    public boolean getHasNext() {
        return hasNext;
    }
}
