/*
 * Declares the typed binding for the profile header layout: a public handle to its single text
 * view tvUser, a bindable ProfileItemHeaderViewModel slot, and static factories that inflate or
 * bind R.layout.item_user_profile_header. The factories that take no component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that take one
 * explicitly. The concrete subclass supplies setViewModel and the update logic.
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
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileItemHeaderViewModel;

public abstract class ItemUserProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvUser;

  @Bindable
  protected ProfileItemHeaderViewModel mViewModel;

  /**
   * _localFieldCount goes straight to the base class and sets how many observable fields the
   * subclass can register.
   */
  protected ItemUserProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUser = tvUser;
  }

  public abstract void setViewModel(@Nullable ProfileItemHeaderViewModel viewModel);

  @Nullable
  public ProfileItemHeaderViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before any view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ItemUserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemUserProfileHeaderBinding>inflateInternal(inflater, R.layout.item_user_profile_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemUserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemUserProfileHeaderBinding>inflateInternal(inflater, R.layout.item_user_profile_header, null, false, bindingComponent);
  }

  public static ItemUserProfileHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserProfileHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view of this layout that is already inflated instead of inflating a new one.
    return (ItemUserProfileHeaderBinding)bind(bindingComponent, view, R.layout.item_user_profile_header);
  }
}
