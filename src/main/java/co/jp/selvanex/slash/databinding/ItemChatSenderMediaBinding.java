/*
 * Declares the view fields and factory methods for the item_chat_sender_media row, which holds a
 * media image, a play icon, a resend icon, a SeekBar, a time-and-status label and a plain View.
 * setViewModel is left to a subclass. The inflate and bind overloads all reach ViewDataBinding
 * with R.layout.item_chat_sender_media, and those without a component pass DataBindingUtil's
 * default one.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.conversion.chat.ChatModel;

public abstract class ItemChatSenderMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemChatMedia;

  @NonNull
  public final ImageView ivItemChatPlay;

  @NonNull
  public final ImageView ivItemChatResend;

  @NonNull
  public final SeekBar seekChat;

  @NonNull
  public final TextView tvItemChatSenderTimeAndStatus;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it, and it is null until a model
   * is set.
   */
  @Bindable
  protected ChatModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the six views come
   * from its mapped bindings.
   */
  protected ItemChatSenderMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemChatMedia, ImageView ivItemChatPlay, ImageView ivItemChatResend,
      SeekBar seekChat, TextView tvItemChatSenderTimeAndStatus, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemChatMedia = ivItemChatMedia;
    this.ivItemChatPlay = ivItemChatPlay;
    this.ivItemChatResend = ivItemChatResend;
    this.seekChat = seekChat;
    this.tvItemChatSenderTimeAndStatus = tvItemChatSenderTimeAndStatus;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable ChatModel viewModel);

  @Nullable
  public ChatModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChatSenderMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, adding the row to root is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_chat_sender_media, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ItemChatSenderMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatSenderMediaBinding>inflateInternal(inflater, R.layout.item_chat_sender_media, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatSenderMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the row's root layout parameters are not resolved against
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_chat_sender_media, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ItemChatSenderMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatSenderMediaBinding>inflateInternal(inflater, R.layout.item_chat_sender_media, null, false, component);
  }

  public static ItemChatSenderMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemChatSenderMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_chat_sender_media layout.
    return (ItemChatSenderMediaBinding)bind(component, view, R.layout.item_chat_sender_media);
  }
}
