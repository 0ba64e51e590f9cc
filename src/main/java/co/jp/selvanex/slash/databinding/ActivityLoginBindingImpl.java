/*
 * Concrete login binding that maps the layout's views into fields and turns five click targets
 * into calls on LoginViewModel. The constructor collects the views by slot index, creates one
 * numbered click listener per target and calls invalidateAll, which sets flag 0x2 and schedules
 * executeBindings; that pass attaches the listeners. Each listener calls back into
 * _internalCallbackOnClick with its number, and the view model is read at click time, so a model
 * set later is used without reattaching anything. mDirtyFlags is shared under synchronized(this)
 * by the setter, hasPendingBindings and executeBindings.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.R;

/**
 * Routes the clicks of activity_login (show password, login, forgot password, register, LINE
 * login) to LoginViewModel.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the password field is looked up by id, and it lands in slot 6. The other bound views
    // reach slots 0 to 5 without an entry in this table.
    sViewsWithIds.put(R.id.edtPasswords, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 7 covers slots 0 to 6, one per bound view. mapBindings fills the array by
    // walking the root's view tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 6 is the password field and slot 1 the show-password icon. A local field count of 0
    // means no observable fields are watched, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[6]
        , (android.widget.ImageView) bindings[1]
        );
    // Clears the marker tags that mapBindings used to locate these views.
    this.ivShowPassWord.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
    // Together with mCallback1, these listeners carry source numbers 1 to 5, the values
    // _internalCallbackOnClick switches on.
    mCallback2 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
    mCallback3 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 3);
    mCallback4 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 4);
    mCallback5 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 5);
    // This call must stay after every field is assigned, because the pass it schedules reads the
    // views and listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones starting value with flag 0x2 alone, which is the flag
      // executeBindings tests before attaching listeners.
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
    // Id 1 is the same id that setViewModel passes to notifyPropertyChanged. Any other id changes
    // nothing and returns false.
    if (1 == variableId) {
      // Throws ClassCastException if the object is not a LoginViewModel.
      setViewModel((co.jp.selvanex.slash.ui.login.login.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable co.jp.selvanex.slash.ui.login.login.LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets flag 0x1, but executeBindings acts only on 0x2, so a new model leaves the listeners
      // untouched; they read mViewModel when clicked.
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
      // Copying and clearing under the lock means flags set while the pass runs are kept for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: the first pass after the constructor sees 0x2 and attaches all five listeners. A
    // pass with only 0x1 set attaches nothing.
    if ((dirtyFlags & 0x2L) != 0) {

      this.ivShowPassWord.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
      this.mboundView3.setOnClickListener(mCallback3);
      this.mboundView4.setOnClickListener(mCallback4);
      this.mboundView5.setOnClickListener(mCallback5);
    }
  }

  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    co.jp.selvanex.slash.ui.login.login.LoginViewModel viewModel = mViewModel;
    switch(sourceId) {
      case 1: {
        // A click that arrives before a view model is set, or after it is set to null, is dropped
        // silently.
        if (viewModel != null) {
          viewModel.clickShowPassword();
        }
        break;
      }
      case 2: {
        if (viewModel != null) {
          viewModel.clickLogin();
        }
        break;
      }
      case 3: {
        if (viewModel != null) {
          viewModel.clickForgotPassword();
        }
        break;
      }
      case 4: {
        if (viewModel != null) {
          viewModel.clickRegisterAccout();
        }
        break;
      }
      case 5: {
        if (viewModel != null) {
          viewModel.clickLoginLine();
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
