/*
 * Plays web content whose URL arrives in the "DATA" intent extra, inside a WebView that can show
 * video fullscreen. initializeComponent looks up the WebView, the non-video and video layouts and
 * the progress bar, and hands them to a VideoEnabledWebChromeClient. It then registers a
 * fullscreen callback and attaches the client before loading the URL. The callback adds or clears
 * the window's fullscreen and keep-screen-on flags. Back presses go first to the chrome client,
 * then to the WebView history, and only then close the activity.
 */
package com.app.ui.main.web_player;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.R;
import com.app.appbase.AppBaseActivity;

public class WebViewPlayerActivity extends AppBaseActivity {
    private ProgressBar pb_data;
    private VideoEnabledWebView webView;
    private VideoEnabledWebChromeClient webChromeClient;

    /**
     * Returns an empty string when the intent has no extras, but a bundle that lacks the "DATA"
     * key yields null from getString.
     */
    public String getWebUrl() {
        if (getIntent().getExtras() != null)
            return getIntent().getExtras().getString("DATA");
        return "";
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_web_player;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();

        webView = findViewById(R.id.webView);
        webView.setBackgroundColor(Color.BLACK);

        View nonVideoLayout = findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = findViewById(R.id.videoLayout);
        pb_data = findViewById(R.id.pb_data);

        webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, pb_data, webView)
        {
            // Progress updates are ignored
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        };
        // Runs on each fullscreen change; the two branches touch the same two flags, so leaving
        // fullscreen undoes exactly what entering set.
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // Go fullscreen and keep the screen on while a video is shown fullscreen
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    // OR-ing adds these bits without disturbing other window flags; the changes
                    // only apply once the attributes are written back with setAttributes.
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        // Low-profile mode dims the system bars during playback; the SDK check
                        // skips the call below API 14.
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                }
                else {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    // AND with the complement clears one bit only. With flags 0x480 holding both,
                    // clearing FLAG_FULLSCREEN (0x400) leaves 0x80, and the next line clears
                    // FLAG_KEEP_SCREEN_ON to reach 0.
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        // Returns the system bars to normal visibility after low-profile mode.
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }

            }
        });
        // The client is attached before loadUrl, so it already handles the first page load and any
        // fullscreen request from it.
        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(getWebUrl());
    }

    @Override
    public void onBackPressed() {
        // Notify the VideoEnabledWebChromeClient, and handle it ourselves if it doesn't handle it
        if (!webChromeClient.onBackPressed()) {
            // Walks back through pages visited in the WebView before the activity itself closes.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // Standard back button implementation
                super.onBackPressed();
            }
        }
    }
}
