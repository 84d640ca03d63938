/*
 * Hides parts of the stats page after each load and reacts to load errors. onReceivedError and
 * onPageFinished share the loadFailed flag. onReceivedError sets it on a host-lookup error, and
 * onPageFinished reads it to show or hide the view and then clears it. For this to work, the error
 * has to arrive before the page finishes for the same load.
 */
package app.ui.callbacks

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.solveto.under15tips.ui.StatsActivity

/**
 * Page events of the stats WebView: only [url] is loaded, and load errors show [errorView].
 */
class StatsWebClient(
    var activity: StatsActivity,
    var url: String?,
    var progressBar: ProgressBar,
    var errorView: TextView,
    var webView: WebView? = null
) : WebViewClient() {
    /**
     * Set only by onReceivedError and cleared at the end of every onPageFinished.
     */
    var loadFailed: Boolean = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view != null) {
        // If an id is missing, getElementById returns null and the script stops at that statement,
        // so any later hides in this block are skipped. The final loop sets display none with
        // important priority on every anchor.
        view.loadUrl("javascript:(function() { " +
                "document.getElementById('game-1-ad').style.display='none';" +
                "document.getElementById('game-2-ad').style.display='none';" +
                "document.getElementById('footer-ad').style.display='none';" +
                "document.getElementById('notice').style.display='none';" +
                "document.getElementById('footer-nav').style.display='none';" +
                "document.getElementById('copyright').style.display='none';" +
                "document.getElementById('header-logo').style.display='none';" +
                "document.getElementById('nav-checkbox').style.display='none';" +
                "document.getElementById('nav-label').style.display='none';" +
                "document.getElementById('burger').style.display='none';" +
                "document.getElementById('nav-title-label').style.display='none';" +
                "document.getElementById('nav-title').style.display='none';" +
                "document.getElementById('nav-controls').style.display='none';" +
                "document.getElementById('top-nav').style.display='none';" +
                "for(var e of document.getElementsByTagName('footer')) e.style.display='none';"+
                "for(var e of document.getElementsByTagName('header')) e.style.display='none';"+
                "for(var e of document.getElementsByClassName('a')) e.style.display='none';"+"var divsToHide = document.getElementsByTagName('a');"+
                        "for(var i = 0; i < divsToHide.length; i++){"+
                         " divsToHide[i].style.setProperty('display', 'none', 'important');"+
        "}"+
                "})()")
            // Each football-team hide runs as its own script, so on a page with fewer than two
            // such elements only that call fails and the other still runs.
            view.loadUrl("javascript:(function() { " +
                    "document.getElementsByClassName('football-team')[0].style.display='none';" +
                    " })()")
            view.loadUrl("javascript:(function() { " +
                    "document.getElementsByClassName('football-team')[1].style.display='none';" +
                    " })()")
        }


        // A host-lookup failure hides this page only; the flag is reset for the next load.
        if (!loadFailed) {
        view?.visibility = View.VISIBLE;
        } else {
            view?.visibility = View.GONE;
        }
        loadFailed = false

        progressBar.visibility = View.GONE;
    }

    /**
     * This overload can fire for subresources as well as for the main page. This class only ever
     * makes errorView visible and never hides it again.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
        super.onReceivedError(view, request, error)

        if (error.errorCode == ERROR_HOST_LOOKUP) {
            loadFailed = true
        }

        errorView.visibility = View.VISIBLE
        val errorMessage = "Your Internet Connection May not be active Or " + error.description
        Toast.makeText(activity , errorMessage, Toast.LENGTH_LONG).show()
    }


    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {

        // Returning true below stops the WebView's own navigation, so a link is followed only when
        // its url equals the configured one, which is then loaded explicitly. Any other link does
        // nothing.
        if (url == this.url) {
            view.loadUrl(url)
        }

        return true
    }
}
