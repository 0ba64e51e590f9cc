/*
 * Declares the views and the viewModel variable of the item_chat_sender_text layout: a resend
 * icon, a RelativeLayout container, the message text and the time/status text. The static inflate
 * methods create the layout and its binding together, while bind attaches to a view already
 * inflated from that layout. The concrete subclass supplies setViewModel and all reading of the
 * model; getViewModel only returns the stored field.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.conversion.chat.ChatModel;

public abstract class ItemChatSenderTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemChatResend;

  @NonNull
  public final RelativeLayout llItemChatSender;

  @NonNull
  public final TextView tvItemChatContent;

  @NonNull
  public final TextView tvItemChatSenderTimeAndStatus;

  /**
   * Marked bindable so the viewModel property can be observed; it is assigned only through the
   * subclass's setViewModel.
   */
  @Bindable
  protected ChatModel mViewModel;

  /**
   * The subclass passes views it has already mapped from the layout; _localFieldCount sizes the
   * observable listener slots.
   */
  protected ItemChatSenderTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemChatResend, RelativeLayout llItemChatSender, TextView tvItemChatContent,
      TextView tvItemChatSenderTimeAndStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemChatResend = ivItemChatResend;
    this.llItemChatSender = llItemChatSender;
    this.tvItemChatContent = tvItemChatContent;
    this.tvItemChatSenderTimeAndStatus = tvItemChatSenderTimeAndStatus;
  }

  public abstract void setViewModel(@Nullable ChatModel viewModel);

  @Nullable
  public ChatModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChatSenderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatSenderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_chat_sender_text and builds its binding in one step; with attachToRoot true
    // the new view is added to root.
    return ViewDataBinding.<ItemChatSenderTextBinding>inflateInternal(inflater, R.layout.item_chat_sender_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatSenderTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatSenderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view is inflated unattached and without a parent to resolve its
    // layout parameters against.
    return ViewDataBinding.<ItemChatSenderTextBinding>inflateInternal(inflater, R.layout.item_chat_sender_text, null, false, component);
  }

  public static ItemChatSenderTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatSenderTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_chat_sender_text.
    return (ItemChatSenderTextBinding)bind(component, view, R.layout.item_chat_sender_text);
  }
}
