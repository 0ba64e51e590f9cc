/*
 * Concrete binding for layout_snap that copies the view model's snapName text into tvItemMenuVideo
 * and sends clicks on that TextView to the view model's clickTitle. setViewModel, invalidateAll
 * and the snapName observer record changes as bits in mDirtyFlags. requestRebind then schedules
 * executeBindings, which consumes those bits and updates the views. The generated OnClickListener
 * calls back into _internalCallbackOnClick, which reads the current view model at click time.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.BR;
import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.generated.callback.OnClickListener;

public class LayoutSnapBindingImpl extends LayoutSnapBinding implements OnClickListener.Listener {

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 of the bindings array is the RecyclerView found by id, slot 0 is the root and
        // slot 1 is the tagged TextView, which makes the three slots mapped in the constructor.
        sViewsWithIds.put(R.id.recyclerItem, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public LayoutSnapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSnapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is tracked: slot 0, the snapName field registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemMenuVideo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, which makes executeBindings refresh the text and
                // attach the click listener.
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
        if (BR.viewModel == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.menu.SnapViewModel) variable);
        }
        else {
            // Any other variable id is rejected, so callers can tell it does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.menu.SnapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model as replaced, and the views update on the scheduled rebind
            // rather than immediately.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSnapName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSnapName(androidx.databinding.ObservableField<java.lang.String> ViewModelSnapName, int fieldId) {
        // Only a whole-object change notification marks the text dirty; other property ids are
        // ignored and reported as not handled.
        if (fieldId == BR._all) {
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
            // Flags are copied and cleared under the lock, so changes that arrive while bindings
            // run set fresh bits and schedule another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSnapNameGet = null;
        co.jp.selvanex.slash.ui.main.menu.SnapViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSnapName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.snapName
                    viewModelSnapName = viewModel.getSnapName();
                }
                // Re-registering slot 0 on each pass makes the binding observe the current view
                // model's field in place of one from a previous view model, and null is registered
                // when there is no view model.
                updateRegistration(0, viewModelSnapName);


                if (viewModelSnapName != null) {
                    // read viewModel.snapName.get()
                    viewModelSnapNameGet = viewModelSnapName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or field leaves viewModelSnapNameGet null, which clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMenuVideo, viewModelSnapNameGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback object never changes, so it is attached only on a full rebind.
            this.tvItemMenuVideo.setOnClickListener(mCallback11);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.jp.selvanex.slash.ui.main.menu.SnapViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.clickTitle();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.snapName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
