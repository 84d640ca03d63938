package com.solveto.under15tips.newsfeature.model

import s3.b_2

/**
 * Every field is non-null, and each b_2 name matches its JSON key, including snake_case ones.
 */
data class Message(
    @b_2("active")
    val active: String,
    @b_2("created_at")
    val created_at: String,
    @b_2("id")
    val id: String,
    @b_2("message")
    val message: String,
    @b_2("title")
    val title: String,
    @b_2("url")
    val url: String,
    @b_2("image_url")
    val image_url: String
)
