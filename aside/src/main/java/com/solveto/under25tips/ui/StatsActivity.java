/*
 * Shows the page named by the "link" Intent extra in a WebView with JavaScript enabled, titled
 * "Statistics". A StatsWebClient receives the activity, the link, the progress bar, the status
 * text view and the web view through its fields before it is installed as the WebView's client.
 */
package com.solveto.under25tips.ui;

import O3.Checks;

import V0.StatsWebClient;

import X1.SupportBar;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.solveto.under25tips.R;

import f.BaseActivity;

public final class StatsActivity extends BaseActivity {

    public static final int Companion = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558431);
        WebView webView = (WebView) this.findViewById(R.id.webView);
        ProgressBar progressBar = (ProgressBar) this.findViewById(R.id.progress);
        TextView statusView = (TextView) this.findViewById(R.id.statusText);
        final Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        SupportBar actionbar = this.getSupportActionBar();
        if (actionbar != null) {
            actionbar.setTitle("Statistics");
        }

        // Back navigation finishes this activity, returning to whichever screen started it.
        toolbar.setNavigationOnClickListener((OnClickListener) (new OnClickListener() {
            public void onClick(View it) {
                finish();
            }
        }));

        // Null when the launching Intent carries no "link" extra.
        String url = this.getIntent().getStringExtra("link");
        webView.getSettings().setJavaScriptEnabled(true);
        StatsWebClient webViewClient;
        // The client is built only when a link exists, and its fields are filled in directly after
        // construction.
        if (url != null) {
            webViewClient = new StatsWebClient();
            webViewClient.activity = this;
            webViewClient.url = url;
            webViewClient.progressBar = progressBar;
            webViewClient.statusView = statusView;
            webViewClient.webView = webView;
        } else {
            webViewClient = null;
        }
        // checkNotNull receives null whenever the "link" extra is missing.
        Checks.checkNotNull(webViewClient);
        webView.setWebViewClient(webViewClient);

        // The same null check guards loading, so loadUrl is only called with a non-null link.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
