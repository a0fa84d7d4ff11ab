/*
 * Holds one EPG programme entry whose title and description may arrive Base64-encoded. The getters
 * decode them and fall back to fixed text when nothing usable remains.
 */
package com.seldadex.fiujobo.data.model

import android.util.Base64
import com.google.gson.annotations.SerializedName

data class EpgListing(
    @SerializedName("id") val id: String?,
    @SerializedName("epg_id") val epgId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("start") val start: String?,
    @SerializedName("end") val end: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("start_timestamp") val startTimestamp: Long?,
    @SerializedName("stop_timestamp") val stopTimestamp: Long?
) {
    /**
     * Returns null for null or blank input. Otherwise it returns the UTF-8 decoded text, or the
     * raw input if decoding throws.
     */
    private fun decodeBase64(input: String?): String? {
        if (input.isNullOrBlank()) return null
        return try {
            String(Base64.decode(input, Base64.DEFAULT), java.nio.charset.StandardCharsets.UTF_8)
        } catch (e: Exception) {
            input // Fallback a texto original si no es Base64 válido
        }
    }

    /**
     * A null or blank title becomes "Sin título".
     */
    fun getDecodedTitle(): String = decodeBase64(title).takeIf { !it.isNullOrBlank() } ?: "Sin título"
    /**
     * A null or blank description becomes an empty string.
     */
    fun getDecodedDescription(): String = decodeBase64(description).takeIf { !it.isNullOrBlank() } ?: ""
}
