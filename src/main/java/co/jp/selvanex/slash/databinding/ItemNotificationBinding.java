/*
 * Inflates or attaches the item_notification layout and exposes its root ConstraintLayout, two
 * images and two text views as final fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id, and the forms without a component
 * pass DataBindingUtil's default. The row's NotificationItemModel sits in mViewModel. A subclass
 * implements setViewModel to store it and trigger a rebind, and getViewModel returns the last
 * model set, possibly null.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.notification.NotificationItemModel;

/**
 * Binding for R.layout.item_notification, one notification row, and its NotificationItemModel.
 */
public abstract class ItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintItemNotify;

  /**
   * Shown only for admin notifications, and then in place of ivItemNotifyAvatar.
   */
  @NonNull
  public final ImageView ivItemNotifyAdmin;

  @NonNull
  public final ImageView ivItemNotifyAvatar;

  @NonNull
  public final TextView tvItemNotifyContent;

  @NonNull
  public final TextView tvItemNotifyTime;

  /**
   * Read by the subclass when bindings run; null leaves the texts empty and shows the avatar view.
   */
  @Bindable
  protected NotificationItemModel mViewModel;

  /**
   * Each field is assigned once from views the subclass has already cast.
   */
  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintItemNotify, ImageView ivItemNotifyAdmin,
      ImageView ivItemNotifyAvatar, TextView tvItemNotifyContent, TextView tvItemNotifyTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintItemNotify = constraintItemNotify;
    this.ivItemNotifyAdmin = ivItemNotifyAdmin;
    this.ivItemNotifyAvatar = ivItemNotifyAvatar;
    this.tvItemNotifyContent = tvItemNotifyContent;
    this.tvItemNotifyTime = tvItemNotifyTime;
  }

  /**
   * Implementations must store the model and schedule a rebind, or a recycled row keeps the
   * previous notification.
   */
  public abstract void setViewModel(@Nullable NotificationItemModel viewModel);

  @Nullable
  public NotificationItemModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root, even when not attached, supplies layout params for constraintItemNotify, as
    // LayoutInflater does.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row gets no layout params until a container adds it.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_notification, such as a recycled list row.
   */
  public static ItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNotificationBinding)bind(component, view, R.layout.item_notification);
  }
}
