/*
 * Declares typed view fields and factory methods for the item_mandala_target layout, whose data is
 * a MandalaTargetViewModel. Each inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.item_mandala_target, and uses DataBindingUtil's default component when
 * none is given. Being abstract, it leaves setViewModel, and with it the writing of model data
 * into the views, to a concrete subclass.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.model.MandalaTargetViewModel;

public abstract class ItemMandalaTargetBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, so they can be read straight
   * after inflation without lookups.
   */
  @NonNull
  public final ConstraintLayout btnShcOverview1;

  @NonNull
  public final ConstraintLayout btnShcOverview2;

  @NonNull
  public final ConstraintLayout btnShcOverview3;

  @NonNull
  public final ConstraintLayout btnShcOverview4;

  @NonNull
  public final ConstraintLayout btnShcOverview5;

  @NonNull
  public final ConstraintLayout btnShcOverview6;

  @NonNull
  public final ConstraintLayout btnShcOverview7;

  @NonNull
  public final ConstraintLayout btnShcOverview8;

  @NonNull
  public final ConstraintLayout btnShcOverviewCenter;

  /**
   * constraintOverview is a separate container from the nine btnShcOverview fields.
   */
  @NonNull
  public final ConstraintLayout constraintOverview;

  @NonNull
  public final ImageView imgBg1;

  @NonNull
  public final ImageView imgBg2;

  @NonNull
  public final ImageView imgBg3;

  @NonNull
  public final ImageView imgBg4;

  @NonNull
  public final ImageView imgBg5;

  @NonNull
  public final ImageView imgBg6;

  @NonNull
  public final ImageView imgBg7;

  @NonNull
  public final ImageView imgBg8;

  /**
   * Name and percent text views come as pairs for 1 to 8, plus tvSchedulersTotalName, which has no
   * percent partner.
   */
  @NonNull
  public final TextView tvSchedulers1Name;

  @NonNull
  public final TextView tvSchedulers1Percent;

  @NonNull
  public final TextView tvSchedulers2Name;

  @NonNull
  public final TextView tvSchedulers2Percent;

  @NonNull
  public final TextView tvSchedulers3Name;

  @NonNull
  public final TextView tvSchedulers3Percent;

  @NonNull
  public final TextView tvSchedulers4Name;

  @NonNull
  public final TextView tvSchedulers4Percent;

  @NonNull
  public final TextView tvSchedulers5Name;

  @NonNull
  public final TextView tvSchedulers5Percent;

  @NonNull
  public final TextView tvSchedulers6Name;

  @NonNull
  public final TextView tvSchedulers6Percent;

  @NonNull
  public final TextView tvSchedulers7Name;

  @NonNull
  public final TextView tvSchedulers7Percent;

  @NonNull
  public final TextView tvSchedulers8Name;

  @NonNull
  public final TextView tvSchedulers8Percent;

  @NonNull
  public final TextView tvSchedulersTotalName;

  @Bindable
  protected MandalaTargetViewModel mViewModel;

  /**
   * Views arrive in a fixed parameter order, and a caller passing them in another order would bind
   * fields to the wrong views without any error; _localFieldCount sizes the observer slots the
   * base class keeps.
   */
  protected ItemMandalaTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnShcOverview1, ConstraintLayout btnShcOverview2,
      ConstraintLayout btnShcOverview3, ConstraintLayout btnShcOverview4,
      ConstraintLayout btnShcOverview5, ConstraintLayout btnShcOverview6,
      ConstraintLayout btnShcOverview7, ConstraintLayout btnShcOverview8,
      ConstraintLayout btnShcOverviewCenter, ConstraintLayout constraintOverview,
      ImageView imgBg1, ImageView imgBg2, ImageView imgBg3, ImageView imgBg4, ImageView imgBg5,
      ImageView imgBg6, ImageView imgBg7, ImageView imgBg8, TextView tvSchedulers1Name,
      TextView tvSchedulers1Percent, TextView tvSchedulers2Name, TextView tvSchedulers2Percent,
      TextView tvSchedulers3Name, TextView tvSchedulers3Percent, TextView tvSchedulers4Name,
      TextView tvSchedulers4Percent, TextView tvSchedulers5Name, TextView tvSchedulers5Percent,
      TextView tvSchedulers6Name, TextView tvSchedulers6Percent, TextView tvSchedulers7Name,
      TextView tvSchedulers7Percent, TextView tvSchedulers8Name, TextView tvSchedulers8Percent,
      TextView tvSchedulersTotalName) {
    // Must come first; the base class keeps the component, the root and the observer slot count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShcOverview1 = btnShcOverview1;
    this.btnShcOverview2 = btnShcOverview2;
    this.btnShcOverview3 = btnShcOverview3;
    this.btnShcOverview4 = btnShcOverview4;
    this.btnShcOverview5 = btnShcOverview5;
    this.btnShcOverview6 = btnShcOverview6;
    this.btnShcOverview7 = btnShcOverview7;
    this.btnShcOverview8 = btnShcOverview8;
    this.btnShcOverviewCenter = btnShcOverviewCenter;
    this.constraintOverview = constraintOverview;
    this.imgBg1 = imgBg1;
    this.imgBg2 = imgBg2;
    this.imgBg3 = imgBg3;
    this.imgBg4 = imgBg4;
    this.imgBg5 = imgBg5;
    this.imgBg6 = imgBg6;
    this.imgBg7 = imgBg7;
    this.imgBg8 = imgBg8;
    this.tvSchedulers1Name = tvSchedulers1Name;
    this.tvSchedulers1Percent = tvSchedulers1Percent;
    this.tvSchedulers2Name = tvSchedulers2Name;
    this.tvSchedulers2Percent = tvSchedulers2Percent;
    this.tvSchedulers3Name = tvSchedulers3Name;
    this.tvSchedulers3Percent = tvSchedulers3Percent;
    this.tvSchedulers4Name = tvSchedulers4Name;
    this.tvSchedulers4Percent = tvSchedulers4Percent;
    this.tvSchedulers5Name = tvSchedulers5Name;
    this.tvSchedulers5Percent = tvSchedulers5Percent;
    this.tvSchedulers6Name = tvSchedulers6Name;
    this.tvSchedulers6Percent = tvSchedulers6Percent;
    this.tvSchedulers7Name = tvSchedulers7Name;
    this.tvSchedulers7Percent = tvSchedulers7Percent;
    this.tvSchedulers8Name = tvSchedulers8Name;
    this.tvSchedulers8Percent = tvSchedulers8Percent;
    this.tvSchedulersTotalName = tvSchedulersTotalName;
  }

  /**
   * Each concrete binding defines how the model is stored and which views it updates.
   */
  public abstract void setViewModel(@Nullable MandalaTargetViewModel viewModel);

  @Nullable
  public MandalaTargetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMandalaTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil; none is needed when no custom
    // adapters are in play.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMandalaTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemMandalaTargetBinding>inflateInternal(inflater, R.layout.item_mandala_target, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMandalaTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root are not resolved against
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMandalaTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is never attached here.
    return ViewDataBinding.<ItemMandalaTargetBinding>inflateInternal(inflater, R.layout.item_mandala_target, null, false, component);
  }

  @NonNull
  public static ItemMandalaTargetBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMandalaTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_mandala_target.
    return (ItemMandalaTargetBinding)bind(component, view, R.layout.item_mandala_target);
  }
}
