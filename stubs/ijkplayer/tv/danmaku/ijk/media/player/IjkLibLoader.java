// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), which the registry does not serve:
// only the members this app calls. Nothing is decoded; see IjkMediaPlayer.
package tv.danmaku.ijk.media.player;

/** Loads a native library by name; the stand-in never calls it (there is no native code). */
public interface IjkLibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
