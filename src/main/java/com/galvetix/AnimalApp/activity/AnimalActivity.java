/*
 * Shows one animal at a time from the AnimalData arrays, with its name, image and sound, and moves
 * through them by arrow taps or horizontal swipes. currentIndex starts from the shared
 * AnimalData.selectedIndex and is the position every display step reads; showNextAnimal and
 * showPreviousAnimal keep it in range and redraw through showCurrentAnimal, which restarts the
 * sound. At most one MediaPlayer is held, because playSound frees the old one through stopSound
 * before creating the next, and onDestroy frees the last. Before opening the slideshow or detail
 * screen, the index is written back to AnimalData so those screens can read it.
 */
package com.galvetix.AnimalApp.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.galvetix.AnimalApp.base.BaseAnimalActivity;
import com.galvetix.AnimalApp.data.AnimalData;
import com.galvetix.AnimalBook.R;

public class AnimalActivity extends BaseAnimalActivity {

    @BindView(R.id.rl_main_animal)
    RelativeLayout rlMainLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_item_image_animal)
    ImageView ivAnimal;
    /**
     * Read once when the activity object is built, so a later change to AnimalData.selectedIndex
     * does not move a screen that is already open.
     */
    private int currentIndex = AnimalData.selectedIndex;
    private MediaPlayer mediaPlayer;
    private GestureDetector gestureDetector;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_animal;
    }

    /**
     * One handler for every bound click; an id not listed in the switch does nothing.
     */
    @OnClick
    public void buttonClick(View view) {
        Intent i;

        switch (view.getId()) {

            case R.id.btn_slide_animal:

                // Written back so the slideshow opens at the animal shown here rather than the one
                // first selected.
                AnimalData.selectedIndex = currentIndex;
                i = new Intent(AnimalActivity.this, SlideShowActivity.class);
                openScreen(i, true);
                break;

            case R.id.btn_sound_animal:
                playSound();
                break;

            case R.id.btn_contact_animal:

                i = new Intent(AnimalActivity.this, ContactDetailActivity.class);
                openScreen(i, true);
                break;

            case R.id.btn_quiz_animal:

                i = new Intent(AnimalActivity.this, QuizActivity.class);
                openScreen(i, true);
                break;

            case R.id.btn_detail_animal:

                // ItemDetailActivity reads lastIndex to pick which page to load.
                AnimalData.lastIndex = currentIndex;
                i = new Intent(AnimalActivity.this, ItemDetailActivity.class);
                openScreen(i, false);
                break;

            case R.id.iv_back:
                showPreviousAnimal();
                break;

            case R.id.iv_next:

                showNextAnimal();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showCurrentAnimal();
        loadAds();
        gestureDetector = new GestureDetector(this, new SwipeGestureListener());

    }

    @Override
    public void onDestroy() {
        // Frees the player before the base teardown so a sound does not keep playing after the
        // screen closes.
        stopSound();
        super.onDestroy();
    }

    /**
     * Returns true so the view consumes the whole touch sequence; the detector needs the down
     * event as well as the later moves before it can report a fling.
     */
    @OnTouch
    boolean viewTouch(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {

            // A fling counts only when the finger moved more than 80 pixels sideways, and vertical
            // movement is ignored; for example, a start at x=300 and an end at x=150 gives 150, a
            // leftward swipe that shows the next animal.
            if (e1.getX() - e2.getX() > 80) {

                if (currentIndex < AnimalData.animalNames.length - 1) {
                    showNextAnimal();
                }
                return true;

            } else if (e2.getX() - e1.getX() > 80) {

                if (currentIndex > 0) {
                    showPreviousAnimal();
                }
            }
            return true;
        }

    }

    private void showCurrentAnimal() {

        // Any exception from playing, naming or setting the image is printed and the steps after
        // it are skipped, so the arrows keep their earlier visibility.
        try {

            playSound();
            showAnimalName(currentIndex);
            ivAnimal.setImageResource(AnimalData.animalImages[currentIndex]);

            // Only the arrow at the end just reached is hidden here; showNextAnimal and
            // showPreviousAnimal make the opposite arrow visible again before moving, so stepping
            // back from the last index shows ivNext again.
            if (currentIndex == 0)
                ivBack.setVisibility(View.INVISIBLE);
            else if (currentIndex == AnimalData.animalNames.length - 1)
                ivNext.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playSound() {
        // Frees any earlier player first, so sounds never overlap and no player is left behind
        // when the user moves quickly between animals.
        stopSound();

        try {

            // MediaPlayer.create returns null on failure, so the catch stops only a player that
            // exists.
            mediaPlayer = MediaPlayer.create(AnimalActivity.this, AnimalData.animalSounds[currentIndex]);
            mediaPlayer.start();

        } catch (Exception e) {
            e.printStackTrace();
            if (mediaPlayer != null) mediaPlayer.stop();
        }
    }

    private void stopSound() {

        // A player that finished on its own is not playing, so it is neither stopped nor reset
        // here; every player is released, whether it finished or not.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void showNextAnimal() {

        ivBack.setVisibility(View.VISIBLE);

        // At the last index nothing changes except that the back arrow becomes visible.
        if (currentIndex < AnimalData.animalNames.length - 1) {

            currentIndex++;
            showCurrentAnimal();
        }
    }

    private void showPreviousAnimal() {

        ivNext.setVisibility(View.VISIBLE);

        if (currentIndex > 0) {

            currentIndex--;
            showCurrentAnimal();
        }
    }

}
