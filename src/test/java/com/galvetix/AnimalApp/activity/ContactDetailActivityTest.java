/*
 * Robolectric tests for the contact screen and the animal detail page. Each tap is followed by
 * reading the next started intent, which is checked for action, type, extras or data. Removing the
 * active network shows the no-connection toast path. The detail test opens the page from the
 * gallery's own intent, so the asset chosen depends on the index the gallery passes.
 */
package com.galvetix.AnimalApp.activity;

import static com.galvetix.AnimalApp.activity.Taps.assertButtonsOpen;
import static com.galvetix.AnimalApp.activity.Taps.click;
import static com.galvetix.AnimalApp.activity.Taps.galleryAt;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvetix.AnimalApp.data.AnimalData;
import com.galvetix.AnimalBook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ContactDetailActivityTest {

    @Test
    public void contactViewsOpenMailDialerPagesAndSkype() {
        Activity contact = Robolectric.buildActivity(ContactDetailActivity.class).setup().get();
        // The icon and the text both have to produce the same mail chooser.
        for (int mail : new int[]{R.id.iv_mail_contact, R.id.tv_mail_contact}) {
            click(contact, mail);
            Intent chooser = shadowOf(contact).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the real send intent in EXTRA_INTENT.
            Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, email.getAction());
            // The message/rfc822 type limits the chooser to mail apps.
            assertEquals("message/rfc822", email.getType());
            assertArrayEquals(new String[]{"contact@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertEquals("For AnimalBook", email.getStringExtra(Intent.EXTRA_SUBJECT));
        }
        // Each row pairs a view id with the string resource expected as the dial data; the icon
        // and the India text share one number.
        int[][] calls = {{R.id.iv_call_contact, R.string.contact_no_india_call},
                {R.id.tv_call_india, R.string.contact_no_india_call}, {R.id.tv_call_out, R.string.contact_no_out_call}};
        for (int[] call : calls) {
            click(contact, call[0]);
            Intent dial = shadowOf(contact).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // The string resource is used unchanged as the whole data URI of the dial intent.
            assertEquals(contact.getString(call[1]), dial.getDataString());
        }

        click(contact, R.id.iv_twitter_contact);
        Intent page = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://www.twitter.com/examplestudio", page.getDataString());
        click(contact, R.id.iv_fb_contact);
        assertEquals("http://www.facebook.com/examplestudio", shadowOf(contact).getNextStartedActivity().getDataString());

        ConnectivityManager connectivity = (ConnectivityManager) contact.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the Facebook tap must start nothing and show a toast instead.
        // The earlier Twitter and Facebook taps ran while a network was still present.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(contact, R.id.iv_fb_contact);
        assertNull(shadowOf(contact).getNextStartedActivity());
        assertEquals("We can't work without Internet connection :(", ShadowToast.getTextOfLatestToast());

        click(contact, R.id.iv_skype_contact);
        Dialog skype = ShadowDialog.getLatestDialog();
        assertTrue(skype.isShowing());
        // The dialog's first content child is expected to be a TextView holding the Skype name.
        TextView skypeName = (TextView) ((ViewGroup) skype.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(skypeName.getText().toString().startsWith("Skype: "));

        assertButtonsOpen(ContactDetailActivity.class,
                new int[]{R.id.btn_quiz_contact, R.id.btn_gallery_contact, R.id.btn_slide_contact},
                QuizActivity.class, AnimalActivity.class, SlideShowActivity.class);
    }

    @Test
    public void detailButtonShowsTheGalleryAnimalsPage() throws Exception {
        AnimalData.selectedIndex = 0;
        // Index 3 after stepping from Bear; the expected page below ties this index to cat.html.
        Activity gallery = galleryAt(3);
        click(gallery, R.id.btn_detail_animal);
        // Builds the detail page from the intent the gallery started, so any extras it passes
        // reach the page.
        Activity page = Robolectric.buildActivity(ItemDetailActivity.class,
                shadowOf(gallery).getNextStartedActivity()).setup().get();

        WebView web = page.findViewById(R.id.wv_item_info);
        assertEquals("file:///android_asset/cat.html", shadowOf(web).getLastLoadedUrl());
        // Reads the asset itself to check that it exists and mentions the animal.
        try (InputStream html = page.getAssets().open("cat.html")) {
            assertTrue(new String(html.readAllBytes(), StandardCharsets.UTF_8).contains("Cat"));
        }
        click(page, R.id.btn_close_detail);
        assertTrue(page.isFinishing());
        // Closing the detail page finishes only that page; the gallery stays open.
        assertFalse(gallery.isFinishing());
    }
}
