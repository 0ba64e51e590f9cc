/*
 * Declares the RecyclerView and SwipeRefreshLayout fields and the FollowTabViewModel variable for
 * the fragment_follow_tab layout, plus static factories. The inflate overloads create new views
 * from that layout, with or without a parent. The bind overloads wrap views already inflated from
 * it. The versions without a component use DataBindingUtil's default component. A subclass
 * implements setViewModel.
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
import co.jp.selvanex.slash.ui.main.my_page.follow.following.FollowTabViewModel;

public abstract class FragmentFollowTabBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerFollow;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected FollowTabViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The two views come
   * already cast from the subclass's mapped array.
   */
  protected FragmentFollowTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerFollow, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerFollow = recyclerFollow;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable FollowTabViewModel viewModel);

  @Nullable
  public FollowTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFollowTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new views are added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentFollowTabBinding>inflateInternal(inflater, R.layout.fragment_follow_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<FragmentFollowTabBinding>inflateInternal(inflater, R.layout.fragment_follow_tab, null, false, component);
  }

  public static FragmentFollowTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from the fragment_follow_tab layout, whose id is passed to
    // the base bind.
    return (FragmentFollowTabBinding)bind(component, view, R.layout.fragment_follow_tab);
  }
}
