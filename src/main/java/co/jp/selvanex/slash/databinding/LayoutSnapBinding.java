/*
 * Typed binding for the layout_snap layout. It holds the layout's RecyclerView and TextView plus a
 * bindable SnapViewModel, and its static helpers inflate the layout or bind an existing view to
 * it. The concrete subclass supplies setViewModel and the actual binding work, so callers get an
 * instance through inflate or bind and then set the view model.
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
import androidx.recyclerview.widget.RecyclerView;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.menu.SnapViewModel;

public abstract class LayoutSnapBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final TextView tvItemMenuVideo;

  @Bindable
  protected SnapViewModel mViewModel;

  /**
   * The views arrive already resolved by the subclass, and _localFieldCount tells the base class
   * how many observable fields the subclass tracks.
   */
  protected LayoutSnapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerItem, TextView tvItemMenuVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerItem = recyclerItem;
    this.tvItemMenuVideo = tvItemMenuVideo;
  }

  public abstract void setViewModel(@Nullable SnapViewModel viewModel);

  @Nullable
  public SnapViewModel getViewModel() {
    // Null until setViewModel has been called, or when it was last called with null.
    return mViewModel;
  }

  @NonNull
  public static LayoutSnapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSnapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSnapBinding>inflateInternal(inflater, R.layout.layout_snap, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSnapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated without a container's layout parameters and is
    // not attached.
    return ViewDataBinding.<LayoutSnapBinding>inflateInternal(inflater, R.layout.layout_snap, null, false, component);
  }

  public static LayoutSnapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSnapBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSnapBinding)bind(component, view, R.layout.layout_snap);
  }
}
