package com.solveto.under15tips.database.data

import s3.b_2

/**
 * Fields without b_2 keep their own names when serialized; "won" and "updated" map onto isWon and
 * isUpdated.
 */
data class GamesData(
    val id: Long,
    @b_2("gameId")
    val gameId: String?,
    val home: String?,
    val away: String?,
    val country: String?,
    val result: String?,
    @b_2("startDate")
    val startDate: String?,
    val tip: String?,
    val odds: Double?,
    val url: String?,
    @b_2("won")
    val isWon: String?,
    @b_2("updated")
    val isUpdated: String?,
    @b_2("dateAdded")
    val dateAdded: String?,
    @b_2("tableName")
    val tableName: String?
)
