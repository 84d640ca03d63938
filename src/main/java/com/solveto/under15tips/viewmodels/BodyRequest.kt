package com.solveto.under15tips.viewmodels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Which games to fetch for which app; a null date is left out and the server takes its own day.
 */
data class BodyRequest(
    @SerializedName("app")
    val app: String?,
    @SerializedName("gettoday")
    val getToday: Boolean?,
    @SerializedName("getold")
    val getOld: Boolean?,
    @SerializedName("getpremium")
    val getPremium: Boolean?,
    @SerializedName("date")
    val date: String?
) : Serializable
