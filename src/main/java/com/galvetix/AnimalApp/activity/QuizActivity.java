/*
 * Runs a ten-question picture quiz. onCreate draws ten distinct indices into AnimalData, then
 * showQuestion displays the image and four answer texts for the current one. A tapped option goes
 * through buttonClick, which keeps at most one option checked, and the next button scores the
 * checked option against the animal's name before moving on. After the tenth question the score
 * goes to AnswerActivity under the extra Count. Leaving through a navigation button or back asks
 * for confirmation first.
 */
package com.galvetix.AnimalApp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvetix.AnimalApp.base.BaseAnimalActivity;
import com.galvetix.AnimalApp.data.AnimalData;
import com.galvetix.AnimalBook.R;

import java.util.Random;

/**
 * An {@link BaseAnimalActivity} subclass.
 */

public class QuizActivity extends BaseAnimalActivity {

    @BindView(R.id.rb_option_1)
    RadioButton rbOption1;
    @BindView(R.id.rb_option_2)
    RadioButton rbOption2;
    @BindView(R.id.rb_option_3)
    RadioButton rbOption3;
    @BindView(R.id.rb_option_4)
    RadioButton rbOption4;

    /**
     * Position in animalIndices of the question on screen, from 0 to 9.
     */
    private int questionIndex = 0;
    /**
     * Count of correct answers, from 0 to 10; it is only passed on when the quiz finishes.
     */
    private int score = 0;
    /**
     * Each entry is an index into the AnimalData arrays; generateQuestions fills them before the
     * first showQuestion.
     */
    private int[] animalIndices = new int[10];

    public QuizActivity() {
    }

