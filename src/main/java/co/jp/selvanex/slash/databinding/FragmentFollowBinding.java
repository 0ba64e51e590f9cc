/*
 * Declares the typed view fields and the FollowViewModel variable for the fragment_follow layout,
 * and offers static entry points that produce a binding for it. The inflate overloads build new
 * views from that layout, optionally under a parent. The bind overloads wrap views that were
 * already inflated from it. The overloads without a component argument pass DataBindingUtil's
 * default component. Subclasses supply setViewModel; getViewModel returns whatever sits in
 * mViewModel.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.my_page.follow.FollowViewModel;
import co.jp.selvanex.slash.widget.toggle.ToggleButtonLayout;

public abstract class FragmentFollowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ToggleButtonLayout toggleFollow;

  @NonNull
  public final ViewPager2 viewPagerFollow;

  @Bindable
  protected FollowViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The view arguments
   * arrive already cast from the subclass's mapped array, and the fields stay fixed for the
   * binding's lifetime.
   */
  protected FragmentFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, Barrier barrier, TextView btnBack, ToggleButtonLayout toggleFollow,
      ViewPager2 viewPagerFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.barrier = barrier;
    this.btnBack = btnBack;
    this.toggleFollow = toggleFollow;
    this.viewPagerFollow = viewPagerFollow;
  }

  public abstract void setViewModel(@Nullable FollowViewModel viewModel);

  @Nullable
  public FollowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated detached with attachToRoot false, and the caller
    // must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, null, false, component);
  }

  public static FragmentFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_follow, the layout id passed to
    // the base bind.
    return (FragmentFollowBinding)bind(component, view, R.layout.fragment_follow);
  }
}
