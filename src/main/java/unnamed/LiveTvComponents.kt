/*
 * Builds the live TV screen for a TV remote: a full-screen player, a side explorer of categories
 * and channels, overlays for zapping, volume and brightness, and parental PIN prompts.
 * LiveTvScreen collects the view model's flows as Compose state and keeps the UI-only state, such
 * as the selected category, explorer visibility, the time of the last key press and the dialog
 * flags. It passes values and callbacks down to ExplorerView, which draws CategoryItem and
 * ChannelItem rows. User actions travel back up through those callbacks into the view model, whose
 * new flow values recompose the screen. Timers keyed on the last key press hide the explorer and
 * the zapping banner. Focus requesters created by the screen decide which row takes focus each
 * time the explorer opens.
 */
@file:JvmName("LiveTvComponents")

package unnamed

import android.content.Context
import android.media.AudioManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.Surface
import androidx.tv.material3.SurfaceDefaults
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.seldadex.fiujobo.R
import com.seldadex.fiujobo.data.model.Category
import com.seldadex.fiujobo.data.model.EpgListing
import com.seldadex.fiujobo.data.model.LiveStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Full-screen modal that reads a four-digit PIN from the remote's number keys. It calls onVerified
 * once the hash of the typed digits equals correctPin, so correctPin must hold the stored hash,
 * not the plain digits. Typing, erasing and the wrong-PIN state live in local remembered state.
 * The caller decides when to show or remove the dialog, through onVerified and onDismiss.
 */
@Composable
fun AdultPinVerifyDialog(
    correctPin: String,
    onVerified: () -> Unit,
    onDismiss: () -> Unit
) {
    // The digits typed so far, at most four. They are drawn as filled dots, never as the digits
    // themselves.
    var pinInput by remember { mutableStateOf("") }
    // Set by a failed four-digit attempt and cleared by the next digit or by DEL. It drives the
    // red frame and the error text.
    var isError by remember { mutableStateOf(false) }
    // Attached to the Cancelar button, which takes focus as the dialog appears, so remote presses
    // start inside the dialog.
    val focusRequester = remember { FocusRequester() }

    // Añade un dígito; al completar 4 dígitos se valida la clave
    fun onPinDigitEntered(digit: String) {
        // A digit is only added while fewer than four are present. After a complete attempt the
        // input is already empty again, or the dialog has been verified.
        if (pinInput.length < 4) {
            pinInput += digit
            // Any new digit clears the previous error, so the red state lasts only until the next
            // key.
            isError = false
            if (pinInput.length == 4) {
                // Example: keys 1, 2, 3, 4 build "1234", and on the fourth key the hash of "1234"
                // is compared with correctPin. A match calls onVerified and returns at once. A
                // mismatch falls through to mark the error.
                if (LiveRepository.hashPin(pinInput) == correctPin) {
                    onVerified()
                    return
                }
                // After a miss, the input is emptied so the next attempt starts with no dots. The
                // red frame stays until a key is pressed.
                isError = true
                pinInput = ""
            }
        }
    }

    // Focus must land inside the dialog for its key handler to see the presses. Requesting focus
    // on the Cancelar button also moves it off the explorer rows behind the overlay.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // The key handler sits on the full-screen box. Number keys pressed while Cancelar holds focus
    // bubble up to it, because the button does not consume them. Only ACTION_DOWN is acted on, and
    // returning true keeps digits and DEL from reaching the screen's own handler.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColor.Black.copy(alpha = 0.9f))
            .onKeyEvent { keyEvent ->
                if (keyEvent.nativeKeyEvent.action == android.view.KeyEvent.ACTION_DOWN) {
                    when (keyEvent.nativeKeyEvent.keyCode) {
                        // Each number key adds its own digit as a one-character string and
                        // consumes the event.
                        android.view.KeyEvent.KEYCODE_0 -> { onPinDigitEntered(0.toString()); true }
                        android.view.KeyEvent.KEYCODE_1 -> { onPinDigitEntered(1.toString()); true }
                        android.view.KeyEvent.KEYCODE_2 -> { onPinDigitEntered(2.toString()); true }
                        android.view.KeyEvent.KEYCODE_3 -> { onPinDigitEntered(3.toString()); true }
                        android.view.KeyEvent.KEYCODE_4 -> { onPinDigitEntered(4.toString()); true }
                        android.view.KeyEvent.KEYCODE_5 -> { onPinDigitEntered(5.toString()); true }
                        android.view.KeyEvent.KEYCODE_6 -> { onPinDigitEntered(6.toString()); true }
                        android.view.KeyEvent.KEYCODE_7 -> { onPinDigitEntered(7.toString()); true }
                        android.view.KeyEvent.KEYCODE_8 -> { onPinDigitEntered(8.toString()); true }
                        android.view.KeyEvent.KEYCODE_9 -> { onPinDigitEntered(9.toString()); true }
                        // DEL removes the last digit if there is one and always clears the error
                        // flag. On an empty input it only resets the red state.
                        android.view.KeyEvent.KEYCODE_DEL -> {
                            if (pinInput.isNotEmpty()) pinInput = pinInput.dropLast(1)
                            isError = false
                            true
                        }
                        else -> false
                    }
                } else false
            }
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        Surface(
            modifier = Modifier.width(360.dp).wrapContentHeight(),
            shape = RoundedCornerShape(12.dp),
            colors = SurfaceDefaults.colors(containerColor = ComposeColor(0xFF121212)),
            border = Border(BorderStroke(1.dp, ComposeColor.Gray.copy(alpha = 0.5f)))
        ) {
            Column(
                modifier = Modifier.background(ComposeColor.White, RoundedCornerShape(12.dp)).padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.adult_verification),
                    color = ComposeColor(ThemeColors.selector()),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.live_favorites).let { "Ingrese clave para $it" },
                        color = ComposeColor.Black.copy(alpha = 0.8f),
                        fontSize = 14.sp
                    )
                }
                Spacer(Modifier.height(24.dp))

                // The dots are padded with hollow circles to four characters. Two digits typed
                // give "●●○○"; none give "○○○○".
                val dotText = "●".repeat(pinInput.length)
                Row(
                    modifier = Modifier
                        .width(240.dp)
                        .background(
                            if (isError) ComposeColor.Red.copy(alpha = 0.2f) else ComposeColor.Black.copy(alpha = 0.05f),
                            RoundedCornerShape(8.dp)
                        )
                        .border(
                            1.dp,
                            if (isError) ComposeColor.Red else ComposeColor.Black.copy(alpha = 0.2f),
                            RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                ) {
                    Text(
                        text = dotText.padEnd(4, '○'),
                        color = ComposeColor(ThemeColors.selector()),
                        fontSize = 26.sp,
                        fontWeight = FontWeight.ExtraBold,
                        modifier = Modifier.weight(1f).padding(start = 4.dp)
                    )
                    // The error text appears beside the dots only after a failed attempt and
                    // vanishes with the next digit or DEL.
                    if (isError) {
                        Text(
                            text = "Clave Incorrecta",
                            color = ComposeColor.Red,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                Spacer(Modifier.height(16.dp))
                Text(
                    text = "Pulse 4 dígitos para continuar",
                    color = ComposeColor.Black.copy(alpha = 0.6f),
                    fontSize = 11.sp
                )
                Spacer(Modifier.height(16.dp))
                // Cancelar is also the focus target, so pressing OK right after the dialog opens
                // dismisses it through onDismiss.
                Surface(
                    onClick = onDismiss,
                    modifier = Modifier.focusRequester(focusRequester)
                ) {
                    Text(
                        text = "Cancelar",
                        fontSize = 14.sp,
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)
                    )
                }
            }
        }
    }
}

