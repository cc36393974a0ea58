/* Stand-in for PlaylistCore 2.x (com.devbrackets.android:playlistcore:2.0.1), which no registry serves: a snapshot of playback progress. */
package com.devbrackets.android.playlistcore.data;

/** Position and duration in milliseconds, buffered amount in percent (0..100). */
public class MediaProgress {

    /**
     * These fields are final here; the library's progress object is mutable, and an update call
     * changes its values in place.
     */
    private final long position;
    private final int bufferPercent;
    private final long duration;

    public MediaProgress(long position, int bufferPercent, long duration) {
        this.position = position;
        this.bufferPercent = Math.max(0, Math.min(100, bufferPercent));
        this.duration = duration;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    /** The buffered amount as a fraction 0..1 (50 % gives 0.5). */
    public float getBufferPercentFloat() {
        return bufferPercent / 100f;
    }

    @Override
    public String toString() {
        return "MediaProgress{position=" + position + ", bufferPercent=" + bufferPercent
                + ", duration=" + duration + "}";
    }
}
