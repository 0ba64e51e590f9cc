/*
 * Declares the binding type for the item_chat_receiver_media layout. It holds references to the
 * media image, play icon, profile image and time/status text views, plus a ChatModel. Its static
 * factories inflate or bind that layout through ViewDataBinding, and a concrete subclass supplies
 * setViewModel and the binding logic.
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

public abstract class ItemChatReceiverMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemChatMedia;

  @NonNull
  public final ImageView ivItemChatPlay;

  @NonNull
  public final ImageView ivItemChatProfile;

  @NonNull
  public final TextView tvItemChatSenderTimeAndStatus;

  /**
   * getViewModel reads this back; it stays null until setViewModel stores a model.
   */
  @Bindable
  protected ChatModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The four views
   * arrive already located in the inflated layout.
   */
  protected ItemChatReceiverMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemChatMedia, ImageView ivItemChatPlay, ImageView ivItemChatProfile,
      TextView tvItemChatSenderTimeAndStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemChatMedia = ivItemChatMedia;
    this.ivItemChatPlay = ivItemChatPlay;
    this.ivItemChatProfile = ivItemChatProfile;
    this.tvItemChatSenderTimeAndStatus = tvItemChatSenderTimeAndStatus;
  }

  public abstract void setViewModel(@Nullable ChatModel viewModel);

  @Nullable
  public ChatModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChatReceiverMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatReceiverMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatReceiverMediaBinding>inflateInternal(inflater, R.layout.item_chat_receiver_media, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static ItemChatReceiverMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatReceiverMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatReceiverMediaBinding>inflateInternal(inflater, R.layout.item_chat_receiver_media, null, false, component);
  }

  public static ItemChatReceiverMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatReceiverMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an item_chat_receiver_media
    // layout.
    return (ItemChatReceiverMediaBinding)bind(component, view, R.layout.item_chat_receiver_media);
  }
}
