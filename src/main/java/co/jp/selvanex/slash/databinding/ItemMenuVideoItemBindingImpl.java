/*
 * Copies five observable fields of a VideoObj onto the video card: the thumbnail URL through a
 * rounded-corner loader, the lock flag to the lock icon's visibility, and duration, title and
 * author as text. Pending work is tracked as bits in mDirtyFlags. setViewModel raises the model
 * bit, onFieldChange raises the bit of whichever observable fired, and invalidateAll raises the
 * catch-all bit. executeBindings takes and clears the bits under the lock, re-reads and
 * re-registers only the affected observables, then touches only the matching views.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fills ItemMenuVideoItemBinding for item_menu_video_item from a VideoObj: thumbnail, lock icon,
 * duration, title and author.
 */
public class ItemMenuVideoItemBindingImpl extends ItemMenuVideoItemBinding  {

    /**
     * The layout has no included layouts and no views found only by id, so every bound view is
     * reached through its tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMenuVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are collected: the root ConstraintLayout at index 0 and the five children at 1
        // to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[2] is the lock icon and bindings[1] the thumbnail, so the casts follow the
     * superclass parameter order, not the scan order; swapping them would feed the URL to the lock
     * view.
     */
    private ItemMenuVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observables: urlThumb 0, lock 1, duration 2, title 3, author 4.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the scan tags frees each view's tag, and setRootTag then marks the root as
        // owned by this binding.
        this.ivItemMenuVideoLock.setTag(null);
        this.ivItemMenuVideoThumb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemMenuVideoAuthor.setTag(null);
        this.tvItemMenuVideoDuration.setTag(null);
        this.tvItemMenuVideoTitle.setTag(null);
        setRootTag(root);
        // Leaves only the catch-all bit set, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, is enough because 0x40 is inside every mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70), so all five views refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a view is stale and a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the viewModel variable, is accepted; any other id returns false so callers
        // can tell the variable is not in this layout.
        if (1 == variableId) {
            // A value that is not a VideoObj throws ClassCastException here.
            setViewModel((co.jp.selvanex.slash.model.VideoObj) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.model.VideoObj ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask, so a new model refreshes all five views and moves each
            // listener to the new model's observables.
            mDirtyFlags |= 0x20L;
        }
        // Property id 1 is the same viewModel id accepted by setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 map to flags 0x1 to 0x10; each observable notifies with field id 0 on set.
        if (fieldId != co.jp.selvanex.slash.BR._all) {
            // Notifications for a single property id are ignored; only whole-value changes, id 0,
            // dirty a view.
            return false;
        }
        synchronized(this) {
            // Example: the title observable is slot 3, so 1L << 3 sets 0x8 and only the title mask
            // 0x68 matches on the next pass.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a change that arrives during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a setViewModel during the pass cannot mix two models in one update.
        co.jp.selvanex.slash.model.VideoObj viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrlThumbObservable = null;
        java.lang.String viewModelUrlThumbObservableGet = null;
        androidx.databinding.ObservableBoolean viewModelLockObservable = null;
        boolean viewModelLockObservableGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDurationObservable = null;
        java.lang.String viewModelDurationObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleObservable = null;
        java.lang.String viewModelTitleObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAuthorObservable = null;
        java.lang.String viewModelAuthorObservableGet = null;

        // Runs for a thumbnail change (0x1), a new model (0x20) or a full refresh (0x40).
        if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.urlThumbObservable
                    viewModelUrlThumbObservable = viewModel.getUrlThumbObservable();
                }
                // Passing null when there is no model drops the listener on the old thumbnail
                // observable, so the old model's later changes no longer reach this card.
                updateRegistration(0, viewModelUrlThumbObservable);
                if (viewModelUrlThumbObservable != null) {
                    viewModelUrlThumbObservableGet = viewModelUrlThumbObservable.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lockObservable
                    viewModelLockObservable = viewModel.getLockObservable();
                }
                updateRegistration(1, viewModelLockObservable);
                if (viewModelLockObservable != null) {
                    // With no model or no observable the flag stays false, which hides the icon
                    // below.
                    viewModelLockObservableGet = viewModelLockObservable.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.durationObservable
                    viewModelDurationObservable = viewModel.getDurationObservable();
                }
                updateRegistration(2, viewModelDurationObservable);
                if (viewModelDurationObservable != null) {
                    viewModelDurationObservableGet = viewModelDurationObservable.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleObservable
                    viewModelTitleObservable = viewModel.getTitleObservable();
                }
                updateRegistration(3, viewModelTitleObservable);
                if (viewModelTitleObservable != null) {
                    viewModelTitleObservableGet = viewModelTitleObservable.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.authorObservable
                    viewModelAuthorObservable = viewModel.getAuthorObservable();
                }
                updateRegistration(4, viewModelAuthorObservable);
                if (viewModelAuthorObservable != null) {
                    viewModelAuthorObservableGet = viewModelAuthorObservable.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // A missing model passes a null URL straight to the loader.
            co.jp.selvanex.slash.adapter.Adapter.loadImageRoundedCorners1(this.ivItemMenuVideoThumb, viewModelUrlThumbObservableGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // GONE, not INVISIBLE, so an unlocked card keeps no space for the icon.
            this.ivItemMenuVideoLock.setVisibility(viewModelLockObservableGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the new text equals the shown
            // text, sparing a relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMenuVideoDuration, viewModelDurationObservableGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMenuVideoTitle, viewModelTitleObservableGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMenuVideoAuthor, viewModelAuthorObservableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.urlThumbObservable
        flag 1 (0x2L): viewModel.lockObservable
        flag 2 (0x4L): viewModel.durationObservable
        flag 3 (0x8L): viewModel.titleObservable
        flag 4 (0x10L): viewModel.authorObservable
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
