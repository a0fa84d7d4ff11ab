/*
 * Gson fills these classes from get_series_info; the series info reuses MovieInfo, and episode
 * lists are keyed by season as strings.
 */
package com.seldadex.fiujobo.data.model

import com.google.gson.annotations.SerializedName

/** The answer of get_series_info: episodes by season number. */
data class SeriesDetails(
    @SerializedName("info") val info: MovieInfo? = null,
    @SerializedName("episodes") val episodes: Map<String, List<Episode>>? = null
)

/**
 * Every field defaults to null, so keys missing from the JSON stay null.
 */
data class Episode(
    @SerializedName("id") val id: String? = null,
    @SerializedName("season") val season: Int? = null,
    @SerializedName("episode_num") val episodeNum: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("container_extension") val containerExtension: String? = null
)
