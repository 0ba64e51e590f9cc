/*
 * Drives the no-data panel of the English question screen from the view model's ObservableBoolean.
 * setViewModel raises flag 0x2, and a change of the observed boolean raises flag 0x1 through
 * onFieldChange; both lead to a rebind. executeBindings then re-reads isNoData and re-registers
 * the observer on the current ObservableBoolean in local field 0. It shows the RelativeLayout in
 * slot 1 when the value is true and hides it otherwise.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.R;

/**
 * Shows the no-data layout of fragment_english while EnglishViewModel.isNoData is true.
 */
public class FragmentEnglishBindingImpl extends FragmentEnglishBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 0 is the root. Slot 1, the no-data RelativeLayout, has no id in this table, so
    // mapBindings finds it by its binding tag.
    sViewsWithIds.put(R.id.swipeRefresh, 2);
    sViewsWithIds.put(R.id.recyclerMenuEnglish, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.RelativeLayout mboundView1;

  public FragmentEnglishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentEnglishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves observer slot 0 for viewModel.isNoData, which updateRegistration and
    // onFieldChange both use.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-refresh flag. It lies inside the 0x7 mask of executeBindings, so the first
      // pass also reads isNoData.
      mDirtyFlags = 0x4L;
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
      setViewModel((co.jp.selvanex.slash.ui.main.menu.english.EnglishViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.menu.english.EnglishViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the only registered observable. Any other id returns false and triggers no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsNoData((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsNoData(androidx.databinding.ObservableBoolean ViewModelIsNoData, int fieldId) {
    // Only BR._all counts. ObservableBoolean.set reports its change with that id, so set(true)
    // raises flag 0x1, and returning true asks the base class to rebind.
    if (fieldId == co.jp.selvanex.slash.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    co.jp.selvanex.slash.ui.main.menu.english.EnglishViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelIsNoData = null;
    boolean viewModelIsNoDataGet = false;

    if ((dirtyFlags & 0x7L) != 0) {

      if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.isNoData
          viewModelIsNoData = viewModel.isNoData();
        }
        // Registering even with null drops the listener on a previous model's boolean, so a
        // replaced view model can no longer trigger rebinds here.
        updateRegistration(0, viewModelIsNoData);

        if (viewModelIsNoData != null) {
          // read viewModel.isNoData.get()
          viewModelIsNoDataGet = viewModelIsNoData.get();
        }
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: with no view model, or with isNoData false, the panel is GONE. After
      // isNoData.set(true), the pass started by flag 0x1 makes it VISIBLE.
      this.mboundView1.setVisibility(viewModelIsNoDataGet ? android.view.View.VISIBLE : android.view.View.GONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.isNoData
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
