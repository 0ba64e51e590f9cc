/*
 * Declares the public face of the advice-list screen binding: its two id-bearing views as final
 * fields and the bindable AdviceViewModel, with a concrete subclass supplying setViewModel and the
 * update logic. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * fragment_advice layout, and the bind overloads wrap a view already inflated from it. The forms
 * without a component argument pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.menu.advice.AdviceViewModel;

/**
 * Binding for R.layout.fragment_advice: the advice list, its pull-to-refresh and the
 * AdviceViewModel variable.
 */
public abstract class FragmentAdviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerAdvice;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected AdviceViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the views arrive already
   * cast from the subclass's mapped array.
   */
  protected FragmentAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerAdvice, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerAdvice = recyclerAdvice;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable AdviceViewModel viewModel);

  @Nullable
  public AdviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes the default component through the deprecated overload, so all inflate paths share one
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdviceBinding>inflateInternal(inflater, R.layout.fragment_advice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a root that has no parent, for the caller to place.
    return ViewDataBinding.<FragmentAdviceBinding>inflateInternal(inflater, R.layout.fragment_advice, null, false, component);
  }

  public static FragmentAdviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to build for this view.
    return (FragmentAdviceBinding)bind(component, view, R.layout.fragment_advice);
  }
}
