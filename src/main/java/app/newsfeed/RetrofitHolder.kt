package app.newsfeed

import retrofit2.Retrofit

/**
 * The news API client that NewsActivity builds and FeedViewModel reads.
 */
object RetrofitHolder {
    /**
     * Reading this before NewsActivity assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var instance: Retrofit
}
