/*
 * Renders a TV detail screen for a movie or a series: a backdrop under a dark scrim, a header row,
 * the title and metadata, a star rating, play and favourite buttons, a poster, and then either
 * suggestions for movies or season and episode rows for series. VodDetailScreen keeps movie
 * details, series details, the selected season and the selected episode in remembered state
 * holders. It passes those holders to helper functions launched as effects keyed on the id and on
 * the loaded values, so the helpers run again once data arrives. The isMovie flag decides which
 * holder every displayed field is read from.
 */
@file:JvmName("VodDetailScreenKt")
package unnamed

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.StarHalf
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.seldadex.fiujobo.R
import com.seldadex.fiujobo.data.model.MovieDetails
import com.seldadex.fiujobo.data.model.SeriesDetails

/**
 * Shows one "label: value" line. It draws nothing at all when the value is null, empty or only
 * whitespace, so missing metadata leaves no empty label behind. A long value is cut at maxLines
 * with an ellipsis.
 */
@Composable
@JvmName("detailItem")
fun DetailItem(label: String, value: String?, maxLines: Int = 1) {
    if (!value.isNullOrBlank()) {
        Row(
            modifier = Modifier.padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text("$label: ", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Text(
                value, color = Color.White.copy(alpha = 0.8f), fontSize = 13.sp,
                maxLines = maxLines, overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Shows the episodes of one season in a horizontal lazy row. Episode items get the focus
 * requester, so focus can be moved into this row. They also get the id of the selected episode and
 * the play callback with the series id.
 */
@Composable
fun EpisodesSection(
    details: SeriesDetails?,
    season: String?,
    seriesId: Int,
    selectedEpisodeId: String?,
    focusRequester: FocusRequester,
    onPlay: (Int, String, String) -> Unit
) {
    // With no details, no season selected, or a season key that is missing from the map, the list
    // is empty. The heading still shows, above an empty row.
    val episodes = details?.episodes?.get(season) ?: emptyList()
    Column {
        Spacer(Modifier.height(10.dp))
        Text(
            "EPISODIOS", modifier = Modifier.padding(bottom = 6.dp),
            color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold
        )
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            EpisodeItems(episodes, selectedEpisodeId, focusRequester, onPlay, seriesId)
        }
    }
}

/**
 * Top bar with the logo and a fixed short text on the left. On the right are the title and
 * subtitle between two decorative icons, which have no content description.
 */
@Composable
fun HeaderRow(title: String, subtitle: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(R.drawable.logo), "Logo", modifier = Modifier.height(24.dp))
            Spacer(Modifier.width(8.dp))
            Text("3.0.5", color = Color.LightGray, fontSize = 12.sp)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Wifi, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color.White)
            Spacer(Modifier.width(12.dp))
            Text(title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.width(8.dp))
            Text(subtitle, color = Color.White, fontSize = 11.sp)
            Spacer(Modifier.width(12.dp))
            Icon(Icons.Default.Settings, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color.White)
        }
    }
}

/**
 * A poster 150dp wide and 210dp tall with rounded corners, cropped to fill.
 */
@Composable
fun PosterColumn(imageUrl: String?) {
    Box(
        modifier = Modifier.width(150.dp).padding(top = 4.dp),
        contentAlignment = Alignment.TopEnd
    ) {
        // The image is decoded at 300x420 in RGB_565 instead of full resolution, which keeps
        // memory use small. No placeholder or error painter is given, so while loading or on a
        // null or failing URL the box stays empty.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .crossfade(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .size(300, 420)
                .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(210.dp).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Draws five stars for a score out of 10, then the raw rating text.
 */
@Composable
fun RatingRow(rating: String?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A null or non-numeric rating counts as 0.0, so all five stars are outlined and grey. The
        // text then shows the original string, or "0.0" when it is null.
        val score = rating?.toDoubleOrNull() ?: 0.0
        // Nota sobre 10 repartida en cinco estrellas (entera, media o vacía)
        for (star in 1..5) {
            // Each star covers two points of the score. For 7.5: stars 1 to 3 (full 2, 4, 6) are
            // filled, star 4 (full 8, 7.5 >= 7) is a half star, and star 5 (full 10, 7.5 < 9) is
            // outlined. A score above 10 fills all five.
            val full = star * 2
            val icon = when {
                score >= full -> Icons.Filled.Star
                score >= full - 1 -> Icons.AutoMirrored.Filled.StarHalf
                else -> Icons.Outlined.Star
            }
            // The highlight tint goes on every filled or half star, using the same threshold as
            // the half star, and grey goes only on empty stars.
            val tint = if (score >= full - 1) Color(0xFFFFC107) else Color.Gray
            Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = tint)
        }
        Spacer(Modifier.width(8.dp))
        Text(rating ?: "0.0", color = Color.White, fontSize = 14.sp)
    }
}

