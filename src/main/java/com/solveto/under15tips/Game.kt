/*
 * Holds one tip record as parsed by Gson, with every field nullable so that absent JSON keys
 * become null. Won and updated arrive as strings rather than booleans, and Serializable lets a
 * Game travel as an Intent or Bundle extra.
 */
package com.solveto.under15tips

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Game(val id: String?, @SerializedName("gameId") val gameId: String?, val home: String?, val away: String?,
                val country: String?, val result: String?, @SerializedName("startDate") val startDate: String?,
                val tip: String?, val odds: Double?, val url: String?, @SerializedName("won") val isWon: String?,
                @SerializedName("updated") val isUpdated: String?, @SerializedName("dateAdded") val dateAdded: String?,
                @SerializedName("tableName")val tableName: String?) : Serializable {

    override fun toString(): String {
        return "Game(id=$id, gameId=$gameId, home=$home, away=$away, country=$country, result=$result, startDate=$startDate, tip=$tip, odds=$odds, url=$url, isWon=$isWon, isUpdated=$isUpdated, dateAdded=$dateAdded, tableName=$tableName)"
    }
}