/**
 * One row of the category list. Selection and focus are shown separately: isSelected gives the row
 * the lighter selector tone and a check badge, while focus switches it to the full selector
 * colour. Every focus change is reported through onFocused or onUnfocused. The caller's modifier
 * comes first in the chain, and ExplorerView uses it to attach the focus requester to the row that
 * should take focus.
 */
@Composable
fun CategoryItem(
    cat: Category,
    isSelected: Boolean,
    onFocused: () -> Unit,
    onClick: () -> Unit,
    onUnfocused: () -> Unit,
    modifier: Modifier
) {
    Surface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(42.dp)
            .onFocusChanged { state ->
                if (state.isFocused) onFocused() else onUnfocused()
            },
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (isSelected) ComposeColor(ThemeColors.selector88()) else ComposeColor.Transparent,
            contentColor = ComposeColor.White,
            focusedContainerColor = ComposeColor(ThemeColors.selector()),
            focusedContentColor = ComposeColor.White,
            pressedContainerColor = ComposeColor(ThemeColors.selector())
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 14.dp, end = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // A null name shows as blank. Names are upper-cased and cut to one line with an
            // ellipsis, and weight(1f) gives the text whatever width the check badge leaves.
            Text(
                text = cat.name.orEmpty().uppercase(),
                color = ComposeColor.White,
                fontSize = 10.5.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f)
            )
            // The round check badge marks the selected category even while another row has focus.
            if (isSelected) {
                Box(
                    modifier = Modifier
                        .size(14.dp)
                        .background(ComposeColor(ThemeColors.selector()), RoundedCornerShape(50.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                        tint = ComposeColor.White,
                        modifier = Modifier.size(10.dp)
                    )
                }
            }
        }
    }
}

/**
 * One channel row showing the number, logo, favourite star, name and the current EPG entry. OK
 * runs onClick; a long press or MENU runs onLongClick; gaining focus runs onFocused. The first
 * time a row is composed for a given stream id, onStreamSelected runs, so the caller learns about
 * each row the lazy list actually builds.
 */
