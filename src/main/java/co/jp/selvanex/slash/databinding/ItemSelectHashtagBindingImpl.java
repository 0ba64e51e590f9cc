/*
 * Keeps the item_select_hashtag views in step with a HashTagModel. setViewModel sets a dirty bit
 * and asks for a rebind, and executeBindings later reads the model's select flag and name once and
 * writes them to the views. The bits live in mDirtyFlags under the instance lock: 0x1 means the
 * model was replaced and 0x2 means a full redraw, so every update is guarded by the mask 0x3.
 * Selection shows exactly one of the two dot images.
 */
package co.jp.selvanex.slash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.hashtag.HashTagModel;

public class ItemSelectHashtagBindingImpl extends ItemSelectHashtagBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Lists views that have an id but no binding expression, with their slots in the bindings
    // array; slots 0 to 3 hold the root and the three bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrier, 4);
    sViewsWithIds.put(R.id.divider, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemSelectHashtagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills a six-slot array: the root, the two dots,
    // the text, the barrier and the divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemSelectHashtagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.Barrier) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    // Bound views are found by their tags during mapBindings; once found, those tags are cleared.
    this.ivHashTagDot.setTag(null);
    this.ivHashTagDotGray.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvHashTag.setTag(null);
    setRootTag(root);
    // Schedules a first full bind, so the views show defaults (gray dot, empty text) even before
    // any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwriting a pending 0x1 bit loses nothing, because 0x2 alone already passes the 0x3
        // test in executeBindings.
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
    // Only variable id 1 is accepted; any other id returns false, so the caller can tell that the
    // variable was not set.
    if (1 == variableId) {
      setViewModel((HashTagModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HashTagModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on this binding that the model changed, before the rebind actually runs.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched (local field count 0), so a change to select or name inside
    // the same model appears only after another setViewModel or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags together under the lock means bits set by another thread
      // during this pass start a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    co.jp.selvanex.slash.ui.main.my_page.mandala.note.hashtag.HashTagModel viewModel = mViewModel;
    // viewModel.name
    java.lang.String viewModelName = null;
    // viewModel.select
    boolean viewModelSelect = false;
    int viewModelSelectViewVISIBLEViewINVISIBLE = 0;
    int viewModelSelectViewINVISIBLEViewVISIBLE = 0;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null model keeps select false and name null, so the gray dot is shown, the
                // other dot is hidden and the text is cleared.
                if (viewModel != null) {
                    // read viewModel.select
                    viewModelSelect = viewModel.isSelect();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        // The bits from 0x4 to 0x20 only record which branch of select was taken; nothing below
        // reads them.
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelSelect) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }


                // read viewModel.select ? View.VISIBLE : View.INVISIBLE
                viewModelSelectViewVISIBLEViewINVISIBLE = ((viewModelSelect) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read viewModel.select ? View.INVISIBLE : View.VISIBLE
                viewModelSelectViewINVISIBLEViewVISIBLE = ((viewModelSelect) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: select true gives ivHashTagDot VISIBLE and ivHashTagDotGray INVISIBLE. INVISIBLE
      // still keeps the view's space, so the row layout does not shift when selection toggles.
      this.ivHashTagDot.setVisibility(viewModelSelectViewVISIBLEViewINVISIBLE);
      this.ivHashTagDotGray.setVisibility(viewModelSelectViewINVISIBLEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHashTag, viewModelName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
