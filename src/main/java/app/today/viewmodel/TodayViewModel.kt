/*
 * Fetches the day's games from an HTTP endpoint and publishes the outcome through three LiveData
 * fields: games, loading and errorMessage. fetchTodayGames runs the blocking call on the IO
 * dispatcher and switches to Main for every LiveData write, because value may only be set on the
 * main thread. loading is set true first and false in finally, so observers see it cleared after
 * success, a server error or an exception.
 */
package app.today.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.ApiClient
import com.solveto.under15tips.Game
import com.solveto.under15tips.utilities.Endpoints
import com.solveto.under15tips.viewmodels.BodyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TodayViewModel() : ViewModel() {

    val games = MutableLiveData<List<Game>>()
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    private val endpoints: Endpoints = ApiClient.instance.create(Endpoints::class.java)

    fun fetchTodayGames(title: String?, showToday: Boolean?, showOld: Boolean?, showPremium: Boolean?, date: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {

            withContext(Dispatchers.Main) {
                loading.value = true
            }
            try {
                val request = BodyRequest(title, showToday, showOld, showPremium, date)
                // execute() blocks the calling thread, which is why the coroutine is launched on
                // Dispatchers.IO.
                val response = endpoints.getTodayGames(request).execute()
                Log.d("TodayViewModel", "Body: $request")

                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        val gamesList = response.body()
                        // A successful response with a null body still yields an empty list.
                        games.value = gamesList ?: listOf()
                        Log.d("TodayViewModel", "Success - Status code: ${response.code()}")
                    } else {
                        val errorMsg = response.errorBody()?.string() ?: "Unknown error"
                        errorMessage.value = "Server error: ${response.code()} - ${errorMsg}"
                        // An HTTP error replaces any earlier list with an empty one as well as
                        // setting the message.
                        games.value = listOf()
                        Log.e(
                            "TodayViewModel",
                            "Response error: " + response.code() + " - " + response.message()
                        )
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Network or parsing failures leave games unchanged; only errorMessage is set,
                    // possibly to null when the exception has no message.
                    errorMessage.value = e.message
                }
            } finally {
                withContext(Dispatchers.Main) {
                    loading.value = false
                }
            }
        }
    }
}
