/*
 * Copies four observables of a NotificationItemModel onto a notification row: the avatar URL
 * through a circle-cropping loader, the send time through a date-time formatter, the content as
 * text, and the admin flag, which swaps the avatar for the admin icon. mDirtyFlags holds one bit
 * per observable plus a model bit and a catch-all bit. setViewModel, onFieldChange and
 * invalidateAll only raise bits and request a rebind. executeBindings then takes and clears them
 * under the lock and updates just the views whose masks match.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fills ItemNotificationBinding for item_notification: the sender's avatar, or the admin icon for
 * admin notifications, the message and its time.
 */
public class ItemNotificationBindingImpl extends ItemNotificationBinding  {

    /**
     * The layout has no included layouts and no views found only by id, so every bound view is
     * found through its tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected: the root at index 0 and the four children at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[2] is the admin icon and bindings[1] the avatar, so the casts follow the superclass
     * parameter order, not the scan order.
     */
    private ItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observables: senderAvatar 0, sendAt 1, senderContent 2, admin 3.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the scan tags frees each view's tag; setRootTag then marks the root as owned by
        // this binding.
        this.constraintItemNotify.setTag(null);
        this.ivItemNotifyAdmin.setTag(null);
        this.ivItemNotifyAvatar.setTag(null);
        this.tvItemNotifyContent.setTag(null);
        this.tvItemNotifyTime.setTag(null);
        setRootTag(root);
        // Leaves only the catch-all bit, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask in executeBindings (0x31, 0x32, 0x34, 0x38), so all
                // views refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means at least one view still waits for a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the viewModel variable, is accepted; other ids return false.
        if (1 == variableId) {
            // A value of another type throws ClassCastException.
            setViewModel((co.jp.selvanex.slash.ui.main.notification.NotificationItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.notification.NotificationItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask, so a new model refreshes all four views and moves each
            // listener to the new model's observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every slot holds an observable that notifies with field id 0 on set.
        if (fieldId != co.jp.selvanex.slash.BR._all) {
            // Single-property notifications are ignored; only whole-value changes dirty a view.
            return false;
        }
        synchronized(this) {
            // Example: a new send time fires slot 1, sets 0x2, and only the time mask 0x32 matches
            // on the next pass; an unknown slot returns false.
            switch (localFieldId) {
                case 0 :
                    mDirtyFlags |= 0x1L;
                    return true;
                case 1 :
                    mDirtyFlags |= 0x2L;
                    return true;
                case 2 :
                    mDirtyFlags |= 0x4L;
                    return true;
                case 3 :
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing together means a change made during the pass sets new bits and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        // Read once, so a concurrent setViewModel cannot mix two models in one update.
        co.jp.selvanex.slash.ui.main.notification.NotificationItemModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSenderAvatar = null;
        java.lang.String viewModelSenderAvatarGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendAt = null;
        java.lang.String viewModelSendAtGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSenderContent = null;
        java.lang.String viewModelSenderContentGet = null;
        androidx.databinding.ObservableBoolean viewModelIsAdmin = null;
        boolean viewModelIsAdminGet = false;

        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.senderAvatar
                    viewModelSenderAvatar = viewModel.getSenderAvatar();
                }
                // Passing null when there is no model drops the listener on the old avatar
                // observable, so the old model's later changes no longer reach this row.
                updateRegistration(0, viewModelSenderAvatar);
                if (viewModelSenderAvatar != null) {
                    viewModelSenderAvatarGet = viewModelSenderAvatar.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sendAt
                    viewModelSendAt = viewModel.getSendAt();
                }
                updateRegistration(1, viewModelSendAt);
                if (viewModelSendAt != null) {
                    viewModelSendAtGet = viewModelSendAt.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.senderContent
                    viewModelSenderContent = viewModel.getSenderContent();
                }
                updateRegistration(2, viewModelSenderContent);
                if (viewModelSenderContent != null) {
                    viewModelSenderContentGet = viewModelSenderContent.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAdmin()
                    viewModelIsAdmin = viewModel.isAdmin();
                }
                updateRegistration(3, viewModelIsAdmin);
                if (viewModelIsAdmin != null) {
                    // With no model the flag stays false, so the row shows the avatar view and
                    // hides the admin icon.
                    viewModelIsAdminGet = viewModelIsAdmin.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // A missing model passes a null URL straight to the loader.
            co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivItemNotifyAvatar, viewModelSenderAvatarGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The raw send-time string is handed to the formatter unchanged, null included.
            co.jp.selvanex.slash.adapter.Adapter.textDateTime(this.tvItemNotifyTime, viewModelSendAtGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNotifyContent, viewModelSenderContentGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Admin notifications show the admin icon in place of the sender's avatar.
            this.ivItemNotifyAdmin.setVisibility(viewModelIsAdminGet ? android.view.View.VISIBLE : android.view.View.GONE);
            // Both visibilities come from one flag in the same pass, so at any time exactly one of
            // the two images is shown.
            this.ivItemNotifyAvatar.setVisibility(viewModelIsAdminGet ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.senderAvatar
        flag 1 (0x2L): viewModel.sendAt
        flag 2 (0x4L): viewModel.senderContent
        flag 3 (0x8L): viewModel.isAdmin()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
