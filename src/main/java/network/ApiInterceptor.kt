package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every request of the news client as JSON.
 */
class ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any earlier value, so each name is sent once.
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("Content-Type", "application/json")
            .build()
        return chain.proceed(request)
    }
}
