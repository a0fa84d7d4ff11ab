/*
 * Yields paths under params through okio's recursive walk, not following symlinks, children before
 * their parents.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import okio.FileSystem
import okio.Path
import okio.internal.collectRecursively

suspend fun SequenceScope<Path>.runForEach(action: FileSystem, params: Path) {
    collectRecursively(action, ArrayDeque(), params, false, true)
}
