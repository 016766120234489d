package com.galvetix.AnimalApp.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.Random;

/**
 * Builds translate animations with random whole-parent offsets in {-1, 0, 1}, fixed when
 * constructed.
 */
public class RandomTranslationFactory {

    private int fromX, fromY, toX, toY;

    public RandomTranslationFactory() {
        randomize();
    }

    /** randomize the translation of the animation. **/
    private void randomize() {
        final Random rand = new Random();
        // nextInt(3) - 1 yields -1, 0 or 1, meaning one parent width or height left, none, or
        // right.
        this.fromX = rand.nextInt(3) - 1;
        this.toX = rand.nextInt(3) - 1;
        this.toY = rand.nextInt(3) - 1;
        this.fromY = rand.nextInt(3) - 1;

        // re-roll once when both offsets of a translation are zero:
        if (this.fromX == 0 && this.fromY == 0) {
            // A zero/zero pair would mean no movement. The re-roll tries a vertical offset first,
            // then a horizontal one; the second roll can still be 0, leaving no movement.
            int rand3 = rand.nextInt(3) - 1;
            if (rand3 != 0) {
                this.fromX = 0;
                this.fromY = rand3;
            } else {
                this.fromY = 0;
                this.fromX = rand.nextInt(3) - 1;
            }
        }
        if (this.toX == 0 && this.toY == 0) {
            int rand3 = rand.nextInt(3) - 1;
            if (rand3 != 0) {
                this.toX = 0;
                this.toY = rand3;
            } else {
                this.toY = 0;
                this.toX = rand.nextInt(3) - 1;
            }
        }

    }

    /** Creates an animation that moves the view away from its position. **/
    private Animation createMoveAway() {
        final Animation newMoveAway;

        // translate by the random offsets, relative to the parent
        newMoveAway = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, this.toX,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, this.toY);
        newMoveAway.setDuration(800);
        newMoveAway.setInterpolator(new AccelerateInterpolator());

        return newMoveAway;
    }

    /** Creates a move animation that brings the view back to its original position. **/
    private Animation createMoveHome() {
        final Animation newMoveHome;

        // prepare a translation from the random coordinates back to 0,0:
        newMoveHome = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, this.fromX, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, this.fromY, Animation.RELATIVE_TO_PARENT, 0);
        newMoveHome.setDuration(800);
        newMoveHome.setInterpolator(new AccelerateInterpolator());

        return newMoveHome;
    }

    /** Get the animation that will get the view away from its position. **/
    public Animation getMoveAway() {
        return createMoveAway();
    }

    /** Get the animation that brings the view back to its position. **/
    public Animation getMoveHome() {
        return createMoveHome();
    }
}
