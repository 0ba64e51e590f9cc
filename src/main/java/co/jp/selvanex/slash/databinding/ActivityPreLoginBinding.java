/*
 * Holds the typed views of the pre-login screen and its PreLoginViewModel, with static inflate and
 * bind entry points for the activity_pre_login layout. The constructor only stores views that a
 * subclass has already located. setViewModel is left abstract, so the subclass decides how the
 * view model reaches the views.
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

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.login.pre_login.PreLoginViewModel;

public abstract class ActivityPreLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnSignup;

  @NonNull
  public final TextView btnSkipLogin;

  @NonNull
  public final ImageView imgGirl;

  @NonNull
  public final ImageView ivPreLoginClose;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Last view model given to setViewModel; it is null until one is set.
   */
  @Bindable
  protected PreLoginViewModel mViewModel;

  protected ActivityPreLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, TextView btnSignup, TextView btnSkipLogin, ImageView imgGirl,
      ImageView ivPreLoginClose, TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.btnSkipLogin = btnSkipLogin;
    this.imgGirl = imgGirl;
    this.ivPreLoginClose = ivPreLoginClose;
    this.tvWelcome = tvWelcome;
  }

  public abstract void setViewModel(@Nullable PreLoginViewModel viewModel);

  @Nullable
  public PreLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to the deprecated overload that takes
   * one. With attachToRoot true the layout is added to root.
   */
  @NonNull
  public static ActivityPreLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreLoginBinding>inflateInternal(inflater, R.layout.activity_pre_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view is attached to no container.
    return ViewDataBinding.<ActivityPreLoginBinding>inflateInternal(inflater, R.layout.activity_pre_login, null, false, component);
  }

  @NonNull
  public static ActivityPreLoginBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_pre_login layout.
    return (ActivityPreLoginBinding)bind(component, view, R.layout.activity_pre_login);
  }
}
