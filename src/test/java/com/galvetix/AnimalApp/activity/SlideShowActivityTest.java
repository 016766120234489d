/*
 * Robolectric tests for the slideshow: one flipper child per animal, starting at the gallery's
 * index and advancing on a real-time timer. Tests wait by sleeping and idling the main looper
 * until the shown child changes, then check the name, the flipper position and the animations. A
 * thread snapshot taken around setup isolates the threads the screen starts, so the test can check
 * that they stop after destroy.
 */
package com.galvetix.AnimalApp.activity;

import static com.galvetix.AnimalApp.activity.Taps.assertButtonsOpen;
import static com.galvetix.AnimalApp.activity.Taps.click;
import static com.galvetix.AnimalApp.activity.Taps.galleryAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galvetix.AnimalApp.data.AnimalData;
import com.galvetix.AnimalBook.R;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SlideShowActivityTest {

    @Before
    public void setUp() {
        // Another test sets selectedIndex, so each test starts from Bear unless it picks an index
        // itself.
        AnimalData.selectedIndex = 0;
    }

    @Test
    public void opensAtTheGalleryAnimalAndTicksToTheNext() throws Exception {
        // Steps the gallery to index 3 and opens the slideshow with the intent the gallery
        // started.
        Activity gallery = galleryAt(3);
        click(gallery, R.id.btn_slide_animal);
        Activity slides = Robolectric.buildActivity(SlideShowActivity.class,
                shadowOf(gallery).getNextStartedActivity()).setup().get();

        ViewFlipper flipper = slides.findViewById(R.id.view_flipper);
        // 27 children, one per animal, each with that animal's image as its background.
        assertEquals(27, flipper.getChildCount());
        for (int i = 0; i < 27; i++) {
            assertEquals((int) AnimalData.animalImages[i],
                    shadowOf(flipper.getChildAt(i).getBackground()).getCreatedFromResId());
        }
        assertShows(slides, 3);
        assertNotNull(((AdView) slides.findViewById(R.id.ad_view)).getAdRequest());

        // Waits in real time for the timer to move from 3 to 4.
        awaitTick(slides, 3);
        assertShows(slides, 4);
        assertTrue(flipper.getInAnimation() instanceof TranslateAnimation);
        assertTrue(flipper.getOutAnimation() instanceof TranslateAnimation);
        // The name label also gets an alpha animation when the slide changes.
        assertTrue(shadowOf((TextView) slides.findViewById(R.id.tv_animal_name)).getAnimations().get(0) instanceof AlphaAnimation);
    }

    @Test
    public void wrapsAfterZebraAndOpensTheOtherScreens() throws Exception {
        // Starts on the last animal, index 26, to test wrapping.
        AnimalData.selectedIndex = 26;
        // Snapshot of the live threads before setup; whatever is new afterwards was started by the
        // slideshow.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<SlideShowActivity> controller = Robolectric.buildActivity(SlideShowActivity.class).setup();
        Activity slides = controller.get();
        Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
        timers.removeAll(before);
        assertFalse(timers.isEmpty());
        assertShows(slides, 26);
        awaitTick(slides, 26);
        // After index 26 the next tick shows index 0.
        assertShows(slides, 0);

        // Leaving by a button stops the timer once the screen is destroyed.
        click(slides, R.id.btn_gallery_slide);
        // Each timer thread has up to 2 s to end after destroy; any still alive fails the test.
        controller.pause().stop().destroy();
        for (Thread timer : timers) {
            timer.join(2000);
            assertFalse(timer.isAlive());
        }

        assertButtonsOpen(SlideShowActivity.class,
                new int[]{R.id.btn_quiz_slide, R.id.btn_gallery_slide, R.id.btn_contact_slide},
                QuizActivity.class, AnimalActivity.class, ContactDetailActivity.class);
    }

    private static void assertShows(Activity slides, int index) {
        assertEquals(AnimalData.animalNames[index],
                ((TextView) slides.findViewById(R.id.tv_animal_name)).getText().toString());
        // The name and the flipper's displayed child must agree on the same index.
        assertEquals(index, ((ViewFlipper) slides.findViewById(R.id.view_flipper)).getDisplayedChild());
    }

    /** Waits, in real time, for the slideshow's 4 s timer to move on from the given slide. */
    private static void awaitTick(Activity slides, int from) throws InterruptedException {
        ViewFlipper flipper = slides.findViewById(R.id.view_flipper);
        // Allows twice the timer period; on timeout the loop just returns, and the caller's
        // assertShows then fails.
        long deadline = System.currentTimeMillis() + 8000;
        while (flipper.getDisplayedChild() == from && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            // Idling runs the UI updates the timer posts to the main looper, so the displayed
            // child can change.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
