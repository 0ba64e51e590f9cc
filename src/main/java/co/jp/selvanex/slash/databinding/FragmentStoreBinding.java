/*
 * Abstract binding type for the store screen's layout. It exposes a SwipeRefreshLayout and a
 * WebView as final fields and the StoreViewModel through getViewModel. Each inflate and bind
 * overload resolves to R.layout.fragment_store. The shorter forms supply the default binding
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
import co.jp.selvanex.slash.ui.main.menu.store.StoreViewModel;

public abstract class FragmentStoreBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WebView webView;

  @Bindable
  protected StoreViewModel mViewModel;

  /**
   * Keeps the views the subclass already found. _localFieldCount tells the base class how many
   * observables may be registered.
   */
  protected FragmentStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefresh, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable StoreViewModel viewModel);

  @Nullable
  public StoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_store; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root to a view hierarchy.
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, null, false, component);
  }

  public static FragmentStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes it came from fragment_store.
    return (FragmentStoreBinding)bind(component, view, R.layout.fragment_store);
  }
}
