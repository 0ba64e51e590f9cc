/*
 * Base binding for the preview layout. It holds btnBack, an ImageView for still images, an
 * ExoPlayer PlayerView for video and the PreviewViewModel variable. The concrete subclass supplies
 * the views through the constructor and implements setViewModel. Instances come from inflate or
 * bind: the short overloads fill in DataBindingUtil.getDefaultComponent(), and the long ones pass
 * R.layout.activity_preview to ViewDataBinding.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.preview.PreviewViewModel;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for R.layout.activity_preview: the image view, the video player view and the close
 * button.
 */
public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivPreviewImage;

  /**
   * ExoPlayer's PlayerView shows no video until a player is attached to it with setPlayer.
   */
  @NonNull
  public final PlayerView pvPreviewVideo;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected PreviewViewModel mViewModel;

  /**
   * The views are passed in the order btnBack, ivPreviewImage, pvPreviewVideo and kept as final
   * fields.
   */
  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      ImageView ivPreviewImage,
      PlayerView pvPreviewVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivPreviewImage = ivPreviewImage;
    this.pvPreviewVideo = pvPreviewVideo;
  }

  public abstract void setViewModel(@Nullable PreviewViewModel viewModel);

  @Nullable
  public PreviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, so root must be non-null in
    // that case.
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent. The caller attaches the returned root, for example with
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, null, false, component);
  }

  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_preview.
    return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
  }
}
