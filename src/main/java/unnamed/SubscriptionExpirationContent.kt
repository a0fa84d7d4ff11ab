/*
 * Lays out a centered notice about a subscription that ends in days days. It shows an icon, a
 * title, a line with the day count and a button that runs onClick. Because invoke extends
 * BoxScope, it can only be called inside a Box content lambda. The FocusRequester is attached to
 * the button, so the caller can move focus there once the panel is composed.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

import com.seldadex.fiujobo.R

class SubscriptionExpirationContent(
    val days: Long,
    val focusRequester: FocusRequester,
    val onClick: () -> Unit
) {
    /**
     * The Column does not use any BoxScope alignment, so the panel sits wherever the enclosing Box
     * places its content by default.
     */
    @Composable
    operator fun BoxScope.invoke() {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With contentDescription null, accessibility services skip the icon, and the title
            // carries the meaning.
            Icon(
                imageVector = Icons.Default.AccessTime,
                contentDescription = null,
                tint = Color(0xFFF2994A),
                modifier = Modifier.size(56.dp)
            )
            
            Spacer(modifier = Modifier.height(16.dp))
            
            Text(
                text = stringResource(R.string.subscription_notice),
                color = Color(0xFF333333),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )
            
            Spacer(modifier = Modifier.height(12.dp))
            
            // days fills the format placeholder of the resource, so the resource's placeholder
            // must accept an integer.
            Text(
                text = stringResource(R.string.subscription_expiring_days, days),
                color = Color(0xFF4F4F4F),
                style = MaterialTheme.typography.bodyMedium,
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )
            
            // This is the largest gap in the column, and it sets the button apart from the text
            // above it.
            Spacer(modifier = Modifier.height(28.dp))
            
            // Calling requestFocus on the requester before this button is composed fails, so
            // callers should request focus after composition. The focused and unfocused colors are
            // the same, so color does not show which element has focus.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .width(160.dp)
                    .height(42.dp)
                    .focusRequester(focusRequester),
                shape = ButtonDefaults.shape(shape = RoundedCornerShape(8.dp)),
                colors = ButtonDefaults.colors(
                    containerColor = Color(ThemeColors.danger()),
                    contentColor = Color.White,
                    focusedContainerColor = Color(ThemeColors.danger()),
                    focusedContentColor = Color.White
                )
            ) {
                ButtonLabel()
            }
        }
    }
}
