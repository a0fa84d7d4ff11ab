package com.seldadex.fiujobo.data.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** The answer of get_vod_info. */
data class MovieDetails(
    @SerializedName("info") val info: MovieInfo? = null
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
