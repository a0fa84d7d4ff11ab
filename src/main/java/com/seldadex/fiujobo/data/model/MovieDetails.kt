package com.seldadex.fiujobo.data.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** The answer of get_vod_info. */
data class MovieDetails(
    @SerializedName("info") val info: MovieInfo? = null,
    /** The stream itself: id and container_extension, which the player URL needs. */
    @SerializedName("movie_data") val movieData: Movie? = null
)

data class MovieInfo(
    @SerializedName("name") val name: String? = null,
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("genre") val genre: String? = null,
    @SerializedName("director") val director: String? = null,
    @SerializedName("cast") val cast: String? = null,
    @SerializedName("movie_image") val movieImage: String? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("backdrop_path") val backdropPath: JsonElement? = null,
    @SerializedName("category_id") val categoryId: String? = null
)

/** Image URLs as the server sends them: backdrop_path is a string or an array of strings, and paths may be relative. */
object ImageUrlParser {
    /** The URL in [element]: a string, or of an array the first ([first]) or the last non-blank entry; "null" counts as none. */
    fun extractUrl(element: JsonElement?, first: Boolean): String? {
        if (element == null || element.isJsonNull) return null
        val urls = if (element.isJsonArray) element.asJsonArray.filter { it.isJsonPrimitive }.map { it.asString } else if (element.isJsonPrimitive) listOf(element.asString) else emptyList()
        val valid = urls.filter { it.isNotBlank() && it != "null" }
        return if (first) valid.firstOrNull() else valid.lastOrNull()
    }

    /** [url] as an absolute URL: kept when it has a scheme, else put after [baseUrl]; blank or "null" gives null. */
    fun resolve(url: String?, baseUrl: String): String? {
        if (url.isNullOrBlank() || url == "null") return null
        if (url.startsWith("http://") || url.startsWith("https://") || baseUrl.isBlank()) return url
        return baseUrl.trimEnd('/') + "/" + url.trimStart('/')
    }
}
