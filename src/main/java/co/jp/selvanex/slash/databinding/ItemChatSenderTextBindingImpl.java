/*
 * Binds one sender-side text chat row to a ChatModel: the message text, the resend icon's
 * visibility and the time/status text. Changes from setViewModel or from the three observables
 * only raise bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the lock, reads just the affected model values, re-registers listeners on them and writes
 * them into the views. Bits 0x1, 0x2 and 0x4 belong to the observables, 0x8 to the model and 0x10
 * to a full reset.
 */
package co.jp.selvanex.slash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.conversion.chat.ChatModel;

public class ItemChatSenderTextBindingImpl extends ItemChatSenderTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container llItemChatSender is found only by id, into slot 4; no model value is
        // written to it, so its tag is not cleared.
        sViewsWithIds.put(R.id.llItemChatSender, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatSenderTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 message text, 2 resend icon, 3 time/status text, 4 container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChatSenderTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three listener slots, for message, isResend and dateTimeAndStatus.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.ivItemChatResend.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemChatContent.setTag(null);
        this.tvItemChatSenderTimeAndStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every view mask (0x19, 0x1a, 0x1c), so a reset refreshes all three
                // views.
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
        boolean variableSet = true;
        // Id 1 is the only accepted variable; other ids leave the binding unchanged and return
        // false.
        if (1 == variableId) {
            setViewModel((ChatModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every view mask, so a new or null model refreshes all three views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 match the updateRegistration calls in executeBindings; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsResend((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDateTimeAndStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        // Only the whole-value change id 0 counts; the message bit alone reruns just the message
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsResend(androidx.databinding.ObservableBoolean ViewModelIsResend, int fieldId) {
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
        // Copying and clearing together means a change during the pass raises a new bit and is
        // handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageGet = null;
        int viewModelIsResendViewVISIBLEViewGONE = 0;
        co.jp.selvanex.slash.ui.main.conversion.chat.ChatModel viewModel = mViewModel;
        java.lang.String viewModelDateTimeAndStatusGet = null;
        boolean viewModelIsResendGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateTimeAndStatus = null;
        androidx.databinding.ObservableBoolean viewModelIsResend = null;

        // 0x1f covers the five input bits 0 to 4; without any of them nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is message 0x1 plus model 0x8 plus reset 0x10; a change to isResend alone (0x2)
            // gives 0x2 & 0x19 = 0 and the message text is left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Moves the slot 0 listener to the current message observable, or clears it
                    // when the model or observable is null.
                    updateRegistration(0, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageGet = viewModelMessage.get();
                    }
            }
            // The resend icon is VISIBLE only while isResend holds true; false, a null model or a
            // null observable gives GONE.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isResend
                        viewModelIsResend = viewModel.isResend();
                    }
                    updateRegistration(1, viewModelIsResend);


                    if (viewModelIsResend != null) {
                        // read viewModel.isResend.get()
                        viewModelIsResendGet = viewModelIsResend.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsResendGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isResend.get() ? View.VISIBLE : View.GONE
                    viewModelIsResendViewVISIBLEViewGONE = ((viewModelIsResendGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1c covers the time/status text; a null model leaves that text null.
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
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Each view is written only when its own mask matched, so locals left at their
            // defaults are never applied.
            this.ivItemChatResend.setVisibility(viewModelIsResendViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null message, from a null model or observable, is passed through as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemChatContent, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemChatSenderTimeAndStatus, viewModelDateTimeAndStatusGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.isResend
        flag 2 (0x4L): viewModel.dateTimeAndStatus
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isResend ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isResend ? View.VISIBLE : View.GONE
    flag mapping end*/
}
