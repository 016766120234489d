/*
 * Gives Butter Knife the binder for ContactDetailActivity: bind hands target, finder and source to
 * a new ContactDetailActivityUnbinder.
 */
package com.galvetix.AnimalApp.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactDetailActivity_ViewBinder implements ViewBinder<ContactDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, final ContactDetailActivity target, Object source) {
    return new ContactDetailActivityUnbinder<>(target, finder, source);
  }
}
