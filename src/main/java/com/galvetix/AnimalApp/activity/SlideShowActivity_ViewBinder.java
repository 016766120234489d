/*
 * Binds a SlideShowActivity by building a SlideShowActivityUnbinder, whose constructor does every
 * lookup, and returns it so the bindings can be cleared later.
 */
package com.galvetix.AnimalApp.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SlideShowActivity_ViewBinder implements ViewBinder<SlideShowActivity> {
  @Override
  public Unbinder bind(Finder finder, SlideShowActivity target, Object source) {
    return new SlideShowActivityUnbinder<>(target, finder, source);
  }
}
