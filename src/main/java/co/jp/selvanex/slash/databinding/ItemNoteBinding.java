/*
 * Inflates or attaches the item_note layout and exposes its eleven child views, including the
 * check box, three ConstraintLayouts and six text views, as final fields. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.item_note, and the
 * forms without a component use DataBindingUtil's default. The row's NoteItemViewModel is held in
 * mViewModel. A subclass implements setViewModel to store it and trigger a rebind, and
 * getViewModel returns the last value set, possibly null.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.list.NoteItemViewModel;

/**
 * Binding for R.layout.item_note, one note row of the note list, and its NoteItemViewModel.
 */
public abstract class ItemNoteBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbItemNote;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final TextView hashTag;

  @NonNull
  public final ImageView ivItemNoteMenu;

  @NonNull
  public final ConstraintLayout layoutItemNote;

  @NonNull
  public final TextView tvItemNoteBodyFatValue;

  @NonNull
  public final TextView tvItemNoteDate;

  @NonNull
  public final TextView tvItemNoteTitle;

  @NonNull
  public final TextView tvItemNoteWeight;

  @NonNull
  public final TextView tvTargetToday;

  /**
   * Read by the subclass when bindings run; stays null until setViewModel is called.
   */
  @Bindable
  protected NoteItemViewModel mViewModel;

  /**
   * The subclass supplies views already cast from the layout scan; each field is set once here and
   * never reassigned.
   */
  protected ItemNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbItemNote, ConstraintLayout clContent, ConstraintLayout clImage, TextView hashTag,
      ImageView ivItemNoteMenu, ConstraintLayout layoutItemNote, TextView tvItemNoteBodyFatValue,
      TextView tvItemNoteDate, TextView tvItemNoteTitle, TextView tvItemNoteWeight,
      TextView tvTargetToday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbItemNote = cbItemNote;
    this.clContent = clContent;
    this.clImage = clImage;
    this.hashTag = hashTag;
    this.ivItemNoteMenu = ivItemNoteMenu;
    this.layoutItemNote = layoutItemNote;
    this.tvItemNoteBodyFatValue = tvItemNoteBodyFatValue;
    this.tvItemNoteDate = tvItemNoteDate;
    this.tvItemNoteTitle = tvItemNoteTitle;
    this.tvItemNoteWeight = tvItemNoteWeight;
    this.tvTargetToday = tvTargetToday;
  }

  /**
   * Implementations must both store the model and schedule a rebind, or the row keeps the previous
   * note's values.
   */
  public abstract void setViewModel(@Nullable NoteItemViewModel viewModel);

  @Nullable
  public NoteItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root, even when not attached, supplies layout params for the row's top view, as
    // LayoutInflater does.
    return ViewDataBinding.<ItemNoteBinding>inflateInternal(inflater, R.layout.item_note, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row's top view gets no layout params until a list or container adds it.
    return ViewDataBinding.<ItemNoteBinding>inflateInternal(inflater, R.layout.item_note, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_note, such as a recycled list row, without inflating
   * again.
   */
  public static ItemNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNoteBinding)bind(component, view, R.layout.item_note);
  }
}
