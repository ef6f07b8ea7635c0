package app.glide

import android.app.Activity
import android.widget.Toast
import com.oblelio.app.R
import com.google.android.youtube.player.YouTubeStandalonePlayer

/**
 * A simple class to start videos in YouTube.
 */
object YouTubeLauncher {

    private val DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY"

    /**
     * To play a video, start a new explicit intent with the following method call, passing into
     * the `activity` parameter your current activity and the `videoUrl` parameter an
     * url link with the code of the video - www.youtube.com/watch?v=xxxxxxxxx,
     * or the code - xxxxxxxxx. If it is a short link, like youtu.be, then pass its encoded format
      * - u0HnHzt05o4.
     *
     * @param activity an [Activity] object.
     * @param videoUrl a [String] object containing a url link with the video's code, which is
     * the string between `v=` and `&` in the url.
     */
    fun playVideo(activity: Activity?, videoUrl: String) {
        activity ?: return
        // A failure is printed and told to the user in a toast.
        try {
            // Starts 100 ms into the video with autoplay on and lightbox mode off.
            val intent = YouTubeStandalonePlayer.createVideoIntent(
                activity,
                DEVELOPER_KEY,
                extractVideoId(videoUrl),
                100,
                true,
                false
            )
            activity.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Toast.makeText(activity, R.string.default_error, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Gets the video's code from a full url. An url may look like `https://www.youtube.com/watch?v=u0HnHzt05o4`,
     * where `u0HnHzt05o4` is the video's code - this substring can be received using this method.
     *
     * @param url a [String] object containing a video's full url, including the code.
     * @return a [String] object containing a video's code - `u0HnHzt05o4`.
     */
    fun extractVideoId(url: String): String {
        // The code starts after "v=" if present, otherwise after the first "/", or at 0 when there
        // is none (-1 + 1). Example: "youtube.com/watch?v=u0HnHzt05o4&t=5" gives
        // "u0HnHzt05o4&t=5", then cutting at "&" leaves "u0HnHzt05o4".
        val firstEntry = if (url.contains("v=")) url.indexOf("v=") + 2 else url.indexOf("/") + 1
        var result = url.substring(firstEntry)
        if (result.contains("&")) result = result.substring(0, result.indexOf("&"))
        return result
    }

}
