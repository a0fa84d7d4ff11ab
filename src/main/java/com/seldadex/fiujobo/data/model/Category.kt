/*
 * Holds one category from the JSON data, read by Gson through the serialized field names.
 */
package com.seldadex.fiujobo.data.model

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("category_id") val id: String,
    @SerializedName("category_name") val name: String,
    @SerializedName("parent_id") val parentId: Int,
    @SerializedName("position") val position: Int = 0
)
