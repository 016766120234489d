/*
 * Binds the detail screen's single close button to a debounced listener that calls the activity's
 * no-argument buttonClick, and removes that listener on unbind.
 */
package com.galvetix.AnimalApp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvetix.AnimalBook.R;

public class ItemDetailActivityUnbinder<T extends ItemDetailActivity> implements Unbinder {
  protected T target;

  private View closeButton;

  public ItemDetailActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_close_detail, "method 'buttonClick'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This buttonClick takes no view, since the close button is its only caller here.
        target.buttonClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    closeButton.setOnClickListener(null);
    closeButton = null;

    this.target = null;
  }
}
