/*
 * Gives Butter Knife the binder for AnimalActivity: bind hands target, finder and source to a new
 * AnimalActivityUnbinder.
 */
package com.galvetix.AnimalApp.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnimalActivity_ViewBinder implements ViewBinder<AnimalActivity> {
  @Override
  public Unbinder bind(Finder finder, final AnimalActivity target, Object source) {
    return new AnimalActivityUnbinder<>(target, finder, source);
  }
}
