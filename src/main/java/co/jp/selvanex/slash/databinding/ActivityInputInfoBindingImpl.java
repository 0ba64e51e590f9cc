/*
 * The layout maps to five slots: the root at 0, an ImageView at 1, the birth-date field at 2, a
 * TextView at 3, and the check box at 4, which is the only view looked up by id. Three
 * OnClickListeners with source ids 1, 2 and 3 call back into _internalCallbackOnClick, which
 * dispatches on the id to the current view model. The first pass attaches all three listeners.
 * setViewModel marks flag 0x1 and requests a pass, but the listeners stay as they are, since the
 * model is read at click time.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.R;

/**
 * Routes the avatar, birth date and register clicks of activity_input_info to
 * ProfileInputViewModel.
 */
public class ActivityInputInfoBindingImpl extends ActivityInputInfoBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The check box has no listener here; slot 4 places it after the three clicked views.
    sViewsWithIds.put(R.id.cbDateOfBirth, 4);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView3;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  public ActivityInputInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityInputInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the birth-date field, so it is both a base-class field and a click target; its tag
    // is cleared below like the others.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.edtBirthDate.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
    mCallback2 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
    // Source ids 1 to 3 must match the cases in _internalCallbackOnClick.
    mCallback3 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (1 == variableId) {
      setViewModel((co.jp.selvanex.slash.ui.login.profile.ProfileInputViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable co.jp.selvanex.slash.ui.login.profile.ProfileInputViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 0x1 notes the new model; executeBindings acts only on 0x2.
      mDirtyFlags |= 0x1L;
    }
    // 1 is BR.viewModel; observers of that property are told of the change.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs only on the first pass or after invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView1.setOnClickListener(mCallback1);
      // E.g. tapping the birth-date field fires mCallback2, so sourceId 2 reaches clickBrithDay.
      this.edtBirthDate.setOnClickListener(mCallback2);
      this.mboundView3.setOnClickListener(mCallback3);
    }
  }

  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    co.jp.selvanex.slash.ui.login.profile.ProfileInputViewModel viewModel = mViewModel;
    switch(sourceId) {
      case 1: {
        // With no model set, any of the three taps is ignored.
        if (viewModel != null) {
          viewModel.clickAvatar();
        }
        break;
      }
      case 2: {
        if (viewModel != null) {
          viewModel.clickBrithDay();
        }
        break;
      }
      case 3: {
        if (viewModel != null) {
          viewModel.clickRegister();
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
