// Stand-in for AgentWeb (com.just.agentweb): not served on Maven Central; only the members this app calls. It hands on to the framework WebView.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/** Passes the activity's life cycle on to the web view. */
public class WebLifeCycle {
    private final WebView webView;

    WebLifeCycle(WebView webView) {
        this.webView = webView;
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    /** Takes the web view out of its parent and frees it. */
    public void onDestroy() {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
