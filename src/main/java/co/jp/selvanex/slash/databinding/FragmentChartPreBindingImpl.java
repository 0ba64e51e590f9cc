/*
 * Connects the three TextViews and the root ConstraintLayout of fragment_chart_pre to their
 * binding fields, and holds a PreChartViewModel. The constructor collects the views through
 * mapBindings using the id-to-slot table, passes them to the parent constructor, then calls
 * invalidateAll. setViewModel marks flag 0x1 and schedules a rebind, and executeBindings handles
 * that rebind by clearing the flags.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.R;

/**
 * Maps the views of fragment_chart_pre; the layout has no bound expressions.
 */
public class FragmentChartPreBindingImpl extends FragmentChartPreBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is kept for the root, so the ids take slots 1 to 3, and the array size of 4 passed to
    // mapBindings is this count plus one; the table order need not match the parent constructor's
    // parameter order.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.btnBack, 1);
    sViewsWithIds.put(R.id.btnChartWeight, 2);
    sViewsWithIds.put(R.id.btnChartBodyFat, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentChartPreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentChartPreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are picked by slot. For example, btnChartBodyFat is the second view parameter but
    // sits in slot 3, and btnChartWeight sits in slot 2, so the calls read bindings[1], then [3],
    // then [2].
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the whole mask with bit 0x2 alone.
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
    // For id 1, a value that is not a PreChartViewModel throws ClassCastException; other ids
    // return false.
    if (1 == variableId) {
      setViewModel((co.jp.selvanex.slash.ui.main.my_page.chart.PreChartViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.my_page.chart.PreChartViewModel ViewModel) {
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
