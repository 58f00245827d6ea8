package com.app.ui.main.youtube;

import com.app.ui.main.web_player.WebViewPlayerActivity;

/**
 * Plays the YouTube link it is given in the web player.
 */
public class YoutubePlayerActivity extends WebViewPlayerActivity {
}
