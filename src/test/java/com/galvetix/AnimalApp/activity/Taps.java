package com.galvetix.AnimalApp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galvetix.AnimalBook.R;

import org.robolectric.Robolectric;

/** Test helpers: a tap on a view, the screen that the activity opened, and navigation buttons. */
final class Taps {

    private Taps() {
    }

    /** Clicks the view, then idles the main looper so ButterKnife's debouncer lets the next click through. */
    static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the next screen the activity started, or null. */
    static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so a second call returns the next one or
        // null.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A gallery opened at Bear and stepped with its next arrow to the animal at index. */
    static Activity galleryAt(int index) {
        Activity gallery = Robolectric.buildActivity(AnimalActivity.class).setup().get();
        // The next arrow hides on the last animal, so index must be at most 26.
        for (int i = 0; i < index; i++) {
            click(gallery, R.id.iv_next);
        }
        return gallery;
    }

    /** Each button, tapped on a new screen of the given class, opens its screen and closes that one. */
    static void assertButtonsOpen(Class<? extends Activity> from, int[] buttons, Class<?>... screens) {
        for (int i = 0; i < buttons.length; i++) {
            // Each tap finishes its screen, so every button gets a new one. screens must be at
            // least as long as buttons.
            Activity activity = Robolectric.buildActivity(from).setup().get();
            click(activity, buttons[i]);
            assertEquals(screens[i].getName(), opened(activity));
            assertTrue(activity.isFinishing());
        }
    }
}
