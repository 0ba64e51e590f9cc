/*
 * Binds a ChatModel to a text chat row: a profile image handed to Adapter.loadImageCircle, the
 * message text and a time-and-status label. The model's three observables sit in slots 0–2, and
 * each change sets its own bit in mDirtyFlags. executeBindings takes and clears the bits under the
 * instance lock and updates only the views whose bits were set. Setting a model or calling
 * invalidateAll sets a bit shared by all three masks, so every view refreshes.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.adapter.Adapter;

public class ItemChatReceiverTextBindingImpl extends ItemChatReceiverTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits are 0x1 profile URL, 0x2 message, 0x4 time and status, 0x8 new model and 0x10 full
     * refresh; -1 keeps all of them set until invalidateAll in the constructor assigns 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemChatReceiverTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views; per the casts below, index 0 is the root layout, 1 the
        // profile image, 2 the message and 3 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChatReceiverTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the slot count, matching cases 0–2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivItemChatProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemChatReceiverText.setTag(null);
        this.tvItemChatSenderTimeAndStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in 0x19, 0x1a and 0x1c, so the following pass refreshes all
                // three views.
                mDirtyFlags = 0x10L;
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
        // Returns true only for id 1, which is routed to setViewModel; other ids return false
        // without touching state.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.conversion.chat.ChatModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.conversion.chat.ChatModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 runs every section of executeBindings, re-reading the new model and
            // re-registering slots 0–2 on its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks for a rebind; slots other than 0–2 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfileUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDateTimeAndStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfileUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelProfileUrl, int fieldId) {
        // Only fieldId 0, reported when the whole field value is set, marks the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTimeAndStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelDateTimeAndStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Zeroing under the same lock that sets the bits means a change during this pass
            // starts a new dirty set instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileUrlGet = null;
        co.jp.selvanex.slash.ui.main.conversion.chat.ChatModel viewModel = mViewModel;
        java.lang.String viewModelMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProfileUrl = null;
        java.lang.String viewModelDateTimeAndStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateTimeAndStatus = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the profile bit plus the new-model and full-refresh bits. For example, flags
            // 0x2 from a message change skip this block, and only the message view is written
            // below.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileUrl
                        viewModelProfileUrl = viewModel.getProfileUrl();
                    }
                    // Re-targets slot 0 to the current observable, or clears it with null when
                    // there is no model.
                    updateRegistration(0, viewModelProfileUrl);


                    if (viewModelProfileUrl != null) {
                        // read viewModel.profileUrl.get()
                        viewModelProfileUrlGet = viewModelProfileUrl.get();
                    }
            }
            // 0x1a is the message bit plus the new-model and full-refresh bits; 0x1c below does
            // the same for time and status.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    updateRegistration(1, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageGet = viewModelMessage.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateTimeAndStatus
                        viewModelDateTimeAndStatus = viewModel.getDateTimeAndStatus();
                    }
                    updateRegistration(2, viewModelDateTimeAndStatus);


                    if (viewModelDateTimeAndStatus != null) {
                        // read viewModel.dateTimeAndStatus.get()
                        viewModelDateTimeAndStatusGet = viewModelDateTimeAndStatus.get();
                    }
            }
        }
        // The same masks gate the writes, so only recomputed values reach views; with no model,
        // each view receives a null value.
        if ((dirtyFlags & 0x19L) != 0) {

            Adapter.loadImageCircle(this.ivItemChatProfile, viewModelProfileUrlGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemChatReceiverText, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemChatSenderTimeAndStatus, viewModelDateTimeAndStatusGet);
        }
    }
}
