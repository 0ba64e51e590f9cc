/*
 * Binds the customer profile layout to a ProfileCustomerViewModel. Three observable booleans each
 * drive one view's visibility: isVisibleChat for ivChat, isNewMessage for the ImageView at index
 * 3, isPrivate for the TextView at index 4. Clicks on btnBack and on that same ImageView call
 * clickBack and clickChat. Each change source has its own bit in mDirtyFlags: 0x1, 0x2 and 0x4 for
 * the observables, 0x8 for a new view model, 0x10 for a full invalidate. executeBindings takes and
 * clears the bits, runs only the blocks whose masks they hit, and re-registers the observables in
 * slots 0, 1 and 2 so onFieldChange can tell them apart.
 */
package co.jp.selvanex.slash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.generated.callback.OnClickListener;

public class FragmentCustomerProfileBindingImpl extends FragmentCustomerProfileBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 5);
        sViewsWithIds.put(R.id.swipeRefresh, 6);
        sViewsWithIds.put(R.id.recyclerCustomerNote, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback22;
    /**
     * mCallback22 carries source id 1 (back), mCallback23 source id 2 (chat).
     */
    private final View.OnClickListener mCallback23;

    public FragmentCustomerProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentCustomerProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: isNewMessage in 0, isPrivate in 1, isVisibleChat in 2.
        super(bindingComponent, root, 3, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
        );
        this.btnBack.setTag(null);
        this.ivChat.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 2);
        mCallback22 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value with 0x10, which is in every mask, so the first
        // pass reads all three observables and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because 0x10 alone already covers every block in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the viewModel variable. Other ids return false, and a value of another type
        // throws ClassCastException.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 lies in 0x19, 0x1a and 0x1c, so all three observables are re-read from the new
            // view model. The listeners depend on 0x10 only and are not set again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot used in updateRegistration. Unknown slots report no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsNewMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelIsPrivate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelIsVisibleChat((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsNewMessage(androidx.databinding.ObservableBoolean ViewModelIsNewMessage, int fieldId) {
        // In each of the three handlers, only fieldId 0 sets the bit; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPrivate(androidx.databinding.ObservableBoolean ViewModelIsPrivate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsVisibleChat(androidx.databinding.ObservableBoolean ViewModelIsVisibleChat, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so changes during the pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsNewMessageViewVISIBLEViewGONE = 0;
        int viewModelIsPrivateViewVISIBLEViewGONE = 0;
        int viewModelIsVisibleChatViewVISIBLEViewGONE = 0;
        boolean viewModelIsNewMessageGet = false;
        boolean viewModelIsPrivateGet = false;
        co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerViewModel viewModel = mViewModel;
        boolean viewModelIsVisibleChatGet = false;
        androidx.databinding.ObservableBoolean viewModelIsNewMessage = null;
        androidx.databinding.ObservableBoolean viewModelIsPrivate = null;
        androidx.databinding.ObservableBoolean viewModelIsVisibleChat = null;

        // 0x19 is 0x1|0x8|0x10, 0x1a is 0x2|0x8|0x10 and 0x1c is 0x4|0x8|0x10. Each picks out one
        // observable plus the two bits that affect all of them.
        if ((dirtyFlags & 0x1fL) != 0) {
            if((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isNewMessage
                    viewModelIsNewMessage = viewModel.isNewMessage();
                }
                // Points slot 0 at isNewMessage, or at null with no view model. Its changes then
                // arrive in onFieldChange as localFieldId 0.
                updateRegistration(0, viewModelIsNewMessage);

                // With no view model or no observable the boolean stays false, which gives GONE;
                // the same holds for the two blocks below.
                if (viewModelIsNewMessage != null) {
                    // read viewModel.isNewMessage.get()
                    viewModelIsNewMessageGet = viewModelIsNewMessage.get();
                }
                if(viewModelIsNewMessageGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // read viewModel.isNewMessage.get() ? View.VISIBLE : View.GONE
                viewModelIsNewMessageViewVISIBLEViewGONE = ((viewModelIsNewMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isPrivate
                    viewModelIsPrivate = viewModel.isPrivate();
                }
                // Slot 1 must stay isPrivate to match case 1 in onFieldChange.
                updateRegistration(1, viewModelIsPrivate);

                if (viewModelIsPrivate != null) {
                    // read viewModel.isPrivate.get()
                    viewModelIsPrivateGet = viewModelIsPrivate.get();
                }
                if(viewModelIsPrivateGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // read viewModel.isPrivate.get() ? View.VISIBLE : View.GONE
                viewModelIsPrivateViewVISIBLEViewGONE = ((viewModelIsPrivateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isVisibleChat
                    viewModelIsVisibleChat = viewModel.isVisibleChat();
                }
                // Slot 2 must stay isVisibleChat to match case 2 in onFieldChange.
                updateRegistration(2, viewModelIsVisibleChat);

                if (viewModelIsVisibleChat != null) {
                    // read viewModel.isVisibleChat.get()
                    viewModelIsVisibleChatGet = viewModelIsVisibleChat.get();
                }
                if(viewModelIsVisibleChatGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // read viewModel.isVisibleChat.get() ? View.VISIBLE : View.GONE
                viewModelIsVisibleChatViewVISIBLEViewGONE = ((viewModelIsVisibleChatGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners do not depend on the view model, so only a full invalidate attaches them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnBack.setOnClickListener(mCallback22);
            // mboundView3 both receives the chat click and has its visibility driven by
            // isNewMessage, so while it is GONE it takes no clicks.
            this.mboundView3.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // ivChat has only its visibility bound; no click listener is set on it here.
            this.ivChat.setVisibility(viewModelIsVisibleChatViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setVisibility(viewModelIsNewMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: when isPrivate changes to false, onChangeViewModelIsPrivate sets 0x2. That
            // bit hits only 0x1a, so mboundView4 becomes GONE while ivChat and mboundView3 keep
            // their visibility.
            this.mboundView4.setVisibility(viewModelIsPrivateViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerViewModel viewModel = mViewModel;



        // The view model is read once into a local. If it is null the click does nothing. Id 1
        // calls clickBack, id 2 calls clickChat.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickBack();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickChat();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNewMessage
        flag 1 (0x2L): viewModel.isPrivate
        flag 2 (0x4L): viewModel.isVisibleChat
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isPrivate.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isPrivate.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isVisibleChat.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isVisibleChat.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isNewMessage.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isNewMessage.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