@Composable
fun ChannelItem(
    stream: LiveStream,
    isFavorite: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    isSelected: Boolean,
    listing: EpgListing?,
    onFocused: () -> Unit,
    onStreamSelected: (() -> Unit)?,
    modifier: Modifier
) {
    // Keyed on the stream id, so it runs when the row enters composition and again if the row is
    // reused for another stream, but not on plain recompositions. The explorer uses it to fetch
    // EPG only for rows that get laid out.
    LaunchedEffect(stream.streamId) {
        onStreamSelected?.invoke()
    }

    Surface(
        onClick = onClick,
        onLongClick = onLongClick,
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            // MENU toggles the favourite as the long press does, as the list's hint says. The
            // whole press is consumed; a held key toggles once.
            .onKeyEvent { keyEvent ->
                val menu = keyEvent.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_MENU
                if (menu && keyEvent.nativeKeyEvent.action == android.view.KeyEvent.ACTION_DOWN && keyEvent.nativeKeyEvent.repeatCount == 0) onLongClick()
                menu
            }
            .onFocusChanged { state ->
                if (state.isFocused) onFocused()
            },
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(4.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (isSelected) ComposeColor(ThemeColors.selector88()) else ComposeColor.Transparent,
            contentColor = ComposeColor.White,
            focusedContainerColor = ComposeColor(ThemeColors.selector()),
            focusedContentColor = ComposeColor.White,
            pressedContainerColor = ComposeColor(ThemeColors.selector())
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The channel number sits in a fixed 26 dp column so names line up whatever the number
            // of digits.
            Text(
                text = stream.num.toString(),
                color = ComposeColor.White,
                fontSize = 10.5.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.width(26.dp),
                textAlign = androidx.compose.ui.text.style.TextAlign.Center
            )

            // Keyed on the icon URL, so a failed load hides the image only for that URL. If this
            // row gets a new URL, loading is tried again.
            var hasError by remember(stream.streamIcon) { mutableStateOf(false) }
            // Rows whose icon is null, empty or failed to load show the generic list icon instead.
            if (!hasError && !stream.streamIcon.isNullOrEmpty()) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(stream.streamIcon)
                        .crossfade(true)
                        .setHeader("User-Agent", "OkHttp/4.12.0")
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(22.dp)
                        .background(ComposeColor.White.copy(alpha = 0.7f), RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.Fit,
                    onError = { hasError = true }
                )
            } else {
                Icon(
                    imageVector = Icons.Default.List,
                    contentDescription = null,
                    tint = ComposeColor.White.copy(alpha = 0.4f),
                    modifier = Modifier.size(16.dp)
                )
            }

            // Non-favourites get a spacer as wide as the star so names stay aligned. The star
            // turns white on a selected row so it stands out against the selector background.
            if (isFavorite) {
                Text(
                    text = "★",
                    color = if (isSelected) ComposeColor.White else ComposeColor(ThemeColors.selector()),
                    fontSize = 10.5.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.width(12.dp),
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center
                )
            } else {
                Spacer(modifier = Modifier.width(12.dp))
            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                // A null name renders as empty text. Up to two lines fit the 48 dp row thanks to
                // the tight line height.
                Text(
                    text = stream.name ?: "",
                    color = ComposeColor.White,
                    fontSize = 10.5.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    lineHeight = 11.5.sp
                )

                // With a listing, one line shows its start time and decoded title, upper-cased;
                // without one, a dim placeholder takes its place.
                if (listing != null) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        modifier = Modifier.width(140.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Remembered so each row builds its formatter once. It uses the device's
                        // default locale and time zone.
                        val sdf = remember { java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()) }
                        // startTimestamp is in seconds and is multiplied by 1000 because the
                        // formatter takes milliseconds. A null start becomes 0, which formats as
                        // the epoch in local time; a start of 5400 formats as ninety minutes past
                        // the epoch.
                        Text(
                            text = "${sdf.format((listing.startTimestamp ?: 0L) * 1000)} ${listing.getDecodedTitle()}".uppercase(),
                            color = ComposeColor.White.copy(alpha = 0.75f),
                            fontSize = 9.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                } else {
                    Text(
                        text = "SIN INFO EPG",
                        color = ComposeColor.White.copy(alpha = 0.35f),
                        fontSize = 9.sp
                    )
                }
            }
        }
    }
}

/**
 * Vertical gauge for a value from 0 to 1: an icon, a track filled from the bottom, and a
 * percentage below. The same progress value sets both the fill height and the text, so the caller
 * must pass a fraction, not a percent.
 */
