/*
 * Binds a ChatModel to a chat row made of a media image, a play icon, a profile image and a
 * time-and-status label. The two images are handed to the Adapter image loaders. Each of the
 * model's four observables is registered under a local slot 0–3, and a change in one sets its own
 * bit in mDirtyFlags. executeBindings later takes and clears those bits under the instance lock,
 * re-reads only the affected values and writes them to their views. Replacing the model or calling
 * invalidateAll sets a bit that every view's mask includes, so all four refresh.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemChatReceiverMediaBindingImpl extends ItemChatReceiverMediaBinding  {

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
     * Bits are 0x1 thumbnail URL, 0x2 video flag, 0x4 profile URL, 0x8 time and status, 0x10 new
     * model and 0x20 full refresh. Starting at -1 keeps everything dirty until the constructor's
     * invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemChatReceiverMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views from root; per the casts below, index 0 is the root layout,
        // 1 the profile image, 2 the media image, 3 the play icon and 4 the label. With sIncludes
        // and sViewsWithIds null, no included layouts or id-only views are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChatReceiverMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching cases 0–3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Each captured view's tag is cleared once mapping is done, and setRootTag then attaches
        // this binding to the root view.
        this.ivItemChatMedia.setTag(null);
        this.ivItemChatPlay.setTag(null);
        this.ivItemChatProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemChatSenderTimeAndStatus.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; with no model yet, every view receives null or false
        // values, so the play icon starts out GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so it replaces whatever bits were set; 0x20 lies
                // inside 0x31, 0x32, 0x34 and 0x38, so the next pass refreshes every view.
                mDirtyFlags = 0x20L;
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
            // 0x10 makes every section of executeBindings run, which re-reads the new model's
            // observables and moves the slot registrations off the old model's ones.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMediaThumbUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMediaVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelProfileUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDateTimeAndStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMediaThumbUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaThumbUrl, int fieldId) {
        // Only fieldId 0, the whole-value change that set reports, marks the bit; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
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
    private boolean onChangeViewModelProfileUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelProfileUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTimeAndStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelDateTimeAndStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a change arriving
            // mid-pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMediaVideoGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMediaThumbUrl = null;
        java.lang.String viewModelProfileUrlGet = null;
        java.lang.String viewModelMediaThumbUrlGet = null;
        androidx.databinding.ObservableBoolean viewModelMediaVideo = null;
        int viewModelMediaVideoViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateTimeAndStatus = null;
        co.jp.selvanex.slash.ui.main.conversion.chat.ChatModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelProfileUrl = null;
        java.lang.String viewModelDateTimeAndStatusGet = null;

        // 0x3f covers bits 0x1 to 0x20; with none of them set, nothing is read, and because the
        // apply masks below share those bits, no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the thumbnail bit plus the new-model and full-refresh bits. For example,
            // flags 0x2 (only the video flag changed) skip this block, so the thumbnail is neither
            // re-read nor reloaded.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mediaThumbUrl
                        viewModelMediaThumbUrl = viewModel.getMediaThumbUrl();
                    }
                    // Points slot 0 at the current observable, or at null when there is no model,
                    // so later thumbnail changes arrive through onFieldChange case 0.
                    updateRegistration(0, viewModelMediaThumbUrl);


                    if (viewModelMediaThumbUrl != null) {
                        // read viewModel.mediaThumbUrl.get()
                        viewModelMediaThumbUrlGet = viewModelMediaThumbUrl.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mediaVideo
                        viewModelMediaVideo = viewModel.getMediaVideo();
                    }
                    updateRegistration(1, viewModelMediaVideo);


                    if (viewModelMediaVideo != null) {
                        // read viewModel.mediaVideo.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelMediaVideoGet = viewModelMediaVideo.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelMediaVideoGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mediaVideo.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMediaVideoGet = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelMediaVideoGet);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mediaVideo.get()) ? View.VISIBLE : View.GONE
                    viewModelMediaVideoViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelMediaVideoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x34 is the profile-URL bit plus the new-model and full-refresh bits; 0x38 below
            // does the same for the time-and-status bit.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileUrl
                        viewModelProfileUrl = viewModel.getProfileUrl();
                    }
                    updateRegistration(2, viewModelProfileUrl);


                    if (viewModelProfileUrl != null) {
                        // read viewModel.profileUrl.get()
                        viewModelProfileUrlGet = viewModelProfileUrl.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateTimeAndStatus
                        viewModelDateTimeAndStatus = viewModel.getDateTimeAndStatus();
                    }
                    updateRegistration(3, viewModelDateTimeAndStatus);


                    if (viewModelDateTimeAndStatus != null) {
                        // read viewModel.dateTimeAndStatus.get()
                        viewModelDateTimeAndStatusGet = viewModelDateTimeAndStatus.get();
                    }
            }
        }
        // The apply phase uses the same masks as the read phase, so a view is written only when
        // its value was just recomputed, and values left unread stay null.
        if ((dirtyFlags & 0x31L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.loadImageRoundedCorners15(this.ivItemChatMedia, viewModelMediaThumbUrlGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.ivItemChatPlay.setVisibility(viewModelMediaVideoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivItemChatProfile, viewModelProfileUrlGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemChatSenderTimeAndStatus, viewModelDateTimeAndStatusGet);
        }
    }
}
