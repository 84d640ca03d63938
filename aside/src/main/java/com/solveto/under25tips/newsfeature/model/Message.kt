/*
 * Holds one news message parsed by Gson, with each property bound to the JSON key named in its
 * @SerializedName annotation.
 */
package com.solveto.under25tips.newsfeature.model

import com.google.gson.annotations.SerializedName

/**
 * Every field, including the timestamp and the active flag, is kept as a String.
 */
data class Message(

    @SerializedName("active")
    val active: String,
    @SerializedName("created_at")
    val created_at: String,

    @SerializedName("id")
    val id: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("image_url")
    val image_url: String

    )
