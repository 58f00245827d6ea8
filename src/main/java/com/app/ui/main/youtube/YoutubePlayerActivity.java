package com.app.ui.main.youtube;

import com.app.ui.main.web_player.WebViewPlayerActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays a YouTube link through its embed page; any other link loads as it is.
 */
public class YoutubePlayerActivity extends WebViewPlayerActivity {

    private static final Pattern YOUTUBE_LINK = Pattern.compile("(?:youtu\\.be/|youtube\\.com/(?:watch\\?(?:.*&)?v=|shorts/))([\\w-]+)");

    @Override
    public String getWebUrl() {
        String url = super.getWebUrl();
        Matcher matcher = YOUTUBE_LINK.matcher(url == null ? "" : url);
        return matcher.find() ? "https://www.youtube.com/embed/" + matcher.group(1) : url;
    }
}