@Composable
fun ControlOverlay(
    label: String,
    progress: Float,
    icon: Int
) {
    Column(
        modifier = Modifier
            .width(60.dp)
            .background(ComposeColor.Black.copy(alpha = 0.7f), RoundedCornerShape(30.dp))
            .padding(vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = ComposeColor.White
        )
        Spacer(Modifier.height(12.dp))
        // The track aligns its content to BottomCenter, so the inner fill grows upward as progress
        // rises.
        Box(
            modifier = Modifier
                .width(4.dp)
                .height(150.dp)
                .background(ComposeColor.Gray.copy(alpha = 0.3f), RoundedCornerShape(2.dp)),
            contentAlignment = Alignment.BottomCenter
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(progress)
                    .background(ComposeColor(ThemeColors.selector()), RoundedCornerShape(2.dp))
            )
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = "${(progress * 100).toInt()}%",
            color = ComposeColor.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Two side-by-side panels: on the left, the logo and category list; in the middle, a search box or
 * a hint card above the channel list. It holds no state of its own. Every value comes in as a
 * parameter and every action goes out through a callback, so LiveTvScreen decides what selection
 * and focus mean. The focus requesters passed in are attached to a single category row and a
 * single channel row, chosen by id.
 */
@Composable
fun ExplorerView(
    categories: List<Category>,
    streams: List<LiveStream>,
    selectedCategory: Category?,
    searchInput: String,
    favoriteIds: Set<Int>,
    selectedStreamId: Int?,
    focusedCategoryId: String?,
    focusedChannelId: Int?,
    isEpgEnabled: Boolean,
    epgListings: Map<Int, EpgListing>,
    focusedListing: EpgListing?,
    categoryListState: LazyListState,
    channelListState: LazyListState,
    categoryFocusRequester: FocusRequester,
    channelFocusRequester: FocusRequester,
    searchFocusRequester: FocusRequester,
    onCategorySelected: (Category) -> Unit,
    onCategoryHovered: (Category) -> Unit,
    onChannelSelected: (LiveStream) -> Unit,
    onChannelLongClick: (LiveStream) -> Unit,
    onChannelHovered: (LiveStream) -> Unit,
    onChannelVisible: (LiveStream) -> Unit,
    onSearchInputChange: (String) -> Unit,
    onNavigateCategories: () -> Unit,
    onSearchSubmit: () -> Unit,
    onClearSearch: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColor.Black.copy(alpha = 0.2f)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Panel izquierdo con logo y categorías
        Column(
            modifier = Modifier
                .width(210.dp)
                .fillMaxHeight()
                .background(ComposeColor.Black.copy(alpha = 0.7f)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.logo),
                    contentDescription = "Logo",
                    modifier = Modifier
                        .height(40.dp),
                    contentScale = ContentScale.Fit
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

            // Lista de Categorías
            LazyColumn(
                state = categoryListState,
                contentPadding = PaddingValues(vertical = 4.dp),
                verticalArrangement = Arrangement.spacedBy(1.dp)
            ) {
                // Category selection is matched by equality of whole Category objects, not by id.
                items(categories) { cat ->
                    CategoryItem(
                        cat = cat,
                        isSelected = selectedCategory == cat,
                        onFocused = {
                            onCategoryHovered(cat)
                        },
                        onClick = {
                            if (cat.id == "search") onSearchSubmit() else onCategorySelected(cat)
                        },
                        onUnfocused = {},
                        modifier = if (cat.id == (focusedCategoryId ?: selectedCategory?.id)) {
                            Modifier.focusRequester(categoryFocusRequester)
                        } else {
                            Modifier
                        }
                    )
                }
            }
        }

        // Panel central con cuadro de búsqueda o ayuda, y canales
        Column(
            modifier = Modifier
                .width(280.dp)
                .fillMaxHeight()
                .background(ComposeColor.Black.copy(alpha = 0.4f)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // While the "search" category is selected, the search box replaces the hint card. It
            // shares the query text and the submit callback with the parent.
            if (selectedCategory?.id == "search") {
                SearchBoxComponent(
                    query = searchInput,
                    onQueryChange = onSearchInputChange,
                    onFocused = {},
                    onSearch = onSearchSubmit,
                    requester = searchFocusRequester,
                    modifier = Modifier
                )
            } else {
                // The hint card explains that MENU and a held OK both toggle favourites. Both
                // reach onChannelLongClick through ChannelItem.
                Box(
                    modifier = Modifier
                        .padding(12.dp)
                        .background(ComposeColor.Black.copy(alpha = 0.85f), RoundedCornerShape(10.dp))
                        .padding(10.dp)
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(16.dp)
                                    .background(ComposeColor(ThemeColors.selector()), RoundedCornerShape(50.dp)),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Menu,
                                    contentDescription = null,
                                    modifier = Modifier.size(10.dp),
                                    tint = ComposeColor.White
                                )
                            }
                            Spacer(Modifier.width(8.dp))
                            Text(
                                text = "MENU Agregar / Eliminar FAV",
                                color = ComposeColor.White,
                                fontSize = 8.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(16.dp)
                                    .background(ComposeColor(0xFF4CAF50), RoundedCornerShape(50.dp)),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Check,
                                    contentDescription = null,
                                    modifier = Modifier.size(10.dp),
                                    tint = ComposeColor.White
                                )
                            }
                            Spacer(Modifier.width(8.dp))
                            Text(
                                text = "Mantenga presionada OK 2s Agregar/Eliminar FAV",
                                color = ComposeColor.White,
                                fontSize = 8.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }

            LazyColumn(
                state = channelListState,
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 2.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                items(streams) { stream ->
                    val focusTargetId = focusedChannelId ?: selectedStreamId
                    ChannelItem(
                        stream = stream,
                        isFavorite = stream.streamId in favoriteIds,
                        onClick = {
                            onChannelSelected(stream)
                        },
                        onLongClick = {
                            onChannelLongClick(stream)
                        },
                        isSelected = selectedStreamId == stream.streamId,
                        listing = when {
                            !isEpgEnabled -> null
                            stream.streamId == focusedChannelId && focusedListing != null -> focusedListing
                            else -> epgListings[stream.streamId]
                        },
                        onFocused = {
                            onChannelHovered(stream)
                        },
                        onStreamSelected = {
                            onChannelVisible(stream)
                        },
                        modifier = if (stream.streamId == focusTargetId) {
                            Modifier.focusRequester(channelFocusRequester)
                        } else {
                            Modifier
                        }
                    )
                }
            }
        }
    }
}

/**
 * Top-level live TV screen. It turns the view model's flows into Compose state, holds the UI-only
 * state, and stacks the player, overlays, explorer and dialogs in one full-screen box. That box's
 * key handler drives the player while the explorer is hidden. loadCategories is called once on
 * entry, and an initial category is picked as soon as categories arrive.
 */
@Composable
@JvmName("liveTvScreen")
fun LiveTvScreen(
    repository: PlayerViewModel,
    onBackToMenu: () -> Unit
) {
    // Each flow collected here recomposes the screen when it emits. The values are read by the
    // effects, the key handler and the children below.
    val categories by repository.categories.collectAsState()
    val streams by repository.streams.collectAsState()
    val streamUrl by repository.streamUrl.collectAsState()
    val currentStreamId by repository.currentStreamId.collectAsState()
    val zappingStream by repository.zappingStream.collectAsState()
    val showZapping by repository.showZapping.collectAsState()
    repository.loading.collectAsState()
    val zappingListing by repository.epgSignal.collectAsState()
    val lastCategoryId by repository.lastCategoryId.collectAsState()
    val focusedStreamId by repository.focusedStreamId.collectAsState()
    val isEpgEnabled by repository.isEpgEnabled.collectAsState()
    val volume by repository.volume.collectAsState()
    val showVolume by repository.isVolumeIndicatorVisible.collectAsState()
    val brightness by repository.brightness.collectAsState()
    val showBrightness by repository.showBrightness.collectAsState()
    val unlockedCategoryIds by repository.unlockedCategoryIds.collectAsState()
    val adultPin by repository.adultPin.collectAsState()
    val favoriteIds by repository.favoriteIds.collectAsState()
    val epgListings by repository.epgFlow.collectAsState()
    val searchQuery by repository.searchQuery.collectAsState()
    val focusedListing by repository.shortEpgSignal.collectAsState()

    val categoryListState = rememberLazyListState()
    val channelListState = rememberLazyListState()

    val scope = rememberCoroutineScope()
    // Starts as null. It is set from the list on first load, by a plain selection, by a search
    // submit, or after PIN verification.
    var selectedCategory by remember { mutableStateOf<Category?>(null) }
    // The adult category waiting behind the PIN dialog. It is cleared on both verify and dismiss.
    var pendingAdultCategory by remember { mutableStateOf<Category?>(null) }
    // The explorer starts visible, so the screen opens on the category and channel lists.
    var isExplorerVisible by remember { mutableStateOf(true) }
    // Time of the latest key press or explorer action. Both hide timers are keyed on it, so each
    // change restarts them.
    var lastKeyEventTime by remember { mutableLongStateOf(System.currentTimeMillis()) }
    var showPinDialog by remember { mutableStateOf(false) }
    var showNoPinDialog by remember { mutableStateOf(false) }

    // There are four requesters: the player box, one category row, one channel row and the search
    // box. The last three only work while their target is composed.
    val playerFocusRequester = remember { FocusRequester() }
    val categoryFocusRequester = remember { FocusRequester() }
    val channelFocusRequester = remember { FocusRequester() }
    val searchFocusRequester = remember { FocusRequester() }

    val ctx = LocalContext.current

    // While the player is full screen, the volume keys adjust the system music stream through this
    // manager and show the system volume UI.
    val audioManager = remember { ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    val lifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current

    DisposableEffect(lifecycleOwner) {
        onDispose { }
    }

    // The brightness set with RIGHT/LEFT on the player is the window's.
    LaunchedEffect(brightness) {
        // This runs whenever brightness changes, but it writes the window attribute only while
        // showBrightness is true, and only when the context is an Activity.
        if (showBrightness) (ctx as? android.app.Activity)?.window?.let { w -> w.attributes = w.attributes.apply { screenBrightness = brightness } }
    }

    // Back never closes the explorer. With the explorer showing, it leaves the screen through
    // onBackToMenu; with the player full screen, it brings the explorer back.
    BackHandler(enabled = true) {
        if (isExplorerVisible) {
            onBackToMenu()
        } else {
            isExplorerVisible = true
        }
    }

    LaunchedEffect(Unit) {
        repository.loadCategories()
    }

    LaunchedEffect(categories) {
        // The initial pick happens once; later category emissions leave a chosen category alone.
        // The order is: the last used id, then the first non-search category, then the first entry
        // of all. Example: with ids [search, 10, 20] and a last id of "20", category 20 is picked
        // and the list scrolls to index 2; with no match, 10 is picked.
        if (categories.isNotEmpty() && selectedCategory == null) {
            val initial = categories.firstOrNull { it.id == lastCategoryId }
                ?: categories.firstOrNull { it.id != "search" }
                ?: categories.first()
            selectedCategory = initial
            repository.selectCategory(initial)
            // indexOf finds the entry because initial comes from the same list; coerceAtLeast
            // keeps the index from going below 0.
            categoryListState.scrollToItem(categories.indexOf(initial).coerceAtLeast(0))
        }
    }

    // Al mostrar el explorador se enfoca el canal actual, la búsqueda o las categorías
    LaunchedEffect(isExplorerVisible, streams) {
        // Runs when the explorer opens and whenever the channel list changes while it is open. The
        // target is the focused stream, or else the playing one.
        if (isExplorerVisible) {
            val targetId = focusedStreamId ?: currentStreamId
            val index = streams.indexOfFirst { it.streamId == targetId }
            if (index >= 0) {
                // The row is scrolled into view first, because the lazy list composes only visible
                // rows and the requester is attached only to a composed row.
                channelListState.scrollToItem(index)
                // requestFocus throws when its requester is attached to no node, so each request
                // is wrapped. A miss just leaves focus where it was.
                runCatching { channelFocusRequester.requestFocus() }
            } else if (selectedCategory?.id == "search") {
                runCatching { searchFocusRequester.requestFocus() }
            } else {
                runCatching { categoryFocusRequester.requestFocus() }
            }
        }
    }

    // Oculta el explorador tras un tiempo sin pulsaciones
    LaunchedEffect(isExplorerVisible, lastKeyEventTime) {
        if (isExplorerVisible) {
            // The PIN dialog takes the keys while it is up, so the time runs from its closing.
            snapshotFlow { showPinDialog }.first { !it }
            // Each key press changes lastKeyEventTime, which relaunches this effect and cancels
            // the pending delay. The explorer therefore hides ten seconds after the last press: a
            // press at 12 s hides it at 22 s unless another press comes first.
            delay(10_000L)
            isExplorerVisible = false
        }
    }

    // Oculta el HUD de zapping tras un tiempo sin pulsaciones
    LaunchedEffect(showZapping, lastKeyEventTime) {
        // The same pattern with five seconds hides the zapping banner. Zapping keys also refresh
        // lastKeyEventTime, so quick zapping keeps the banner up.
        if (showZapping) {
            delay(5_000L)
            repository.hideZapping()
        }
    }

    // This outer box can take focus and takes it when the explorer hides, so remote keys come
    // straight here. While the explorer is up, keys its rows leave unconsumed bubble up here as
    // well.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColor.Black)
            .onKeyEvent { keyEvent ->
                if (keyEvent.nativeKeyEvent.action == android.view.KeyEvent.ACTION_DOWN) {
                    // Every down press reaching this handler, including ones bubbling up from the
                    // explorer, resets both idle timers.
                    lastKeyEventTime = System.currentTimeMillis()
                    // Returning false lets the explorer's lists handle DPAD navigation themselves.
                    if (isExplorerVisible) {
                        // Las listas del explorador gestionan su propia navegación
                        false
                    } else {
                        when (keyEvent.nativeKeyEvent.keyCode) {
                            // OK on the full-screen player hides the zapping banner and opens the
                            // explorer.
                            android.view.KeyEvent.KEYCODE_DPAD_CENTER, android.view.KeyEvent.KEYCODE_ENTER -> {
                                if (showZapping) repository.hideZapping()
                                isExplorerVisible = true
                                true
                            }

                            // UP and channel-up go to nextChannel; DOWN and channel-down go to
                            // previousChannel.
                            android.view.KeyEvent.KEYCODE_DPAD_UP, android.view.KeyEvent.KEYCODE_CHANNEL_UP -> {
                                repository.nextChannel()
                                true
                            }

                            android.view.KeyEvent.KEYCODE_DPAD_DOWN, android.view.KeyEvent.KEYCODE_CHANNEL_DOWN -> {
                                repository.previousChannel()
                                true
                            }

                            android.view.KeyEvent.KEYCODE_VOLUME_UP -> {
                                audioManager.adjustStreamVolume(
                                    AudioManager.STREAM_MUSIC,
                                    AudioManager.ADJUST_RAISE,
                                    AudioManager.FLAG_SHOW_UI
                                )
                                true
                            }

                            android.view.KeyEvent.KEYCODE_VOLUME_DOWN -> {
                                audioManager.adjustStreamVolume(
                                    AudioManager.STREAM_MUSIC,
                                    AudioManager.ADJUST_LOWER,
                                    AudioManager.FLAG_SHOW_UI
                                )
                                true
                            }

                            android.view.KeyEvent.KEYCODE_DPAD_RIGHT -> {
                                // Brightness moves in steps of 0.1 and is clamped to 0–1. For
                                // example, 0.95 stepped up becomes 1.0, and 0.05 stepped down
                                // becomes 0.0.
                                repository.setBrightness((brightness + 0.1f).coerceIn(0f, 1f))
                                true
                            }

                            android.view.KeyEvent.KEYCODE_DPAD_LEFT -> {
                                repository.setBrightness((brightness - 0.1f).coerceIn(0f, 1f))
                                true
                            }

                            else -> false
                        }
                    }
                } else {
                    false
                }
            }
            .focusRequester(playerFocusRequester)
            .focusable(),
        contentAlignment = Alignment.TopStart
    ) {
        // When the explorer hides, focus returns to the player box, so its key handler receives
        // the presses.
        LaunchedEffect(isExplorerVisible) {
            if (!isExplorerVisible) {
                playerFocusRequester.requestFocus()
            }
        }
        val activeUrl = streamUrl
        // The player view is only created once a stream URL exists.
        if (activeUrl != null) {
            IjkPlayerView(
                viewModel = repository,
                url = activeUrl,
                modifier = Modifier.fillMaxSize(),
                isLiveTv = true,
                volume = volume
            )
        }

        // The zapping banner shows only while the explorer is hidden, even if showZapping is set.
        AnimatedVisibility(
            visible = showZapping && !isExplorerVisible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn() + slideInVertically { it },
            exit = fadeOut() + slideOutVertically { it },
        ) {
            ZappingOverlay(
                stream = zappingStream,
                listing = zappingListing ?: epgListings[zappingStream?.streamId]
            )
        }

        AnimatedVisibility(
            visible = showVolume,
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 50.dp),
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            // The volume value is drawn directly as the gauge fraction.
            ControlOverlay(
                label = "Volumen",
                progress = volume,
                icon = android.R.drawable.ic_lock_silent_mode_off
            )
        }

        AnimatedVisibility(
            visible = showBrightness,
            modifier = Modifier.align(Alignment.CenterStart).padding(start = 50.dp),
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            // The brightness value is drawn as the gauge fraction, matching the 0–1 range the
            // arrow keys keep it in.
            ControlOverlay(
                label = "Brillo",
                progress = brightness,
                icon = android.R.drawable.ic_menu_view
            )
        }

        AnimatedVisibility(
            visible = isExplorerVisible,
            enter = fadeIn() + slideInHorizontally(),
            exit = fadeOut() + slideOutHorizontally(),
        ) {
            ExplorerView(
                categories = categories,
                streams = streams,
                selectedCategory = selectedCategory,
                searchInput = searchQuery,
                favoriteIds = favoriteIds,
                selectedStreamId = currentStreamId,
                focusedCategoryId = lastCategoryId,
                focusedChannelId = focusedStreamId,
                isEpgEnabled = isEpgEnabled,
                epgListings = epgListings,
                focusedListing = focusedListing,
                categoryListState = categoryListState,
                channelListState = channelListState,
                categoryFocusRequester = categoryFocusRequester,
                channelFocusRequester = channelFocusRequester,
                searchFocusRequester = searchFocusRequester,
                onCategorySelected = { cat ->
                    lastKeyEventTime = System.currentTimeMillis()
                    if (repository.isAdultCategory(cat) && cat.id !in unlockedCategoryIds) {
                        if (adultPin == null) {
                            showNoPinDialog = true
                        } else {
                            pendingAdultCategory = cat
                            showPinDialog = true
                        }
                    } else {
                        selectedCategory = cat
                        repository.selectCategory(cat)
                        // scrollToItem suspends, so the scrolling runs in a coroutine. The
                        // category list scrolls to the chosen row, and the channel list goes back
                        // to the top for the new category.
                        scope.launch {
                            val idx = categories.indexOfFirst { it.id == cat.id }
                            if (idx >= 0) categoryListState.scrollToItem(idx)
                            channelListState.scrollToItem(0)
                        }
                    }
                },
                onCategoryHovered = {
                    lastKeyEventTime = System.currentTimeMillis()
                },
                onChannelSelected = { stream ->
                    if (stream.streamId == currentStreamId) {
                        isExplorerVisible = false
                    } else {
                        repository.playStream(stream)
                    }
                    lastKeyEventTime = System.currentTimeMillis()
                },
                onChannelLongClick = { stream ->
                    repository.toggleFavorite(stream)
                    lastKeyEventTime = System.currentTimeMillis()
                },
                onChannelHovered = { stream ->
                    repository.setFocusedStream(stream)
                    lastKeyEventTime = System.currentTimeMillis()
                },
                onChannelVisible = { stream ->
                    repository.loadEpg(stream)
                },
                onSearchInputChange = { repository.updateSearchQuery(it) },
                onNavigateCategories = {},
                onSearchSubmit = {
                    selectedCategory = categories.find { it.id == "search" }
                    repository.search(searchQuery)
                    lastKeyEventTime = System.currentTimeMillis()
                },
                onClearSearch = { repository.updateSearchQuery("") }
            )
        }

        // Both the flag and a pending category are required. The dialog is opened only from the
        // branch where adultPin was non-null.
        if (showPinDialog && pendingAdultCategory != null) {
            AdultPinVerifyDialog(
                correctPin = adultPin ?: "0000",
                onVerified = {
                    val category = pendingAdultCategory
                    showPinDialog = false
                    pendingAdultCategory = null
                    if (category != null) {
                        // After a correct PIN, the category becomes selected both locally and in
                        // the view model, is unlocked, and the channel list returns to the top.
                        selectedCategory = category
                        repository.unlockCategory(category)
                        repository.selectCategory(category)
                        scope.launch { channelListState.scrollToItem(0) }
                    }
                },
                onDismiss = {
                    showPinDialog = false
                    pendingAdultCategory = null
                }
            )
        }

        if (showNoPinDialog) {
            // Dismissing the no-PIN notice also makes the explorer visible again.
            NoPinConfiguredDialog(
                onDismiss = {
                    showNoPinDialog = false
                    isExplorerVisible = true
                }
            )
        }
    }
}

