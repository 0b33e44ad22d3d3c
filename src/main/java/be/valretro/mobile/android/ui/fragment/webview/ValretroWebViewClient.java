package be.valretro.mobile.android.ui.fragment.webview;

import android.webkit.WebViewClient;

/**
 * Keeps the pages that the web view opens inside the web view.
 */
public class ValretroWebViewClient extends WebViewClient {
}
