/*
 * Builds the TV home screen from the player and auth view models' state flows: a header bar with a
 * clock, a live-channel preview tile beside a carousel of trending titles, and a bottom navigation
 * row. Focus moves between named sections through one FocusRequester per key, and every section's
 * focus callback writes its key into focusedItem so the restore effect can refocus it when the
 * screen is composed again. The effects start the clock loop, restore focus, react to live stream
 * changes, attach a lifecycle observer and run the account expiry check, which raises the expiry
 * prompt through shared MutableState holders.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import com.seldadex.fiujobo.R

/**
 * Takes two view models and two navigation callbacks; onCategoryClick is invoked with no argument
 * from the top bar and with the clicked item from the carousel, and its navState feeds the bottom
 * navigation.
 */
@Composable
fun HomeScreen(
    viewModel: PlayerViewModel,
    authViewModel: AuthViewModel,
    onCategoryClick: CategoryClickAction,
    onPlayChannel: () -> Unit,
) {
    val context = LocalContext.current
    // Each collectAsState subscription recomposes this function when its flow emits, so every
    // value below is read fresh on each recomposition.
    val trendingMovies by viewModel.trendingMovies.collectAsState()
    val trendingSeries by viewModel.trendingSeries.collectAsState()
    val continueWatchingMovies by viewModel.continueWatchingMovies.collectAsState()
    val continueWatchingEpisodes by viewModel.continueWatchingEpisodes.collectAsState()
    val currentLiveStream by viewModel.currentLiveStream.collectAsState()
    val headerText by authViewModel.headerText.collectAsState()
    val headerMarquee by authViewModel.headerMarquee.collectAsState()
    val headerColor by authViewModel.headerColor.collectAsState()
    // userInfo is kept as a State object rather than delegated, so checkAccountExpiry receives the
    // holder itself while the effect below is keyed on its current value.
    val userInfo = viewModel.userInfo.collectAsState()
    // time and date stay empty until the clock loop writes them; networkSpeed is handed to
    // LivePreview as a holder rather than a value.
    val time = remember { mutableStateOf("") }
    val date = remember { mutableStateOf("") }
    val networkSpeed = remember { mutableStateOf("0 KB/s") }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The localized movie label doubles as a map key, so that section's key depends on the locale;
    // if a saved focusedItem names no key in the map, the restore below does nothing.
    val moviesLabel = stringResource(id = R.string.movie)
    // Fallback whenever a map lookup returns null, so every focusRequester modifier gets a
    // non-null requester; the keys looked up in this function are all present in the map.
    val defaultFocusRequester = remember { FocusRequester() }
    // One focus target per screen section, looked up by section key
    val focusRequesters = remember(moviesLabel) {
        mapOf(
            "player" to FocusRequester(),
            "settings" to FocusRequester(),
            "VIVO" to FocusRequester(),
            "SERIE" to FocusRequester(),
            moviesLabel to FocusRequester(),
            "ANIME" to FocusRequester(),
            "ESPECIAL" to FocusRequester(),
            "history" to FocusRequester(),
            "heart" to FocusRequester(),
            "carousel" to FocusRequester()
        )
    }
    // rememberSaveable keeps the last focused section across configuration changes and process
    // recreation. It starts on the player tile.
    // MainActivity restores no saved state (each creation starts at the splash), so it is kept across the back stack only.
    var focusedItem by rememberSaveable {
        mutableStateOf(
            "player"
        )
    }
    // The two MutableState holders are passed themselves, not their values, so writes to them
    // recompose the HomeTopBar call that reads `.value` below.
    LaunchedEffect(Unit) {
        HomeScreenCoroutine().runClock(viewModel, time, date)
    }
    // Restore focus to the last focused section
    LaunchedEffect(Unit) {
        // Runs once after the first composition; the ?. call skips the request when the saved key
        // has no entry.
        focusRequesters[focusedItem]?.requestFocus()
    }
    // Restarts whenever the collected live stream changes, cancelling the previous run and passing
    // the new value to onLiveStreamChanged.
    LaunchedEffect(currentLiveStream) {
        onLiveStreamChanged(viewModel, currentLiveStream)
    }
    // showExpiredDialog and daysLeft are written by checkAccountExpiry and read at the bottom of
    // the layout; daysLeft holds -1 until the check sets it.
    val showExpiredDialog = remember { mutableStateOf(false) }
    val daysLeft = remember {
        mutableLongStateOf(-1L)
    }
    // This restarts only when lifecycleOwner changes. continueWatchingMovies is captured as it
    // was at that moment, and later changes to it do not rerun the effect.
    DisposableEffect(lifecycleOwner) { DispatchingFunction(22, lifecycleOwner, viewModel).invoke(this) as DisposableEffectResult }
    // This reruns the expiry check every time the user info (from the login or the start's check) changes.
    LaunchedEffect(userInfo.value) {
        checkAccountExpiry(
            userInfo,
            context,
            daysLeft,
            showExpiredDialog
        )
    }
    // Up to three trending movies followed by up to three trending series, at most six items,
    // recomputed only when either list changes; five movies and two series give the first three
    // movies then both series.
    val carouselItems =
        remember(trendingMovies, trendingSeries) {
            buildList {
                if (trendingMovies.isNotEmpty()) {
                    addAll(
                        trendingMovies.take(3)
                    )
                }
                if (trendingSeries.isNotEmpty()) {
                    addAll(
                        trendingSeries.take(3)
                    )
                }
            }
        }
    // The vertical gradient fills the whole screen behind the column and behind the prompt drawn
    // last in this Box.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color(0xFF121212), Color(0xFF000000))
                    )
                )
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(start = 90.dp, end = 90.dp, top = 30.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The clock strings are read from their holders here, so this call recomposes on each
            // tick; the settings click calls onCategoryClick with no item and focus records
            // "settings".
            HomeTopBar(
                headerText,
                headerColor,
                headerMarquee,
                time.value,
                date.value,
                { onCategoryClick.invoke() },
                focusRequesters["settings"] ?: defaultFocusRequester,
                focusedItem,
                { focusedItem = "settings" }
            )
            Spacer(Modifier.height(20.dp))
            // weight(1f) gives this row all the column height left after the top bar, spacers
            // and HomeRowList.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The preview column and the carousel box split the row width 72 to 28 after the
                // 24 dp gap; with 1000 dp of width, 976 dp is shared as about 703 dp and 273 dp.
                Column(
                    modifier =
                        Modifier
                            .weight(0.72f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // aspectRatio(1.77f) derives the tile height from its width, close to 16:9; a
                    // 703 dp wide tile is about 397 dp tall. Focus records "player" and the
                    // focused border colour comes from ThemeColors.selector().
                    Surface(
                        onClick = { onPlayChannel() },
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.77f)
                                .focusRequester(focusRequesters["player"] ?: defaultFocusRequester)
                                .onFocusChanged { if (it.isFocused) focusedItem = "player" },
                        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(12.dp)),
                        colors = ClickableSurfaceDefaults.colors(
                            containerColor = Color.Black,
                            focusedContainerColor = Color.Black
                        ),
                        border =
                            ClickableSurfaceDefaults.border(
                                focusedBorder =
                                    Border(
                                        border = BorderStroke(1.5.dp, Color(ThemeColors.selector())),
                                        shape = RoundedCornerShape(3.dp)
                                    )
                            ),
                        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.02f)
                    ) {
                        LivePreview(
                            viewModel = viewModel,
                            networkSpeed = networkSpeed,
                            activeChannel = currentLiveStream
                        )
                    }
                }
                // The focus requester and listener sit on this Box, not on the carousel, so
                // restoring "carousel" targets the same node whether the carousel or the spinner
                // is shown.
                Box(
                    modifier =
                        Modifier
                            .weight(0.28f)
                            .fillMaxHeight()
                            .focusRequester(focusRequesters["carousel"] ?: defaultFocusRequester)
                            .onFocusChanged { if (it.isFocused) focusedItem = "carousel" }
                ) {
                    // The spinner stays until at least one trending list has items; scrollOnFocus,
                    // infinite and showIndicators are all turned on for the carousel.
                    if (carouselItems.isNotEmpty()) {
                        CoverFlowCarousel(
                            carouselItems,
                            onItemClick = { item: Any -> onCategoryClick.invoke(item) },
                            modifier =
                                Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(4.dp)),
                            scrollOnFocus = true,
                            infinite = true,
                            showIndicators = true
                        )
                    } else {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(
                                color = Color.White
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(10.dp))
            // The bottom bar receives the whole requester map so it can attach the remaining
            // section requesters; any key it reports is converted with toString and stored as
            // focusedItem.
            HomeBottomNavigation(
                navState = onCategoryClick.navState,
                onLiveTv = onPlayChannel,
                focusRequesters = focusRequesters,
                onFocusChange = { focusedItem = it.toString() }
            )
        }
        // Placed after the Column inside the Box, so the prompt draws over the screen; dismissing
        // it runs DispatchLambda with the context and the flag holder, and the prompt shows the
        // current daysLeft.
        if (showExpiredDialog.value) {
            SwipeActionPrompt(
                onDismiss = { DispatchLambda(9, context, showExpiredDialog)() },
                daysLeft = daysLeft.longValue
            )
        }
    }
}
