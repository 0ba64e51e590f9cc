/*
 * Keeps the event fragment's views in step with an EventViewModel by way of a bitmask of dirty
 * flags. setViewModel, invalidateAll and the two observable-boolean change callbacks set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears that mask under the
 * object lock, re-reads only the values whose bits are set, re-registers observers on them and
 * applies visibilities. isSearch switches between the scroll view and the event recycler, and
 * isNoData shows or hides the relative layout at slot 3.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;

public class FragmentEventBindingImpl extends FragmentEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expressions are mapped by id to fixed slots in the
        // bindings array: the swipe layout goes to slot 4 and the container to slot 5, and the
        // private constructor casts them from there.
        sViewsWithIds.put(R.id.swSwipe, 4);
        sViewsWithIds.put(R.id.layoutContainer, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public FragmentEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 6-slot array, indices 0 through 5, so that
        // the private constructor can pick each view out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable slots this binding watches: slot 0 for
        // isSearch and slot 1 for isNoData. These match the ids used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once it has been mapped, and setRootTag then tags the
        // root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerMenuEvent2.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views reflect the view model (or its absence)
        // from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone is enough because every mask tested in
                // executeBindings (0xf, 0xd and 0xe) includes it, so a full invalidate re-reads
                // every value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, and that includes the
            // all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only id this layout accepts, and any other id returns false to tell
        // the caller it was not applied. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.menu.event.EventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.menu.event.EventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the model itself as replaced. It is part of both the 0xd and 0xe
            // masks, so isSearch and isNoData are both re-read from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. A true return tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsNoData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSearch(androidx.databinding.ObservableBoolean ViewModelIsSearch, int fieldId) {
        // Only fieldId 0, meaning the whole observable value changed, sets bit 0x1. Any other
        // property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoData(androidx.databinding.ObservableBoolean ViewModelIsNoData, int fieldId) {
        // Follows the same rule as isSearch but sets bit 0x2, which only the 0xe and 0xf masks
        // test.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the mask and clears it under the lock. Changes that arrive
            // during this pass then set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsSearchViewRecyclerView = 0;
        int viewModelIsSearchViewScrollViewViewGONEViewVISIBLE = 0;
        int viewModelIsNoDataViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsSearch = null;
        androidx.databinding.ObservableBoolean viewModelIsNoData = null;
        boolean viewModelIsNoDataJavaLangBooleanFalse = false;
        boolean viewModelIsSearchJavaLangBooleanFalse = false;
        co.jp.selvanex.slash.ui.main.menu.event.EventViewModel ViewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers isSearch (0x1), the model (0x4) and invalidateAll (0x8). A change to
            // isNoData alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isSearch
                        viewModelIsSearch = ViewModel.isSearch();
                    }
                    // Registering even when the observable is null drops the listener on any
                    // earlier observable in slot 0, so an old model stops triggering rebinds.
                    updateRegistration(0, viewModelIsSearch);


                    // With no model or no observable the value stays false, which shows the scroll
                    // view and hides the recycler.
                    if (viewModelIsSearch != null) {
                        // read ViewModel.isSearch.get()
                        viewModelIsSearchJavaLangBooleanFalse = viewModelIsSearch.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsSearchJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }


                        // read viewModelIsSearch ? View.GONE : View.VISIBLE
                        viewModelIsSearchViewScrollViewViewGONEViewVISIBLE = ((viewModelIsSearchJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModelIsSearch ? View.VISIBLE : View.GONE
                        viewModelIsSearchViewRecyclerView = ((viewModelIsSearchJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe covers isNoData (0x2), the model and invalidateAll. For example, with isNoData
            // true the layout at slot 3 becomes VISIBLE, and false or null gives GONE.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isNoData
                        viewModelIsNoData = ViewModel.isNoData();
                    }
                    updateRegistration(1, viewModelIsNoData);


                    if (viewModelIsNoData != null) {
                        // read ViewModel.isNoData.get()
                        viewModelIsNoDataJavaLangBooleanFalse = viewModelIsNoData.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsNoDataJavaLangBooleanFalse) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                        // read viewModelIsNoData ? View.VISIBLE : View.GONE
                        viewModelIsNoDataViewVISIBLEViewGONE = ((viewModelIsNoDataJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only when their inputs were dirty. The same 0xd mask guarded the
        // computation above, so these visibilities were computed in this pass. For example,
        // isSearch true gives a GONE scroll view and a VISIBLE recycler.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelIsSearchViewScrollViewViewGONEViewVISIBLE);
            this.recyclerMenuEvent2.setVisibility(viewModelIsSearchViewRecyclerView);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView3.setVisibility(viewModelIsNoDataViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSearch
        flag 1 (0x2L): viewModel.isNoData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModel.isSearch is false
        flag 5 (0x20L): viewModel.isSearch is true
        flag 6 (0x40L): viewModel.isNoData is false
        flag 7 (0x80L): viewModel.isNoData is true
        flag 8 (0x100L): viewModel.isSearch is false
        flag 9 (0x200L): viewModel.isSearch is true
    flag mapping end*/
}
