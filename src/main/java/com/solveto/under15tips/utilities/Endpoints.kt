/*
 * Retrofit service that POSTs a BodyRequest filter to games and receives a list of Game.
 */
package com.solveto.under15tips.utilities

import com.solveto.under15tips.Game
import com.solveto.under15tips.viewmodels.BodyRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface Endpoints {
    @POST("games")
    fun getTodayGames(@Body request: BodyRequest): Call<List<Game>>
}
