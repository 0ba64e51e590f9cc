/*
 * Declares typed fields for the views of fragment_comment_advice: the action bar and back button,
 * the comment RecyclerView, the avatar, text field and send icon, and two layout containers,
 * layoutComment and llComment. It also holds a CommentViewModel slot whose setter is left to
 * subclasses. Instances come from inflate, which creates the layout, or bind, which wraps an
 * inflated view. The overloads without a component add DataBindingUtil's default one and delegate
 * to the deprecated overloads that call the base class.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.comment.CommentViewModel;

/**
 * Binding for R.layout.fragment_comment_advice: the comment list, the input row and the
 * CommentViewModel variable.
 */
public abstract class FragmentCommentAdviceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageView ivCommentAvatar;

  @NonNull
  public final ImageView ivCommentSend;

  @NonNull
  public final ConstraintLayout layoutComment;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RecyclerView recyclerComment;

  /**
   * Protected, so only subclasses assign it, through setViewModel.
   */
  @Bindable
  protected CommentViewModel mViewModel;

  protected FragmentCommentAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, TextView btnBack, EditText edtComment, ImageView ivCommentAvatar,
      ImageView ivCommentSend, ConstraintLayout layoutComment, LinearLayout llComment, RecyclerView
      recyclerComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnBack = btnBack;
    this.edtComment = edtComment;
    this.ivCommentAvatar = ivCommentAvatar;
    this.ivCommentSend = ivCommentSend;
    this.layoutComment = layoutComment;
    this.llComment = llComment;
    this.recyclerComment = recyclerComment;
  }

  public abstract void setViewModel(@Nullable CommentViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, null included.
   */
  @Nullable
  public CommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCommentAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping root and attachToRoot as passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentAdviceBinding>inflateInternal(inflater, R.layout.fragment_comment_advice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentAdviceBinding>inflateInternal(inflater, R.layout.fragment_comment_advice, null, false, component);
  }

  public static FragmentCommentAdviceBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from fragment_comment_advice for the cast in
    // the next overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentAdviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommentAdviceBinding)bind(component, view, R.layout.fragment_comment_advice);
  }
}
