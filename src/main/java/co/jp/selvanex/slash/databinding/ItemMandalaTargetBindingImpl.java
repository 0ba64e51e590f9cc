/*
 * Keeps an item layout's root in step with an observable SchedulerObj. The view model arrives
 * through setVariable or setViewModel, which raises flag 0x2. The SchedulerObj inside its
 * targetsObservable is watched through local field 0, and a change there raises flag 0x1. Either
 * flag, or the full-refresh flag 0x4, makes executeBindings re-read the chain. It then hands the
 * current SchedulerObj, possibly null, to Adapter.mandalaSetTarget together with the root; this
 * class writes no other view.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.R;

/**
 * Fills ItemMandalaTargetBinding for item_mandala_target: the scheduler held by the view model is
 * drawn into the nine overview cells by Adapter.mandalaSetTarget.
 */
public class ItemMandalaTargetBindingImpl extends ItemMandalaTargetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, constraintOverview, is slot 0; the other views have ids only.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9 are the eight overview cells and the centre, and 10 to 17 are the
        // background images. Slots 18 to 33 hold a name text and a percent text for each cell, and
        // 34 holds the total name.
        sViewsWithIds.put(R.id.btnShcOverview1, 1);
        sViewsWithIds.put(R.id.btnShcOverview2, 2);
        sViewsWithIds.put(R.id.btnShcOverview3, 3);
        sViewsWithIds.put(R.id.btnShcOverview4, 4);
        sViewsWithIds.put(R.id.btnShcOverview5, 5);
        sViewsWithIds.put(R.id.btnShcOverview6, 6);
        sViewsWithIds.put(R.id.btnShcOverview7, 7);
        sViewsWithIds.put(R.id.btnShcOverview8, 8);
        sViewsWithIds.put(R.id.btnShcOverviewCenter, 9);
        sViewsWithIds.put(R.id.imgBg1, 10);
        sViewsWithIds.put(R.id.imgBg2, 11);
        sViewsWithIds.put(R.id.imgBg3, 12);
        sViewsWithIds.put(R.id.imgBg4, 13);
        sViewsWithIds.put(R.id.imgBg5, 14);
        sViewsWithIds.put(R.id.imgBg6, 15);
        sViewsWithIds.put(R.id.imgBg7, 16);
        sViewsWithIds.put(R.id.imgBg8, 17);
        sViewsWithIds.put(R.id.tvSchedulers1Name, 18);
        sViewsWithIds.put(R.id.tvSchedulers1Percent, 19);
        sViewsWithIds.put(R.id.tvSchedulers2Name, 20);
        sViewsWithIds.put(R.id.tvSchedulers2Percent, 21);
        sViewsWithIds.put(R.id.tvSchedulers3Name, 22);
        sViewsWithIds.put(R.id.tvSchedulers3Percent, 23);
        sViewsWithIds.put(R.id.tvSchedulers4Name, 24);
        sViewsWithIds.put(R.id.tvSchedulers4Percent, 25);
        sViewsWithIds.put(R.id.tvSchedulers5Name, 26);
        sViewsWithIds.put(R.id.tvSchedulers5Percent, 27);
        sViewsWithIds.put(R.id.tvSchedulers6Name, 28);
        sViewsWithIds.put(R.id.tvSchedulers6Percent, 29);
        sViewsWithIds.put(R.id.tvSchedulers7Name, 30);
        sViewsWithIds.put(R.id.tvSchedulers7Percent, 31);
        sViewsWithIds.put(R.id.tvSchedulers8Name, 32);
        sViewsWithIds.put(R.id.tvSchedulers8Percent, 33);
        sViewsWithIds.put(R.id.tvSchedulersTotal_Name, 34);
    }

    public ItemMandalaTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 35 slots are the root plus the 34 ids listed above. Any id added to the layout needs
        // a slot here and an argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The super arguments follow the base constructor's field order. The root from slot 0
     * therefore comes tenth, after the nine overview cells, and the base stores it as
     * constraintOverview.
     */
    private ItemMandalaTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable: targetsObservable in slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            );
        // The root is a base field rather than a private mboundView0. Its binding tag is therefore
        // cleared through constraintOverview before setRootTag stores this binding on it.
        this.constraintOverview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask of executeBindings, so the first pass calls
                // mandalaSetTarget, with null, even before any view model is set.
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
        // Variable id 1 is the view model. Other ids return false, so a caller can tell that the
        // layout does not declare them.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.model.MandalaTargetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.model.MandalaTargetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifying id 1 tells property listeners on this binding that the view model changed;
        // requestRebind schedules the pass itself.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast relies on slot 0 only ever being registered with
                // viewModel.targetsObservable.
                return onChangeViewModelTargetsObservable((androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTargetsObservable(androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj> ViewModelTargetsObservable, int fieldId) {
        // Only BR._all counts, and ObservableField.set notifies with it when a different object is
        // stored. Setting the same instance again, or changing the held SchedulerObj in place,
        // sends nothing, so the overview is not redrawn.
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
            // The flags are taken and zeroed under the lock, so a change that arrives during this
            // pass is kept for the next one.
            mDirtyFlags = 0;
        }
        co.jp.selvanex.slash.model.MandalaTargetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj> viewModelTargetsObservable = null;
        co.jp.selvanex.slash.model.SchedulerObj viewModelTargetsObservableGet = null;

        // Every flag lies in 0x7, so any reason to rebind re-reads the whole chain; there is no
        // partial update.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.targetsObservable
                    viewModelTargetsObservable = viewModel.getTargetsObservable();
                }
                // Example: a new view model whose targetsObservable is a different object moves
                // the listener to that object. A null model removes the listener, so the old
                // observable no longer causes passes.
                updateRegistration(0, viewModelTargetsObservable);

                // viewModelTargetsObservableGet stays null when the model, its observable or the
                // stored value is null, and that null is still passed to mandalaSetTarget.
                if (viewModelTargetsObservable != null) {
                    // read viewModel.targetsObservable.get()
                    viewModelTargetsObservableGet = viewModelTargetsObservable.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null scheduler leaves the cells as they are.
            co.jp.selvanex.slash.adapter.Adapter.mandalaSetTarget(this.constraintOverview, viewModelTargetsObservableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.targetsObservable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
