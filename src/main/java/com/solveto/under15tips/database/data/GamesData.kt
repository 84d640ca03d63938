package com.solveto.under15tips.database.data

import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName keep their own names when serialized; "won" and "updated" map onto isWon and
 * isUpdated.
 */
data class GamesData(
    val id: Long,
    @SerializedName("gameId")
    val gameId: String?,
    val home: String?,
    val away: String?,
    val country: String?,
    val result: String?,
    @SerializedName("startDate")
    val startDate: String?,
    val tip: String?,
    val odds: Double?,
    val url: String?,
    @SerializedName("won")
    val isWon: String?,
    @SerializedName("updated")
    val isUpdated: String?,
    @SerializedName("dateAdded")
    val dateAdded: String?,
    @SerializedName("tableName")
    val tableName: String?
)
