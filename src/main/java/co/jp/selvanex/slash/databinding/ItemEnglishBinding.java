/*
 * Base type for the English question list item: it keeps the views of layout item_english and the
 * QuestionItemNormalViewModel bound to them. It offers static inflate and bind factories for
 * creating the binding. The overloads that take no component use DataBindingUtil's default
 * component. Every path passes R.layout.item_english, so the concrete binding returned is chosen
 * from that layout. Subclasses must implement setViewModel and keep mViewModel in step with it.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.menu.english.QuestionItemNormalViewModel;

public abstract class ItemEnglishBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ImageView ivItemEnglish;

  @NonNull
  public final ImageView ivItemEnglishDivider;

  @NonNull
  public final ImageView ivItemEnglishLike;

  @NonNull
  public final LinearLayout llItemEnglish;

  @NonNull
  public final TextView tvItemEnglishAnswer;

  @NonNull
  public final TextView tvItemEnglishName;

  @NonNull
  public final TextView tvItemEnglishQuestion;

  @NonNull
  public final TextView tvItemEnglishTime;

  /**
   * Holds the bound model. It is null until a subclass's setViewModel stores one, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected QuestionItemNormalViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable listener slots to reserve for this
   * binding. The view fields are assigned once here and never change afterwards.
   */
  protected ItemEnglishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier1, ImageView ivItemEnglish, ImageView ivItemEnglishDivider,
      ImageView ivItemEnglishLike, LinearLayout llItemEnglish, TextView tvItemEnglishAnswer,
      TextView tvItemEnglishName, TextView tvItemEnglishQuestion, TextView tvItemEnglishTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.ivItemEnglish = ivItemEnglish;
    this.ivItemEnglishDivider = ivItemEnglishDivider;
    this.ivItemEnglishLike = ivItemEnglishLike;
    this.llItemEnglish = llItemEnglish;
    this.tvItemEnglishAnswer = tvItemEnglishAnswer;
    this.tvItemEnglishName = tvItemEnglishName;
    this.tvItemEnglishQuestion = tvItemEnglishQuestion;
    this.tvItemEnglishTime = tvItemEnglishTime;
  }

  public abstract void setViewModel(@Nullable QuestionItemNormalViewModel viewModel);

  @Nullable
  public QuestionItemNormalViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates item_english into a new binding. When attachToRoot is true the new view is also added
   * to root.
   */
  @NonNull
  public static ItemEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEnglishBinding>inflateInternal(inflater, R.layout.item_english, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller is responsible for adding the
   * root view to a container.
   */
  @NonNull
  public static ItemEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEnglishBinding>inflateInternal(inflater, R.layout.item_english, null, false, component);
  }

  /**
   * Binds a view that was already inflated. The cast only holds if the view came from
   * item_english.
   */
  public static ItemEnglishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEnglishBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEnglishBinding)bind(component, view, R.layout.item_english);
  }
}
