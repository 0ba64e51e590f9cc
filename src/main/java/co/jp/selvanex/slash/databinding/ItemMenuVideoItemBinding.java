/*
 * Inflates or attaches the item_menu_video_item layout and exposes its five child views as final
 * fields for direct access. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id, and the two-argument forms supply
 * the default component from DataBindingUtil. The VideoObj shown by the card is kept in
 * mViewModel. A subclass implements setViewModel to store it and schedule a rebind, and
 * getViewModel returns whatever was last stored, null included.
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
import co.jp.selvanex.slash.model.VideoObj;

/**
 * Binding for R.layout.item_menu_video_item, one video card of a category row in the video menu.
 */
public abstract class ItemMenuVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemMenuVideoLock;

  @NonNull
  public final ImageView ivItemMenuVideoThumb;

  @NonNull
  public final TextView tvItemMenuVideoAuthor;

  @NonNull
  public final TextView tvItemMenuVideoDuration;

  @NonNull
  public final TextView tvItemMenuVideoTitle;

  /**
   * Last model passed to setViewModel, read when bindings run; null leaves the text empty and the
   * lock icon hidden.
   */
  @Bindable
  protected VideoObj mViewModel;

  /**
   * The subclass passes the views already cast from the layout scan, so the fields are never
   * reassigned after construction.
   */
  protected ItemMenuVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemMenuVideoLock, ImageView ivItemMenuVideoThumb, TextView tvItemMenuVideoAuthor,
      TextView tvItemMenuVideoDuration, TextView tvItemMenuVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemMenuVideoLock = ivItemMenuVideoLock;
    this.ivItemMenuVideoThumb = ivItemMenuVideoThumb;
    this.tvItemMenuVideoAuthor = tvItemMenuVideoAuthor;
    this.tvItemMenuVideoDuration = tvItemMenuVideoDuration;
    this.tvItemMenuVideoTitle = tvItemMenuVideoTitle;
  }

  /**
   * Implementations must store the model and mark the binding dirty, or the views keep showing the
   * previous video.
   */
  public abstract void setViewModel(@Nullable VideoObj viewModel);

  @Nullable
  public VideoObj getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMenuVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root, even when not attached, supplies layout params for the card's top view, as with
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuVideoItemBinding>inflateInternal(inflater, R.layout.item_menu_video_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the top view gets no layout params until a container adds it.
    return ViewDataBinding.<ItemMenuVideoItemBinding>inflateInternal(inflater, R.layout.item_menu_video_item, null, false, component);
  }

  /**
   * For a view already inflated from item_menu_video_item, such as a recycled list item.
   */
  public static ItemMenuVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMenuVideoItemBinding)bind(component, view, R.layout.item_menu_video_item);
  }
}
