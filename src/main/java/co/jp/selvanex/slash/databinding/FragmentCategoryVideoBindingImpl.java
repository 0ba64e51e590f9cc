/*
 * Keeps the back button's label in step with the model's categoryName ObservableField.
 * setViewModel raises 0x2L, a set() on categoryName raises 0x1L through onFieldChange, and
 * invalidateAll sets 0x4L; each path schedules a rebind. executeBindings re-reads categoryName and
 * re-registers slot 0 on any of the three bits, but attaches the click listener only on the
 * full-invalidate bit. The click handler reads the model at click time rather than when the
 * listener was attached.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.R;

/**
 * Shows CategoryViewModel.categoryName on the back button of fragment_category_video and routes
 * its click to clickBack.
 */
public class FragmentCategoryVideoBindingImpl extends FragmentCategoryVideoBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the list is found by id, at slot 2; the root and back button are tagged at slots 0 and
    // 1.
    sViewsWithIds.put(R.id.recyclerCategoryVideo, 2);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public FragmentCategoryVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size: root, btnBack and recyclerCategoryVideo.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentCategoryVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, for the categoryName observable.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.btnBack.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4L lies inside the 0x7L mask and also passes the listener check, so the first pass sets
      // both text and listener.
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
      setViewModel((co.jp.selvanex.slash.ui.main.menu.videos.category.CategoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.menu.videos.category.CategoryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Raised even for the same or a null model; notifyPropertyChanged(1) announces the viewModel
      // property to observers.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCategoryName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCategoryName(androidx.databinding.ObservableField<java.lang.String> ViewModelCategoryName, int fieldId) {
    // Whole-value changes such as ObservableField.set report BR._all; returning true makes the
    // base class schedule a rebind.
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
    co.jp.selvanex.slash.ui.main.menu.videos.category.CategoryViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelCategoryName = null;
    java.lang.String viewModelCategoryNameGet = null;

    // Any of the three bits leads to re-reading categoryName.
    if ((dirtyFlags & 0x7L) != 0) {

      if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.categoryName
          viewModelCategoryName = viewModel.getCategoryName();
        }
        // Moves the listener to the current model's field; a null model passes null and detaches
        // from the old one.
        updateRegistration(0, viewModelCategoryName);

        if (viewModelCategoryName != null) {
          // read viewModel.categoryName.get()
          viewModelCategoryNameGet = viewModelCategoryName.get();
        }
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // The listener does not depend on the model, since the click handler reads mViewModel when
      // clicked.
      this.btnBack.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: categoryName.set with a new name marks 0x1L, the 0x4L check fails, so only the
      // text updates. A null model or value passes null text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBack, viewModelCategoryNameGet);
    }
  }

  /**
   * Called by mCallback1 with id 1; a null model makes the click do nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    co.jp.selvanex.slash.ui.main.menu.videos.category.CategoryViewModel viewModel = mViewModel;
    switch(sourceId) {
      case 1: {
        if (viewModel != null) {
          viewModel.clickBack();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.categoryName
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
