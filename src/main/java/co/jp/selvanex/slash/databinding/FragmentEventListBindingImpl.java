/*
 * Binds the event-list screen's layout to an EventListViewModel and keeps the back button's text
 * equal to the model's nameEvent string. Changes are recorded as bits in mDirtyFlags: setViewModel
 * sets 0x2, a change in the observed nameEvent field sets 0x1 through onFieldChange, and
 * invalidateAll sets 0x4. Each of these asks for a rebind. executeBindings later takes and clears
 * the bits under the instance lock, reads the model again and writes the text.
 */
package co.jp.selvanex.slash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;

public class FragmentEventListBindingImpl extends FragmentEventListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the actionBar and recyclerEvents ids to slots 2 and 3 of the bindings array. Slots 0
     * and 1 (the root layout and the back button) have no entry here, and the constructor clears
     * their tags once they are mapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.actionBar, 2);
        sViewsWithIds.put(R.id.recyclerEvents, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEventListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 4 slots, one for each view the constructor casts out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.btnBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only flag 0x4, so the first executeBindings pass sets the button text before any
        // view model arrives. With no model, that text is null.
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
        // Variable id 1 is the only one accepted. Any other id leaves state untouched and returns
        // false.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.menu.event.list.EventListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.menu.event.list.EventListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes executeBindings look up nameEvent on the new model and move the
            // observer registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameEvent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNameEvent(androidx.databinding.ObservableField<java.lang.String> ViewModelNameEvent, int fieldId) {
        // Only fieldId 0 marks the text dirty. Returning true tells the base class that a rebind
        // is needed.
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
            // The flags are copied and zeroed inside the lock. A change flagged while the views
            // are being written then lands in mDirtyFlags and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameEventGet = null;
        co.jp.selvanex.slash.ui.main.menu.event.list.EventListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameEvent = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.nameEvent
                    viewModelNameEvent = viewModel.getNameEvent();
                }
                // This runs even when the field is null. A cleared or replaced model therefore
                // stops slot 0 from watching the old field.
                updateRegistration(0, viewModelNameEvent);


                if (viewModelNameEvent != null) {
                    // read viewModel.nameEvent.get()
                    viewModelNameEventGet = viewModelNameEvent.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setViewModel, dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero, so the
            // model's nameEvent string becomes the button text. A null model or a null field gives
            // null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBack, viewModelNameEventGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nameEvent
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
