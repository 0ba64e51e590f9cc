/*
 * Ties a ChangePassViewModel to the fragment_change_password layout, whose root LinearLayout is
 * its only mapped view. The constructor maps the root, then invalidateAll schedules a first pass.
 * setViewModel or setVariable store the model and mark flag 0x1, and executeBindings clears the
 * flags.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the ChangePassViewModel of fragment_change_password; the layout has no bound expressions.
 */
public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a one-slot array whose index 0 is the root; with no includes and no id
    // table, it collects nothing else.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, replacing the all-ones start value with the single bit 0x2, so
      // hasPendingBindings stays true until executeBindings runs.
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
    // Only id 1 is accepted, and its value must be a ChangePassViewModel or null, or the cast
    // throws ClassCastException; any other id returns false and changes nothing.
    if (1 == variableId) {
      setViewModel((co.jp.selvanex.slash.ui.main.my_page.edit_profile.change_password.ChangePassViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.my_page.edit_profile.change_password.ChangePassViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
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
      dirtyFlags = mDirtyFlags;
      // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
