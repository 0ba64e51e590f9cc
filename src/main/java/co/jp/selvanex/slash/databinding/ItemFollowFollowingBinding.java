/*
 * Holds typed references to the views of the item_follow_following layout and the
 * FollowItemViewModel bound to it. The constructor stores the nine views it is given: a barrier, a
 * group, four ImageViews and three TextViews. Every static inflate and bind method resolves
 * through ViewDataBinding with R.layout.item_follow_following, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. setViewModel is abstract, so
 * storing the model and updating these views is left to a subclass.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.my_page.follow.FollowItemViewModel;

public abstract class ItemFollowFollowingBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout helper that places itself at the edge of the views it references, so other
   * views can be laid out against that edge.
   */
  @NonNull
  public final Barrier barrierItemFollow;

  /**
   * A ConstraintLayout helper that applies its visibility to all of its referenced views at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivItemFollowAccept;

  @NonNull
  public final ImageView ivItemFollowCancel;

  @NonNull
  public final ImageView ivItemFollowingAvatar;

  @NonNull
  public final ImageView ivItemFollowingDive;

  @NonNull
  public final TextView tvItemFollowStatus;

  @NonNull
  public final TextView tvItemFollowingName;

  @NonNull
  public final TextView tvItemFollowingUserName;

  /**
   * Protected so a subclass can read it while binding. getViewModel returns it as is, which is
   * null until a model is set.
   */
  @Bindable
  protected FollowItemViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observable slots from it.
   * The remaining arguments are stored unchanged.
   */
  protected ItemFollowFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierItemFollow, Group group, ImageView ivItemFollowAccept,
      ImageView ivItemFollowCancel, ImageView ivItemFollowingAvatar, ImageView ivItemFollowingDive,
      TextView tvItemFollowStatus, TextView tvItemFollowingName,
      TextView tvItemFollowingUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierItemFollow = barrierItemFollow;
    this.group = group;
    this.ivItemFollowAccept = ivItemFollowAccept;
    this.ivItemFollowCancel = ivItemFollowCancel;
    this.ivItemFollowingAvatar = ivItemFollowingAvatar;
    this.ivItemFollowingDive = ivItemFollowingDive;
    this.tvItemFollowStatus = tvItemFollowStatus;
    this.tvItemFollowingName = tvItemFollowingName;
    this.tvItemFollowingUserName = tvItemFollowingUserName;
  }

  public abstract void setViewModel(@Nullable FollowItemViewModel viewModel);

  @Nullable
  public FollowItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemFollowFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFollowFollowingBinding>inflateInternal(inflater, R.layout.item_follow_following, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no container layout parameters and the caller must add
    // it.
    return ViewDataBinding.<ItemFollowFollowingBinding>inflateInternal(inflater, R.layout.item_follow_following, null, false, component);
  }

  public static ItemFollowFollowingBinding bind(@NonNull View view) {
    // Wraps an item_follow_following view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowFollowingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFollowFollowingBinding)bind(component, view, R.layout.item_follow_following);
  }
}
