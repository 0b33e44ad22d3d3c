package be.valretro.mobile.android.ui.fragment.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;

/**
 * Simple web browser fragment for displaying an arbitrary URL. {@link #newInstance(String, String)} lets
 * the caller pass the URL to display and the page title.
 */
public class WebviewFragment extends PageFragment<Void> {

    @BindView(R.id.fragment_webview_browser)
    WebView mBrowser;
    private String mURL;

    public WebviewFragment() {
        super(4, "web", R.string.empty, R.layout.fragment_webview);
    }

    /**
     * @param title the fragment's title
     * @param URL   the URL to display in the web view
     * @return the fragment instance
     */
    public static WebviewFragment newInstance(String title, String URL) {
        // Title and URL travel in the arguments bundle, so they come back when the system
        // recreates the fragment through the no-arg constructor.
        final Bundle args = new Bundle();
        args.putString("EXTRA_TITLE", title);
        args.putString("EXTRA_URL", URL);
        final WebviewFragment fragment = new WebviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        // Relies on the arguments written by newInstance. The key must match the one used there.
        return getArguments().getString("EXTRA_TITLE");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mURL stays null, and that null is what onCreateView hands to loadUrl.
        if (getArguments() == null) {
            return;
        }
        mURL = getArguments().getString("EXTRA_URL");
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        mBrowser.setWebViewClient(new ValretroWebViewClient());
        // JavaScript is enabled for the loaded page. The SetJavaScriptEnabled lint warning is
        // suppressed on this method for that reason.
        mBrowser.getSettings().setJavaScriptEnabled(true);
        mBrowser.getSettings().setBuiltInZoomControls(true);
        // Loading comes last, so the first page already uses the client and settings set above.
        mBrowser.loadUrl(mURL);
    }

}
