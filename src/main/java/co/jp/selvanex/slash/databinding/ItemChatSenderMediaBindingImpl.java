/*
 * Binds one sender-side chat media row to a ChatModel, filling a thumbnail image, a play icon, a
 * resend icon, a seek bar and a time/status text. setViewModel and the five observable callbacks
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock, reads only the model values whose bits are set, re-registers listeners on
 * the observables it read, and then writes those values into the views. Each observable owns one
 * low bit, the model itself owns 0x20 and a full reset owns 0x40, so any mix of changes is
 * resolved in a single pass.
 */
package co.jp.selvanex.slash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;

public class ItemChatSenderMediaBindingImpl extends ItemChatSenderMediaBinding  {

    /**
     * No included sub-layouts are bound, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the view with id R.id.view is found by id, into slot 6 of the bindings array; slots
        // 1 to 5 are bound views located through their binding tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatSenderMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into 7 slots: 0 is the root ConstraintLayout, 1 to 5
        // the bound views and 6 the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChatSenderMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable listener slots, matching slots 0 to 4 used by
        // updateRegistration and onFieldChange. The cast order must match the parameter order of
        // the parent constructor, or views land in the wrong fields.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Tags are cleared once the views are mapped, so the binding markers no longer sit on the
        // views.
        this.ivItemChatMedia.setTag(null);
        this.ivItemChatPlay.setTag(null);
        this.ivItemChatResend.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekChat.setTag(null);
        this.tvItemChatSenderTimeAndStatus.setTag(null);
        // Ties this binding to the root view so a later bind or lookup on that view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x40 alone is enough: every mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) contains it, for example 0x61 &
                // 0x40 = 0x40, so all five views refresh.
                mDirtyFlags = 0x40L;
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
        // Variable id 1 is the only variable this layout accepts; any other id returns false so
        // the caller knows nothing was set.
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
        // The model is stored before its bit is raised, so a pass that sees 0x20 reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every view mask, so swapping the model refreshes all five views and
            // moves the listeners onto the new model's observables.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its bindable viewModel property changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 thumbnail URL, 1 mediaVideo, 2
        // isResend, 3 isUpload, 4 dateTimeAndStatus; an unknown slot returns false and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMediaThumbUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMediaVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsResend((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsUpload((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelDateTimeAndStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMediaThumbUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaThumbUrl, int fieldId) {
        // fieldId 0 is the id an observable field reports for a change of its whole value; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the thumbnail bit is raised, so the next pass reloads the image and
                    // leaves the other views alone; returning true lets the base class schedule
                    // that pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMediaVideo(androidx.databinding.ObservableBoolean ViewModelMediaVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsResend(androidx.databinding.ObservableBoolean ViewModelIsResend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsUpload(androidx.databinding.ObservableBoolean ViewModelIsUpload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTimeAndStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelDateTimeAndStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change arriving during this
        // pass raises a fresh bit and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMediaThumbUrlGet = null;
        boolean viewModelMediaVideoGet = false;
        // A local copy keeps one model for the whole pass even if setViewModel runs meanwhile.
        co.jp.selvanex.slash.ui.main.conversion.chat.ChatModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMediaThumbUrl = null;
        java.lang.String viewModelDateTimeAndStatusGet = null;
        boolean viewModelIsUploadGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateTimeAndStatus = null;
        androidx.databinding.ObservableBoolean viewModelMediaVideo = null;
        int viewModelMediaVideoViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsUpload = null;
        androidx.databinding.ObservableBoolean viewModelIsResend = null;
        int viewModelIsUploadViewVISIBLEViewGONE = 0;
        int viewModelIsResendViewVISIBLEViewGONE = 0;
        boolean viewModelIsResendGet = false;

        // 0x7f covers bits 0 to 6, the input bits; with none of them set nothing is read and the
        // apply steps below also match nothing.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is thumbnail 0x1 plus model 0x20 plus reset 0x40; if only dateTimeAndStatus
            // changed (0x10), 0x10 & 0x61 = 0 and the image is not reloaded.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mediaThumbUrl
                        viewModelMediaThumbUrl = viewModel.getMediaThumbUrl();
                    }
                    // Registering slot 0 with the current observable, or with null when the model
                    // is null, moves the listener off any earlier observable so an old model's
                    // changes no longer reach onFieldChange.
                    updateRegistration(0, viewModelMediaThumbUrl);


                    // With a null model or null observable the URL stays null and is still passed
                    // to the image loader below.
                    if (viewModelMediaThumbUrl != null) {
                        // read viewModel.mediaThumbUrl.get()
                        viewModelMediaThumbUrlGet = viewModelMediaThumbUrl.get();
                    }
            }
            // mediaVideo true shows the play icon; false, or a null model or observable, leaves
            // the local false and hides it with GONE.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mediaVideo
                        viewModelMediaVideo = viewModel.getMediaVideo();
                    }
                    updateRegistration(1, viewModelMediaVideo);


                    if (viewModelMediaVideo != null) {
                        // read viewModel.mediaVideo.get()
                        viewModelMediaVideoGet = viewModelMediaVideo.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelMediaVideoGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.mediaVideo.get() ? View.VISIBLE : View.GONE
                    viewModelMediaVideoViewVISIBLEViewGONE = ((viewModelMediaVideoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same scheme for the resend icon under mask 0x64: VISIBLE only while isResend holds
            // true.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isResend
                        viewModelIsResend = viewModel.isResend();
                    }
                    updateRegistration(2, viewModelIsResend);


                    if (viewModelIsResend != null) {
                        // read viewModel.isResend.get()
                        viewModelIsResendGet = viewModelIsResend.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsResendGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isResend.get() ? View.VISIBLE : View.GONE
                    viewModelIsResendViewVISIBLEViewGONE = ((viewModelIsResendGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The seek bar under mask 0x68 is VISIBLE only while isUpload holds true, otherwise
            // GONE.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isUpload
                        viewModelIsUpload = viewModel.isUpload();
                    }
                    updateRegistration(3, viewModelIsUpload);


                    if (viewModelIsUpload != null) {
                        // read viewModel.isUpload.get()
                        viewModelIsUploadGet = viewModelIsUpload.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsUploadGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isUpload.get() ? View.VISIBLE : View.GONE
                    viewModelIsUploadViewVISIBLEViewGONE = ((viewModelIsUploadGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The time/status text under mask 0x70 stays null when the model or its observable is
            // null.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateTimeAndStatus
                        viewModelDateTimeAndStatus = viewModel.getDateTimeAndStatus();
                    }
                    updateRegistration(4, viewModelDateTimeAndStatus);


                    if (viewModelDateTimeAndStatus != null) {
                        // read viewModel.dateTimeAndStatus.get()
                        viewModelDateTimeAndStatusGet = viewModelDateTimeAndStatus.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // Views are written outside the lock and only when their own mask matched, so a local
            // left at its default is never written unless it was just computed; with the model set
            // to null every view is written, giving a null image URL, three GONE views and null
            // text.
            co.jp.selvanex.slash.adapter.Adapter.loadImageRoundedCorners15(this.ivItemChatMedia, viewModelMediaThumbUrlGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.ivItemChatPlay.setVisibility(viewModelMediaVideoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.ivItemChatResend.setVisibility(viewModelIsResendViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.seekChat.setVisibility(viewModelIsUploadViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Written through TextViewBindingAdapter rather than TextView.setText directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemChatSenderTimeAndStatus, viewModelDateTimeAndStatusGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mediaThumbUrl
        flag 1 (0x2L): viewModel.mediaVideo
        flag 2 (0x4L): viewModel.isResend
        flag 3 (0x8L): viewModel.isUpload
        flag 4 (0x10L): viewModel.dateTimeAndStatus
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isUpload ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isUpload ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.mediaVideo ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.mediaVideo ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isResend ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isResend ? View.VISIBLE : View.GONE
    flag mapping end*/
}
