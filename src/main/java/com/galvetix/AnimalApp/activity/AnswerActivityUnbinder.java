/*
 * Binds the answer screen. ivResult and tvTitle are looked up and cast straight into the
 * activity's fields, and four buttons get debounced click listeners that each call buttonClick
 * with the tapped view. unbind clears the two fields, detaches the four listeners and nulls
 * target, so calling it a second time throws.
 */
package com.galvetix.AnimalApp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvetix.AnimalBook.R;

public class AnswerActivityUnbinder<T extends AnswerActivity> implements Unbinder {
  protected T target;

  private View slideButton;

  private View contactButton;

  private View quizButton;

  private View galleryButton;

  public AnswerActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and fails if the id is missing; these two
    // views get no listener, so no extra reference is kept for them.
    target.ivResult = finder.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivResult'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_slide_answer, "method 'buttonClick'");
    slideButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_contact_answer, "method 'buttonClick'");
    contactButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_quiz_answer, "method 'buttonClick'");
    quizButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_gallery_answer, "method 'buttonClick'");
    galleryButton = view;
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
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivResult = null;
    target.tvTitle = null;

    // Each listener captures target, so it is removed before the view reference is dropped;
    // otherwise the view would keep the activity reachable.
    slideButton.setOnClickListener(null);
    slideButton = null;
    contactButton.setOnClickListener(null);
    contactButton = null;
    quizButton.setOnClickListener(null);
    quizButton = null;
    galleryButton.setOnClickListener(null);
    galleryButton = null;

    this.target = null;
  }
}
