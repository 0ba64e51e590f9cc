/*
 * Declares the typed views of fragment_chat (back button, message RecyclerView, text field,
 * attachment and send icons) plus the ChatViewModel slot that subclasses set. inflate creates the
 * layout with its binding, and bind wraps an existing view. The overloads that take no component
 * pass DataBindingUtil's default component to the deprecated overloads, which call into
 * ViewDataBinding.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.conversion.chat.ChatViewModel;

/**
 * Binding for R.layout.fragment_chat: the message list, the input row and the ChatViewModel
 * variable.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final EditText edtChat;

  @NonNull
  public final ImageView ivChatAttachment;

  @NonNull
  public final ImageView ivChatSend;

  @NonNull
  public final RecyclerView recyclerChat;

  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * The constructor only stores the views; the count of observable slots passed in decides how
   * many listener registrations the base class can keep.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView
      btnBack, EditText edtChat, ImageView ivChatAttachment, ImageView ivChatSend, RecyclerView
      recyclerChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.edtChat = edtChat;
    this.ivChatAttachment = ivChatAttachment;
    this.ivChatSend = ivChatSend;
    this.recyclerChat = recyclerChat;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  /**
   * May return null; the implementing class treats a null model as empty text and an unselected
   * send icon.
   */
  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from the root element are not applied until
    // the view is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
