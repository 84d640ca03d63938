/*
 * Runs one feed request and hands the outcome to one of three follow-up coroutines on the main
 * dispatcher. A successful non-empty body goes to the display path, and a successful null or empty
 * body to the empty path. An HTTP error or a thrown exception goes to the failure path. Each
 * follow-up is launched in GlobalScope, so it is not bound to the view model's scope.
 */
package news.feed

import android.util.Log
import com.solveto.under15tips.newsfeature.model.Message
import com.solveto.under15tips.newsfeature.network.Endpoints
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import news.model.FeedRequest
import retrofit2.awaitResponse

class FetchFeedCoroutine(
        private val endpoints : Endpoints,
        private val request : FeedRequest,
        private val viewModel: FeedViewModel
) {

    /**
     * Suspends until the call completes. A transport failure counts as a failed call; a cancelled
     * fetch posts nothing.
     */
    suspend operator fun invoke() {
        val response = try {
            endpoints.getMessage(request).awaitResponse()
        } catch (e: Exception) {
            // Without this rethrow, a cancellation would be routed into the failure path below.
            if (e is CancellationException) throw e
            GlobalScope.launch(Dispatchers.Main) {
                FailedFeedCoroutine(viewModel)()
            }
            return
        }
        Log.d("hhhhh", response.body().toString())

        if (response.isSuccessful) {
            Log.d("hhhhh", response.body().toString())
            // isNullOrEmpty sends a null body down the same path as an empty list.
            if (!response.body().isNullOrEmpty()) {
                GlobalScope.launch(Dispatchers.Main) {
                    ShowFeedCoroutine(viewModel, response)()
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    EmptyFeedCoroutine(viewModel)()
                }
            }
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                FailedFeedCoroutine(viewModel)()
            }
        }
    }
}
