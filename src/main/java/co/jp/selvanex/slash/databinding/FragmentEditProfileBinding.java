/*
 * Exposes the birth date CheckBox and text field of fragment_edit_profile as typed fields, plus an
 * EditProfileViewModel slot, while setViewModel is left abstract for subclasses. inflate creates
 * the layout and its binding, and bind wraps an existing view. The overloads without a component
 * pass DataBindingUtil's default component on to the deprecated overloads, which reach
 * ViewDataBinding.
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
import co.jp.selvanex.slash.ui.main.my_page.edit_profile.EditProfileViewModel;

/**
 * Binding for R.layout.fragment_edit_profile: the birth date check box and field, and the
 * EditProfileViewModel variable; the screen finds its other views by id.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDateOfBirth;

  /**
   * Declared as a TextView, so only TextView methods are reachable without a cast.
   */
  @NonNull
  public final TextView edtBirthDate;

  @Bindable
  protected EditProfileViewModel mViewModel;

  /**
   * Stores the two views once; the subclass decides through _localFieldCount how many observable
   * slots to reserve.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDateOfBirth, TextView edtBirthDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDateOfBirth = cbDateOfBirth;
    this.edtBirthDate = edtBirthDate;
  }

  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  /**
   * Null until a model is set.
   */
  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached layout with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for fragment_edit_profile to this type.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
