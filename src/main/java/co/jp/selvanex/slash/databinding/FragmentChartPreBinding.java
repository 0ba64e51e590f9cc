/*
 * Declares the typed view fields and the view-model slot for fragment_chart_pre, and leaves
 * setViewModel to the implementing class. Callers get an instance through inflate, which inflates
 * the layout and builds the binding, or through bind, which wraps a view that is already inflated.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which do the work.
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

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.my_page.chart.PreChartViewModel;

/**
 * Binding for R.layout.fragment_chart_pre: the back button, the weight and body fat buttons, and
 * the PreChartViewModel variable.
 */
public abstract class FragmentChartPreBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnChartBodyFat;

  @NonNull
  public final TextView btnChartWeight;

  @Bindable
  protected PreChartViewModel mViewModel;

  /**
   * Each view argument is stored once in its final field, and _localFieldCount tells the base
   * class how many observable slots to reserve.
   */
  protected FragmentChartPreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, TextView btnChartBodyFat, TextView btnChartWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnChartBodyFat = btnChartBodyFat;
    this.btnChartWeight = btnChartWeight;
  }

  public abstract void setViewModel(@Nullable PreChartViewModel viewModel);

  /**
   * Returns null until setViewModel has stored a model.
   */
  @Nullable
  public PreChartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChartPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChartPreBinding>inflateInternal(inflater, R.layout.fragment_chart_pre, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChartPreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root view to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChartPreBinding>inflateInternal(inflater, R.layout.fragment_chart_pre, null, false, component);
  }

  public static FragmentChartPreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChartPreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_chart_pre layout.
    return (FragmentChartPreBinding)bind(component, view, R.layout.fragment_chart_pre);
  }
}
