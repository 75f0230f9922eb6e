/*
 * Runs an action mode whose title, subtitle and custom view live in an ActionBarContextView and
 * whose menu events go to an ActionHandler.Callback. The constructor builds a MenuBuilder from the
 * context view's context and stores this object in it. onMenuItemSelected forwards a selection to
 * onActionItemClicked, and a menu mode change re-runs onPrepareActionMode through invalidate().
 * Text getters and setters read and write the context view directly, and finish() reports
 * destruction to the callback.
 */
package app.actionmode;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * An {@link ActionHandler} shown in an {@link ActionBarContextView} that forwards
 * its menu events to an {@link ActionHandler.Callback}.
 */
public final class StandaloneActionMode extends ActionHandler implements MenuBuilder.Callback {
  public final Context context;
  public final ActionBarContextView contextView;
  public final ActionHandler.Callback callback;
  public final MenuBuilder menu;

  public WeakReference<View> customViewRef;
  public boolean finished;

  public StandaloneActionMode(Context context,
      ActionBarContextView contextView, ActionHandler.Callback callback) {
    this.context = context;
    this.contextView = contextView;
    this.callback = callback;
    MenuBuilder menu =
        new MenuBuilder(contextView.getContext());
    menu.l = 1;
    this.menu = menu;
    menu.e = this;
  }

  @Override
  public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
    return callback.onActionItemClicked(this, item);
  }

  @Override
  public final void onMenuModeChange(MenuBuilder menu) {
    // The callback prepares the menu before the context view's presenter is touched; that
    // presenter may be null, and then only the prepare step runs.
    invalidate();
    androidx.appcompat.widget.c_2 presenter = contextView.d;
    if (presenter != null) {
      presenter.n();
    }
  }

  @Override
  public final void finish() {
    // The first call sets finished, so any later call returns here and onDestroyActionMode is not
    // invoked again.
    if (finished) {
      return;
    }
    finished = true;
    callback.onDestroyActionMode(this);
  }

  @Override
  public final View getCustomView() {
    Reference<View> reference = customViewRef;
    // Returns null if no view was set, if setCustomView(null) cleared it, or if the weakly held
    // view has been collected.
    return reference != null ? reference.get() : null;
  }

  @Override
  public final MenuBuilder getMenu() {
    return menu;
  }

  @Override
  public final MenuInflater getMenuInflater() {
    // Each call builds a new inflater from the context view's context, not from the context given
    // to the constructor.
    return new ActionModeMenuInflater(contextView.getContext());
  }

  @Override
  public final CharSequence getSubtitle() {
    return contextView.getSubtitle();
  }

  @Override
  public final CharSequence getTitle() {
    return contextView.getTitle();
  }

  @Override
  public final void invalidate() {
    // The same menu instance is handed to the callback on every call, so changes it makes persist
    // between prepares.
    callback.onPrepareActionMode(this, menu);
  }

  @Override
  public final boolean isTitleOptional() {
    return contextView.t;
  }

  @Override
  public final void setCustomView(View view) {
    contextView.setCustomView(view);
    customViewRef = (view != null) ? new WeakReference<>(view) : null;
  }

  @Override
  public final void setSubtitleRes(int resId) {
    // The resource is resolved with the constructor's context, then routed through setSubtitle so
    // both paths end in the context view.
    setSubtitle(context.getString(resId));
  }

  @Override
  public final void setSubtitle(CharSequence subtitle) {
    contextView.setSubtitle(subtitle);
  }

  @Override
  public final void setTitleRes(int resId) {
    // Resolved with the constructor's context and passed to setTitle, like setSubtitleRes.
    setTitle(context.getString(resId));
  }

  @Override
  public final void setTitle(CharSequence title) {
    contextView.setTitle(title);
  }

  @Override
  public final void setTitleOptional(boolean titleOptional) {
    // Keeps the inherited flag and the context view in step; isTitleOptional() reads the view, not
    // this field.
    this.titleOptional = titleOptional;
    contextView.setTitleOptional(titleOptional);
  }
}
