/*
 * Wires four views of a SizeDetailActivity into its fields and clears them again: the constructor
 * looks up each view by id in a source view and casts it, and unbind nulls the fields so the
 * activity no longer holds them. unbind works once per binding object; a second call throws.
 */
package com.beltalia.mall.cn.ui.activity.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class SizeDetailActivity_ViewBinding implements Unbinder {
  private SizeDetailActivity target;

  @UiThread
  public SizeDetailActivity_ViewBinding(SizeDetailActivity target) {
    // With no source given, the lookups search the whole window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SizeDetailActivity_ViewBinding(SizeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view has
    // the wrong type, so the layout and the field types must agree.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mContents = Utils.findRequiredViewAsType(source, R.id.contents, "field 'mContents'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SizeDetailActivity target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a second unbind hits
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mName = null;
    target.mContents = null;
  }
}
