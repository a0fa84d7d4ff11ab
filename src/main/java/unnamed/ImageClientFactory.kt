package unnamed

import android.content.Context
import coil.memory.MemoryCache
import okhttp3.OkHttpClient

/** Coil's lazy initialiser of the images' HTTP client; index is the initialiser's slot in the application. */
class ImageClientFactory(private val context: Context, private val index: Int) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = RetrofitFactory.httpClient.newBuilder()
        .cache(okhttp3.Cache(context.cacheDir.resolve("image_cache"), 50L * 1024 * 1024))
        .build()
}

/** Coil's lazy initialiser of the images' memory cache. */
class MemoryCacheFactory(private val context: Context, private val index: Int) : () -> MemoryCache? {
    override fun invoke(): MemoryCache? = MemoryCache.Builder(context).maxSizePercent(0.25).build()
}
