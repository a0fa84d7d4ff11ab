// Stand-in for ijkplayer (tv.danmaku.ijk.media.player.misc), which the registry does not serve:
// only the members this app calls.
package tv.danmaku.ijk.media.player.misc;

/** An immutable track description; IjkMediaPlayer builds a fixed list of them. */
public final class IjkTrackInfo implements ITrackInfo {
    private final int trackType;
    private final String language;
    private final String infoInline;

    public IjkTrackInfo(int trackType, String language, String infoInline) {
        this.trackType = trackType;
        this.language = language;
        this.infoInline = infoInline;
    }

    @Override
    public int getTrackType() { return trackType; }

    @Override
    public String getLanguage() { return language; }

    @Override
    public String getInfoInline() { return infoInline; }

    @Override
    public String toString() { return "IjkTrackInfo{" + infoInline + "}"; }
}
