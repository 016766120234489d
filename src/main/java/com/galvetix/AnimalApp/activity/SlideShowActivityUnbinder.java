/*
 * Binds the slideshow screen. The ViewFlipper goes straight into the activity's viewFlipper field,
 * and the gallery, contact and quiz buttons get debounced click listeners that call buttonClick
 * with the tapped view. unbind clears the field, removes the three listeners and nulls target, and
 * throws if called again.
 */
package com.galvetix.AnimalApp.activity;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvetix.AnimalBook.R;

public class SlideShowActivityUnbinder<T extends SlideShowActivity> implements Unbinder {
  protected T target;

  private View galleryButton;

  private View contactButton;

  private View quizButton;

  public SlideShowActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The flipper gets no listener, so no extra reference to it is kept.
    target.viewFlipper = finder.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    view = finder.findRequiredView(source, R.id.btn_gallery_slide, "method 'buttonClick'");
    galleryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_contact_slide, "method 'buttonClick'");
    contactButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_quiz_slide, "method 'buttonClick'");
    quizButton = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewFlipper = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    galleryButton.setOnClickListener(null);
    galleryButton = null;
    contactButton.setOnClickListener(null);
    contactButton = null;
    quizButton.setOnClickListener(null);
    quizButton = null;

    this.target = null;
  }
}
