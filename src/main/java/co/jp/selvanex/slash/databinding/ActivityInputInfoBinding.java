/*
 * Base binding for the profile input layout: the check box and the birth-date field found by id
 * become final fields, and the ProfileInputViewModel variable is kept for the subclass's
 * setViewModel. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_input_info, using the default component when none is given; bind wraps an
 * already inflated view of that layout.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.login.profile.ProfileInputViewModel;

/**
 * Binding for R.layout.activity_input_info: the birth date check box and field, and the
 * ProfileInputViewModel variable.
 */
public abstract class ActivityInputInfoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDateOfBirth;

  /**
   * The subclass attaches the birth-date click listener to this view.
   */
  @NonNull
  public final TextView edtBirthDate;

  /**
   * Null until setViewModel in the subclass stores a model.
   */
  @Bindable
  protected ProfileInputViewModel mViewModel;

  /**
   * The subclass passes the check box first, then the birth-date field.
   */
  protected ActivityInputInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDateOfBirth, TextView edtBirthDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDateOfBirth = cbDateOfBirth;
    this.edtBirthDate = edtBirthDate;
  }

  public abstract void setViewModel(@Nullable ProfileInputViewModel viewModel);

  @Nullable
  public ProfileInputViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the layout params and is the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInputInfoBinding>inflateInternal(inflater, R.layout.activity_input_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInputInfoBinding>inflateInternal(inflater, R.layout.activity_input_info, null, false, component);
  }

  public static ActivityInputInfoBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_input_info layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this binding type for the layout id.
    return (ActivityInputInfoBinding)bind(component, view, R.layout.activity_input_info);
  }
}
