/*
 * Robolectric tests for the quiz and its result screen. A quiz runs ten questions; each is read
 * back by mapping the shown picture to its AnimalData index and matching option labels against
 * that animal's choices. The score goes to the result screen in the Count extra, and the score
 * band selects the result image. Leaving the quiz by a navigation button or the back key first
 * shows a confirmation dialog, which is answered through the latest shown AlertDialog.
 */
package com.galvetix.AnimalApp.activity;

import static com.galvetix.AnimalApp.activity.Taps.assertButtonsOpen;
import static com.galvetix.AnimalApp.activity.Taps.click;
import static com.galvetix.AnimalApp.activity.Taps.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galvetix.AnimalApp.data.AnimalData;
import com.galvetix.AnimalBook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    /**
     * Option buttons in screen order; an id's position here is the column expected in
     * animalChoices for that animal.
     */
    private static final int[] OPTIONS = {R.id.rb_option_1, R.id.rb_option_2, R.id.rb_option_3, R.id.rb_option_4};

    @Test
    public void tenQuestionsScoreAndOpenTheResult() {
        Activity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        // Collects the animal index of each question, so repeats within one quiz can be detected.
        Set<Integer> asked = new HashSet<>();
        for (int q = 0; q < 10; q++) {
            assertEquals((q + 1) + " of 10", ((TextView) quiz.findViewById(R.id.tv_question_count)).getText().toString());
            int animal = askedAnimal(quiz);
            asked.add(animal);
            for (int option : OPTIONS) {
                assertEquals(AnimalData.animalChoices[animal][Arrays.binarySearch(OPTIONS, option)],
                        ((RadioButton) quiz.findViewById(option)).getText().toString());
            }
            // The first seven are answered right, the last three wrong; on the first a wrong pick,
            // on the last a right one, comes before and leaves only the final pick checked.
            if (q == 0 || q == 9) {
                // Only on the first and last questions, a first pick opposite to the final one:
                // wrong on question 0, right on question 9.
                click(quiz, choice(quiz, animal, q == 0));
            }
            // Questions 0 to 6 end with the right name and 7 to 9 with a wrong one, giving the
            // score of 7 checked below.
            click(quiz, choice(quiz, animal, q >= 7));
            if (q == 0 || q == 9) {
                int checked = 0;
                for (int option : OPTIONS) {
                    checked += ((RadioButton) quiz.findViewById(option)).isChecked() ? 1 : 0;
                }
                assertEquals(1, checked);
            }
            if (q == 9) {
                // On the tenth question, the next button shows the finish background.
                assertEquals(R.drawable.finish_selector,
                        shadowOf(quiz.findViewById(R.id.btn_next_quiz).getBackground()).getCreatedFromResId());
            }
            click(quiz, R.id.btn_next_quiz);
        }
        // Ten distinct animals means no animal is asked twice in one quiz.
        assertEquals(10, asked.size());

        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(7, result.getIntExtra("Count", -1));
        assertTrue(quiz.isFinishing());
        // A score of 7 must show as "7 / 10" with the monkey image.
        assertResult(result, "7 / 10", R.drawable.resultmonkey);
    }

    @Test
    public void eachQuestionNeedsAChoiceOfItsOwn() {
        Activity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        click(quiz, R.id.btn_next_quiz);
        // Next without a choice only shows a toast; the counter stays at 1 and nothing starts.
        assertEquals("Select any One Option.", ShadowToast.getTextOfLatestToast());
        assertEquals("1 of 10", ((TextView) quiz.findViewById(R.id.tv_question_count)).getText().toString());
        assertNull(shadowOf(quiz).getNextStartedActivity());

        RadioButton first = quiz.findViewById(R.id.rb_option_1);
        click(quiz, R.id.rb_option_1);
        click(quiz, R.id.btn_next_quiz);
        assertEquals("2 of 10", ((TextView) quiz.findViewById(R.id.tv_question_count)).getText().toString());
        // Moving to the next question clears the previous check, so an old answer never counts for
        // the new question.
        assertFalse(first.isChecked());
        click(quiz, R.id.rb_option_1);
        assertTrue(first.isChecked());
    }

    @Test
    public void everyAnimalCanBeAsked() {
        Set<Integer> asked = new HashSet<>();
        // Runs up to 40 quizzes of ten questions and stops early once index 26, the last animal,
        // has appeared, to show the random pick can reach the end of the list.
        for (int i = 0; i < 40 && !asked.contains(26); i++) {
            Activity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
            for (int q = 0; q < 10; q++) {
                asked.add(askedAnimal(quiz));
                // Option 1 is picked whether right or wrong; only the asked animals matter here.
                click(quiz, R.id.rb_option_1);
                click(quiz, R.id.btn_next_quiz);
            }
        }
        assertTrue(asked.contains(26));
    }

    @Test
    public void leavingAsksFirst() {
        Activity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        int[] buttons = {R.id.btn_slide_quiz, R.id.btn_gallery_quiz, R.id.btn_contact_quiz};
        Class<?>[] screens = {SlideShowActivity.class, AnimalActivity.class, ContactDetailActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(quiz, buttons[i]);
            // Declining the dialog must start nothing and keep the quiz running.
            answer(DialogInterface.BUTTON_NEGATIVE);
            assertNull(shadowOf(quiz).getNextStartedActivity());
            assertFalse(quiz.isFinishing());
        }
        // Both down and up are sent, as a real key press delivers them.
        quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(quiz.isFinishing());
        // Declining also leaves the quiz on its first question.
        assertEquals("1 of 10", ((TextView) quiz.findViewById(R.id.tv_question_count)).getText().toString());

        quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Confirming after back leads to the gallery and finishes the quiz.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(AnimalActivity.class.getName(), opened(quiz));
        assertTrue(quiz.isFinishing());

        for (int i = 0; i < buttons.length; i++) {
            // A new quiz for each button, since confirming finishes the one it is on.
            Activity other = Robolectric.buildActivity(QuizActivity.class).setup().get();
            click(other, buttons[i]);
            answer(DialogInterface.BUTTON_POSITIVE);
            assertEquals(screens[i].getName(), opened(other));
            assertTrue(other.isFinishing());
        }
    }

    @Test
    public void resultShowsTheBandAndOpensTheScreens() {
        // Score and expected image pairs at the edges of each band: 10 lion, 9 to 6 monkey, 5 to 1
        // dog, 0 donkey.
        int[][] bands = {{10, R.drawable.resultlion}, {9, R.drawable.resultmonkey}, {6, R.drawable.resultmonkey},
                {5, R.drawable.resultdog}, {1, R.drawable.resultdog}, {0, R.drawable.resultdonkey}};
        for (int[] band : bands) {
            assertResult(new Intent().putExtra("Count", band[0]), band[0] + " / 10", band[1]);
        }
        assertButtonsOpen(AnswerActivity.class,
                new int[]{R.id.btn_quiz_answer, R.id.btn_slide_answer, R.id.btn_contact_answer, R.id.btn_gallery_answer},
                QuizActivity.class, SlideShowActivity.class, ContactDetailActivity.class, AnimalActivity.class);
    }

    private static void assertResult(Intent intent, String text, int image) {
        // Builds the result screen directly from an intent with only the Count extra.
        Activity answer = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        assertEquals(text, ((TextView) answer.findViewById(R.id.tv_total_score)).getText().toString());
        assertEquals(image, shadowOf(((ImageView) answer.findViewById(R.id.iv_answer)).getDrawable()).getCreatedFromResId());
    }

    private static void answer(int which) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Leave the quiz?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(which).performClick();
        // The button's click dismisses the dialog through a posted message, so the main looper
        // must run before isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** The AnimalData index of the animal whose picture the question shows. */
    private static int askedAnimal(Activity quiz) {
        // Maps the picture's drawable resource id back to its position in animalImages; an image
        // not in the list gives -1.
        int picture = shadowOf(((ImageView) quiz.findViewById(R.id.iv_item_image_quiz)).getDrawable()).getCreatedFromResId();
        return Arrays.asList(AnimalData.animalImages).indexOf(picture);
    }

    /** The option holding the animal's name, or one that doesn't. */
    private static int choice(Activity quiz, int animal, boolean wrong) {
        for (int option : OPTIONS) {
            boolean right = ((RadioButton) quiz.findViewById(option)).getText().equals(AnimalData.animalNames[animal]);
            // With wrong false this returns the first option whose label equals the name; with
            // wrong true, the first one whose label differs.
            if (right != wrong) {
                return option;
            }
        }
        // Fails the test when no option fits, for example when no label holds the animal's name.
        throw new AssertionError();
    }
}
