/*
 * Abstract binding for the fragment_comment_english_lesson layout. It holds final references to
 * the action bar, back button, comment input, avatar and send images, comment containers and list,
 * plus a bindable CommentViewModel. Its static inflate and bind methods resolve to ViewDataBinding
 * with that layout id, and a concrete subclass fills the view fields through the constructor and
 * implements setViewModel.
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

@SuppressWarnings("ALL")
public abstract class FragmentCommentEnglishLessonBinding extends ViewDataBinding {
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

  @Bindable
  protected CommentViewModel mViewModel;

  /**
   * Each view argument is stored once and never reassigned. _localFieldCount goes to
   * ViewDataBinding to size its table of observed fields.
   */
  protected FragmentCommentEnglishLessonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, TextView btnBack, EditText edtComment,
      ImageView ivCommentAvatar, ImageView ivCommentSend, ConstraintLayout layoutComment,
      LinearLayout llComment, RecyclerView recyclerComment) {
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

  @Nullable
  public CommentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. root may be null when attachToRoot is false.
   */
  @NonNull
  public static FragmentCommentEnglishLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component, which is passed unchanged to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentCommentEnglishLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentEnglishLessonBinding>inflateInternal(inflater, R.layout.fragment_comment_english_lesson, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentCommentEnglishLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentEnglishLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentEnglishLessonBinding>inflateInternal(inflater, R.layout.fragment_comment_english_lesson, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_comment_english_lesson, using the default
   * component.
   */
  public static FragmentCommentEnglishLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this class, so the view is expected to come from
   * fragment_comment_english_lesson.
   */
  @Deprecated
  public static FragmentCommentEnglishLessonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCommentEnglishLessonBinding)bind(component, view, R.layout.fragment_comment_english_lesson);
  }
}