/**
 * Modal notice shown when an adult category is chosen but no PIN exists. Its only control,
 * Aceptar, takes focus at once and calls onDismiss.
 */
@Composable
fun NoPinConfiguredDialog(onDismiss: () -> Unit) {
    val focusRequester = remember { FocusRequester() }

    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColor.Black.copy(alpha = 0.85f)),
        contentAlignment = Alignment.Center
    ) {
        Surface(
            modifier = Modifier.width(400.dp).wrapContentHeight(),
            shape = RoundedCornerShape(12.dp),
            colors = SurfaceDefaults.colors(containerColor = ComposeColor(0xFF1A1A1A)),
            border = Border(BorderStroke(1.dp, ComposeColor.Gray))
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "No hay clave configurada",
                    color = ComposeColor(ThemeColors.selector()),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    text = "Configure una clave de control parental para acceder a este contenido",
                    color = ComposeColor.LightGray,
                    fontSize = 13.sp
                )
                Spacer(Modifier.height(20.dp))
                Surface(
                    onClick = onDismiss,
                    modifier = Modifier.focusRequester(focusRequester)
                ) {
                    Text(
                        text = "Aceptar",
                        fontSize = 14.sp,
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)
                    )
                }
            }
        }
    }
}

/**
 * Bottom banner shown while zapping. It shows the stream's logo, number and name, the current
 * programme title, and a bar for how much of that programme has passed. A null stream shows a
 * blank number and loading text; a null listing shows the no-EPG text and an empty bar. Progress
 * is read from the wall clock when the banner recomposes, so the bar does not move on its own
 * between recompositions.
 */
