/*
 * Shows a subscription-expiry dialog as a dimmed full-screen layer with a white rounded card near
 * the top. The card's body comes from SubscriptionExpirationContent, given the expiry time, the
 * dismiss action and a focus requester that is asked for focus once on entry.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface
import androidx.tv.material3.SurfaceDefaults

@Composable
fun SubscriptionExpirationDialog(
    onDismiss: ClickAction,
    expiresAt: Long
) {
    // remember keeps one requester across recompositions, so the effect and the content refer to
    // the same object.
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so focus is requested once when the dialog enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.7f)),
        contentAlignment = Alignment.TopCenter
    ) {
        Surface(
            modifier = Modifier
                .padding(top = 60.dp)
                .width(340.dp),
            shape = RoundedCornerShape(16.dp),
            colors = SurfaceDefaults.colors(
                containerColor = Color.White,
                contentColor = Color.Black
            )
        ) {
            SubscriptionExpirationContent(expiresAt, focusRequester, onDismiss).run { invoke() }
        }
    }
}
