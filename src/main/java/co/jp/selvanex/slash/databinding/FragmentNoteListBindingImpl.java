/*
 * Binds the note-list screen to a NoteListViewModel. Two ObservableBoolean values on the view
 * model decide whether ivCreateNote and the RelativeLayout mboundView3 are VISIBLE or GONE, and
 * two click listeners pass taps on btnBack and ivCreateNote to the view model. setViewModel,
 * observable changes arriving through onFieldChange, and invalidateAll each set bits in
 * mDirtyFlags under the object's lock and then ask for a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose bits were set. The listeners read mViewModel
 * at tap time, so replacing the view model needs no listener change.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.R;

public class FragmentNoteListBindingImpl extends FragmentNoteListBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression are found by id and take the slots after the tagged
        // ones: slots 0 to 3 are the root and the three views read in the constructor, so the
        // action bar is slot 4 and the list slot 5, within the 6 slots passed to mapBindings.
        sViewsWithIds.put(R.id.actionBar, 4);
        sViewsWithIds.put(R.id.recyclerNoteList, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback105;

    public FragmentNoteListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNoteListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can watch; ids 0 and 1 are the ones used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // The layout tags only serve mapBindings in finding these views, so they are cleared once
        // the views are held in fields.
        this.btnBack.setTag(null);
        this.ivCreateNote.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Links this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback104 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
        mCallback105 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone recomputes everything: 0x8 & 0xd and 0x8 & 0xe are both 0x8,
                // nonzero, and 0x8 is the bit the listener block tests. It replaces any pending
                // bits rather than adding to them.
                mDirtyFlags = 0x8L;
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
        // Only variable id 1, the same id setViewModel notifies, is accepted; any other id returns
        // false so the caller knows the value was not taken, and a value of the wrong type throws
        // ClassCastException.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.my_page.mandala.note.list.NoteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.my_page.mandala.note.list.NoteListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xd and 0xe, so a new view model makes the next pass read
            // both observables again and move the registrations to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument given to updateRegistration: 0 is
        // isShowLayoutNoData and 1 is isVisibility; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowLayoutNoData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowLayoutNoData(androidx.databinding.ObservableBoolean ViewModelIsShowLayoutNoData, int fieldId) {
        // Only fieldId 0, a change of the whole boolean, marks the bit; returning true tells the
        // caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibility(androidx.databinding.ObservableBoolean ViewModelIsVisibility, int fieldId) {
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
            // Copying and clearing under the lock means a change arriving while the views are
            // updated sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsVisibilityViewVISIBLEViewGONE = 0;
        co.jp.selvanex.slash.ui.main.my_page.mandala.note.list.NoteListViewModel viewModel = mViewModel;
        boolean viewModelIsShowLayoutNoDataGet = false;
        boolean viewModelIsVisibilityGet = false;
        androidx.databinding.ObservableBoolean viewModelIsVisibility = null;
        int viewModelIsShowLayoutNoDataViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsShowLayoutNoData = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1, 0x4 and 0x8 together: the observable itself changed, the view model
                // was replaced, or everything was invalidated.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowLayoutNoData
                            viewModelIsShowLayoutNoData = viewModel.isShowLayoutNoData();
                        }
                        // Registering even a null value drops the listener on the previous
                        // observable, so an old view model no longer drives this view.
                        updateRegistration(0, viewModelIsShowLayoutNoData);


                        // With no view model or no observable the value stays false, giving GONE;
                        // true gives VISIBLE.
                        if (viewModelIsShowLayoutNoData != null) {
                            // read viewModel.isShowLayoutNoData.get()
                            viewModelIsShowLayoutNoDataGet = viewModelIsShowLayoutNoData.get();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsShowLayoutNoDataGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.isShowLayoutNoData.get() ? View.VISIBLE : View.GONE
                        viewModelIsShowLayoutNoDataViewVISIBLEViewGONE = ((viewModelIsShowLayoutNoDataGet) ? (View.VISIBLE) : (View.GONE));
                }
                // 0xe is 0x2, 0x4 and 0x8, the same three causes for isVisibility; after
                // setViewModel alone only 0x4 is set and both blocks run.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isVisibility
                            viewModelIsVisibility = viewModel.isVisibility();
                        }
                        updateRegistration(1, viewModelIsVisibility);


                        if (viewModelIsVisibility != null) {
                            // read viewModel.isVisibility.get()
                            viewModelIsVisibilityGet = viewModelIsVisibility.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelIsVisibilityGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read viewModel.isVisibility.get() ? View.VISIBLE : View.GONE
                        viewModelIsVisibilityViewVISIBLEViewGONE = ((viewModelIsVisibilityGet) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // The listeners depend on no variable, so only a full invalidation sets them; a view model
        // change leaves them in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnBack.setOnClickListener(mCallback104);
            this.ivCreateNote.setOnClickListener(mCallback105);
        }
        // ivCreateNote follows isVisibility and mboundView3 follows isShowLayoutNoData, each
        // updated only when its own mask matched.
        if ((dirtyFlags & 0xeL) != 0) {

            this.ivCreateNote.setVisibility(viewModelIsVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(viewModelIsShowLayoutNoDataViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.jp.selvanex.slash.ui.main.my_page.mandala.note.list.NoteListViewModel viewModel = mViewModel;



        // Source 1 comes from btnBack and calls clickBack, source 2 from ivCreateNote and calls
        // clickCreateNote; any other id, or a null view model, leaves the tap with no effect.
        switch(sourceId) {
            case 1: {
                //viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickBack();
                }
                break;
            }
            case 2: {
                //viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickCreateNote();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowLayoutNoData
        flag 1 (0x2L): viewModel.isVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isShowLayoutNoData.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isShowLayoutNoData.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isVisibility.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isVisibility.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
