/*
 * Retrofit service that POSTs a FeedRequest to messages, relative to the client's base URL, and
 * receives Message items.
 */
package com.solveto.under15tips.newsfeature.network

import com.solveto.under15tips.newsfeature.model.Message
import news.model.FeedRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface Endpoints {
    @POST("messages")
    fun getMessage(@Body request: FeedRequest): Call<List<Message>>
}
