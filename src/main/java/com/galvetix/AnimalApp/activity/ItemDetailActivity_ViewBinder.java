/*
 * Gives Butter Knife the binder for ItemDetailActivity: bind hands target, finder and source to a
 * new ItemDetailActivityUnbinder.
 */
package com.galvetix.AnimalApp.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ItemDetailActivity_ViewBinder implements ViewBinder<ItemDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, final ItemDetailActivity target, Object source) {
    return new ItemDetailActivityUnbinder<>(target, finder, source);
  }
}
