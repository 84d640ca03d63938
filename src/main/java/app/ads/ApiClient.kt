package app.ads

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the tips API client into [instance]; each screen creates one before its view model reads it.
 */
class ApiClient {
    init {
        // Retrofit requires a base URL ending in '/', so host must end with one; each construction
        // reads host and replaces instance.
        instance = Retrofit.Builder().baseUrl(host + "api/under15/").client(OkHttpClient.Builder().build())
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    companion object {
        /** The API server for tips and news; the system property tips.api.host points it elsewhere. */
        @JvmField
        var host: String = System.getProperty("tips.api.host") ?: "https://sportsfeed.example/"

        /**
         * Reading this before any ApiClient is built throws UninitializedPropertyAccessException.
         */
        lateinit var instance: Retrofit
    }
}
