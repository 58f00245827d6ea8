/*
 * Swaps a page's fullscreen view into the video container and hides the normal layout, then swaps
 * back on hide or back press. videoView and videoViewCallback hold the fullscreen state from
 * onShowCustomView until onHideCustomView clears it, and onBackPressed reads that state to decide
 * whether back should leave fullscreen. The optional ToggledFullscreenCallback is told after each
 * switch.
 */
package com.app.ui.main.web_player;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Shows a page's fullscreen video in the video layout in place of the normal layout.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    private final View activityNonVideoView;
    private final ViewGroup activityVideoView;
    private View videoView;
    private CustomViewCallback videoViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView, VideoEnabledWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        videoView = view;
        videoViewCallback = callback;
        // INVISIBLE keeps the normal layout's space while the video covers the screen.
        activityNonVideoView.setVisibility(View.INVISIBLE);
        // The page's view fills the whole video container.
        activityVideoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // A hide with nothing shown, such as a second call, changes nothing and skips the
        // fullscreen callback.
        if (videoView == null) {
            return;
        }
        activityVideoView.setVisibility(View.GONE);
        activityVideoView.removeView(videoView);
        activityNonVideoView.setVisibility(View.VISIBLE);
        if (videoViewCallback != null) {
            // Tells the WebView that its custom view is gone, as WebChromeClient expects after
            // onHideCustomView.
            videoViewCallback.onCustomViewHidden();
        }
        // Clearing these makes a later onBackPressed return false, so the activity handles back
        // normally again.
        videoView = null;
        videoViewCallback = null;
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    /**
     * Leaves fullscreen video if one is shown; false when there was none.
     */
    public boolean onBackPressed() {
        if (videoView == null) {
            return false;
        }
        // Going through onHideCustomView fires the WebView callback and the fullscreen listener,
        // just as when the page itself leaves fullscreen.
        onHideCustomView();
        return true;
    }

    public interface ToggledFullscreenCallback {

        void toggledFullscreen(boolean fullscreen);
    }
}
