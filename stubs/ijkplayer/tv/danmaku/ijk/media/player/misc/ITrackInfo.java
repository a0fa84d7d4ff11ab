// Stand-in for ijkplayer (tv.danmaku.ijk.media.player.misc), which the registry does not serve:
// only the members this app calls.
package tv.danmaku.ijk.media.player.misc;

/** One stream of the media: its type (the constants below) and language. */
public interface ITrackInfo {
    int MEDIA_TRACK_TYPE_UNKNOWN = 0;
    int MEDIA_TRACK_TYPE_VIDEO = 1;
    int MEDIA_TRACK_TYPE_AUDIO = 2;
    int MEDIA_TRACK_TYPE_TIMEDTEXT = 3;
    int MEDIA_TRACK_TYPE_SUBTITLE = 4;
    int MEDIA_TRACK_TYPE_METADATA = 5;

    int getTrackType();

    String getLanguage();

    String getInfoInline();
}
