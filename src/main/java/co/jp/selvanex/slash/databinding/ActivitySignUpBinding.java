/*
 * Base binding for the sign-up layout. It exposes no views as fields and carries only the
 * RegisterViewModel variable, which the subclass sets through setViewModel. Callers create it with
 * inflate or bind: the short overloads pass DataBindingUtil.getDefaultComponent() to the long
 * ones, which give R.layout.activity_sign_up to ViewDataBinding.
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
import co.jp.selvanex.slash.ui.login.resgister.RegisterViewModel;

/**
 * Binding for R.layout.activity_sign_up and its RegisterViewModel variable.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
  /**
   * Null until a model is set through the subclass. getViewModel returns it unchanged.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * Takes no view arguments, since no view in this layout is exposed to callers.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be the parent that receives the inflated layout.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the layout with no parent. The caller attaches the returned root view.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_sign_up for this cast to hold.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
