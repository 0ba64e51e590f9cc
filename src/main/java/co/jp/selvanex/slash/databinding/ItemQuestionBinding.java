/*
 * Inflates or attaches the item_question layout and exposes the avatar image and the question text
 * view as final fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_question, and the forms without a
 * component pass DataBindingUtil's default. The header's QuestionItemHeaderViewModel is held in
 * mViewModel. A subclass implements setViewModel to store it and schedule a rebind, and
 * getViewModel returns the last value set, possibly null.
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
import co.jp.selvanex.slash.ui.main.menu.english.QuestionItemHeaderViewModel;

/**
 * Binding for R.layout.item_question, the header row of the English list: the user's avatar and
 * the box that opens a new question.
 */
public abstract class ItemQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemQuestionAvatar;

  @NonNull
  public final TextView tvItemQuestion;

  /**
   * Read by the subclass when bindings run; null until setViewModel is called.
   */
  @Bindable
  protected QuestionItemHeaderViewModel mViewModel;

  /**
   * Both views arrive already cast from the layout scan and are never reassigned.
   */
  protected ItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemQuestionAvatar, TextView tvItemQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemQuestionAvatar = ivItemQuestionAvatar;
    this.tvItemQuestion = tvItemQuestion;
  }

  /**
   * Implementations must store the model and schedule a rebind, or the header keeps showing stale
   * values.
   */
  public abstract void setViewModel(@Nullable QuestionItemHeaderViewModel viewModel);

  @Nullable
  public QuestionItemHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root, even when not attached, supplies layout params for the header's top view, as with
    // LayoutInflater.
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the top view gets no layout params until a container adds it.
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_question without inflating again.
   */
  public static ItemQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemQuestionBinding)bind(component, view, R.layout.item_question);
  }
}
