/*
 * Base binding for the main screen layout. It exposes nine views from activity_main as public
 * final fields, along with the MainViewModel variable. A subclass passes the resolved views to the
 * constructor and implements setViewModel. Callers get an instance from inflate or bind: each
 * short overload supplies DataBindingUtil.getDefaultComponent(), and the longer ones pass
 * R.layout.activity_main to ViewDataBinding.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.MainViewModel;

/**
 * Binding for R.layout.activity_main: the bottom bar, the fragment container, the chat notice, the
 * loading overlay and the view model.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final TextView tvCountNotify;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FloatingActionButton fabCreateMenu;

  /**
   * Typed as ProgressBar, so callers use ProgressBar methods on it.
   */
  @NonNull
  public final ProgressBar ivDialogLoading;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View fabCamera;

  @NonNull
  public final ConstraintLayout llMainNotify;

  @NonNull
  public final RelativeLayout rlDialogContainer;

  @NonNull
  public final TextView tvMainSender;

  /**
   * Null until the subclass's setViewModel stores a model. getViewModel returns it as is.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The nine views must be passed in the order of this parameter list, because each one is
   * assigned to the field of the same position.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, TextView tvCountNotify, FrameLayout container,
      FloatingActionButton fabCreateMenu, ProgressBar ivDialogLoading, View fabCamera,
      ConstraintLayout llMainNotify, RelativeLayout rlDialogContainer, TextView tvMainSender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.tvCountNotify = tvCountNotify;
    this.container = container;
    this.fabCreateMenu = fabCreateMenu;
    this.ivDialogLoading = ivDialogLoading;
    this.fabCamera = fabCamera;
    this.llMainNotify = llMainNotify;
    this.rlDialogContainer = rlDialogContainer;
    this.tvMainSender = tvMainSender;
  }

  /**
   * The concrete subclass decides whether setting the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated layout to root, so root must then be non-null.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_main. The cast relies on that layout's binding
    // class.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