@Composable
fun ZappingOverlay(
    stream: LiveStream?,
    listing: EpgListing?
) {
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp, vertical = 20.dp)
            .height(90.dp)
            .background(ComposeColor.Black.copy(alpha = 0.8f), RoundedCornerShape(12.dp))
            .border(1.dp, ComposeColor.White.copy(alpha = 0.15f), RoundedCornerShape(12.dp))
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Miniatura a la izquierda
            Box(modifier = Modifier.size(55.dp)) {
                // With a null stream, the request has null data and the thumbnail stays empty.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(stream?.streamIcon)
                        .crossfade(true)
                        .setHeader("User-Agent", "Mozilla/5.0")
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Fit
                )
            }

            Spacer(Modifier.width(16.dp))

            // Info a la derecha
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = stream?.num?.toString() ?: "",
                        color = ComposeColor(ThemeColors.selector()),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.width(10.dp))
                    Text(
                        text = stream?.name ?: "Cargando...",
                        color = ComposeColor.White,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                }

                Spacer(Modifier.height(4.dp))

                // Programa EPG
                val currentProgram = stringResource(R.string.current_program)
                val noEpg = stringResource(R.string.no_epg)
                Text(
                    text = currentProgram + (if (listing != null) listing.getDecodedTitle() else noEpg),
                    color = ComposeColor.LightGray,
                    fontSize = 12.sp,
                    maxLines = 1
                )

                Spacer(Modifier.height(6.dp))

                // Barra de progreso
                var progress = 0f
                val start = listing?.startTimestamp
                val end = listing?.stopTimestamp
                if (start != null && end != null) {
                    val now = System.currentTimeMillis() / 1000
                    if (end > start) {
                        progress = ((now - start).toFloat() / (end - start).toFloat()).coerceIn(0f, 1f)
                    }
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(3.dp)
                        .background(ComposeColor.Gray.copy(alpha = 0.3f), RoundedCornerShape(2.dp))
                ) {
                    // The inner bar fills the computed fraction of the track's width.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(progress)
                            .fillMaxHeight()
                            .background(ComposeColor(ThemeColors.selector()), RoundedCornerShape(2.dp))
                    )
                }
            }
        }
    }
}
