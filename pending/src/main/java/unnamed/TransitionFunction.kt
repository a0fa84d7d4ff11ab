package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import com.seldadex.fiujobo.data.model.Episode

// Several single-argument lambdas share this class; arity selects which one runs
class TransitionFunction(val arity: Int) : (Any?) -> Any? {

    /**
     * Each case casts to one fixed type, so a value of another type for that arity throws
     * ClassCastException. Unknown arities return the value unchanged.
     */
    override fun invoke(value: Any?): Any? = when (arity) {
        0 -> VectorConvertersKt.a(value as IntSize)
        1 -> VectorConvertersKt.h(value as AnimationVector2D)
        2 -> VectorConvertersKt.r(value as Rect)
        3 -> VectorConvertersKt.q(value as AnimationVector4D)
        4 -> VectorConvertersKt.j(value as AnimationVector1D)
        // Ignores the value and always gives a 700 ms fade-in paired with a 700 ms fade-out.
        5 -> fadeIn(animationSpec = tween(700)) togetherWith fadeOut(animationSpec = tween(700))
        6 -> {
            val episode = value as Episode
            // An episode with a null id falls back to its hash code, so the result is never null.
            episode.id ?: episode.hashCode()
        }
        7 -> value as String
        // Cases 8 and 9 both negate an Int, e.g. 40 becomes -40.
        8 -> -(value as Int)
        9 -> -(value as Int)
        10 -> WindowInsetsPadding_androidKt.j(value as WindowInsetsHolder)
        11 -> WindowInsetsPadding_androidKt.g(value as WindowInsetsHolder)
        12 -> WindowInsetsPadding_androidKt.c(value as WindowInsetsHolder)
        13 -> WindowInsetsPadding_androidKt.b(value as WindowInsetsHolder)
        14 -> WindowInsetsPadding_androidKt.e(value as WindowInsetsHolder)
        15 -> WindowInsetsPadding_androidKt.k(value as WindowInsetsHolder)
        16 -> WindowInsetsPadding_androidKt.i(value as WindowInsetsHolder)
        17 -> WindowInsetsPadding_androidKt.d(value as WindowInsetsHolder)
        18 -> WindowInsetsPadding_androidKt.l(value as WindowInsetsHolder)
        19 -> WindowInsetsPadding_androidKt.f(value as WindowInsetsHolder)
        20 -> WindowInsetsPadding_androidKt.h(value as WindowInsetsHolder)
        21 -> WindowInsetsPadding_androidKt.a(value as WindowInsetsHolder)
        else -> value
    }
}
