/*
 * Declares the views and the viewModel variable of the item_comment_advice layout: a
 * ConstraintLayout Barrier, an image, a LinearLayout and three text views for name, question and
 * time. The static inflate methods build the layout together with its binding, and bind attaches
 * to a view already inflated from that layout. Setting the model and writing values into the views
 * is left to a concrete subclass through the abstract setViewModel, while getViewModel only
 * returns the stored field.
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
import co.jp.selvanex.slash.ui.main.comment.CommentItemAdviceViewModel;

public abstract class ItemCommentAdviceBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ImageView ivItemEnglish;

  @NonNull
  public final LinearLayout llItemEnglish;

  @NonNull
  public final TextView tvItemEnglishName;

  @NonNull
  public final TextView tvItemEnglishQuestion;

  @NonNull
  public final TextView tvItemEnglishTime;

  /**
   * Bindable so the viewModel property can be observed; set only through the subclass's
   * setViewModel.
   */
  @Bindable
  protected CommentItemAdviceViewModel mViewModel;

  /**
   * Views arrive already mapped from the layout; _localFieldCount sizes the observable listener
   * slots.
   */
  protected ItemCommentAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier1, ImageView ivItemEnglish, LinearLayout llItemEnglish,
      TextView tvItemEnglishName, TextView tvItemEnglishQuestion, TextView tvItemEnglishTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.ivItemEnglish = ivItemEnglish;
    this.llItemEnglish = llItemEnglish;
    this.tvItemEnglishName = tvItemEnglishName;
    this.tvItemEnglishQuestion = tvItemEnglishQuestion;
    this.tvItemEnglishTime = tvItemEnglishTime;
  }

  public abstract void setViewModel(@Nullable CommentItemAdviceViewModel viewModel);

  @Nullable
  public CommentItemAdviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCommentAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component DataBindingUtil holds at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_comment_advice and creates its binding in one call; attachToRoot true adds the
    // view to root.
    return ViewDataBinding.<ItemCommentAdviceBinding>inflateInternal(inflater, R.layout.item_comment_advice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is not attached and has no parent to resolve its
    // layout parameters against.
    return ViewDataBinding.<ItemCommentAdviceBinding>inflateInternal(inflater, R.layout.item_comment_advice, null, false, component);
  }

  public static ItemCommentAdviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentAdviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_comment_advice.
    return (ItemCommentAdviceBinding)bind(component, view, R.layout.item_comment_advice);
  }
}
