/*
 * Declares the binding for the item_conversion layout: two ImageViews, a ConstraintLayout and
 * three TextViews exposed as final fields, plus a bindable ConversionModel set through the
 * abstract setViewModel. The views are handed in once by the subclass constructor and never
 * reassigned. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_conversion, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import co.jp.selvanex.slash.ui.main.conversion.ConversionModel;

public abstract class ItemConversionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemConversionAvatar;

  @NonNull
  public final ImageView ivItemConversionStatus;

  @NonNull
  public final ConstraintLayout llItemConversionInfo;

  @NonNull
  public final TextView tvItemConversionMessage;

  @NonNull
  public final TextView tvItemConversionNickname;

  @NonNull
  public final TextView tvItemConversionTime;

  /**
   * Protected and marked bindable so the implementing subclass stores the model here; it stays
   * null until setViewModel runs.
   */
  @Bindable
  protected ConversionModel mViewModel;

  protected ItemConversionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemConversionAvatar, ImageView ivItemConversionStatus,
      ConstraintLayout llItemConversionInfo, TextView tvItemConversionMessage,
      TextView tvItemConversionNickname, TextView tvItemConversionTime) {
    // Passes the observable slot count on to ViewDataBinding before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemConversionAvatar = ivItemConversionAvatar;
    this.ivItemConversionStatus = ivItemConversionStatus;
    this.llItemConversionInfo = llItemConversionInfo;
    this.tvItemConversionMessage = tvItemConversionMessage;
    this.tvItemConversionNickname = tvItemConversionNickname;
    this.tvItemConversionTime = tvItemConversionTime;
  }

  public abstract void setViewModel(ConversionModel viewModel);

  public ConversionModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Three-argument form: default component, with the parent and attach flag chosen by the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_conversion, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view.
    return ViewDataBinding.<ItemConversionBinding>inflateInternal(inflater, R.layout.item_conversion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_conversion, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: no parent and no attach.
    return ViewDataBinding.<ItemConversionBinding>inflateInternal(inflater, R.layout.item_conversion, null, false, component);
  }

  public static ItemConversionBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemConversionBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a ViewDataBinding for item_conversion, which is cast to this type.
    return (ItemConversionBinding)bind(component, view, R.layout.item_conversion);
  }
}
