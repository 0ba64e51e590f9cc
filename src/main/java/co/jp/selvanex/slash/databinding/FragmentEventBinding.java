/*
 * Declares the typed views and the EventViewModel slot for the event menu screen, plus the static
 * factories that inflate or attach it. The non-deprecated inflate and bind overloads delegate to
 * the deprecated ones with DataBindingUtil's default component. Those end in inflateInternal or
 * the base bind with R.layout.fragment_event. A subclass must pass the views found in its slot
 * array to the constructor and implement setViewModel.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.menu.event.EventViewModel;

/**
 * Binding for R.layout.fragment_event: the event rows container, the search result list, the pull-
 * to-refresh and the view model.
 */
public abstract class FragmentEventBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RecyclerView recyclerMenuEvent2;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected EventViewModel mViewModel;

  /**
   * Each parameter is assigned once to a final field. The subclass chooses which mapped view goes
   * to each parameter, so those views must have the types declared here.
   */
  protected FragmentEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContainer, RecyclerView recyclerMenuEvent2, SwipeRefreshLayout
      swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.recyclerMenuEvent2 = recyclerMenuEvent2;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable EventViewModel viewModel);

  @Nullable
  public EventViewModel getViewModel() {
    // Null unless a subclass's setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentEventBinding>inflateInternal(inflater, R.layout.fragment_event, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEventBinding>inflateInternal(inflater, R.layout.fragment_event, null, false, component);
  }

  public static FragmentEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_event layout.
    return (FragmentEventBinding)bind(component, view, R.layout.fragment_event);
  }
}
