/*
 * Declares the typed binding for the profile user info layout: public handles to its follow button
 * and rank text views, and a bindable ProfileItemUserViewModel slot that the concrete subclass
 * fills through setViewModel. Static factories inflate or bind R.layout.item_user_profile_info.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one explicitly.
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
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileItemUserViewModel;

public abstract class ItemUserProfileInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView tvRankUser;

  @Bindable
  protected ProfileItemUserViewModel mViewModel;

  /**
   * The subclass passes the views in the order it unpacks them. The local field count sets how
   * many observable fields it may register.
   */
  protected ItemUserProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFollow, TextView tvRankUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.tvRankUser = tvRankUser;
  }

  public abstract void setViewModel(@Nullable ProfileItemUserViewModel viewModel);

  @Nullable
  public ProfileItemUserViewModel getViewModel() {
    // Null until setViewModel has run. It returns the view model that the click callbacks also
    // read at click time.
    return mViewModel;
  }

  @NonNull
  public static ItemUserProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemUserProfileInfoBinding>inflateInternal(inflater, R.layout.item_user_profile_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemUserProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and never attaches, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ItemUserProfileInfoBinding>inflateInternal(inflater, R.layout.item_user_profile_info, null, false, bindingComponent);
  }

  public static ItemUserProfileInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserProfileInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view of this layout that is already inflated instead of inflating a new one.
    return (ItemUserProfileInfoBinding)bind(bindingComponent, view, R.layout.item_user_profile_info);
  }
}
