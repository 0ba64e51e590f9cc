/*
 * Binds the item_select_hashtag layout to a HashTagModel. The abstract class holds the views found
 * in that layout and the current model, and its static inflate and bind helpers create or attach
 * an instance through ViewDataBinding, which supplies the concrete subclass for this layout.
 * Callers inflate or bind first and then pass a model through setViewModel, which the subclass
 * implements so that the views are marked for rebinding.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.hashtag.HashTagModel;

public abstract class ItemSelectHashtagBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView ivHashTagDot;

  @NonNull
  public final ImageView ivHashTagDotGray;

  @NonNull
  public final TextView tvHashTag;

  /**
   * Changed only through the subclass's setViewModel and read back by getViewModel; it may be
   * null, and the subclass then shows default values.
   */
  @Bindable
  protected HashTagModel mViewModel;

  /**
   * The views arrive already looked up from the inflated layout, so none are searched for here;
   * _localFieldCount is how many observable fields the subclass watches.
   */
  protected ItemSelectHashtagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView divider, ImageView ivHashTagDot, ImageView ivHashTagDotGray,
      TextView tvHashTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.divider = divider;
    this.ivHashTagDot = ivHashTagDot;
    this.ivHashTagDotGray = ivHashTagDotGray;
    this.tvHashTag = tvHashTag;
  }

  public abstract void setViewModel(@Nullable HashTagModel viewModel);

  @Nullable
  public HashTagModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSelectHashtagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so an app-wide binding component set there also
    // applies to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the new view is
    // not added to it.
    return ViewDataBinding.<ItemSelectHashtagBinding>inflateInternal(inflater, R.layout.item_select_hashtag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectHashtagBinding>inflateInternal(inflater, R.layout.item_select_hashtag, null, false, component);
  }

  public static ItemSelectHashtagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectHashtagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated item_select_hashtag layout, so the
    // lookup returns this binding type.
    return (ItemSelectHashtagBinding)bind(component, view, R.layout.item_select_hashtag);
  }
}
