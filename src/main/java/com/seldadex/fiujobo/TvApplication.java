/*
 * Application class that sets up Firebase, Crashlytics and the IjkPlayer native libraries when the
 * process starts. It also serves as Coil's ImageLoaderFactory, so Coil's shared image loader is
 * built from newImageLoader. That loader uses a custom OkHttp client and memory cache, ignores
 * HTTP cache headers and has crossfade turned off.
 */
package com.seldadex.fiujobo;

import android.app.Application;
import android.util.Log;

import coil.ImageLoader;
import coil.ImageLoaderFactory;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.ImageClientFactory;
import unnamed.MemoryCacheFactory;

public class TvApplication extends Application implements ImageLoaderFactory {

    @Override
    public final ImageLoader newImageLoader() {
        // The client and memory cache are passed as factories, so Coil creates them only when
        // first needed.
        return new ImageLoader.Builder(this)
                .okHttpClient(new ImageClientFactory(this, 25))
                .respectCacheHeaders(false)
                .memoryCache(new MemoryCacheFactory(this, 1))
                .crossfade(false)
                .build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The default Firebase app must be initialized before FirebaseCrashlytics.getInstance can
        // return an instance.
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);
        crashlytics.setCustomKey("app_version", "3.0.5");
        crashlytics.setCustomKey("build_type", "release");
        // A native-library load that throws an Exception is logged here, and start-up carries on.
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_setLogLevel(6);
        } catch (Exception e) {
            Log.e("TvApplication", "Error al cargar librerías de IjkPlayer", e);
        }
    }
}
