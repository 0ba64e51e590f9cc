/*
 * Declares the binding for the premium purchase success screen: the btnLetBegin ImageView, the
 * PremiumSuccessViewModel slot and the static factories. Every inflate variant resolves to
 * inflateInternal with R.layout.fragment_premium_success. bind attaches to a root of that layout
 * that is already inflated. The variants without a component pass DataBindingUtil's default. A
 * subclass fills btnLetBegin and implements setViewModel.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.my_page.premium.PremiumSuccessViewModel;

/**
 * Binding for R.layout.fragment_premium_success: the start button and the view model.
 */
public abstract class FragmentPremiumSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLetBegin;

  @Bindable
  protected PremiumSuccessViewModel mViewModel;

  protected FragmentPremiumSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLetBegin) {
    // The local field count tells the base class how many observables a subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLetBegin = btnLetBegin;
  }

  public abstract void setViewModel(@Nullable PremiumSuccessViewModel viewModel);

  @Nullable
  public PremiumSuccessViewModel getViewModel() {
    // Null until a subclass's setViewModel stores a model.
    return mViewModel;
  }

  @NonNull
  public static FragmentPremiumSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root when attachToRoot is true; otherwise root is used only for
    // layout parameters.
    return ViewDataBinding.<FragmentPremiumSuccessBinding>inflateInternal(inflater, R.layout.fragment_premium_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumSuccessBinding>inflateInternal(inflater, R.layout.fragment_premium_success, null, false, component);
  }

  public static FragmentPremiumSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless view is the root of a fragment_premium_success layout.
    return (FragmentPremiumSuccessBinding)bind(component, view, R.layout.fragment_premium_success);
  }
}
