/*
 * Shows the quiz score passed in the Count extra as a value out of 10, with a picture chosen by
 * score band, and offers buttons that lead to the quiz, slideshow, contact or gallery screens.
 */
package com.galvetix.AnimalApp.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvetix.AnimalApp.base.BaseAnimalActivity;
import com.galvetix.AnimalBook.R;

public class AnswerActivity extends BaseAnimalActivity {

    @BindView(R.id.tv_total_score)
    TextView tvTitle;
    @BindView(R.id.iv_answer)
    ImageView ivResult;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_answer;
    }

    @OnClick
    public void buttonClick(View view) {

        Intent i = null;

        switch (view.getId()) {

            case R.id.btn_quiz_answer:
                i = new Intent(AnswerActivity.this, QuizActivity.class);
                break;
            case R.id.btn_slide_answer:
                i = new Intent(AnswerActivity.this, SlideShowActivity.class);
                break;
            case R.id.btn_contact_answer:
                i = new Intent(AnswerActivity.this, ContactDetailActivity.class);
                break;
            case R.id.btn_gallery_answer:
                i = new Intent(AnswerActivity.this, AnimalActivity.class);
                break;
            // Unlisted ids return early, so openScreen is never reached with the null intent.
            default:
                return;

        }

        openScreen(i, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra gives 0, which falls into the lowest band.
        int count = this.getIntent().getIntExtra("Count", 0);
        String resultText = count + " / 10";
        int icon;

        // Bands: exactly 10 shows the lion, any other value above 5 (6 to 9, or anything over 10)
        // the monkey, 1 to 5 the dog, and 0 or below the donkey; for example, 7 gives the monkey
        // and the text "7 / 10".
        if (count == 10) {

            icon = R.drawable.resultlion;

        } else if (count > 5) {

            icon = R.drawable.resultmonkey;

        } else if (count <= 5 && count > 0) {

            icon = R.drawable.resultdog;

        } else {

            icon = R.drawable.resultdonkey;
        }

        ivResult.setImageResource(icon);
        tvTitle.setText(resultText);
        // The font is read from the app's assets each time the screen is created and is applied
        // only to the score text.
        Typeface type = Typeface.createFromAsset(getAssets(), "font/Amerika Sans.ttf");
        tvTitle.setTypeface(type);

    }

}
