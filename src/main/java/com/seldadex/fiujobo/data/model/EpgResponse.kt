/*
 * Wraps the JSON array of EPG listings for Gson.
 */
package com.seldadex.fiujobo.data.model

import com.google.gson.annotations.SerializedName

data class EpgResponse(
    @SerializedName("epg_listings") val listings: List<EpgListing>
)
