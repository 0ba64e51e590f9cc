/*
 * Base binding for the camera layout: it keeps the views found by id as final fields, holds the
 * view-model variable, and leaves setViewModel to the implementing subclass. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_camera, using the default
 * component when none is passed; bind wraps a view already inflated from that layout.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.bribemex.my.library.ui.component.BaseViewModel;
import co.jp.selvanex.slash.R;

/**
 * Binding for R.layout.activity_camera: the camera preview, the close button and the photo and
 * video buttons.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivCameraCapture;

  @NonNull
  public final ImageView ivCameraRecord;

  @NonNull
  public final PreviewView previewCamera;

  /**
   * Written only by setViewModel in the subclass; null until then.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The subclass passes the views in this order; swapping two of the same type would bind the
   * wrong buttons.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      ImageView ivCameraCapture,
      ImageView ivCameraRecord,
      PreviewView previewCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivCameraCapture = ivCameraCapture;
    this.ivCameraRecord = ivCameraRecord;
    this.previewCamera = previewCamera;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root supplies layout params and becomes the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  public static ActivityCameraBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_camera layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the mapper answers this layout id with a camera binding.
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
