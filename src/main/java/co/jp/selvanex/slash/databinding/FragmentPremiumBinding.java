/*
 * Exposes the back button, the price text and the subscribe button of the premium purchase screen
 * as final fields, and holds the PremiumViewModel. It also offers the static ways to inflate or
 * attach the layout. The overloads without a component fill in DataBindingUtil's default and call
 * the deprecated ones, which use R.layout.fragment_premium. All three views are typed as TextView.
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
import co.jp.selvanex.slash.ui.main.my_page.premium.PremiumViewModel;

/**
 * Binding for R.layout.fragment_premium: the back button, the subscription price and the subscribe
 * button.
 */
public abstract class FragmentPremiumBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnPremiumSubscribe;

  @NonNull
  public final TextView tvPremiumPrice;

  @Bindable
  protected PremiumViewModel mViewModel;

  /**
   * The views arrive in field name order (btnBack, btnPremiumSubscribe, tvPremiumPrice).
   * FragmentPremiumBindingImpl follows this order by passing slots 1, 3 and 2.
   */
  protected FragmentPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack,
      TextView btnPremiumSubscribe,
      TextView tvPremiumPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnPremiumSubscribe = btnPremiumSubscribe;
    this.tvPremiumPrice = tvPremiumPrice;
  }

  public abstract void setViewModel(@Nullable PremiumViewModel viewModel);

  @Nullable
  public PremiumViewModel getViewModel() {
    // Returns the model last stored by setViewModel; FragmentPremiumBindingImpl keeps no other
    // copy.
    return mViewModel;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the tree is created detached and is not added anywhere.
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, null, false, component);
  }

  public static FragmentPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a fragment_premium layout.
    return (FragmentPremiumBinding)bind(component, view, R.layout.fragment_premium);
  }
}
