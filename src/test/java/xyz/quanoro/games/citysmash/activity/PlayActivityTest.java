/*
 * Checks the video player screen: which video a category loads first, how the play button and the
 * completion listener step through the category's list, and that the back button finishes it. open
 * sets MainActivity.SELECTED_CATEGORY before building the activity, so the category is in place
 * when the screen is set up.
 */
package xyz.quanoro.games.citysmash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import xyz.quanoro.games.citysmash.R;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    private PlayActivity player;
    private ShadowVideoView video;

    private void open(String category) {
        MainActivity.SELECTED_CATEGORY = category;
        player = Robolectric.buildActivity(PlayActivity.class).setup().get();
        video = shadowOf((VideoView) player.findViewById(R.id.videoView));
    }

    @Test
    public void playButtonStartsVideoAndNextVideoLoadsAtItsEnd() {
        open("3");
        assertEquals("https://videos.example/citysmash/bridge201.mp4", video.getVideoPath());
        View play = player.findViewById(R.id.faButton2);
        play.performClick();
        // Play starts the video and hides its own button until the video ends.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.GONE, play.getVisibility());

        // Completion shows the play button again and loads the next path, for example bridge201
        // becomes bridge202.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals("https://videos.example/citysmash/bridge202.mp4", video.getVideoPath());

        player.findViewById(R.id.faButton1).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void lastVideoEndsWithoutLoadingAnother() {
        open("2");
        // Category "2" steps city201 to city202 to city203 over two completions; the third
        // completion leaves city203 loaded, so the end of the list loads nothing further.
        for (int i = 0; i < 3; i++) {
            video.getOnCompletionListener().onCompletion(null);
        }
        assertEquals("https://videos.example/citysmash/city203.mp4", video.getVideoPath());
        assertEquals(View.VISIBLE, player.findViewById(R.id.faButton2).getVisibility());
    }
}
