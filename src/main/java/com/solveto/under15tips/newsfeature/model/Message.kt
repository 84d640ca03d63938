package com.solveto.under15tips.newsfeature.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null, and each SerializedName matches its JSON key, including snake_case ones.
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
