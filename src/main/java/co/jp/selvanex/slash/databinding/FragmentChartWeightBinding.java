/*
 * Declares the typed view fields for fragment_chart_weight, among them a LineChart from the
 * MPAndroidChart library, plus a ChartWeightViewModel slot whose setter the subclasses supply.
 * inflate builds the layout and its binding, and bind wraps a view already inflated from this
 * layout. The overloads without a component delegate to the deprecated ones with DataBindingUtil's
 * default component, so only those two reach the base class.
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
import com.github.mikephil.charting.charts.LineChart;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.my_page.chart.weight_fat.ChartWeightViewModel;

/**
 * Binding for R.layout.fragment_chart_weight: the chart, its paging and day/week buttons, the date
 * range, and the ChartWeightViewModel variable.
 */
public abstract class FragmentChartWeightBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnChartDay;

  @NonNull
  public final TextView btnChartWeek;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPre;

  /**
   * Typed as LineChart, so callers reach the chart's API without a cast.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView tvDateRanger;

  @Bindable
  protected ChartWeightViewModel mViewModel;

  /**
   * Stores each view once. btnNext and btnPre are ImageViews, while btnBack, btnChartDay,
   * btnChartWeek and tvDateRanger are TextViews, and the subclass must pass them in exactly this
   * order.
   */
  protected FragmentChartWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, TextView btnChartDay, TextView btnChartWeek, ImageView btnNext, ImageView
      btnPre, LineChart chart, TextView tvDateRanger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnChartDay = btnChartDay;
    this.btnChartWeek = btnChartWeek;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.chart = chart;
    this.tvDateRanger = tvDateRanger;
  }

  public abstract void setViewModel(@Nullable ChartWeightViewModel viewModel);

  /**
   * Null until setViewModel runs, and null again after a null model is set.
   */
  @Nullable
  public ChartWeightViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChartWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChartWeightBinding>inflateInternal(inflater, R.layout.fragment_chart_weight, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChartWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root view that the caller must add to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChartWeightBinding>inflateInternal(inflater, R.layout.fragment_chart_weight, null, false, component);
  }

  public static FragmentChartWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChartWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of a fragment_chart_weight layout.
    return (FragmentChartWeightBinding)bind(component, view, R.layout.fragment_chart_weight);
  }
}
