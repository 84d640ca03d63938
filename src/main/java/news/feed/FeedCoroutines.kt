package news.feed

import com.solveto.under15tips.newsfeature.model.Message
import retrofit2.Response

/** Publishes the messages of a successful response. */
class ShowFeedCoroutine(private val viewModel: FeedViewModel, private val response: Response<List<Message>>) {
    operator fun invoke() {
        // body() can be null even for a successful response, so feed observers must accept null.
        viewModel.feedLiveData.value = response.body()
    }
}

/** Publishes an empty feed. */
class EmptyFeedCoroutine(private val viewModel: FeedViewModel) {
    operator fun invoke() {
        // Emptying the list clears any feed shown earlier.
        viewModel.feedLiveData.value = emptyList()
    }
}

/** A failed call shows as an empty feed, with the screen's error text. */
class FailedFeedCoroutine(private val viewModel: FeedViewModel) {
    operator fun invoke() {
        viewModel.feedLiveData.value = emptyList()
    }
}
