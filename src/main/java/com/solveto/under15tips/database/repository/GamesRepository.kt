/*
 * Hands single-game inserts and deletes to GamesDao, which wraps each in its own transaction.
 */
package com.solveto.under15tips.database.repository

import com.solveto.under15tips.database.data.GamesData
import dao.GamesDao

class GamesRepository(private val dao: GamesDao) {

    fun insertGame(game: GamesData) {
        dao.insert(game)
    }

    fun deleteGame(game: GamesData) {
        dao.delete(game)
    }
}
