package unnamed

import android.net.Uri

// Types that only the mixed function/coroutine files name and that exist nowhere else.

/** SuspendActions case 7: something that imports a content URI through its repository. Nothing in this app implements it. */
interface UriResolver {
    val repository: UriImporter
}

interface UriImporter {
    suspend fun importUri(uri: Uri)
}

/** SwitchProvider 24-28: shared instances set by whoever provides them; null until then. Nothing in this app sets them. */
object MovieRepositoryProvider { @JvmStatic var instance: Any? = null }
object M3uHttpClientProvider { @JvmStatic var instance: Any? = null }
object RealDebridApiProvider { @JvmStatic var instance: Any? = null }
object MergeClientProvider { @JvmStatic var instance: Any? = null }
object RdWebSocketProvider { @JvmStatic var instance: Any? = null }
