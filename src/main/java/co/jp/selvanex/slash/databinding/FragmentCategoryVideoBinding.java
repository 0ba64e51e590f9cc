/*
 * Declares the category video screen binding: the back TextView and the RecyclerView as public
 * final views and the bindable CategoryViewModel, with setViewModel and the update logic in a
 * concrete subclass. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * fragment_category_video, and bind wraps a view already inflated from that layout. The forms
 * without a component argument use DataBindingUtil's default.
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
import androidx.recyclerview.widget.RecyclerView;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.menu.videos.category.CategoryViewModel;

/**
 * Binding for R.layout.fragment_category_video: the category's video list and the
 * CategoryViewModel variable.
 */
public abstract class FragmentCategoryVideoBinding extends ViewDataBinding {
  /**
   * Exposed for direct use, though the subclass also sets its text and click listener from the
   * model.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RecyclerView recyclerCategoryVideo;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected CategoryViewModel mViewModel;

  /**
   * The views arrive already cast from the subclass's mapped array, btnBack from slot 1 and the
   * list from slot 2.
   */
  protected FragmentCategoryVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, RecyclerView recyclerCategoryVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.recyclerCategoryVideo = recyclerCategoryVideo;
  }

  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  @Nullable
  public CategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCategoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes the default component through the deprecated overload, so all inflate paths share one
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryVideoBinding>inflateInternal(inflater, R.layout.fragment_category_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a root that has no parent, for the caller to place.
    return ViewDataBinding.<FragmentCategoryVideoBinding>inflateInternal(inflater, R.layout.fragment_category_video, null, false, component);
  }

  public static FragmentCategoryVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to build for this view.
    return (FragmentCategoryVideoBinding)bind(component, view, R.layout.fragment_category_video);
  }
}
