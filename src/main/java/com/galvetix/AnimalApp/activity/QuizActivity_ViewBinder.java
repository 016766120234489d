/*
 * Binds a QuizActivity by constructing a QuizActivityUnbinder, which does all lookup and listener
 * setup, and returns it for a later unbind.
 */
package com.galvetix.AnimalApp.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuizActivity_ViewBinder implements ViewBinder<QuizActivity> {
  @Override
  public Unbinder bind(Finder finder, QuizActivity target, Object source) {
    return new QuizActivityUnbinder<>(target, finder, source);
  }
}
