// Stand-in for AgentWeb (com.just.agentweb): not served on Maven Central; only the members this app calls. It hands on to the framework WebView.
package com.just.agentweb;

import android.webkit.WebView;

/** Gives the web view that was built. */
public class WebCreator {
    private final WebView webView;

    WebCreator(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
