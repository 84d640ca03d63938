package news.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.newsfeed.RetrofitHolder
import com.solveto.under15tips.newsfeature.model.Message
import com.solveto.under15tips.newsfeature.network.Endpoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import news.model.FeedRequest

class FeedViewModel : ViewModel() {

    val feedLiveData = MutableLiveData<List<Message>>()

    /**
     * Fetching starts as soon as the view model is constructed, on the IO dispatcher, and is
     * cancelled when the view model is cleared. The results are posted later by main-dispatcher
     * coroutines.
     */
    init {
        val endpoints = RetrofitHolder.instance.create(Endpoints::class.java)
        val request = FeedRequest()
        viewModelScope.launch(Dispatchers.IO) {
            FetchFeedCoroutine(endpoints, request, this@FeedViewModel)()
        }
    }
}
