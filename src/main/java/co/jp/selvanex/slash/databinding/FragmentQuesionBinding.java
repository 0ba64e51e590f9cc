/*
 * Abstract binding type for the question-screen layout. It exposes the layout's named views as
 * final public fields and keeps the current QuestionViewModel in a @Bindable field that subclasses
 * fill through setViewModel. Every static inflate and bind overload resolves to
 * R.layout.fragment_quesion. The shorter overloads fill in the default binding component, and
 * where no parent is given they use a null parent and do not attach.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.menu.english.question.QuestionViewModel;

public abstract class FragmentQuesionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final EditText edtQuestion;

  @NonNull
  public final ImageView ivQuestionAvatar;

  @NonNull
  public final TextView ivQuestionName;

  @NonNull
  public final ConstraintLayout layoutContent;

  @Bindable
  protected QuestionViewModel mViewModel;

  /**
   * Receives views the subclass has already found and only stores them. _localFieldCount tells the
   * base class how many observable slots the subclass may register.
   */
  protected FragmentQuesionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, Barrier barrier, TextView btnBack, EditText edtQuestion,
      ImageView ivQuestionAvatar, TextView ivQuestionName, ConstraintLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.barrier = barrier;
    this.btnBack = btnBack;
    this.edtQuestion = edtQuestion;
    this.ivQuestionAvatar = ivQuestionAvatar;
    this.ivQuestionName = ivQuestionName;
    this.layoutContent = layoutContent;
  }

  public abstract void setViewModel(@Nullable QuestionViewModel viewModel);

  @Nullable
  public QuestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentQuesionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, so callers that set none still reach the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuesionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_quesion and returns its binding. With attachToRoot false,
    // root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<FragmentQuesionBinding>inflateInternal(inflater, R.layout.fragment_quesion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuesionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuesionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the returned root gets no container layout params and
    // must be added by the caller.
    return ViewDataBinding.<FragmentQuesionBinding>inflateInternal(inflater, R.layout.fragment_quesion, null, false, component);
  }

  public static FragmentQuesionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuesionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated. The cast assumes the view came from
    // fragment_quesion.
    return (FragmentQuesionBinding)bind(component, view, R.layout.fragment_quesion);
  }
}
