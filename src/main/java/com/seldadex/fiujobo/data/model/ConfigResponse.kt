/*
 * Holds the remote configuration JSON, read by Gson through the serialized names. It includes DNS
 * entries, alert and version text, header marquee settings, theme colours and menu button labels.
 */
package com.seldadex.fiujobo.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only the constructor fields are part of equals, hashCode, toString and copy.
 */
data class ConfigResponse(
    @SerializedName("dns") val dns: String,
    @SerializedName("dns_list") val dnsList: List<String>? = null,
    @SerializedName("mensaje_alerta") val mensajeAlerta: String? = null,
    @SerializedName("version") val version: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("titulo") val title: String? = null,
    @SerializedName("mensaje") val message: String? = null,
    
    // Header Marquee
    @SerializedName("header_text") val headerText: String? = null,
    @SerializedName("header_marquee") val headerMarquee: Boolean? = null,
    @SerializedName("header_color") val headerColor: String? = null
) {
    // Extra Config / Theme
    @SerializedName("selector_color")
    var selectorColor: String? = null
        /**
         * Gson fills these body properties by reflection, so the private setter only stops Kotlin
         * code from assigning them.
         */
        private set

    @SerializedName("error_color")
    var errorColor: String? = null
        private set

    @SerializedName("danger_color")
    var dangerColor: String? = null
        private set

    @SerializedName("login_bg_url")
    var loginBgUrl: String? = null
        private set

    @SerializedName("login_color")
    var loginColor: String? = null
        private set
    
    // Menu buttons
    @SerializedName("btn_novelas")
    var btnNovelas: String? = null
        private set
    
    @SerializedName("btn_animados")
    var btnAnimados: String? = null
        private set
    
    @SerializedName("btn_serie")
    var btnSerie: String? = null
        private set
    
    @SerializedName("btn_pelicula")
    var btnPelicula: String? = null
        private set
    
    @SerializedName("btn_vivo")
    var btnVivo: String? = null
        private set
}
