/*
 * Declares the view fields and factory methods for the item_chat_receiver_text row, and leaves
 * setViewModel to a subclass such as ItemChatReceiverTextBindingImpl. Every inflate overload ends
 * in ViewDataBinding.inflateInternal and every bind overload in the base bind call, each with
 * R.layout.item_chat_receiver_text. The overloads without a component pass DataBindingUtil's
 * default one.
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
import co.jp.selvanex.slash.ui.main.conversion.chat.ChatModel;

public abstract class ItemChatReceiverTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemChatProfile;

  @NonNull
  public final TextView tvItemChatReceiverText;

  @NonNull
  public final TextView tvItemChatSenderTimeAndStatus;

  @Bindable
  protected ChatModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass will register; the three views are
   * taken from the subclass's mapped bindings.
   */
  protected ItemChatReceiverTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemChatProfile, TextView tvItemChatReceiverText,
      TextView tvItemChatSenderTimeAndStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemChatProfile = ivItemChatProfile;
    this.tvItemChatReceiverText = tvItemChatReceiverText;
    this.tvItemChatSenderTimeAndStatus = tvItemChatSenderTimeAndStatus;
  }

  public abstract void setViewModel(@Nullable ChatModel viewModel);

  @Nullable
  public ChatModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChatReceiverTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row is inflated using root's layout parameters but is left for
    // the caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_chat_receiver_text, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ItemChatReceiverTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatReceiverTextBinding>inflateInternal(inflater, R.layout.item_chat_receiver_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatReceiverTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false means the row is not attached, and its root layout parameters
    // are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_chat_receiver_text, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ItemChatReceiverTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatReceiverTextBinding>inflateInternal(inflater, R.layout.item_chat_receiver_text, null, false, component);
  }

  public static ItemChatReceiverTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemChatReceiverTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_chat_receiver_text layout.
    return (ItemChatReceiverTextBinding)bind(component, view, R.layout.item_chat_receiver_text);
  }
}
