/*
 * Builds the TV catalogue screen for either movies or series, chosen by isMovies, from category
 * lists collected from the view model and per-category stream maps collected from ContentStore.
 * Categories are matched by name to their streams, and each matched category becomes one row;
 * while none match, a spinner is shown. Clicks on rows, the top bar, the side drawer and its
 * option grid are all turned into StreamItem values passed to onCategoryClick. Locked categories
 * go through PlayerActivity.requestUnlock, and the PIN dialog drawn at the end of the screen
 * answers that request. One isDrawerOpen flag controls the drawer's visibility, its focus request
 * and what Back does.
 */
@file:JvmName("VodScreenKt")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.IconButton
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.SurfaceDefaults
import androidx.tv.material3.Text
import com.seldadex.fiujobo.R
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Main TV screen for the movie or series catalogue: a top bar, one row per category that has streams,
 * and a side drawer with categories and options. Back closes the drawer first and only leaves the
 * screen when it is closed.
 */
@Composable
fun VodScreen(
    viewModel: PlayerViewModel,
    isMovies: Boolean,
    onCategoryClick: NavHostController,
    onBack: () -> Unit,
    onItemClick: (Int) -> Unit
) {
    val context = LocalContext.current
    // isMovies decides which category flow is collected, so the same screen serves both the movie
    // and series catalogues.
    val categories by (if (isMovies) viewModel.visibleMovieCategories else viewModel.visibleSeriesCategories).collectAsState()
    val liveStreams by viewModel.liveStreams.collectAsState()
    // Both the movie map and the series map are collected on every composition, but only the one
    // chosen by isMovies below feeds the rows.
    val vodStreams by ContentStore.moviesByCategory.collectAsState()
    val series by ContentStore.seriesByCategory.collectAsState()
    // Used only for the optional "TS:" line under the drawer title.
    val watchingProviderHint by viewModel.watchingProviderHint.collectAsState()

    val streams = if (isMovies) vodStreams else series
    // Keyed on both inputs, so the list is rebuilt when either the category list or the stream map
    // changes. Category order is kept, and a category with no entry in the map is dropped. For
    // example, categories [A, B, C] with streams for A and C give the rows A then C.
    val categoryItems: List<CategoryItems> = remember(categories, streams) {
        categories.mapNotNull { category ->
            val items = streams[category.name]
            items?.let { CategoryItems(category.name, it) }
        }
    }
    // Maps category name to id. With associateBy, if two categories share a name, the later one's
    // id wins.
    val categoryMap = remember(categories) {
        categories.associateBy({ it.name }, { it.id })
    }

    var selectedItemId by remember { mutableIntStateOf(7) }
    // A single flag drives the drawer's AnimatedVisibility, the focus effect below and the
    // BackHandler's choice between closing the drawer and leaving the screen.
    var isDrawerOpen by remember { mutableStateOf(false) }
    // Attached to the drawer Surface, and also used as the target of its up, down and left focus
    // moves.
    val drawerFocusRequester = remember { FocusRequester() }
    // Attached to the top bar's categories button and passed to the first category row, so both
    // share one requester.
    val firstItemFocusRequester = remember { FocusRequester() }
    // Both clock strings stay empty until the first pass of the clock loop below fills them.
    var clockTime by remember { mutableStateOf("") }
    var clockDate by remember { mutableStateOf("") }

    // The catalogue shown: its categories and their items, loaded in the view model's scope.
    LaunchedEffect(isMovies) { viewModel.loadCatalogue(isMovies) }

    // Keyed on Unit, so the loop starts once and runs until the screen leaves composition, when
    // the coroutine is cancelled at delay. Each pass formats the same Date twice, giving a 24-hour
    // time with seconds and a short weekday, day and month label. It then waits one second, so the
    // shown seconds track the wall clock to within about a second.
    LaunchedEffect(Unit) {
        while (true) {
            val now = Date()
            clockTime = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(now)
            clockDate = SimpleDateFormat("EEE dd MMM", Locale.getDefault()).format(now)
            delay(1000L)
        }
    }

    // Runs each time isDrawerOpen changes, but only an open drawer asks for focus. The catch
    // swallows any exception from requestFocus, such as when the drawer's requester is not
    // attached yet, so a failed request leaves focus where it was instead of crashing the screen.
    LaunchedEffect(isDrawerOpen) {
        if (isDrawerOpen) {
            try {
                drawerFocusRequester.requestFocus()
            } catch (_: Exception) {
            }
        }
    }

    // Back only closes the drawer when it is open. onBack is called only when the drawer is
    // already closed.
    BackHandler(onBack = {
        if (isDrawerOpen) isDrawerOpen =
            false else onBack.invoke()
    })

    // === ESTRUCUTURA BASE (FONDO + TOP BAR) ===
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0A0A0A)),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn after the solid base colour and over the full size, so the vertical gradient is
        // what actually shows behind the content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(Color(0xFF1A1A1A), Color.Black)))
        )

        // CONTENIDO PRINCIPAL
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 48.dp, vertical = 16.dp)
        ) {

            // BARRA SUPERIOR
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left group of the top bar: the logo at 24dp height and a fixed label next to it.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = R.drawable.logo),
                        contentDescription = "Logo",
                        modifier = Modifier.height(24.dp)
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = "3.0.5",
                        style = MaterialTheme.typography.labelMedium,
                        color = Color.LightGray
                    )
                }

                // Right group of the top bar. Its categories button opens the drawer and also
                // sends a "categories" StreamItem whose contentType is "live" when isMovies is
                // true and "vod" otherwise. It carries the first-item focus requester and a 32 by
                // 76dp size.
                Row(verticalAlignment = Alignment.CenterVertically) {

                    // Botón de categorías
                    Surface(
                        onClick = {
                            isDrawerOpen = true
                            onCategoryClick.invoke(
                                StreamItem("categories", if (isMovies) "live" else "vod", -1, "")
                            )
                        },
                        modifier = Modifier
                            .height(32.dp)
                            .width(76.dp)
                            .focusRequester(firstItemFocusRequester),
                        shape = ClickableSurfaceDefaults.shape(
                            shape = RoundedCornerShape(
                                10.dp
                            )
                        ),
                        colors = ClickableSurfaceDefaults.colors(
                            containerColor = Color(ThemeColors.danger()),
                            focusedContainerColor = Color(0xFFFF5252)
                        ),
                        content = { Text("Categorías", style = MaterialTheme.typography.labelMedium) }
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    // Decorative icon with no content description. No connection state is read for
                    // it here.
                    Icon(
                        Icons.Default.Wifi,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.White
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    // Recomposed once a second as the clock loop replaces clockTime.
                    Text(
                        clockTime,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineSmall
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        clockDate,
                        color = Color.White,
                        style = MaterialTheme.typography.labelSmall
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    // Sends a StreamItem with an empty name and contentType "settings". The
                    // drawer's option grid uses the same contentType but fills the name with a
                    // key.
                    IconButton(
                        onClick = { onCategoryClick.invoke(StreamItem("", "settings", -1, "")) },
                        content = { Icon(Icons.Default.Settings, null, tint = Color.White) }
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // === LISTA DE CATEGORÍAS ===
            if (categoryItems.isEmpty()) {
                // Shown both while data is loading and whenever no category has a matching entry
                // in the stream map, because both cases leave categoryItems empty.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = ThemeGradients.primaryColor)
                }
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(bottom = 32.dp),
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Rows are addressed by index into categoryItems, and only index 0 receives
                    // firstItemFocusRequester.
                    items(categoryItems.size) { index ->
                        val category = categoryItems[index]
                        // An item click records the id in selectedItemId before forwarding it to
                        // onItemClick. The contentType string passed here follows the same
                        // isMovies mapping as the categories button.
                        CategoryRow(
                            category = category,
                            onItemClick = {
                                selectedItemId = it
                                onItemClick.invoke(it)
                            },
                            focusRequester = if (index == 0) firstItemFocusRequester else null,
                            categoryMap = categoryMap,
                            onCategoryClick = {
                                if (!viewModel.isLocked(it.categoryId, isMovies)) {
                                    // An unlocked category opens at once. A locked one waits for
                                    // the PIN dialog below, which calls the same onCategoryClick
                                    // through onUnlocked only after a correct PIN.
                                    onCategoryClick.invoke(it)
                                } else {
                                    // Stores the request in PlayerActivity.pendingUnlock, which
                                    // the bottom of this screen reads to decide whether to draw a
                                    // PIN dialog.
                                    PlayerActivity.requestUnlock(
                                        isMobile = false,
                                        title = "Categoría bloqueada",
                                        message = "Por favor ingrese el PIN para continuar",
                                        onUnlocked = { onCategoryClick.invoke(it) }
                                    )
                                }
                            },
                            contentType = if (isMovies) "live" else "vod"
                        )
                    }
                }
            }
        }

        // DRAWER LATERAL
        AnimatedVisibility(
            visible = isDrawerOpen,
            enter = slideInHorizontally(
                initialOffsetX = { fullWidth -> -fullWidth }
            ) + fadeIn(),
            exit = slideOutHorizontally(
                targetOffsetX = { fullWidth -> -fullWidth }
            ) + fadeOut()
        ) {
            // Fills the whole screen and is made focusable so that drawerFocusRequester has a node
            // to focus. The slide offsets use the drawer's full width as a negative X, so it
            // enters from and leaves past the left edge.
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .focusRequester(drawerFocusRequester)
                    .focusProperties {
                        // Evita salir del Drawer hacia atrás
                        up = drawerFocusRequester
                        down = drawerFocusRequester
                        // Right is not redirected, so only that direction uses the default focus
                        // search.
                        left = drawerFocusRequester
                    }
                    .focusable(),
                colors = SurfaceDefaults.colors(containerColor = Color(0xFF1A1A16)),
                shape = RectangleShape
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(24.dp)
                        .background(Color(0xFF1A1A16))
                ) {
                    Text(
                        "Categorías",
                        style = MaterialTheme.typography.titleLarge,
                        color = Color.White
                    )
                    // Null or blank hints produce no label. A hint "abc" is shown as "TS: abc".
                    val tsLabel = watchingProviderHint
                        ?.takeIf { it.isNotBlank() }
                        ?.let { "TS: $it" }
                    if (tsLabel != null) {
                        Text(
                            text = tsLabel,
                            color = Color.White,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))

                    // Names come from the full category list, not categoryItems, so the drawer
                    // also lists categories that have no streams.
                    val categoryNames = categories.mapNotNull { it.name }
                    LazyColumn(modifier = Modifier.weight(1f)) {
                        // The index reads the same position in categoryNames, so the two lists are
                        // assumed to be the same length.
                        items(categories.count()) { index ->
                            val name = categoryNames[index]
                            // Remembered per lazy item, so each entry keeps its own highlight. It
                            // is set from onFocusChanged, where hasFocus also counts focus held by
                            // the inner Surface.
                            var hovered by remember { mutableStateOf(false) }
                            // The unfocused brush is fully transparent. A focused entry gets a
                            // gradient from the secondary theme's light to main colours.
                            val bgColor =
                                if (hovered) Brush.linearGradient(
                                    listOf(
                                        ThemeGradients.secondaryColor.light,
                                        ThemeGradients.secondaryColor.main
                                    )
                                ) else Brush.linearGradient(listOf(Color.Transparent, Color.Transparent))
                            val shape = RoundedCornerShape(16.dp)
                            Column(
                                modifier = Modifier
                                    .padding(2.dp)
                                    .onFocusChanged { hovered = it.hasFocus || it.isFocused }
                                    .let {
                                        // The 5dp border is added only while focused, before the
                                        // clip and background, all sharing the 16dp rounded shape.
                                        if (hovered) it.border(
                                            5.dp,
                                            ThemeGradients.secondaryColor.deep,
                                            shape
                                        ) else it
                                    }
                                    .clip(shape = shape)
                                    .background(bgColor, shape)
                            ) {
                                // Closes the drawer first, then sends a StreamItem with
                                // contentType "category". The id is looked up by name: find
                                // returns the first category with that name, and -1 is used when
                                // none matches.
                                Surface(
                                    onClick = {
                                        isDrawerOpen = false
                                        onCategoryClick.invoke(
                                            StreamItem(
                                                name = name,
                                                contentType = "category",
                                                categoryId = categories.find { it.name == name }?.id
                                                    ?: -1
                                            )
                                        )
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    colors = ClickableSurfaceDefaults.colors(containerColor = Color.Transparent),
                                    content = {
                                        Text(
                                            text = name,
                                            color = Color.White,
                                            modifier = Modifier.padding(16.dp)
                                        )
                                    },
                                    shape = ClickableSurfaceDefaults.shape(shape = shape)
                                )
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                    // The order of these labels must match the index branches in the click handler
                    // below, because options are told apart only by position.
                    val opts = listOf(
                        "Actualizar datos",
                        "Cambiar contraseña y/o usuario",
                        "Bloquear / Desbloquear categorías para adultos",
                        "Favoritos",
                        "Convertir canales",
                        "Actualizar lista streaming",
                        "Información",
                        "Salir"
                    )
                    // Two fixed columns give four rows for the eight options. Each cell is 64dp
                    // plus 2dp padding on both sides, about 272dp in all, so the 200dp-high grid
                    // scrolls to reach the last row.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        contentPadding = PaddingValues(0.dp),
                        modifier = Modifier.height(200.dp)
                    ) {
                        // The lambda parameter is the option index, and the click handler's when
                        // reads it as it.
                        items(opts.count()) {
                            val name = opts[it]
                            var hovered by remember { mutableStateOf(false) }
                            // Same focus styling as the category list, but it uses the primary
                            // theme colour for both the fill and the border.
                            val bgColor =
                                if (hovered) Brush.linearGradient(
                                    listOf(
                                        ThemeGradients.primaryColor,
                                        ThemeGradients.primaryColor,
                                    )
                                ) else Brush.linearGradient(
                                    listOf(
                                        Color.Transparent,
                                        Color.Transparent
                                    )
                                )
                            val shape = RoundedCornerShape(16.dp)
                            Column(
                                modifier = Modifier
                                    .padding(2.dp)
                                    .onFocusChanged { hovered = it.hasFocus || it.isFocused }
                                    .let {
                                        if (hovered) it.border(
                                            5.dp,
                                            ThemeGradients.primaryColor,
                                            shape
                                        ) else it
                                    }
                                    .clip(shape = shape)
                                    .background(bgColor, shape)
                            ) {
                                // onClick takes no parameter, so it inside refers to the grid
                                // index. The drawer closes first, then each index from 0 to 7
                                // sends a StreamItem with contentType "settings" and a fixed key
                                // as its name. Any other index sends nothing, after the drawer has
                                // already closed.
                                Surface(
                                    onClick = {
                                        isDrawerOpen = false
                                        when (it) {
                                            // Index 0, the "Actualizar datos" entry, sends the key
                                            // "refresh".
                                            0 -> onCategoryClick.invoke(
                                                StreamItem(
                                                    "refresh",
                                                    "settings",
                                                    -1,
                                                    ""
                                                )
                                            )

                                            // Index 1 sends "account" for the user and password
                                            // entry.
                                            1 -> onCategoryClick.invoke(
                                                StreamItem(
                                                    "account",
                                                    "settings",
                                                    -1,
                                                    ""
                                                )
                                            )

                                            // Index 2 sends "adults" for the adult category lock
                                            // entry.
                                            2 -> onCategoryClick.invoke(
                                                StreamItem(
                                                    "adults",
                                                    "settings",
                                                    -1,
                                                    ""
                                                )
                                            )

                                            // Index 3 sends "favorites".
                                            3 -> onCategoryClick.invoke(
                                                StreamItem(
                                                    "favorites",
                                                    "settings",
                                                    -1,
                                                    ""
                                                )
                                            )

                                            // Index 4 sends "convert".
                                            4 -> onCategoryClick.invoke(
                                                StreamItem(
                                                    "convert",
                                                    "settings",
                                                    -1,
                                                    ""
                                                )
                                            )

                                            // Index 5 sends "playlist" for the streaming list
                                            // refresh entry.
                                            5 -> onCategoryClick.invoke(
                                                StreamItem(
                                                    "playlist",
                                                    "settings",
                                                    -1,
                                                    ""
                                                )
                                            )

                                            // Index 6 sends "info".
                                            6 -> onCategoryClick.invoke(
                                                StreamItem(
                                                    "info",
                                                    "settings",
                                                    -1,
                                                    ""
                                                )
                                            )

                                            // Index 7, "Salir", only sends the "exit" key. The
                                            // navigation handler decides what exiting does.
                                            7 -> onCategoryClick.invoke(
                                                StreamItem(
                                                    "exit",
                                                    "settings",
                                                    -1,
                                                    ""
                                                )
                                            )
                                        }
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(64.dp),
                                    colors = ClickableSurfaceDefaults.colors(containerColor = Color.Transparent),
                                    content = {
                                        Text(
                                            text = name,
                                            color = Color.White,
                                            modifier = Modifier.padding(16.dp)
                                        )
                                    },
                                    shape = ClickableSurfaceDefaults.shape(shape = shape)
                                )
                            }
                        }
                    }
                }
            }
        }

        // A locked category's PIN prompt, while one was asked for.
        val unlock = PlayerActivity.pendingUnlock.value
        // Placed last in the outer Box, so any PIN dialog is drawn above both the content and the
        // drawer.
        val adultPin by viewModel.adultPin.collectAsState()
        // A dialog is shown only while an unlock request is pending.
        if (unlock != null) {
            val pin = adultPin
            // With no adult PIN configured, the only way out is dismissing, which clears the
            // request without unlocking. With a PIN, a correct entry clears the request before
            // calling onUnlocked, and dismissing just clears it, so each request runs its callback
            // at most once from this dialog.
            if (pin == null) NoPinConfiguredDialog(onDismiss = { PlayerActivity.pendingUnlock.value = null })
            else AdultPinVerifyDialog(correctPin = pin, onVerified = { PlayerActivity.pendingUnlock.value = null; unlock.onUnlocked() }, onDismiss = { PlayerActivity.pendingUnlock.value = null })
        }
    }
}
