/*
 * Base binding for the forgot-password layout, which exposes no views by id, so it carries only
 * the ForgotPasswordViewModel variable and leaves setViewModel to the subclass. The inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.activity_forgot_password, using
 * the default component when none is passed; bind wraps a view already inflated from it.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.login.forgot.ForgotPasswordViewModel;

/**
 * Binding for R.layout.activity_forgot_password and its ForgotPasswordViewModel variable.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  /**
   * Forwards straight to ViewDataBinding, since there are no view fields to set.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int
      _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the layout params and becomes the parent only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_forgot_password layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this binding type for the layout id.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
