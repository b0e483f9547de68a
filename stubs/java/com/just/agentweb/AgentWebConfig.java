// Stand-in for AgentWeb (com.just.agentweb): not served on Maven Central; only the members this app calls. It hands on to the framework WebView.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

/** Settings shared by the web views. */
public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    /** Clears the web views' disk cache (it is shared by all web views of the app). */
    public static void clearDiskCache(Context context) {
        WebView webView = new WebView(context);
        webView.clearCache(true);
        webView.destroy();
    }
}