    private void confirmExitTo(final Intent intent) {
        // The dialog cannot be dismissed by tapping outside it. Yes leaves for the given screen;
        // No closes the dialog and the quiz resumes with its progress intact.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.quiz_title));
        builder.setMessage(getString(R.string.quiz_exit_message)).setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openScreen(intent, true);
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    private void goToNextQuestion(View view) {
        // Nothing is scored until an option is checked, so a question cannot be skipped.
        if (!rbOption1.isChecked() && !rbOption2.isChecked() && !rbOption3.isChecked() && !rbOption4.isChecked()) {
            Toast.makeText(getApplicationContext(), "Select any One Option.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Indices 0 to 8 score and advance. For example, at index 8 the answer is scored, the
        // index becomes 9, the tenth question shows and the next button switches to the finish
        // image.
        if (questionIndex < 9) {
            scoreAnswer(rbOption1);
            scoreAnswer(rbOption2);
            scoreAnswer(rbOption3);
            scoreAnswer(rbOption4);
            questionIndex++;
            showQuestion();
            if (questionIndex == 9)
                view.setBackgroundResource(R.drawable.finish_selector);
        } else {
            // At index 9 the last answer is scored and the total goes to AnswerActivity instead of
            // another question.
            scoreAnswer(rbOption1);
            scoreAnswer(rbOption2);
            scoreAnswer(rbOption3);
            scoreAnswer(rbOption4);
            openScreen(
                    new Intent(QuizActivity.this, AnswerActivity.class).putExtra("Count", score), true);
        }
    }

    private void scoreAnswer(RadioButton option) {
        // Compares against the animal on screen: only a checked option whose text equals that
        // animal's name adds a point.
        int i = animalIndices[questionIndex];
        if (option.isChecked()) {
            if (option.getText().equals(AnimalData.animalNames[i])) {
                score++;
            }
        }
    }

    @OnClick
    public void buttonClick(View v) {
        // Option ids pass the tapped button first to clearOtherOptions. The next button passes its
        // own view so its image can change. The three navigation buttons leave only after
        // confirmation.
        switch (v.getId()) {
            case R.id.rb_option_1:
                clearOtherOptions(rbOption1, rbOption2, rbOption3, rbOption4);
                break;
            case R.id.rb_option_2:
                clearOtherOptions(rbOption2, rbOption1, rbOption3, rbOption4);
                break;
            case R.id.rb_option_3:
                clearOtherOptions(rbOption3, rbOption2, rbOption1, rbOption4);
                break;
            case R.id.rb_option_4:
                clearOtherOptions(rbOption4, rbOption2, rbOption3, rbOption1);
                break;
            case R.id.btn_next_quiz:
                goToNextQuestion(v);
                break;

            case R.id.btn_slide_quiz:
                confirmExitTo(new Intent(QuizActivity.this, SlideShowActivity.class));
                break;
            case R.id.btn_gallery_quiz:
                confirmExitTo(new Intent(QuizActivity.this, AnimalActivity.class));
                break;
            case R.id.btn_contact_quiz:
                confirmExitTo(new Intent(QuizActivity.this, ContactDetailActivity.class));
                break;
        }

    }

    // Unchecks the other options when the tapped one is checked, so only one choice stands
    private void clearOtherOptions(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4) {
        if (option1.isChecked()) {
            option2.setChecked(false);
            option3.setChecked(false);
            option4.setChecked(false);
        }
    }

    // Picks 10 distinct animal indices out of all AnimalData entries
    private void generateQuestions() {
        Random rand = new Random();
        for (int i = 0; i < 10; i++) {
            // Draws over every AnimalData entry. Their count must stay at 10 or more, or the retry
            // loop never ends.
            animalIndices[i] = rand.nextInt(AnimalData.animalNames.length);
            Log.i("Rand" + i, "" + animalIndices[i]);
            // A draw equal to any earlier entry steps i back so that slot is drawn again; for
            // example, draws of 3, 7, 3 rewind at i = 2 and redraw that slot.
            for (int j = 0; j < i; j++) {
                if (animalIndices[j] == animalIndices[i]) {
                    i--;
                    break;
                }
            }
        }
    }

    private void showQuestion() {
        ImageView ivAnimalImage = findViewById(R.id.iv_item_image_quiz);
        TextView question_count = findViewById(R.id.tv_question_count);
        Log.v("DATA - SIZEEEE", String.valueOf(animalIndices.length));
        Log.v("DATA - POSITION", String.valueOf(questionIndex));
        // The question shown is the animal at animalIndices[questionIndex], not questionIndex
        // itself.
        int i = animalIndices[questionIndex];
        animateOptions();

        // Shows a count that starts at 1, so questionIndex 0 reads "1 of 10".
        question_count.setText(String.format("%s of 10", (questionIndex + 1)));
        question_count.setTypeface(Typeface.createFromAsset(getAssets(), "font/Amerika Sans.ttf"));
        ivAnimalImage.setImageResource(AnimalData.animalImages[i]);
        // Choice texts come from animalChoices for this animal; scoreAnswer later compares the
        // checked one with animalNames.
        rbOption1.setText(AnimalData.animalChoices[i][0]);
        rbOption2.setText(AnimalData.animalChoices[i][1]);
        rbOption3.setText(AnimalData.animalChoices[i][2]);
        rbOption4.setText(AnimalData.animalChoices[i][3]);
        // All options are unchecked so the previous answer does not carry over to the new
        // question.
        rbOption1.setChecked(false);
        rbOption2.setChecked(false);
        rbOption3.setChecked(false);
        rbOption4.setChecked(false);
    }

    private void animateOptions() {
        {
            // One loaded animation is reset and started on all four options so they animate
            // together.
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
            animation.reset();
            rbOption1.clearAnimation();
            rbOption1.startAnimation(animation);

            rbOption2.clearAnimation();
            rbOption2.startAnimation(animation);

            rbOption3.clearAnimation();
            rbOption3.startAnimation(animation);

            rbOption4.clearAnimation();
            rbOption4.startAnimation(animation);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the navigation buttons and leads to
        // AnimalActivity.
        confirmExitTo(new Intent(QuizActivity.this, AnimalActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_quiz;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The indices must exist before showQuestion reads animalIndices[0].
        generateQuestions();
        showQuestion();
    }
}
