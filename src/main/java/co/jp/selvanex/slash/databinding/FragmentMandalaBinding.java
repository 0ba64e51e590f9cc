/*
 * Holds direct references to the views of the fragment_mandala layout and to the
 * MandalaChartViewModel bound to it. It also offers static factories that inflate that layout or
 * attach to an existing view. Every factory without a component argument forwards to its sibling
 * with DataBindingUtil.getDefaultComponent(). So inflation always ends in
 * ViewDataBinding.inflateInternal and attaching in ViewDataBinding.bind, both with
 * R.layout.fragment_mandala. This class only stores the views and the model; a concrete subclass
 * supplies setViewModel and whatever view updates the model drives.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaChartViewModel;
import co.jp.selvanex.slash.widget.FrameTutorialMandalaLayout;

public abstract class FragmentMandalaBinding extends ViewDataBinding {
  /**
   * Each view field is final, marked non-null and set once in the constructor, so callers can read
   * it for the life of the binding.
   */
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ConstraintLayout clMandala;

  @NonNull
  public final ConstraintLayout clMandalaTutorial;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View dividerTutorialF1Start;

  @NonNull
  public final View dividerTutorialLast;

  @NonNull
  public final ImageView imgSchedulerSetting;

  @NonNull
  public final ImageView ivBackGroundMandala;

  /**
   * Typed as the app's FrameTutorialMandalaLayout widget rather than a framework class, so that
   * widget's own methods can be called without a cast.
   */
  @NonNull
  public final FrameTutorialMandalaLayout layoutDetail;

  /**
   * layoutShc1 to layoutShc8 and layoutShcCenter are plain View references; the concrete type of
   * each comes from the layout.
   */
  @NonNull
  public final View layoutShc1;

  @NonNull
  public final View layoutShc2;

  @NonNull
  public final View layoutShc3;

  @NonNull
  public final View layoutShc4;

  @NonNull
  public final View layoutShc5;

  @NonNull
  public final View layoutShc6;

  @NonNull
  public final View layoutShc7;

  @NonNull
  public final View layoutShc8;

  @NonNull
  public final View layoutShcCenter;

  @NonNull
  public final TextView tvMySchedulerSlogan;

  @NonNull
  public final TextView tvTutorialF1Start;

  @NonNull
  public final TextView tvTutorialF1StartContent;

  @NonNull
  public final TextView tvTutorialLast;

  @NonNull
  public final TextView tvTutorialLastContent;

  /**
   * Set by the subclass's setViewModel; getViewModel returns it as is, so it is null until a model
   * is set.
   */
  @Bindable
  protected MandalaChartViewModel mViewModel;

  /**
   * Arguments follow the field order, and a subclass must pass its mapped views in exactly this
   * order. Swapping two arguments of the same type would still compile but would bind the wrong
   * views.
   */
  protected FragmentMandalaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, TextView btnBack, ConstraintLayout clMandala,
      ConstraintLayout clMandalaTutorial, ConstraintLayout constraintLayout,
      View dividerTutorialF1Start, View dividerTutorialLast, ImageView imgSchedulerSetting,
      ImageView ivBackGroundMandala, FrameTutorialMandalaLayout layoutDetail, View layoutShc1,
      View layoutShc2, View layoutShc3, View layoutShc4, View layoutShc5, View layoutShc6,
      View layoutShc7, View layoutShc8, View layoutShcCenter, TextView tvMySchedulerSlogan,
      TextView tvTutorialF1Start, TextView tvTutorialF1StartContent, TextView tvTutorialLast,
      TextView tvTutorialLastContent) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnBack = btnBack;
    this.clMandala = clMandala;
    this.clMandalaTutorial = clMandalaTutorial;
    this.constraintLayout = constraintLayout;
    this.dividerTutorialF1Start = dividerTutorialF1Start;
    this.dividerTutorialLast = dividerTutorialLast;
    this.imgSchedulerSetting = imgSchedulerSetting;
    this.ivBackGroundMandala = ivBackGroundMandala;
    this.layoutDetail = layoutDetail;
    this.layoutShc1 = layoutShc1;
    this.layoutShc2 = layoutShc2;
    this.layoutShc3 = layoutShc3;
    this.layoutShc4 = layoutShc4;
    this.layoutShc5 = layoutShc5;
    this.layoutShc6 = layoutShc6;
    this.layoutShc7 = layoutShc7;
    this.layoutShc8 = layoutShc8;
    this.layoutShcCenter = layoutShcCenter;
    this.tvMySchedulerSlogan = tvMySchedulerSlogan;
    this.tvTutorialF1Start = tvTutorialF1Start;
    this.tvTutorialF1StartContent = tvTutorialF1StartContent;
    this.tvTutorialLast = tvTutorialLast;
    this.tvTutorialLastContent = tvTutorialLastContent;
  }

  /**
   * A subclass implements this; this class declares no logic for applying the model to the views.
   */
  public abstract void setViewModel(@Nullable MandalaChartViewModel viewModel);

  @Nullable
  public MandalaChartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMandalaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies layout params for the inflated view; the view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMandalaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed through as a plain Object, so these deprecated overloads accept any
    // value here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mandala, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMandalaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMandalaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false give a detached root view with no parent layout params.
    return ViewDataBinding.<FragmentMandalaBinding>inflateInternal(inflater, R.layout.fragment_mandala, null, false, component);
  }

  /**
   * For a fragment_mandala view that already exists, such as one inflated without this class.
   */
  public static FragmentMandalaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMandalaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library builds for the view, and the result is cast
    // back to this type.
    return (FragmentMandalaBinding)bind(component, view, R.layout.fragment_mandala);
  }
}
