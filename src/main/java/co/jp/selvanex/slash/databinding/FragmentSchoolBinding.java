/*
 * Abstract binding type for the school screen's layout. It exposes its SwipeRefreshLayout and
 * WebView as final fields and the SchoolViewModel through getViewModel. Every inflate and bind
 * overload ends at R.layout.fragment_school. The shorter overloads add the default binding
 * component, and where no parent is given they use a null parent and do not attach.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.menu.school.SchoolViewModel;

public abstract class FragmentSchoolBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WebView webView;

  @Bindable
  protected SchoolViewModel mViewModel;

  /**
   * Stores the two views the subclass found. The local field count goes to the base class to size
   * its observable slots.
   */
  protected FragmentSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefresh, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable SchoolViewModel viewModel);

  @Nullable
  public SchoolViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_school; attachToRoot decides whether the new view is added
    // to root or only takes its layout parameters.
    return ViewDataBinding.<FragmentSchoolBinding>inflateInternal(inflater, R.layout.fragment_school, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root gets no container layout params, so the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<FragmentSchoolBinding>inflateInternal(inflater, R.layout.fragment_school, null, false, component);
  }

  public static FragmentSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSchoolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_school.
    return (FragmentSchoolBinding)bind(component, view, R.layout.fragment_school);
  }
}
