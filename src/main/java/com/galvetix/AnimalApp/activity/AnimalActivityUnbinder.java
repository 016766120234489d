/*
 * Connects the animal gallery screen's views to its activity through ButterKnife. The constructor
 * looks up each view in the source and stores four of them in the activity's fields. It attaches
 * listeners that pass touches to viewTouch and clicks to buttonClick, and keeps its own reference
 * to every view it gave a listener, so unbind can later detach them. The constructor runs once
 * before unbind, and unbind may run only once: a second call finds target already cleared and
 * throws.
 */
package com.galvetix.AnimalApp.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvetix.AnimalBook.R;

public class AnimalActivityUnbinder<T extends AnimalActivity> implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled at the end of unbind, which
   * lets a repeated unbind be detected.
   */
  protected T target;

  /**
   * Held so unbind can remove the touch listener after target.ivAnimal has already been nulled.
   */
  private View animalImageView;

  private View nextView;

  private View backView;

  private View mainLayoutView;

  /**
   * The slide, contact, quiz, sound and detail buttons have no activity field, so these references
   * are the only way unbind can reach them.
   */
  private View slideButton;

  private View contactButton;

  private View quizButton;

  private View soundButton;

  private View detailButton;

  public AnimalActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails, naming the quoted field and method in its message, if the id is
    // absent from the layout, so a renamed id shows up here at bind time.
    view = finder.findRequiredView(source, R.id.iv_item_image_animal, "field 'ivAnimal' and method 'viewTouch'");
    target.ivAnimal = finder.castView(view, R.id.iv_item_image_animal, "field 'ivAnimal'", ImageView.class);
    animalImageView = view;
    // The boolean from viewTouch is returned to Android as whether the touch was consumed; the
    // main layout below uses the same handler.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.viewTouch(event);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'buttonClick'");
    target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    nextView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after a previous one, so a
    // quick double tap calls buttonClick once; every button here shares buttonClick, which
    // receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'buttonClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_main_animal, "field 'rlMainLayout' and method 'viewTouch'");
    target.rlMainLayout = finder.castView(view, R.id.rl_main_animal, "field 'rlMainLayout'", RelativeLayout.class);
    mainLayoutView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.viewTouch(event);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_slide_animal, "method 'buttonClick'");
    slideButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_contact_animal, "method 'buttonClick'");
    contactButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_quiz_animal, "method 'buttonClick'");
    quizButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sound_animal, "method 'buttonClick'");
    soundButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_detail_animal, "method 'buttonClick'");
    detailButton = view;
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
    // Rejects a second unbind, since the first one nulls this.target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAnimal = null;
    target.ivNext = null;
    target.ivBack = null;
    target.rlMainLayout = null;

    // Each anonymous listener captures target, so listeners are removed to stop the views from
    // keeping the activity reachable.
    animalImageView.setOnTouchListener(null);
    animalImageView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
    mainLayoutView.setOnTouchListener(null);
    mainLayoutView = null;
    slideButton.setOnClickListener(null);
    slideButton = null;
    contactButton.setOnClickListener(null);
    contactButton = null;
    quizButton.setOnClickListener(null);
    quizButton = null;
    soundButton.setOnClickListener(null);
    soundButton = null;
    detailButton.setOnClickListener(null);
    detailButton = null;

    this.target = null;
  }
}
