/*
 * Concrete sign-up binding that keeps four views by slot and turns three click targets into calls
 * on RegisterViewModel. With no id table, mapBindings places views by index alone. The constructor
 * makes one numbered listener per target and calls invalidateAll, whose pass attaches the
 * listeners. Clicks go through _internalCallbackOnClick, which reads the current mViewModel each
 * time. mDirtyFlags is shared under synchronized(this) by the setter, hasPendingBindings and
 * executeBindings.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Routes the LINE sign-up toggles and the sign-up button of activity_sign_up to RegisterViewModel.
 */
public class ActivitySignUpBindingImpl extends ActivitySignUpBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // A null table means no view is looked up by id. All four views reach their slots by index.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  public ActivitySignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 4 covers slots 0 to 3: the root, two LinearLayouts and a TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivitySignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base class holds no views, so only the component, the root and a local field count of 0
    // are passed up.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
    // Together with mCallback1, these listeners carry numbers 1 to 3, the sourceId values switched
    // on in _internalCallbackOnClick.
    mCallback2 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
    mCallback3 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 0x2 is the one that makes executeBindings attach the listeners.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the view model. Other ids return false and change nothing.
    if (1 == variableId) {
      setViewModel((co.jp.selvanex.slash.ui.login.resgister.RegisterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable co.jp.selvanex.slash.ui.login.resgister.RegisterViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 0x1 leads to no view update in executeBindings. Clicks pick up the new model by
      // reading mViewModel when they fire.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock keeps any flags set during the pass for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after the constructor the mask is 0x2, so listeners go onto both LinearLayouts and
    // the TextView. A later pass with only 0x1 set attaches nothing.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
      this.mboundView3.setOnClickListener(mCallback3);
    }
  }

  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    co.jp.selvanex.slash.ui.login.resgister.RegisterViewModel viewModel = mViewModel;
    switch(sourceId) {
      // Sources 1 and 2, the two LinearLayouts in slots 1 and 2, both call registerByLine.
      case 1: {
        if (viewModel != null) {
          viewModel.registerByLine();
        }
        break;
      }
      case 2: {
        if (viewModel != null) {
          viewModel.registerByLine();
        }
        break;
      }
      // Source 3 is the TextView in slot 3.
      case 3: {
        if (viewModel != null) {
          viewModel.goToFrofile();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
