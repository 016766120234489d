/*
 * Shows every animal image in a ViewFlipper as an automatic slideshow that starts at
 * AnimalData.selectedIndex and advances every four seconds. A Timer task on a background thread
 * steps slideIndex and posts each flip to the UI thread. There the name is updated, a new pair of
 * in and out animations is applied and the flipper moves to its next child. Three buttons lead to
 * the quiz, gallery or contact screen, and onDestroy cancels the timer.
 */
package com.galvetix.AnimalApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvetix.AnimalApp.animation.RandomTranslationFactory;
import com.galvetix.AnimalApp.base.BaseAnimalActivity;
import com.galvetix.AnimalApp.data.AnimalData;
import com.galvetix.AnimalBook.R;

import java.util.Timer;
import java.util.TimerTask;

public class SlideShowActivity extends BaseAnimalActivity {

    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    /**
     * Read when the activity is constructed; the wrap at 26 below assumes indices from 0 to 26.
     */
    private int slideIndex = AnimalData.selectedIndex;
    private Timer timer;

    public SlideShowActivity() {
    }

    // Advances to the next slide every 4 seconds, wrapping around after index 26
    private void startSlideshow(final ViewFlipper flipper) {
        showAnimalName(slideIndex);
        // Needs the slides from addSlides already in the flipper, since it selects a child by
        // index.
        flipper.setDisplayedChild(slideIndex);
        timer = new Timer();
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                // Wraps to the start: at 26 the index is set to -1, so the increment yields 0; any
                // other value, such as 5, just becomes 6.
                if (slideIndex >= 26)
                    slideIndex = -1;
                slideIndex++;
                // Timer runs its task off the UI thread, so view changes are posted with
                // runOnUiThread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        showSlide(flipper, slideIndex);
                    }
                });
            }
        };
        // The first flip comes after 4000 ms, then one every 4000 ms.
        timer.schedule(tt, 4000, 4000);
    }

    private void showSlide(ViewFlipper flipper, int index) {
        showAnimalName(index);
        applyFlipAnimation(flipper);
        animateTitle();
    }

    private void applyFlipAnimation(ViewFlipper flipper) {
        RandomTranslationFactory factory = new RandomTranslationFactory();
        flipper.setInAnimation(factory.getMoveHome());
        flipper.setOutAnimation(factory.getMoveAway());
        // showNext moves one child forward, so image and name stay in step only while slideIndex
        // also moves by one per tick.
        flipper.showNext();
    }

    private void animateTitle() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        animation.reset();
        findViewById(R.id.tv_animal_name).clearAnimation();
        findViewById(R.id.tv_animal_name).startAnimation(animation);
    }

    public void addSlides() {
        for (int i = 0; i < AnimalData.animalImages.length; i++) {
            ImageView imageview = new ImageView(this);
            imageview.setBackgroundResource(AnimalData.animalImages[i]);
            viewFlipper.addView(imageview);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_slide_show;
    }

    @OnClick
    public void buttonClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_quiz_slide:
                intent = new Intent(SlideShowActivity.this, QuizActivity.class);
                break;
            case R.id.btn_gallery_slide:
                intent = new Intent(SlideShowActivity.this, AnimalActivity.class);
                break;
            case R.id.btn_contact_slide:
                intent = new Intent(SlideShowActivity.this, ContactDetailActivity.class);
                break;
            default:
                // Any other id leaves the user on the slideshow.
                return;
        }
        openScreen(intent, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSlides();
        startSlideshow(viewFlipper);
        loadAds();
    }

    @Override
    public void onDestroy() {
        // Stops the scheduled task so no more flips are posted after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

}
