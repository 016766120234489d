/*
 * Robolectric tests for the animal gallery screen: launching from the manifest, stepping with
 * arrows and swipes, button sounds and screen changes, and the ad view following the activity
 * lifecycle. Every MediaPlayer the app builds is collected in order, so a test can check which
 * sound was loaded last and whether earlier players were released. AnimalData's static index is
 * reset before each test because other tests change it and it stays set between tests.
 */
package com.galvetix.AnimalApp.activity;

import static com.galvetix.AnimalApp.activity.Taps.assertButtonsOpen;
import static com.galvetix.AnimalApp.activity.Taps.click;
import static com.galvetix.AnimalApp.activity.Taps.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvetix.AnimalApp.data.AnimalData;
import com.galvetix.AnimalBook.R;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnimalActivityTest {

    /**
     * Filled by the create listener in setUp, in creation order; assertShows checks only the
     * newest entry.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // The slide button test sets selectedIndex to 1, so without this reset a later test could
        // start on a different animal.
        AnimalData.selectedIndex = 0;
        // Gives ShadowMediaPlayer an empty media description for any source, so the app's sound
        // resources load and play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Records each MediaPlayer the app creates; animalShowsWhenItsSoundCannotPlay clears this
        // listener and the provider again.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** Starts the app as a launcher would; the README's start command. */
    @Test
    public void launcherOpensGalleryAtBear() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the test exercises the manifest's
        // launcher entry rather than naming the activity directly.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity gallery = Robolectric.buildActivity(launcher, launch).setup().get();

        TextView name = gallery.findViewById(R.id.tv_animal_name);
        System.out.println("On screen: " + name.getText());
        assertShows(gallery, 0);
        // The back arrow stays hidden on the first animal.
        assertEquals(View.INVISIBLE, gallery.findViewById(R.id.iv_back).getVisibility());
    }

    @Test
    public void arrowsAndSwipesStepThroughTheAnimals() {
        Activity gallery = Robolectric.buildActivity(AnimalActivity.class).setup().get();
        // Clicks next 26 times, from index 1 up to 26, the last animal; back must be visible on
        // each one.
        for (int i = 1; i < 27; i++) {
            click(gallery, R.id.iv_next);
            assertShows(gallery, i);
            assertEquals(View.VISIBLE, gallery.findViewById(R.id.iv_back).getVisibility());
        }
        // At index 26 the next arrow is hidden.
        assertEquals(View.INVISIBLE, gallery.findViewById(R.id.iv_next).getVisibility());

        click(gallery, R.id.iv_back);
        assertShows(gallery, 25);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.iv_next).getVisibility());

        // A 300-pixel leftward drag on the picture moves forward, from 25 to 26, just as the next
        // arrow does.
        swipe(gallery.findViewById(R.id.iv_item_image_animal), 400, 100);
        assertShows(gallery, 26);
        // A rightward drag on the root layout goes back, from 26 to 25.
        swipe(gallery.findViewById(R.id.rl_main_animal), 100, 400);
        assertShows(gallery, 25);
        // A 70-pixel drag is expected to leave the animal unchanged.
        swipe(gallery.findViewById(R.id.rl_main_animal), 100, 170);
        assertShows(gallery, 25);
    }

    @Test
    public void buttonsPlayTheSoundAndOpenTheScreens() {
        ActivityController<AnimalActivity> controller = Robolectric.buildActivity(AnimalActivity.class).setup();
        AnimalActivity gallery = controller.get();
        click(gallery, R.id.iv_next);
        click(gallery, R.id.btn_sound_animal);
        // Three players are expected: one for Bear at launch, one after the next arrow, and one
        // from the sound button.
        assertEquals(3, players.size());
        assertEquals((int) AnimalData.animalSounds[1], shadowOf(players.get(2)).getSourceResId());
        assertTrue(players.get(2).isPlaying());
        // Each player is released before the next one is made, and the last one at exit.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());

        click(gallery, R.id.btn_detail_animal);
        // The detail button records the current index in lastIndex and keeps the gallery open
        // underneath.
        assertEquals(1, AnimalData.lastIndex);
        assertEquals(ItemDetailActivity.class.getName(), opened(gallery));
        assertFalse(gallery.isFinishing());

        click(gallery, R.id.btn_slide_animal);
        // The slide button, by contrast, stores the index in selectedIndex and finishes the
        // gallery.
        assertEquals(1, AnimalData.selectedIndex);
        assertEquals(SlideShowActivity.class.getName(), opened(gallery));
        assertTrue(gallery.isFinishing());

        assertButtonsOpen(AnimalActivity.class, new int[]{R.id.btn_quiz_animal, R.id.btn_contact_animal},
                QuizActivity.class, ContactDetailActivity.class);

        AdView ad = gallery.findViewById(R.id.ad_view);
        assertNotNull(ad.getAdRequest());
        // The AdView only records the calls it receives, so these flags show whether the activity
        // forwards pause, resume and destroy.
        controller.pause();
        assertTrue(ad.isPaused());
        controller.resume();
        assertFalse(ad.isPaused());
        controller.pause().stop().destroy();
        assertTrue(ad.isDestroyed());
        // Destroying the activity also releases the last player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(2)).getState());
    }

    @Test
    public void animalShowsWhenItsSoundCannotPlay() {
        // Clears the media provider and create listener from setUp, so sound loading fails and
        // players stays empty; the screen must still change.
        ShadowMediaPlayer.resetStaticState();
        Activity gallery = Robolectric.buildActivity(AnimalActivity.class).setup().get();
        click(gallery, R.id.iv_next);
        assertShows(gallery, 1);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.iv_back).getVisibility());
    }

    private void assertShows(Activity gallery, int index) {
        assertEquals(AnimalData.animalNames[index],
                ((TextView) gallery.findViewById(R.id.tv_animal_name)).getText().toString());
        ImageView picture = gallery.findViewById(R.id.iv_item_image_animal);
        assertEquals((int) AnimalData.animalImages[index], shadowOf(picture.getDrawable()).getCreatedFromResId());
        // The sound check is skipped when no player was recorded, as in the test where sounds
        // cannot play.
        if (!players.isEmpty()) {
            MediaPlayer last = players.get(players.size() - 1);
            assertEquals((int) AnimalData.animalSounds[index], shadowOf(last).getSourceResId());
        }
    }

    /**
     * Sends down, a move halfway across, and up at toX, 20 ms apart and all at y = 100, as one
     * continuous drag.
     */
    private static void swipe(View view, float fromX, float toX) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, toX, 100, 0));
    }
}
