/*
 * Binds the item_time_line layout to a TimeLineItemViewModel. The abstract class exposes eighteen
 * views from that layout, among them constraint barriers, a group, a TagView, image views and text
 * views, and it holds the current item model for the subclass to draw. The static inflate and bind
 * helpers create or attach an instance for that layout through ViewDataBinding, and setViewModel
 * is implemented by the subclass so that setting a model marks the views for rebinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.time_line.TimeLineItemViewModel;
import co.jp.selvanex.slash.widget.hash_tag.TagView;

public abstract class ItemTimeLineBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout barrier holds no content of its own; it only places sibling views against
   * its referenced views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierSubMenu;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling it
   * shows or hides those views together.
   */
  @NonNull
  public final Group groupItemNoteComment;

  @NonNull
  public final TagView hashTagItemNote;

  @NonNull
  public final ImageView ivItemNoteAvatar;

  @NonNull
  public final ImageView ivItemNoteLike;

  @NonNull
  public final ImageView ivItemNoteThumb;

  @NonNull
  public final ImageView ivItemTimeLineAvatar;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivSubMenu;

  @NonNull
  public final ConstraintLayout layoutItemTimeLine;

  @NonNull
  public final TextView tvItemNoteComment;

  @NonNull
  public final TextView tvItemNoteLastComment;

  @NonNull
  public final TextView tvItemNoteMandala;

  @NonNull
  public final TextView tvItemNoteUsername;

  @NonNull
  public final TextView tvItemTimeLineDate;

  @NonNull
  public final TextView tvItemTimeLineName;

  @NonNull
  public final TextView tvItemTimeLineNoteTitle;

  /**
   * Changed only through the subclass's setViewModel; getViewModel returns it unchanged, which may
   * be null.
   */
  @Bindable
  protected TimeLineItemViewModel mViewModel;

  /**
   * The views arrive already looked up and cast by the subclass, so the order of these parameters
   * must match the order that subclass passes them in, or views would land in the wrong fields.
   */
  protected ItemTimeLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Barrier barrierSubMenu, Group groupItemNoteComment, TagView hashTagItemNote,
      ImageView ivItemNoteAvatar, ImageView ivItemNoteLike, ImageView ivItemNoteThumb,
      ImageView ivItemTimeLineAvatar, ImageView ivPoint, ImageView ivSubMenu,
      ConstraintLayout layoutItemTimeLine, TextView tvItemNoteComment, TextView tvItemNoteLastComment,
      TextView tvItemNoteMandala, TextView tvItemNoteUsername, TextView tvItemTimeLineDate,
      TextView tvItemTimeLineName, TextView tvItemTimeLineNoteTitle) {
    // _localFieldCount tells the base class how many observable fields the subclass watches, and
    // the base class sizes its observer slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.barrierSubMenu = barrierSubMenu;
    this.groupItemNoteComment = groupItemNoteComment;
    this.hashTagItemNote = hashTagItemNote;
    this.ivItemNoteAvatar = ivItemNoteAvatar;
    this.ivItemNoteLike = ivItemNoteLike;
    this.ivItemNoteThumb = ivItemNoteThumb;
    this.ivItemTimeLineAvatar = ivItemTimeLineAvatar;
    this.ivPoint = ivPoint;
    this.ivSubMenu = ivSubMenu;
    this.layoutItemTimeLine = layoutItemTimeLine;
    this.tvItemNoteComment = tvItemNoteComment;
    this.tvItemNoteLastComment = tvItemNoteLastComment;
    this.tvItemNoteMandala = tvItemNoteMandala;
    this.tvItemNoteUsername = tvItemNoteUsername;
    this.tvItemTimeLineDate = tvItemTimeLineDate;
    this.tvItemTimeLineName = tvItemTimeLineName;
    this.tvItemTimeLineNoteTitle = tvItemTimeLineNoteTitle;
  }

  public abstract void setViewModel(@Nullable TimeLineItemViewModel viewModel);

  @Nullable
  public TimeLineItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any app-wide binding component set there also
    // applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the inflated
    // view is not added to it.
    return ViewDataBinding.<ItemTimeLineBinding>inflateInternal(inflater, R.layout.item_time_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ItemTimeLineBinding>inflateInternal(inflater, R.layout.item_time_line, null, false, component);
  }

  public static ItemTimeLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated item_time_line layout so that the cast to this
    // type holds.
    return (ItemTimeLineBinding)bind(component, view, R.layout.item_time_line);
  }
}
