/*
 * Declares the typed view fields and the view model slot for the English question screen, plus the
 * static entry points that create or attach its binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_english, and the overloads without a
 * component pass DataBindingUtil's default. bind wraps a view of that layout that is already
 * inflated. FragmentEnglishBindingImpl fills the final fields from its slot array and implements
 * setViewModel.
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
import co.jp.selvanex.slash.ui.main.menu.english.EnglishViewModel;

/**
 * Binding for R.layout.fragment_english: the question list, its pull-to-refresh and the
 * EnglishViewModel variable.
 */
public abstract class FragmentEnglishBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerMenuEnglish;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected EnglishViewModel mViewModel;

  protected FragmentEnglishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerMenuEnglish, SwipeRefreshLayout swipeRefresh) {
    // _localFieldCount sizes the table of observers that the base class keeps for observable
    // fields; the concrete class passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerMenuEnglish = recyclerMenuEnglish;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable EnglishViewModel viewModel);

  @Nullable
  public EnglishViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static FragmentEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnglishBinding>inflateInternal(inflater, R.layout.fragment_english, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the tree is created detached, so its root layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<FragmentEnglishBinding>inflateInternal(inflater, R.layout.fragment_english, null, false, component);
  }

  public static FragmentEnglishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnglishBinding bind(@NonNull View view, @Nullable Object component) {
    // The result has this type only when view is the root of a fragment_english layout.
    return (FragmentEnglishBinding)bind(component, view, R.layout.fragment_english);
  }
}
