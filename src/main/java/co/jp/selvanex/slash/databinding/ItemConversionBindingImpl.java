/*
 * Shows one conversation row: a ConversionModel's observable message, avatar url, status flag,
 * date-time and nickname are written into the row's views, and only the parts that changed are
 * refreshed. setViewModel, the observable change callbacks and invalidateAll set bits in the
 * shared mDirtyFlags word while holding this object's lock, and then ask for a rebind.
 * executeBindings takes and clears that word. It reads only the fields whose bits are set, moves
 * its change listeners onto those observables, and then writes the matching views. The
 * constructor's invalidateAll marks every part dirty, so the first pass fills every view.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;

public class ItemConversionBindingImpl extends ItemConversionBinding  {

    /**
     * The layout includes no other bound layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with bindings are found through their layout tags. Views listed here have no
        // bindings and are found by id instead, so the info container lands in slot 6 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llItemConversionInfo, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree from root and fills a 7-slot array. Slot 0 is the root
     * ConstraintLayout, slots 1 to 5 are the bound views and slot 6 is the id-only container.
     */
    public ItemConversionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemConversionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 reserves one listener slot for each watched observable (message, url,
        // status, dateTime, nickname). These are the slot ids 0 to 4 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so each view's tag slot is
        // free again.
        this.ivItemConversionAvatar.setTag(null);
        this.ivItemConversionStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemConversionMessage.setTag(null);
        this.tvItemConversionNickname.setTag(null);
        this.tvItemConversionTime.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Requests the first full pass, so every view is written once the binding exists.
        invalidateAll();
    }

    /**
     * 0x40 is flag 6, and it is part of every section mask tested in executeBindings (0x61, 0x62,
     * 0x64, 0x68, 0x70). A pass after this therefore re-reads and rewrites everything. Plain
     * assignment, rather than OR, is enough because the full pass covers any bits already pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set. This layout has no included
     * bindings, so there is nothing else to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 maps to the view model, and any other id returns false so the caller
     * learns it was not handled. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.conversion.ConversionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in every section mask, so swapping the model re-reads all five observables and
     * moves every listener onto the new model's fields. notifyPropertyChanged(1) then tells this
     * binding's own observers that the model changed.
     */
    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.conversion.ConversionModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that was passed to updateRegistration when the observable was
     * registered. Returning true accepts the change and leads to a rebind. An unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelDateTime((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 4 :
                return onChangeViewModelNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the whole value of the observable changed; other property ids are
     * ignored. Bit 0x1 only falls inside mask 0x61, so only the message text is rewritten.
     */
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Status owns bit 0x4, which falls in mask 0x64. That section drives both the status icon's
     * visibility and the message text colour.
     */
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableBoolean ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTime(androidx.databinding.ObservableField<java.lang.Long> ViewModelDateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(androidx.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty word is copied and zeroed in one locked step. A change that arrives during the
     * pass sets fresh bits and triggers another pass, instead of being wiped out by this one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        java.lang.String viewModelMessageGet = null;
        int viewModelGray = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrl = null;
        java.lang.String viewModelUrlGet = null;
        co.jp.selvanex.slash.ui.main.conversion.ConversionModel viewModel = mViewModel;
        java.lang.String viewModelNicknameGet = null;
        androidx.databinding.ObservableBoolean viewModelStatus = null;
        int viewModelStatusViewVISIBLEViewGONE = 0;
        int colorGray = 0;
        long viewModelDateTimeGet = 0;
        androidx.databinding.ObservableField<java.lang.Long> viewModelDateTime = null;
        int viewModelDateTimeIsZeroViewINVISIBLEViewVISIBLE = 0;
        boolean viewModelStatusGet = false;
        int colorWhite = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        boolean viewModelDateTimeIsZero = false;
        int viewModelWhite = 0;

        // 0x7f covers flags 0 to 6, the only bits that can be set from outside. Bits 0x80 and
        // above are set only on the local copy inside this pass.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the message bit 0x1 plus the model bit 0x20 plus the full-refresh bit 0x40.
            // Example: a message change leaves dirtyFlags = 0x1. 0x1 & 0x61 is not zero, so this
            // block runs, while 0x1 & 0x62 is zero, so the url block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Moves slot 0's listener to whichever message field is held now, or to none
                    // when it is null, so a replaced field stops marking this binding dirty.
                    updateRegistration(0, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read ViewModel.message.get()
                        viewModelMessageGet = viewModelMessage.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.url
                        viewModelUrl = viewModel.getUrl();
                    }
                    updateRegistration(1, viewModelUrl);


                    if (viewModelUrl != null) {
                        // read ViewModel.url.get()
                        viewModelUrlGet = viewModelUrl.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateRegistration(2, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read ViewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }
                // Records which colour branch won. True sets 0x100, so only the white colour is
                // resolved below; false sets 0x80, so only the gray colour is resolved.
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelStatusGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewModel.status.get() ? View.VISIBLE : View.GONE
                    viewModelStatusViewVISIBLEViewGONE = ((viewModelStatusGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.dateTime
                        viewModelDateTime = viewModel.getDateTime();
                    }
                    updateRegistration(3, viewModelDateTime);


                    // read ViewModel.dateTime.get()
                    viewModelDateTimeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDateTime != null ? viewModelDateTime.get() : null);
                    // safeUnbox turns a missing model, field or value into 0. A missing time is
                    // therefore treated like a zero time and hides the time view.
                    viewModelDateTimeIsZero = viewModelDateTimeGet == 0;
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelDateTimeIsZero){
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read (ViewModel.dateTime.get() == 0) ? (View.INVISIBLE) : (View.VISIBLE)
                    viewModelDateTimeIsZeroViewINVISIBLEViewVISIBLE = ((viewModelDateTimeIsZero) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.nickname
                        viewModelNickname = viewModel.getNickname();
                    }
                    updateRegistration(4, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read ViewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
        }
        // Runs only when this pass found status false. The gray resource id comes from the model
        // and is turned into a colour using the root view's context.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.gray
                    viewModelGray = viewModel.getGray();
                }


                // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), ViewModel.gray)
                colorGray = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelGray);
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.white
                    viewModelWhite = viewModel.getWhite();
                }


                // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), ViewModel.white)
                colorWhite = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelWhite);
        }
        int tvItemConversationMessageJavaLangObjectNullColorWhiteColorGray = 0;
        // The colour is picked only when the status section ran. Example: with status true, bit
        // 0x100 was set, so colorWhite was resolved and is used, and colorGray stays 0 and is not
        // used.
        if ((dirtyFlags & 0x64L) != 0) {

            tvItemConversationMessageJavaLangObjectNullColorWhiteColorGray = ((viewModelStatusGet) ? (colorWhite) : (colorGray));
        }

        if ((dirtyFlags & 0x62L) != 0) {

            // The url may be null here when the model or its url field is absent; loadImageCircle
            // receives it as is.
            co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivItemConversionAvatar, viewModelUrlGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // When status is false the status icon is GONE and takes no space. The message colour
            // is updated in the same step, so the two always follow the same status value.
            this.ivItemConversionStatus.setVisibility(viewModelStatusViewVISIBLEViewGONE);
            this.tvItemConversionMessage.setTextColor(tvItemConversationMessageJavaLangObjectNullColorWhiteColorGray);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemConversionMessage, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemConversionNickname, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // INVISIBLE keeps the time view's space when dateTime is 0. textDateTime is still
            // called, with 0 in that case.
            this.tvItemConversionTime.setVisibility(viewModelDateTimeIsZeroViewINVISIBLEViewVISIBLE);
            co.jp.selvanex.slash.adapter.Adapter.textDateTime(this.tvItemConversionTime, viewModelDateTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.message
        flag 1 (0x2L): ViewModel.url
        flag 2 (0x4L): ViewModel.status
        flag 3 (0x8L): ViewModel.dateTime
        flag 4 (0x10L): ViewModel.nickname
        flag 5 (0x20L): ViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): ViewModel.status.get() ? color(ViewModel.white) : color(ViewModel.gray), false
        flag 8 (0x100L): ViewModel.status.get() ? color(ViewModel.white) : color(ViewModel.gray), true
        flag 9 (0x200L): ViewModel.status.get() ? View.VISIBLE : View.GONE, false
        flag 10 (0x400L): ViewModel.status.get() ? View.VISIBLE : View.GONE, true
        flag 11 (0x800L): (ViewModel.dateTime.get() == 0) ? (View.INVISIBLE) : (View.VISIBLE), false
        flag 12 (0x1000L): (ViewModel.dateTime.get() == 0) ? (View.INVISIBLE) : (View.VISIBLE), true
    flag mapping end*/
}