@Composable
fun SeasonsSection(details: SeriesDetails?, selectedSeason: String?, onSeasonClick: (String) -> Unit) {
    // Season keys are sorted by their numeric value, not as strings, so "1", "2", "10" keeps that
    // order. Keys that are not numbers map to null, which compareBy puts first. Ties keep the
    // map's order, because the sort is stable.
    val seasons = details?.episodes?.keys?.sortedWith(compareBy<String> { it.toIntOrNull() }) ?: emptyList()
    Column {
        Text(
            "TEMPORADAS", modifier = Modifier.padding(bottom = 6.dp),
            color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold
        )
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SeasonItems(seasons, selectedSeason, onSeasonClick)
        }
    }
}

/**
 * Screen entry point. It shows a spinner until either the movie or the series details are set, and
 * then shows the full layout.
 */
@Composable
@JvmName("vodDetailScreen")
fun VodDetailScreen(
    viewModel: PlayerViewModel,
    id: Int,
    isMovie: Boolean,
    onBack: () -> Unit,
    onSeasonSelected: (String) -> Unit,
    onSuggestionClick: (String) -> Unit,
    onPlay: (Int, String, String) -> Unit
) {
    // Data states
    val detailsState = remember { mutableStateOf<MovieDetails?>(null) }
    // Only one of detailsState and seriesState is expected to fill, depending on isMovie. The
    // loading check below treats the screen as loaded when either of them is non-null.
    val seriesState = remember { mutableStateOf<SeriesDetails?>(null) }
    val episodeIdState = remember { mutableStateOf<String?>(null) }

    // ViewModel Observables
    val favoritesList by viewModel.favorites.collectAsState()
    // This is recomputed on every recomposition from the collected favourites. When toggleFavorite
    // changes that flow, the favourite button's content updates without any local state.
    val isFavBool = favoritesList.contains(id)

    // playBtnRq is attached to the play button below, and episodeRq is passed into the episode
    // row. Both are handed to the effects that decide where focus goes.
    val playBtnRq = remember { FocusRequester() }
    val episodeRq = remember { FocusRequester() }
    val selectedSeasonId = remember { mutableStateOf<String?>(null) }

    val suggestions by viewModel.relatedItems.collectAsState()
    val liveTvState = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()

    // Keyed on the lifecycle owner, so the helper runs again only if the owner changes. Its return
    // value serves as this effect's dispose result.
    DisposableEffect(liveTvState) {
        ScreenDisposableEffect(liveTvState, isMovie, scope, viewModel, id, episodeRq, playBtnRq, episodeIdState, seriesState, selectedSeasonId)
    }

    LaunchedEffect(Unit) { CategoryLoadEffect(viewModel) }

    // Runs again whenever id changes, and gets this effect's coroutine scope along with the state
    // holders it may write.
    LaunchedEffect(id) {
        selectSeriesEpisode(this, isMovie, viewModel, id, detailsState, seriesState, episodeIdState, selectedSeasonId)
    }

    // Keyed on the three loaded values, so the focus helper runs again each time movie details,
    // series details or the selected episode change. That includes the moment data first arrives.
    LaunchedEffect(detailsState.value, seriesState.value, episodeIdState.value) {
        FocusPlayTarget(isMovie, episodeRq, playBtnRq, detailsState, seriesState, episodeIdState, liveTvState)
    }

    // Textos de la cabecera, rellenados por su propia corrutina
    val headerMainText = remember { mutableStateOf("") }
    val headerSubText = remember { mutableStateOf("") }
    // Runs once while the screen stays in composition. The coroutine writes the two header texts,
    // which start empty.
    LaunchedEffect(Unit) { ScreenEffectCoroutine(7, headerMainText, headerSubText, null, null).run(this) }
    // Catches the system back press, so leaving the screen always goes through onBack.
    BackHandler { onBack() }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.TopStart) {

        // The backdrop URL starts as null, and the drawable placeholder shows until the effect
        // below sets it from the loaded details.
        val activeBg = remember { mutableStateOf<String?>(null) }
        LaunchedEffect(detailsState.value, seriesState.value) {
            ResolveBackdrop(viewModel, isMovie, detailsState, seriesState, activeBg)
        }

        // The backdrop is decoded small (800x450, RGB_565) and sent with a fixed User-Agent
        // header. The same drawable is used as placeholder and error, so a missing or failing URL
        // still shows a background.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(activeBg.value)
                .crossfade(false)
                .bitmapConfig(android.graphics.Bitmap.Config.RGB_565)
                .size(800, 450)
                .setHeader("User-Agent", "Mozilla/5.0")
                .build(),
            contentDescription = null, modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(R.drawable.bghorizontal),
            error = painterResource(R.drawable.bghorizontal),
            contentScale = ContentScale.Crop
        )
        // A 75% black scrim over the backdrop keeps the white text readable on any image.
        Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.75f)))

        val nameTxt = if (isMovie) detailsState.value?.info?.name else seriesState.value?.info?.name
        val descTxt = if (isMovie) detailsState.value?.info?.plot else seriesState.value?.info?.plot
        val ratingTxt = if (isMovie) detailsState.value?.info?.rating else seriesState.value?.info?.rating
        val genreTxt = if (isMovie) detailsState.value?.info?.genre else seriesState.value?.info?.genre
        val directorTxt = if (isMovie) detailsState.value?.info?.director else seriesState.value?.info?.director
        val castTxt = if (isMovie) detailsState.value?.info?.cast else seriesState.value?.info?.cast
        // Movies supply movieImage for the poster and series supply cover. Every other field has
        // the same name in both models.
        val imgTxt = if (isMovie) detailsState.value?.info?.movieImage else seriesState.value?.info?.cover

        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 48.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            HeaderRow(headerMainText.value, headerSubText.value)
            Spacer(Modifier.height(12.dp))

            if (detailsState.value == null && seriesState.value == null) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = Color.White)
                }
            } else {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                        // Falls back to "Sin título" while the name is null, for example when info
                        // is missing from the loaded details.
                        Text(
                            text = nameTxt ?: "Sin título",
                            color = Color.White, fontSize = 32.sp, fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis, maxLines = 1
                        )
                        Spacer(Modifier.height(8.dp))

                        DetailItem("Tipo", genreTxt)
                        DetailItem("Director", directorTxt)
                        DetailItem("Protagonista", castTxt)
                        DetailItem("Resumen", descTxt, maxLines = 3)

                        Spacer(Modifier.height(8.dp))
                        RatingRow(ratingTxt)
                        Spacer(Modifier.height(16.dp))

                        // Botones Reproducir y Favorito
                        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                            // Read once per recomposition and used as the focused background
                            // colour of both buttons.
                            val login = ThemeColors.login()
                            // Only this button carries playBtnRq, so it can be focused from code.
                            // The click handler gets both detail holders and picks by isMovie.
                            Button(
                                onClick = { PlaySelection(isMovie, onPlay, id, detailsState, seriesState) },
                                modifier = Modifier.width(140.dp).height(40.dp).focusRequester(playBtnRq),
                                shape = ButtonDefaults.shape(shape = RoundedCornerShape(4.dp)),
                                colors = ButtonDefaults.colors(
                                    containerColor = Color.White.copy(alpha = 0.2f),
                                    contentColor = Color.White,
                                    focusedContainerColor = Color(login),
                                    focusedContentColor = Color.White
                                )
                            ) {
                                Text("Reproducir")
                            }
                            Button(
                                onClick = { viewModel.toggleFavorite(id) },
                                modifier = Modifier.width(140.dp).height(40.dp),
                                shape = ButtonDefaults.shape(shape = RoundedCornerShape(4.dp)),
                                colors = ButtonDefaults.colors(
                                    containerColor = Color.White.copy(alpha = 0.2f),
                                    contentColor = Color.White,
                                    focusedContainerColor = Color(login),
                                    focusedContentColor = Color.White
                                )
                            ) {
                                FavoriteRowContent(isFavBool)
                            }
                        }

                        // Sugerencias (Solo Películas)
                        if (isMovie && suggestions.isNotEmpty()) {
                            Spacer(Modifier.height(16.dp))
                            Text("SUGERENCIAS", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                            Spacer(Modifier.height(8.dp))
                            LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                                RowItemsContent(suggestions, onSuggestionClick)
                            }
                        }
                    }

                    // The poster sits to the right of the text column, which takes up all the
                    // remaining width through weight(1f).
                    PosterColumn(imgTxt)
                }

                // Temporadas y episodios (solo series)
                if (!isMovie && seriesState.value != null) {
                    Spacer(Modifier.height(12.dp))
                    // Clicking a season only changes selectedSeasonId. The recomposition that
                    // follows makes EpisodesSection read that season's episodes.
                    SeasonsSection(seriesState.value, selectedSeasonId.value) { selectedSeasonId.value = it }
                    EpisodesSection(seriesState.value, selectedSeasonId.value, id, episodeIdState.value, episodeRq, onPlay)
                }
            }
        }
    }
}
