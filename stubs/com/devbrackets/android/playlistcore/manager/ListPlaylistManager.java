/* Stand-in for PlaylistCore 2.x (com.devbrackets.android:playlistcore:2.0.1), which no registry serves: a playlist manager over a list of items. */
package com.devbrackets.android.playlistcore.manager;

import android.app.Application;

import com.devbrackets.android.playlistcore.api.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the items to play. A subclass typically only adds its players in the constructor:
 * <pre>
 *   public PlaylistManager(Application application) {
 *       super(application);
 *       getMediaPlayers().add(new AudioApi(application));
 *   }
 * </pre>
 */
public class ListPlaylistManager<I extends PlaylistItem> extends BasePlaylistManager<I> {

    private final List<I> items = new ArrayList<>();

    public ListPlaylistManager(Application application) {
        super(application);
    }

    /**
     * Replaces the items (a copy of the list is kept) and sets the current position to
     * {@code startIndex}. Does not start playback; call {@code play(...)} for that.
     */
    public void setParameters(List<I> items, int startIndex) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        setCurrentPosition(startIndex);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public I getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }
}
