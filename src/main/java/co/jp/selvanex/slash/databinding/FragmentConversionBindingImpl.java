/*
 * Binds the conversion screen layout to a ConversionViewModel. The isShowLayoutNoData observable
 * decides whether the RelativeLayout at binding index 1 is shown. A change of that observable
 * (0x1), a new view model (0x2) or a full invalidate (0x4) each set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes the bits, re-reads and re-registers the observable, and
 * applies the visibility.
 */
package co.jp.selvanex.slash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;

public class FragmentConversionBindingImpl extends FragmentConversionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices 2 to 4 are found by id. Index 0 is the root and index 1 is the container whose
        // visibility is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivNoteAppName, 2);
        sViewsWithIds.put(R.id.swipeRefresh, 3);
        sViewsWithIds.put(R.id.recyclerConversion, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentConversionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array, indices 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentConversionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for isShowLayoutNoData.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, so the first pass reads
        // the observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so a full invalidate redoes the visibility work.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the viewModel variable, matching notifyPropertyChanged(1). Other ids return
        // false.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.conversion.ConversionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.conversion.ConversionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 passes the 0x7 mask, so the next pass reads the observable from the new view
            // model and re-registers slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsShowLayoutNoData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsShowLayoutNoData(androidx.databinding.ObservableBoolean ViewModelIsShowLayoutNoData, int fieldId) {
        // Only fieldId 0 marks the observable dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so changes during the pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsShowLayoutNoDataViewVISIBLEViewGONE = 0;
        co.jp.selvanex.slash.ui.main.conversion.ConversionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsShowLayoutNoData = null;
        boolean viewModelIsShowLayoutNoDataGet = false;

        // 0x7 is the union of all three bits, so any pending change does the same single read.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShowLayoutNoData
                    viewModelIsShowLayoutNoData = viewModel.isShowLayoutNoData();
                }
                // Points slot 0 at the current observable, or at null when there is no view model.
                // Its later changes arrive in onFieldChange as localFieldId 0.
                updateRegistration(0, viewModelIsShowLayoutNoData);


                if (viewModelIsShowLayoutNoData != null) {
                    // read viewModel.isShowLayoutNoData.get()
                    viewModelIsShowLayoutNoDataGet = viewModelIsShowLayoutNoData.get();
                }


            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsShowLayoutNoDataGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.isShowLayoutNoData.get() ? View.VISIBLE : View.GONE
                viewModelIsShowLayoutNoDataViewVISIBLEViewGONE = ((viewModelIsShowLayoutNoDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: true gives VISIBLE. False, a null view model or a null observable all give
            // GONE, because the boolean starts false.
            this.mboundView1.setVisibility(viewModelIsShowLayoutNoDataViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowLayoutNoData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isShowLayoutNoData.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isShowLayoutNoData.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
