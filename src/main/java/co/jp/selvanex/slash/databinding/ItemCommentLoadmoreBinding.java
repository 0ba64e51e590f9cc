/*
 * Declares the binding for the item_comment_loadmore layout: one TextView, ivItemCommentDateTime,
 * and a bindable CommentItemLoadViewModel that subclasses store through setViewModel. The static
 * inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_comment_loadmore, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.comment.CommentItemLoadViewModel;

public abstract class ItemCommentLoadmoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivItemCommentDateTime;

  @Bindable
  protected CommentItemLoadViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the load-more
   * implementation passes 0.
   */
  protected ItemCommentLoadmoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivItemCommentDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemCommentDateTime = ivItemCommentDateTime;
  }

  public abstract void setViewModel(CommentItemLoadViewModel viewModel);

  public CommentItemLoadViewModel getViewModel() {
    // Returns whatever setViewModel last stored; null until one is set.
    return mViewModel;
  }

  @NonNull
  public static ItemCommentLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_comment_loadmore, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemCommentLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent, and the inflated view is attached to it only when attachToRoot is
    // true; root may be null.
    return ViewDataBinding.<ItemCommentLoadmoreBinding>inflateInternal(inflater, R.layout.item_comment_loadmore, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_comment_loadmore, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemCommentLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the returned root view has no parent.
    return ViewDataBinding.<ItemCommentLoadmoreBinding>inflateInternal(inflater, R.layout.item_comment_loadmore, null, false, component);
  }

  public static ItemCommentLoadmoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemCommentLoadmoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return (ItemCommentLoadmoreBinding)bind(component, view, R.layout.item_comment_loadmore);
  }
}
