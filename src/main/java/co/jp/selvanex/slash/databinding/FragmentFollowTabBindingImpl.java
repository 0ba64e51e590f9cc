/*
 * Shows or hides a panel of the follow-tab layout according to the FollowTabViewModel's isNoData
 * ObservableBoolean. setViewModel sets dirty bit 0x2, a change in the watched boolean sets 0x1
 * through onFieldChange, and invalidateAll sets 0x4. executeBindings clears these under the
 * instance lock, reads isNoData again and sets the panel's visibility. The list and refresh views
 * are only exposed as fields; nothing here binds data to them.
 */
package co.jp.selvanex.slash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;

public class FragmentFollowTabBindingImpl extends FragmentFollowTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps swipeRefresh to slot 2 and recyclerFollow to slot 3. Slots 0 and 1 (the root and the
     * RelativeLayout panel) have no id entry and are reached only through the private fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipeRefresh, 2);
        sViewsWithIds.put(R.id.recyclerFollow, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The panel whose visibility follows isNoData. It has no field in the public binding, so only
     * executeBindings writes to it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentFollowTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFollowTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, so the panel's visibility is decided on the first pass even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 1 is accepted. Other ids return false.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.my_page.follow.following.FollowTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.my_page.follow.following.FollowTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next pass read isNoData from the new model and re-register slot 0
            // to that field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoData(androidx.databinding.ObservableBoolean ViewModelIsNoData, int fieldId) {
        // Only fieldId 0 marks the visibility dirty. Returning true lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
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
            // The flags are swapped out under the lock, so a flag set during this pass triggers
            // another one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsNoData = null;
        co.jp.selvanex.slash.ui.main.my_page.follow.following.FollowTabViewModel viewModel = mViewModel;
        boolean viewModelIsNoDataGet = false;
        int viewModelIsNoDataViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isNoData
                    viewModelIsNoData = viewModel.isNoData();
                }
                // This runs even with a null field, so the old model's boolean stops driving the
                // panel once the model is cleared.
                updateRegistration(0, viewModelIsNoData);


                if (viewModelIsNoData != null) {
                    // read viewModel.isNoData.get()
                    viewModelIsNoDataGet = viewModelIsNoData.get();
                }
            // Bits 0x10 (true) and 0x8 (false) are added only to the local copy. The visibility
            // below is computed the same way in both cases.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsNoDataGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isNoData.get() ? View.VISIBLE : View.GONE
                viewModelIsNoDataViewVISIBLEViewGONE = ((viewModelIsNoDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: if isNoData holds true, the panel becomes VISIBLE. If it holds false, or
            // the field or model is null, viewModelIsNoDataGet stays false and the panel is GONE.
            this.mboundView1.setVisibility(viewModelIsNoDataViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNoData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isNoData.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isNoData.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
