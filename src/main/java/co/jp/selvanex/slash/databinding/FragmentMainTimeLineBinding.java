/*
 * Holds direct references to the views of the fragment_main_time_line layout and to the
 * TimeLineViewModel bound to it. It also offers static factories that either inflate that layout
 * or attach to a view that is already inflated. Each factory overload without a component argument
 * forwards to its sibling with DataBindingUtil.getDefaultComponent(). As a result, all inflation
 * ends in ViewDataBinding.inflateInternal and all attaching ends in ViewDataBinding.bind, both
 * with the same layout id. A concrete subclass supplies setViewModel and the view update logic.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.time_line.TimeLineViewModel;

public abstract class FragmentMainTimeLineBinding extends ViewDataBinding {
  /**
   * View fields are final and set once in the constructor, so they keep pointing at the same views
   * for the life of the binding.
   */
  @NonNull
  public final ImageView ivMyProfile;

  @NonNull
  public final ImageView ivNoteAppName;

  @NonNull
  public final RecyclerView recyclerTimeLine;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Only the subclass's setViewModel writes this field; getViewModel returns it as is, so it gives
   * null until a model is set.
   */
  @Bindable
  protected TimeLineViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * must arrive in the order of the fields they fill.
   */
  protected FragmentMainTimeLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMyProfile, ImageView ivNoteAppName, RecyclerView recyclerTimeLine,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMyProfile = ivMyProfile;
    this.ivNoteAppName = ivNoteAppName;
    this.recyclerTimeLine = recyclerTimeLine;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable TimeLineViewModel viewModel);

  @Nullable
  public TimeLineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies layout params for the inflated view; the view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_time_line, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root is detached and gets no
    // parent layout params.
    return ViewDataBinding.<FragmentMainTimeLineBinding>inflateInternal(inflater, R.layout.fragment_main_time_line, null, false, component);
  }

  public static FragmentMainTimeLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainTimeLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the view, and the result is cast
    // back to this type.
    return (FragmentMainTimeLineBinding)bind(component, view, R.layout.fragment_main_time_line);
  }
}
