/*
 * Declares the premium status screen's binding: one back-button TextView field, the
 * PremiumInfoViewModel slot and the static factories. Each inflate overload ends in
 * inflateInternal with R.layout.fragment_premium_info, and bind wraps a view of that layout. The
 * overloads without a component use DataBindingUtil's default. FragmentPremiumInfoBindingImpl
 * supplies the view from slot 1 and implements setViewModel.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.my_page.premium.PremiumInfoViewModel;

/**
 * Binding for R.layout.fragment_premium_info: the back button above the premium status.
 */
public abstract class FragmentPremiumInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @Bindable
  protected PremiumInfoViewModel mViewModel;

  protected FragmentPremiumInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack) {
    // The local field count sizes the observer slots; the subclass passes 0 because nothing on
    // this screen is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
  }

  public abstract void setViewModel(@Nullable PremiumInfoViewModel viewModel);

  @Nullable
  public PremiumInfoViewModel getViewModel() {
    // Null until FragmentPremiumInfoBindingImpl.setViewModel stores a model.
    return mViewModel;
  }

  @NonNull
  public static FragmentPremiumInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a root is given with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentPremiumInfoBinding>inflateInternal(inflater, R.layout.fragment_premium_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumInfoBinding>inflateInternal(inflater, R.layout.fragment_premium_info, null, false, component);
  }

  public static FragmentPremiumInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a fragment_premium_info layout.
    return (FragmentPremiumInfoBinding)bind(component, view, R.layout.fragment_premium_info);
  }
}
