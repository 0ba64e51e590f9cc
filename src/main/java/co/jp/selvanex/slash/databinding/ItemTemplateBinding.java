/*
 * Binds the item_template layout to a PatternModel, exposing the thumbnail image and title text
 * found in that layout and holding the current model for the subclass to draw. The static inflate
 * and bind helpers create or attach an instance for that one layout through ViewDataBinding, and
 * setViewModel is left to the subclass, which marks the views for rebinding.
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
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern.PatternModel;

public abstract class ItemTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPatternThumb;

  @NonNull
  public final TextView tvPatternTitle;

  /**
   * Changed only through the subclass's setViewModel; getViewModel returns it as is, which may be
   * null.
   */
  @Bindable
  protected PatternModel mViewModel;

  /**
   * The count passed up sizes the observer slots the subclass uses for the model's observable
   * fields.
   */
  protected ItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPatternThumb, TextView tvPatternTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPatternThumb = ivPatternThumb;
    this.tvPatternTitle = tvPatternTitle;
  }

  public abstract void setViewModel(@Nullable PatternModel viewModel);

  @Nullable
  public PatternModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any app-wide binding component set there also
    // applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateBinding>inflateInternal(inflater, R.layout.item_template, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ItemTemplateBinding>inflateInternal(inflater, R.layout.item_template, null, false, component);
  }

  public static ItemTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated item_template layout so that the cast holds.
    return (ItemTemplateBinding)bind(component, view, R.layout.item_template);
  }
}
