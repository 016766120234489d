/*
 * Binds the quiz screen. The four option radio buttons are stored in rbOption1 to rbOption4 and,
 * like the slide, gallery, contact and next buttons, get a debounced click listener that passes
 * the tapped view to buttonClick. Each bound view is also kept here so unbind can remove its
 * listener. unbind clears the four option fields, detaches all eight listeners and nulls target,
 * so a second call throws.
 */
package com.galvetix.AnimalApp.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvetix.AnimalBook.R;

public class QuizActivityUnbinder<T extends QuizActivity> implements Unbinder {
  protected T target;

  private View option1View;

  private View option2View;

  private View option3View;

  private View option4View;

  private View slideButton;

  private View galleryButton;

  private View contactButton;

  private View nextButton;

  public QuizActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting the description, if the id is missing; castView then
    // requires a RadioButton before storing it in the activity field.
    view = finder.findRequiredView(source, R.id.rb_option_1, "field 'rbOption1' and method 'buttonClick'");
    target.rbOption1 = finder.castView(view, R.id.rb_option_1, "field 'rbOption1'", RadioButton.class);
    option1View = view;
    // Options go through buttonClick so the activity can uncheck the others. Because the listener
    // debounces, a tap that comes too soon after a previous click never reaches buttonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_option_2, "field 'rbOption2' and method 'buttonClick'");
    target.rbOption2 = finder.castView(view, R.id.rb_option_2, "field 'rbOption2'", RadioButton.class);
    option2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_option_3, "field 'rbOption3' and method 'buttonClick'");
    target.rbOption3 = finder.castView(view, R.id.rb_option_3, "field 'rbOption3'", RadioButton.class);
    option3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_option_4, "field 'rbOption4' and method 'buttonClick'");
    target.rbOption4 = finder.castView(view, R.id.rb_option_4, "field 'rbOption4'", RadioButton.class);
    option4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_slide_quiz, "method 'buttonClick'");
    slideButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_gallery_quiz, "method 'buttonClick'");
    galleryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_contact_quiz, "method 'buttonClick'");
    contactButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    // The next button passes its own view, which the activity uses to change its background on the
    // last question.
    view = finder.findRequiredView(source, R.id.btn_next_quiz, "method 'buttonClick'");
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Option fields are cleared first. Then the listeners, each capturing target, are removed so
    // the views no longer keep the activity reachable.
    target.rbOption1 = null;
    target.rbOption2 = null;
    target.rbOption3 = null;
    target.rbOption4 = null;

    option1View.setOnClickListener(null);
    option1View = null;
    option2View.setOnClickListener(null);
    option2View = null;
    option3View.setOnClickListener(null);
    option3View = null;
    option4View.setOnClickListener(null);
    option4View = null;
    slideButton.setOnClickListener(null);
    slideButton = null;
    galleryButton.setOnClickListener(null);
    galleryButton = null;
    contactButton.setOnClickListener(null);
    contactButton = null;
    nextButton.setOnClickListener(null);
    nextButton = null;

    // Nulling target last marks the bindings as cleared.
    this.target = null;
  }
}
