/*
 * Holds typed references to the item_mandala layout's views and the bound MandalaChartViewModel,
 * and provides the static entry points that inflate that layout or attach to an existing view.
 * Concrete subclasses supply setViewModel. Every inflate and bind overload without a component
 * argument passes DataBindingUtil's default component to the overload that takes one.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.model.MandalaChartViewModel;

public abstract class ItemMandalaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final View layoutShc1;

  @NonNull
  public final View layoutShc2;

  @NonNull
  public final View layoutShc3;

  @NonNull
  public final View layoutShc4;

  @NonNull
  public final View layoutShc5;

  @NonNull
  public final View layoutShc6;

  @NonNull
  public final View layoutShc7;

  @NonNull
  public final View layoutShc8;

  @NonNull
  public final View layoutShcCenter;

  @NonNull
  public final TextView tvItemMandalaUser;

  @Bindable
  protected MandalaChartViewModel mViewModel;

  /**
   * The view references arrive already resolved from the layout, and _localFieldCount tells the
   * base class how many observable slots the subclass tracks.
   */
  protected ItemMandalaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutDetail, View layoutShc1, View layoutShc2, View layoutShc3,
      View layoutShc4, View layoutShc5, View layoutShc6, View layoutShc7, View layoutShc8,
      View layoutShcCenter, TextView tvItemMandalaUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDetail = layoutDetail;
    this.layoutShc1 = layoutShc1;
    this.layoutShc2 = layoutShc2;
    this.layoutShc3 = layoutShc3;
    this.layoutShc4 = layoutShc4;
    this.layoutShc5 = layoutShc5;
    this.layoutShc6 = layoutShc6;
    this.layoutShc7 = layoutShc7;
    this.layoutShc8 = layoutShc8;
    this.layoutShcCenter = layoutShcCenter;
    this.tvItemMandalaUser = tvItemMandalaUser;
  }

  public abstract void setViewModel(@Nullable MandalaChartViewModel viewModel);

  @Nullable
  public MandalaChartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMandalaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMandalaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_mandala fixes which layout is inflated; passing attachToRoot false with a
    // non-null root still lets the parent supply layout parameters.
    return ViewDataBinding.<ItemMandalaBinding>inflateInternal(inflater, R.layout.item_mandala, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMandalaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMandalaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemMandalaBinding>inflateInternal(inflater, R.layout.item_mandala, null, false, component);
  }

  @NonNull
  public static ItemMandalaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMandalaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_mandala; the layout id is passed so the
    // base method can check it against the view.
    return (ItemMandalaBinding)bind(component, view, R.layout.item_mandala);
  }
}
