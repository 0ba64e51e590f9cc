/*
 * Declares the advice-creation screen binding: the text field edtConfusion as a public final view
 * and the bindable AdviceCreateViewModel, with setViewModel left to a concrete subclass. The
 * inflate overloads build the fragment_advice_create layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view already inflated from
 * it. The forms without a component argument use DataBindingUtil's default.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.menu.advice.create.AdviceCreateViewModel;

/**
 * Binding for R.layout.fragment_advice_create: the advice text field and the AdviceCreateViewModel
 * variable.
 */
public abstract class FragmentAdviceCreateBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtConfusion;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it as is, null before the
   * first set.
   */
  @Bindable
  protected AdviceCreateViewModel mViewModel;

  /**
   * The subclass passes 4 here, one slot per observable it watches, along with the field already
   * cast from its mapped views.
   */
  protected FragmentAdviceCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtConfusion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtConfusion = edtConfusion;
  }

  public abstract void setViewModel(@Nullable AdviceCreateViewModel viewModel);

  @Nullable
  public AdviceCreateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAdviceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes the default component through the deprecated overload, so all inflate paths share one
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdviceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdviceCreateBinding>inflateInternal(inflater, R.layout.fragment_advice_create, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdviceCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdviceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a root that has no parent, for the caller to place.
    return ViewDataBinding.<FragmentAdviceCreateBinding>inflateInternal(inflater, R.layout.fragment_advice_create, null, false, component);
  }

  public static FragmentAdviceCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdviceCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to build for this view.
    return (FragmentAdviceCreateBinding)bind(component, view, R.layout.fragment_advice_create);
  }
}
