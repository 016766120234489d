/*
 * Gives Butter Knife the binder for AnswerActivity: bind hands target, finder and source to a new
 * AnswerActivityUnbinder.
 */
package com.galvetix.AnimalApp.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnswerActivity_ViewBinder implements ViewBinder<AnswerActivity> {
  @Override
  public Unbinder bind(Finder finder, final AnswerActivity target, Object source) {
    return new AnswerActivityUnbinder<>(target, finder, source);
  }
}
