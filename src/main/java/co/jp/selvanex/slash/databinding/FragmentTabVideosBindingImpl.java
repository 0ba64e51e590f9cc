/*
 * Keeps the visibility of three views in step with a VideosViewModel. Setting the model, or a
 * change to its isSearch or isNoData observable, sets bits in mDirtyFlags and requests a rebind.
 * Later, executeBindings takes and clears those bits under the lock, rereads only the affected
 * values, re-registers the observers and applies the new visibilities. isSearch switches between
 * recyclerMenuVideo and recyclerMenuVideo2, and isNoData shows or hides the RelativeLayout held in
 * binding slot 3.
 */
package co.jp.selvanex.slash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTabVideosBindingImpl extends FragmentTabVideosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings uses this map to place views that carry ids but no binding expressions into
        // fixed slots of the bindings array; the comments below name them.
        sViewsWithIds = new SparseIntArray();
        // swipeRefresh
        sViewsWithIds.put(2131362498, 4);
        // layoutMenuVideo
        sViewsWithIds.put(2131362253, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public FragmentTabVideosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the scroll view, 2 the recycler, 3 the relative layout, 4
        // the swipe refresh and 5 the linear layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTabVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding may watch: slot 0 for isSearch and
        // slot 1 for isNoData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerMenuVideo.setTag(null);
        this.recyclerMenuVideo2.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit; both masks used in executeBindings, 0xd and
                // 0xe, include it, so every value is reread and every view updated.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the view model, is accepted; any other id returns false so the
        // caller knows the value was not taken.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.menu.videos.VideosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.menu.videos.VideosViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the model itself; both 0xd and 0xe contain it, so a new model rereads
            // isSearch as well as isNoData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsNoData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSearch(androidx.databinding.ObservableBoolean ViewModelIsSearch, int fieldId) {
        // fieldId 0 means the observable as a whole changed; only then is bit 0x1 set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoData(androidx.databinding.ObservableBoolean ViewModelIsNoData, int fieldId) {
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
            // The bits are copied and cleared inside one lock, so a change that arrives during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsSearch = null;
        boolean viewModelIsSearchGet = false;
        co.jp.selvanex.slash.ui.main.menu.videos.VideosViewModel viewModel = mViewModel;
        int viewModelIsSearchViewModelVisibleGoneViewVISIBLEViewGONE = 0;
        int viewModelIsSearchViewModelVisibleGoneViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelIsNoData = null;
        boolean viewModelIsNoDataGet = false;
        int viewModelIsNoDataViewModelVisibleGoneViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers an isSearch change (0x1), a new model (0x4) or a full pass (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSearch
                    viewModelIsSearch = viewModel.isSearch();
                }
                // Points slot 0 at the current isSearch, replacing any observable registered
                // before; when it is null, nothing is watched in that slot.
                updateRegistration(0, viewModelIsSearch);


                // With no model or no observable, viewModelIsSearchGet stays false, so
                // recyclerMenuVideo ends up VISIBLE and recyclerMenuVideo2 GONE.
                if (viewModelIsSearch != null) {
                    // read viewModel.isSearch.get()
                    viewModelIsSearchGet = viewModelIsSearch.get();
                }
            // These higher bits record on the local copy which branch was taken.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsSearchGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
                // read isSearch ? VISIBLE : GONE
                viewModelIsSearchViewModelVisibleGoneViewVISIBLEViewGONE = ((viewModelIsSearchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isSearch ? GONE : VISIBLE
                viewModelIsSearchViewModelVisibleGoneViewGONEViewVISIBLE = ((viewModelIsSearchGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe covers an isNoData change (0x2), a new model (0x4) or a full pass (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNoData
                    viewModelIsNoData = viewModel.isNoData();
                }
                // Points slot 1 at the current isNoData, replacing any earlier registration.
                updateRegistration(1, viewModelIsNoData);


                if (viewModelIsNoData != null) {
                    // read viewModel.isNoData.get()
                    viewModelIsNoDataGet = viewModelIsNoData.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelIsNoDataGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read isNoData ? VISIBLE : GONE
                viewModelIsNoDataViewModelVisibleGoneViewVISIBLEViewGONE = ((viewModelIsNoDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are only touched when their inputs changed: for an isNoData-only change, 0x2 & 0xd
        // is 0, so the recyclers are left alone.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView3.setVisibility(viewModelIsNoDataViewModelVisibleGoneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.recyclerMenuVideo.setVisibility(viewModelIsSearchViewModelVisibleGoneViewGONEViewVISIBLE);
            this.recyclerMenuVideo2.setVisibility(viewModelIsSearchViewModelVisibleGoneViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSearch
        flag 1 (0x2L): viewModel.isNoData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        higher flags record which branch of isSearch / isNoData was taken
    flag mapping end*/
}
