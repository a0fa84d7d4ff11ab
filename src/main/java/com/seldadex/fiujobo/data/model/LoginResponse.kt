package com.seldadex.fiujobo.data.model

import com.google.gson.annotations.SerializedName

/** The answer of player_api.php without an action. */
data class LoginResponse(
    @SerializedName("user_info") val userInfo: UserInfo? = null
)

/** auth is 0 for a wrong user or password; exp_date is in epoch seconds. */
data class UserInfo(
    @SerializedName("username") val username: String? = null,
    @SerializedName("auth") val auth: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("exp_date") val expDate: String? = null,
    @SerializedName("active_cons") val activeCons: String? = null,
    @SerializedName("max_connections") val maxConnections: String? = null
)
