/*
 * Declares the binding for the item_note_menu layout: it holds final references to sixteen views
 * of that layout plus a bindable NoteMenuItemViewModel. Being abstract, it leaves setViewModel and
 * the writing of values to views to a subclass. The static inflate and bind methods are the ways
 * to obtain an instance. The overloads that take no component pass DataBindingUtil's default
 * component.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.note.NoteMenuItemViewModel;

public abstract class ItemNoteMenuBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final CheckBox cbItemNote;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final Group groupItemNoteComment;

  @NonNull
  public final ImageView ivItemNoteAvatar;

  @NonNull
  public final ImageView ivItemNoteLike;

  @NonNull
  public final ConstraintLayout layoutItemNote;

  @NonNull
  public final TextView tvItemNoteBodyFatValue;

  @NonNull
  public final TextView tvItemNoteComment;

  @NonNull
  public final TextView tvItemNoteDate;

  @NonNull
  public final TextView tvItemNoteLastComment;

  @NonNull
  public final ImageView tvItemNoteMandala;

  @NonNull
  public final TextView tvItemNoteTitle;

  @NonNull
  public final TextView tvItemNoteUsername;

  @NonNull
  public final TextView tvItemNoteWeight;

  @Bindable
  protected NoteMenuItemViewModel mViewModel;

  /**
   * _localFieldCount tells the parent how many observable slots to track; the view arguments are
   * stored as given, one per field.
   */
  protected ItemNoteMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier1, CheckBox cbItemNote, ConstraintLayout clContent, ConstraintLayout clImage,
      Group groupItemNoteComment, ImageView ivItemNoteAvatar, ImageView ivItemNoteLike,
      ConstraintLayout layoutItemNote, TextView tvItemNoteBodyFatValue, TextView tvItemNoteComment,
      TextView tvItemNoteDate, TextView tvItemNoteLastComment, ImageView tvItemNoteMandala,
      TextView tvItemNoteTitle, TextView tvItemNoteUsername, TextView tvItemNoteWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.cbItemNote = cbItemNote;
    this.clContent = clContent;
    this.clImage = clImage;
    this.groupItemNoteComment = groupItemNoteComment;
    this.ivItemNoteAvatar = ivItemNoteAvatar;
    this.ivItemNoteLike = ivItemNoteLike;
    this.layoutItemNote = layoutItemNote;
    this.tvItemNoteBodyFatValue = tvItemNoteBodyFatValue;
    this.tvItemNoteComment = tvItemNoteComment;
    this.tvItemNoteDate = tvItemNoteDate;
    this.tvItemNoteLastComment = tvItemNoteLastComment;
    this.tvItemNoteMandala = tvItemNoteMandala;
    this.tvItemNoteTitle = tvItemNoteTitle;
    this.tvItemNoteUsername = tvItemNoteUsername;
    this.tvItemNoteWeight = tvItemNoteWeight;
  }

  public abstract void setViewModel(@Nullable NoteMenuItemViewModel viewModel);

  @Nullable
  public NoteMenuItemViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null if it was never called.
    return mViewModel;
  }

  @NonNull
  public static ItemNoteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_note_menu, attaching the result to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemNoteMenuBinding>inflateInternal(inflater, R.layout.item_note_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoteMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the parent's layout params are not generated
    // for the row.
    return ViewDataBinding.<ItemNoteMenuBinding>inflateInternal(inflater, R.layout.item_note_menu, null, false, component);
  }

  public static ItemNoteMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoteMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from item_note_menu.
    return (ItemNoteMenuBinding)bind(component, view, R.layout.item_note_menu);
  }
}
