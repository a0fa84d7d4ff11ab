// Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player), which the registry does
// not serve: only the members this app calls. It decodes nothing and draws nothing. It records the
// URL, reports "prepared" on the main looper, keeps a play clock, and offers a fixed track list.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import java.util.HashMap;
import java.util.Map;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

/**
 * Unlike ijkplayer, the position comes from SystemClock.elapsedRealtime rather than from decoded
 * frames, and the size, duration and tracks are fixed values that are not read from the stream.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    /** Duration reported for a URL that is not a live (.ts) stream: 60 minutes. */
    public static final long STUB_VOD_DURATION_MS = 60L * 60L * 1000L;
    public static final int STUB_VIDEO_WIDTH = 1920;
    public static final int STUB_VIDEO_HEIGHT = 1080;

    private static volatile boolean librariesLoaded;
    private static volatile int logLevel;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IjkTrackInfo[] tracks = {
        new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO, "und", "video, h264, 1920x1080"),
        new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO, "en", "audio, aac, 48000 Hz, stereo, en"),
        new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO, "es", "audio, aac, 48000 Hz, stereo, es"),
        new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT, "es", "timedtext, subrip, es"),
    };
    /** Selected track index per track type (index = type, -1 = none). */
    private final int[] selected = new int[6];
    private final Map<String, Object> options = new HashMap<>();

    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private long duration;
    private long basePosition;
    private long playingSince;
    private int generation;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private Surface surface;
    private SurfaceHolder display;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnTimedTextListener onTimedTextListener;

    public IjkMediaPlayer() {
        resetTracks();
    }

    /** No native code here: only records that it was called. */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
        librariesLoaded = true;
    }

    public static void native_setLogLevel(int level) {
        // Only stored here; ijkplayer hands the level to its native logger.
        logLevel = level;
    }

    public synchronized void setOption(int category, String name, long value) {
        // Options are only kept in a map and, except start-on-prepared, change nothing, whereas
        // ijkplayer passes them to its native player.
        options.put(category + ":" + name, value);
    }

    public synchronized void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    @Override
    public synchronized void setDataSource(String path) {
        dataSource = path;
    }

    @Override
    public synchronized String getDataSource() {
        return dataSource;
    }

    /**
     * Posts "prepared" to the main looper. A URL ending in .ts (live) gets duration 0, others
     * 60 minutes. With option (4, "start-on-prepared") != 0 it also starts playing.
     */
    @Override
    public synchronized void prepareAsync() {
        final int token = ++generation;
        final String url = dataSource;
        mainHandler.post(() -> {
            OnPreparedListener prepared;
            OnVideoSizeChangedListener sized;
            synchronized (IjkMediaPlayer.this) {
                if (token != generation) return;
                this.prepared = true;
                duration = isLive(url) ? 0L : STUB_VOD_DURATION_MS;
                basePosition = 0L;
                Object auto = options.get(OPT_CATEGORY_PLAYER + ":start-on-prepared");
                // Without this option the stub stays paused after prepare, while in ijkplayer
                // start-on-prepared defaults to 1 and playback starts by itself.
                if (auto instanceof Long && (Long) auto != 0L) startClock();
                prepared = onPreparedListener;
                sized = onVideoSizeChangedListener;
            }
            if (prepared != null) prepared.onPrepared(this);
            // Always 1920x1080 with a 1:1 sample ratio, whatever the URL, where ijkplayer reports
            // the stream's own size.
            if (sized != null) sized.onVideoSizeChanged(this, STUB_VIDEO_WIDTH, STUB_VIDEO_HEIGHT, 1, 1);
        });
    }

    private static boolean isLive(String url) {
        if (url == null) return false;
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        return path.toLowerCase(java.util.Locale.ROOT).endsWith(".ts");
    }

    private void startClock() {
        if (!playing) {
            playing = true;
            playingSince = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public synchronized void start() {
        startClock();
    }

    @Override
    public synchronized void pause() {
        if (playing) {
            basePosition = currentPositionLocked();
            playing = false;
        }
    }

    @Override
    public synchronized void stop() {
        generation++;
        basePosition = currentPositionLocked();
        playing = false;
        prepared = false;
    }

    /** Back to the idle state: no URL, no duration, position 0, initial track selection. */
    @Override
    public synchronized void reset() {
        generation++;
        dataSource = null;
        prepared = false;
        playing = false;
        duration = 0L;
        basePosition = 0L;
        options.clear();
        resetTracks();
    }

    @Override
    public synchronized void release() {
        reset();
        surface = null;
        display = null;
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onTimedTextListener = null;
    }

    /** Moves the clock; clamped to 0..duration when the duration is known (> 0). */
    @Override
    public synchronized void seekTo(long msec) {
        // The position changes at once here; ijkplayer hands the seek to its native player.
        basePosition = clamp(msec);
        if (playing) playingSince = SystemClock.elapsedRealtime();
    }

    private long clamp(long pos) {
        if (pos < 0L) return 0L;
        if (duration > 0L && pos > duration) return duration;
        return pos;
    }

    private long currentPositionLocked() {
        long pos = basePosition;
        if (playing) pos += SystemClock.elapsedRealtime() - playingSince;
        return clamp(pos);
    }

    @Override
    public synchronized boolean isPlaying() {
        return playing;
    }

    @Override
    public synchronized long getCurrentPosition() {
        return currentPositionLocked();
    }

    @Override
    public synchronized long getDuration() {
        return duration;
    }

    @Override
    public synchronized int getVideoWidth() {
        return prepared ? STUB_VIDEO_WIDTH : 0;
    }

    @Override
    public synchronized int getVideoHeight() {
        return prepared ? STUB_VIDEO_HEIGHT : 0;
    }

    @Override
    public synchronized void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    @Override
    public synchronized void setSurface(Surface surface) {
        // Kept only; nothing is ever drawn on the surface or the holder.
        this.surface = surface;
    }

    @Override
    public synchronized void setDisplay(SurfaceHolder holder) {
        this.display = holder;
    }

    // --- tracks: one video, audio "en" and "es", one timed-text (subtitle) "es" ---

    private void resetTracks() {
        java.util.Arrays.fill(selected, -1);
        selected[ITrackInfo.MEDIA_TRACK_TYPE_VIDEO] = 0;
        selected[ITrackInfo.MEDIA_TRACK_TYPE_AUDIO] = 1;
    }

    public synchronized IjkTrackInfo[] getTrackInfo() {
        // A fixed list whatever the data source, unlike ijkplayer, which lists the streams it
        // finds in the media.
        return tracks.clone();
    }

    /** Index of the selected track of that type, or -1. */
    public synchronized int getSelectedTrack(int trackType) {
        return trackType >= 0 && trackType < selected.length ? selected[trackType] : -1;
    }

    public synchronized void selectTrack(int track) {
        if (track < 0 || track >= tracks.length) return;
        // Only records the choice; ijkplayer switches the decoded stream.
        selected[tracks[track].getTrackType()] = track;
    }

    public synchronized void deselectTrack(int track) {
        if (track < 0 || track >= tracks.length) return;
        int type = tracks[track].getTrackType();
        if (selected[type] == track) selected[type] = -1;
    }

    // --- listeners: held; only prepared and video-size are ever called by the stand-in ---

    @Override
    public synchronized void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public synchronized void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public synchronized void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public synchronized void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public synchronized void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public synchronized void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public synchronized void setOnTimedTextListener(OnTimedTextListener listener) {
        onTimedTextListener = listener;
    }
}
