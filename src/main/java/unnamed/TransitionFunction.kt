/*
 * Maps one value for animation and layout code, with the case picked by kind. Kinds 0 to 4 convert
 * between IntSize, Rect or Float and Compose animation vectors. Kind 5 builds a fixed fade
 * transition. Kinds 6 to 9 give a key, a cast or a negation. Kinds 10 to 21 call Compose's
 * window-insets padding lambdas through PrivateCalls. An instance holds no state besides kind, so
 * one instance can be reused across calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import com.seldadex.fiujobo.data.model.Episode

// Several single-argument lambdas share this class; kind selects which one runs
class TransitionFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * Each case casts to one fixed type, so a value of another type for that kind throws
     * ClassCastException. Unknown kinds return the value unchanged.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // Width and height become v1 and v2 as floats, so IntSize(300, 200) becomes (300f, 200f).
        // Kind 1 rounds back, so (120.6f, 80.4f) gives IntSize(121, 80).
        0 -> IntSize.VectorConverter.convertToVector(value as IntSize)
        1 -> IntSize.VectorConverter.convertFromVector(value as AnimationVector2D)
        // The vector holds left, top, right and bottom in that order, and kind 3 reads them back
        // in the same order.
        2 -> Rect.VectorConverter.convertToVector(value as Rect)
        3 -> Rect.VectorConverter.convertFromVector(value as AnimationVector4D)
        // Reads v1 only. No kind here converts a Float into a vector.
        4 -> Float.VectorConverter.convertFromVector(value as AnimationVector1D)
        // The value is ignored, and each call builds a new transform whose 700 ms fade-in and
        // fade-out run at the same time.
        5 -> fadeIn(animationSpec = tween(700)) togetherWith fadeOut(animationSpec = tween(700))
        6 -> {
            // The key is the id when it is non-null, otherwise the hashCode. Two episodes without
            // an id share a key whenever their hash codes match.
            val episode = value as Episode
            episode.id ?: episode.hashCode()
        }
        7 -> value as String
        // Kinds 8 and 9 behave the same, so 5 gives -5. Int.MIN_VALUE overflows and comes back
        // unchanged.
        8 -> -(value as Int)
        9 -> -(value as Int)
        // Kinds 10 to 21 each look up a static method by its exact generated name, pass a null
        // receiver and the holder as the only argument, and return the result as is. Class.forName
        // runs again on every call.
        10 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.layout.WindowInsetsPadding_androidKt"), "safeDrawingPadding\$lambda\$1", null, value as WindowInsetsHolder)
        11 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.layout.WindowInsetsPadding_androidKt"), "safeGesturesPadding\$lambda\$1", null, value as WindowInsetsHolder)
        12 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.layout.WindowInsetsPadding_androidKt"), "safeContentPadding\$lambda\$1", null, value as WindowInsetsHolder)
        13 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.layout.WindowInsetsPadding_androidKt"), "systemBarsPadding\$lambda\$1", null, value as WindowInsetsHolder)
        14 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.layout.WindowInsetsPadding_androidKt"), "displayCutoutPadding\$lambda\$1", null, value as WindowInsetsHolder)
        15 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.layout.WindowInsetsPadding_androidKt"), "statusBarsPadding\$lambda\$1", null, value as WindowInsetsHolder)
        16 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.layout.WindowInsetsPadding_androidKt"), "imePadding\$lambda\$1", null, value as WindowInsetsHolder)
        17 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.layout.WindowInsetsPadding_androidKt"), "navigationBarsPadding\$lambda\$1", null, value as WindowInsetsHolder)
        18 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.layout.WindowInsetsPadding_androidKt"), "captionBarPadding\$lambda\$1", null, value as WindowInsetsHolder)
        19 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.layout.WindowInsetsPadding_androidKt"), "waterfallPadding\$lambda\$1", null, value as WindowInsetsHolder)
        20 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.layout.WindowInsetsPadding_androidKt"), "systemGesturesPadding\$lambda\$1", null, value as WindowInsetsHolder)
        21 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.layout.WindowInsetsPadding_androidKt"), "mandatorySystemGesturesPadding\$lambda\$1", null, value as WindowInsetsHolder)
        else -> value
    }
}
