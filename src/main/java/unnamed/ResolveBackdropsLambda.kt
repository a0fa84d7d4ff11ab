/*
 * A two-argument suspend lambda that maps a list of items, resolving each one's URLs against
 * baseUrl and copying over a custom backdrop from the matching entry in overrides. create builds a
 * fresh copy with the same items, URL, overrides and kind, bound to a new completion. invoke runs
 * that copy's invokeSuspend with a Unit result. kind 0 treats every element of items and overrides
 * as a Movie matched by streamId; every other kind treats them as a Series matched by seriesId.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Resolves item URLs against baseUrl and applies custom backdrops found in overrides; kind 0 handles movies, any other kind series.
internal class ResolveBackdropsLambda(private val items: List<Any?>, private val baseUrl: String, private val overrides: List<Any?>, completion: Continuation<Any?>?, private val kind: Int) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * The value argument is ignored. Any kind other than 0 is copied as 1, which invokeSuspend
     * handles the same way.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val list = this.overrides
        return when (kind) {
            0 -> ResolveBackdropsLambda(items, baseUrl, list, completion as Continuation<Any?>?, 0) as Continuation<Unit>
            else -> ResolveBackdropsLambda(items, baseUrl, list, completion as Continuation<Any?>?, 1) as Continuation<Unit>
        }
    }

    /**
     * Both branches do the same thing: build a fresh instance so this one's state is not reused,
     * then run it at once.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = when (kind) {
        0 -> (create(p1, p2) as ResolveBackdropsLambda).invokeSuspend(Result.success<Any?>(Unit))
        else -> (create(p1, p2) as ResolveBackdropsLambda).invokeSuspend(Result.success<Any?>(Unit))
    }

    /**
     * For each item, only the first override with the same id is used, and only if its
     * customBackdrop is non-null. If item 7 has an override 7 with a backdrop, the copy carries
     * it; with no match or a null backdrop, the resolved item is returned unchanged.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val url = this.baseUrl
        val list = this.items
        return when (kind) {
            0 -> {
                // A failed result is rethrown here, before any mapping. Elements of items or
                // overrides that are null or of the wrong type throw on the cast.
                result.getOrThrow()
                list.map { item ->
                    val resolved = (item as Movie).withResolvedUrls(url)
                    (overrides.firstOrNull { (it as Movie).streamId == item.streamId } as Movie?)?.customBackdrop?.let { resolved.copy(customBackdrop = it) } ?: resolved
                }
            }
            else -> {
                result.getOrThrow()
                list.map { item ->
                    val resolved = (item as Series).withResolvedUrls(url)
                    (overrides.firstOrNull { (it as Series).seriesId == item.seriesId } as Series?)?.customBackdrop?.let { resolved.copy(customBackdrop = it) } ?: resolved
                }
            }
        }
    }
}
