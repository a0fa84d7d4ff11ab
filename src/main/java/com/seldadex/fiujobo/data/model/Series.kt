package com.seldadex.fiujobo.data.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** One series of get_series. */
data class Series(
    @SerializedName("num") val num: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("series_id") val seriesId: Int? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("genre") val genre: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("backdrop_path") val backdropPath: JsonElement? = null,
    val backdropUrl: String? = null,
    val customBackdrop: String? = null
) {
    /** The backdrop to show: a custom one, else a resolved one, else the first of backdrop_path. */
    val firstBackdrop: String? get() = customBackdrop ?: backdropUrl ?: ImageUrlParser.extractUrl(backdropPath, true)

    /** The cover and backdrop as absolute URLs on the server [host]. */
    fun withResolvedUrls(host: String): Series =
        copy(cover = ImageUrlParser.resolve(cover, host), backdropUrl = ImageUrlParser.resolve(backdropUrl ?: ImageUrlParser.extractUrl(backdropPath, true), host))
}
