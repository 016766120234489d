/*
 * Binds the contact screen by attaching a debounced click listener to eleven views: three
 * navigation buttons plus the icons and text views for the contact channels. Each listener passes
 * the tapped view to the activity's buttonClick. None of these views is stored in an activity
 * field; the unbinder keeps its own reference to each one so unbind can detach every listener. All
 * binding happens in the constructor, and unbind works once, throwing on a second call because it
 * nulls target at the end.
 */
package com.galvetix.AnimalApp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvetix.AnimalBook.R;

public class ContactDetailActivityUnbinder<T extends ContactDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind relies on this to reject a repeated
   * call.
   */
  protected T target;

  private View slideButton;

  private View galleryButton;

  private View quizButton;

  /**
   * The eight views from here on are the contact channel controls. Since all of them share one
   * handler, buttonClick receives the view itself so it can tell them apart by id.
   */
  private View twitterView;

  private View callView;

  private View facebookView;

  private View mailView;

  private View skypeView;

  private View callOutView;

  private View callIndiaView;

  private View mailTextView;

  public ContactDetailActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting the description in its message, if the id is missing, so
    // every id bound below must exist in the contact layout.
    view = finder.findRequiredView(source, R.id.btn_slide_contact, "method 'buttonClick'");
    slideButton = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not fire buttonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_gallery_contact, "method 'buttonClick'");
    galleryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_quiz_contact, "method 'buttonClick'");
    quizButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_twitter_contact, "method 'buttonClick'");
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_call_contact, "method 'buttonClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fb_contact, "method 'buttonClick'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mail_contact, "method 'buttonClick'");
    mailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_skype_contact, "method 'buttonClick'");
    skypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call_out, "method 'buttonClick'");
    callOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call_india, "method 'buttonClick'");
    callIndiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mail_contact, "method 'buttonClick'");
    mailTextView = view;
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
    // Throws on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are removed because each one captures target; views still holding them would keep
    // the activity reachable.
    slideButton.setOnClickListener(null);
    slideButton = null;
    galleryButton.setOnClickListener(null);
    galleryButton = null;
    quizButton.setOnClickListener(null);
    quizButton = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    callView.setOnClickListener(null);
    callView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    mailView.setOnClickListener(null);
    mailView = null;
    skypeView.setOnClickListener(null);
    skypeView = null;
    callOutView.setOnClickListener(null);
    callOutView = null;
    callIndiaView.setOnClickListener(null);
    callIndiaView = null;
    mailTextView.setOnClickListener(null);
    mailTextView = null;

    // Nulling target last marks the bindings as cleared.
    this.target = null;
  }
}
