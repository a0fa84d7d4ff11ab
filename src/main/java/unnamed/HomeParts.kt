/*
 * Builds pieces of the home screen: a top bar with header text, clock and settings button, plus a
 * live preview tile. Helpers keep the preview player on the channel being shown, stop it when the
 * lifecycle stops and run the account expiry check. Several functions hand off to shared
 * composable lambdas or coroutines and pick their behaviour with an integer argument. The caller
 * owns which item counts as focused: the bar receives it as a string and reports focus back
 * through a callback.
 */
package unnamed

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.content.Context
import com.seldadex.fiujobo.data.model.UserInfo
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.tv.material3.Icon
import androidx.tv.material3.IconButton
import androidx.tv.material3.Text
import com.seldadex.fiujobo.data.model.LiveStream

/** Home's top bar: the config's header text (in its colour, scrolling when marquee is set), the clock and the settings button. */
@Composable
fun HomeTopBar(
    headerText: String,
    headerColor: String,
    headerMarquee: Boolean,
    time: String,
    date: String,
    onSettings: () -> Unit,
    settingsFocus: FocusRequester,
    focusedItem: String,
    onSettingsFocused: () -> Unit
) {
    // parseColor throws on text it cannot read, and runCatching turns that into white. For
    // example, "#FF0000" gives red, while "not-a-colour" gives white.
    val color = runCatching { Color(android.graphics.Color.parseColor(headerColor)) }.getOrDefault(Color.White)
    // Items are 16dp apart and centred vertically.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the header all the width the clock and button leave. With marquee on,
        // it scrolls for Int.MAX_VALUE iterations. Otherwise its single line is cut off at that
        // width.
        Text(
            headerText,
            color = color,
            fontSize = 20.sp,
            maxLines = 1,
            modifier = Modifier.weight(1f).then(if (headerMarquee) Modifier.basicMarquee(Int.MAX_VALUE) else Modifier)
        )
        // The time sits above the date, and both are right-aligned so they end at the same edge.
        Column(horizontalAlignment = Alignment.End) {
            Text(time, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(date, color = Color.LightGray, fontSize = 12.sp)
        }
        // The focus requester lets the caller move focus onto this button. Gaining focus calls
        // onSettingsFocused, which is how focusedItem can come back set for this button.
        IconButton(
            onClick = onSettings,
            modifier = Modifier.focusRequester(settingsFocus).onFocusChanged { if (it.isFocused) onSettingsFocused() }
        ) {
            // The icon grows from 24dp to 28dp only while focusedItem is exactly "settings".
            Icon(Icons.Filled.Settings, contentDescription = "Configuraci\u00f3n", modifier = Modifier.size(if (focusedItem == "settings") 28.dp else 24.dp))
        }
    }
}

/** The live preview tile: ComposeContentLambda3 branch 2 (the current channel's player, its name and the download speed). */
@Composable
fun LivePreview(viewModel: PlayerViewModel, networkSpeed: MutableState<String>, activeChannel: LiveStream?) {
    // Passes branch 2 and the channel wrapped in rememberUpdatedState, so anything holding that
    // State reads the latest channel. Null is passed as the first argument.
    ComposeContentLambda3(viewModel, networkSpeed, rememberUpdatedState(activeChannel), 2).invoke(null, currentComposer, 0)
}

/** The preview plays the channel that home shows. */
suspend fun onLiveStreamChanged(viewModel: PlayerViewModel, stream: LiveStream?) {
    // With no stream, the URL becomes null. Otherwise the stream id is turned into a URL by
    // liveUrl.
    viewModel.currentUrl.value = stream?.streamId?.let { viewModel.liveUrl(it) }
}

/** Stops the preview player when home's lifecycle owner stops. */
class PreviewStopObserver(private val viewModel: PlayerViewModel, private val kind: Int) : LifecycleEventObserver {
    /**
     * Only ON_STOP acts here. Every other event, including ON_PAUSE and ON_DESTROY, is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) viewModel.stopPlayback()
    }
}

/** The expiry check of the login's user info: SubscriptionAlertCoroutine kind 0. */
suspend fun checkAccountExpiry(userInfo: State<UserInfo?>, context: Context, daysLeft: MutableLongState, showExpiredDialog: MutableState<Boolean>) {
    // Runs the check's body directly inside the caller's coroutine by invoking it with Unit.
    SubscriptionAlertCoroutine(userInfo, context, daysLeft, showExpiredDialog, null).invokeSuspend(Unit)
}

/** The expiry warning with its day count. */
@Composable
fun SwipeActionPrompt(onDismiss: () -> Unit, daysLeft: Long) = SubscriptionExpirationDialog(onDismiss, daysLeft)

/** The expiry dialog's button label: ComposableLambdaHolder index 3. */
@Composable
fun RowScope.ButtonLabel() {
    // Index 3 picks the label content, and the row scope is passed through as the lambda's first
    // argument.
    ComposableLambdaHolder(3).invoke(this, currentComposer, 0)
}
