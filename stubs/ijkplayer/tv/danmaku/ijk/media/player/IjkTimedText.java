// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), which the registry does not serve:
// only the members this app calls. Nothing is decoded; see IjkMediaPlayer.
package tv.danmaku.ijk.media.player;

import android.graphics.Rect;

/** A subtitle cue handed to IMediaPlayer.OnTimedTextListener. */
public final class IjkTimedText {
    private final Rect bounds;
    private final String text;

    public IjkTimedText(Rect bounds, String text) {
        this.bounds = bounds;
        this.text = text;
    }

    public Rect getBounds() { return bounds; }

    public String getText() { return text; }
}
