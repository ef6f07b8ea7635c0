package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the YouTube Android Player API's YouTubeStandalonePlayer, which no registry serves.
 * It holds only the member the app calls: an Intent that asks the device's YouTube player to play a
 * video (vnd.youtube:<id>), with the extras "start_time_millis", "autoplay" and "lightbox_mode".
 * The developer key is not used.
 */
public final class YouTubeStandalonePlayer {
    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId, int timeMillis, boolean autoplay, boolean lightboxMode) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
        intent.putExtra("start_time_millis", timeMillis);
        intent.putExtra("autoplay", autoplay);
        intent.putExtra("lightbox_mode", lightboxMode);
        return intent;
    }
}
