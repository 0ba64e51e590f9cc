/*
 * Binds the item_event_full layout to an EventObj view model, with the same thumbnail and title
 * fields and the same setViewModel contract as ItemEventBinding. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or bind with R.layout.item_event_full. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 * ItemEventFullBindingImpl supplies setViewModel, which stores the model in mViewModel and
 * schedules a refresh of the views.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.menu.event.EventObj;

public abstract class ItemEventFullBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemEventThumb;

  @NonNull
  public final TextView tvItemEventTitle;

  /**
   * The subclass reads this on every rebind and click. Null clears the bound texts and makes
   * clicks do nothing.
   */
  @Bindable
  protected EventObj mViewModel;

  protected ItemEventFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemEventThumb, TextView tvItemEventTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemEventThumb = ivItemEventThumb;
    this.tvItemEventTitle = tvItemEventTitle;
  }

  public abstract void setViewModel(@Nullable EventObj viewModel);

  @Nullable
  public EventObj getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemEventFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEventFullBinding>inflateInternal(inflater, R.layout.item_event_full, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no container layout parameters and the caller must attach
    // it.
    return ViewDataBinding.<ItemEventFullBinding>inflateInternal(inflater, R.layout.item_event_full, null, false, component);
  }

  public static ItemEventFullBinding bind(@NonNull View view) {
    // Wraps an item_event_full view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventFullBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEventFullBinding)bind(component, view, R.layout.item_event_full);
  }
}
