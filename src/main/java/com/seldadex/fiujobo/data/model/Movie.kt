package com.seldadex.fiujobo.data.model

import com.google.gson.annotations.SerializedName

/** One movie of get_vod_streams. */
data class Movie(
    @SerializedName("num") val num: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("stream_id") val streamId: Int? = null,
    @SerializedName("stream_icon") val streamIcon: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("container_extension") val containerExtension: String? = null,
    @SerializedName("genre") val genre: String? = null,
    val backdropUrl: String? = null,
    val customBackdrop: String? = null
) {
    /** The backdrop to show: a custom one first, else the one resolved from the details. */
    val firstBackdrop: String? get() = customBackdrop ?: backdropUrl

    /** The icon and backdrop as absolute URLs on the server [host]. */
    fun withResolvedUrls(host: String): Movie =
        copy(streamIcon = ImageUrlParser.resolve(streamIcon, host), backdropUrl = ImageUrlParser.resolve(backdropUrl, host))
}
