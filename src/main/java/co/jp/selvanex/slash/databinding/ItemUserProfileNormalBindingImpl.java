/*
 * Implements the profile item binding by keeping a bit mask of dirty inputs and updating only the
 * views whose inputs changed. Setting the model, or a change in one of its four observables (url,
 * title, dateTime, isVideo), sets a bit and requests a rebind. executeBindings later takes and
 * clears the mask under the lock, reads the affected observables, moves its change registrations
 * to them and writes text, visibility and the thumbnail image. The three click listeners are made
 * once with source ids 1 to 3, and all of them route to _internalCallbackOnClick, which calls the
 * model current at click time.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.generated.callback.OnClickListener;

public class ItemUserProfileNormalBindingImpl extends ItemUserProfileNormalBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two views that have ids but no binding expression get fixed slots 6 and 7, so that
        // mapBindings can place them; the array size of 8 passed below covers slots 0 to 7.
        sViewsWithIds.put(R.id.llItemNote, 6);
        sViewsWithIds.put(R.id.ivItemNoteArrow, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    private final View.OnClickListener mCallback52;
    /**
     * Each listener wraps this binding together with a source id: mCallback50 carries 1,
     * mCallback51 carries 2 and mCallback52 carries 3, matching the cases of
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback51;

    public ItemUserProfileNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns its views by slot, and the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemUserProfileNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 is the number of observables watched, matching localFieldId 0 to 3 in
        // onFieldChange, and the slots are passed in the order the base constructor's parameters
        // expect.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The bound views' tags are cleared, and setRootTag stores this binding on the root view
        // so that a later bind on that view can find it.
        this.ivItemNoteThumbnail.setTag(null);
        this.layoutItemNote.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvItemNoteDate.setTag(null);
        this.tvItemNoteTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new OnClickListener(this, 3);
        mCallback50 = new OnClickListener(this, 1);
        mCallback51 = new OnClickListener(this, 2);
        // Runs after the listeners exist, because the first pass attaches them only when flag 0x20
        // is set, which this call sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask, including its all-ones starting value, with flag 0x20 alone;
                // every section of executeBindings (masks 0x31, 0x32, 0x34, 0x38 and 0x20)
                // includes that flag, so one pass rebinds everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; the mask returns to zero only at the start of
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the model, is accepted; any other id is ignored and reported with
        // false, and an object of the wrong type for id 1 fails in the cast.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.time_line.profile.ProfileItemNormalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.time_line.profile.ProfileItemNormalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x10 is part of the url, title, dateTime and isVideo masks, so a new model, or
            // null, makes all four be re-read and their registrations move to the new model's
            // observables.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding that the viewModel property changed, then schedules a
        // rebind instead of updating the views at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings (0 url, 1 title,
        // 2 dateTime, 3 isVideo), and an unknown slot returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsVideo((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
        // fieldId 0 means the whole observable changed; only then is the url bit 0x1 set and true
        // returned, which makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Same rule as for the url, marking the title bit 0x2 so that only tvItemNoteTitle is
        // rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTime(androidx.databinding.ObservableField<java.lang.String> ViewModelDateTime, int fieldId) {
        // Same rule, marking the dateTime bit 0x4 for tvItemNoteDate.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVideo(androidx.databinding.ObservableBoolean ViewModelIsVideo, int fieldId) {
        // Same rule, marking the isVideo bit 0x8, which drives only the visibility of mboundView5.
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
            // Copying and zeroing the mask under the lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, false and 0, so a missing model or observable leaves the text
        // null and the visibility computed from those defaults.
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelUrlGet = null;
        int viewModelIsVideoViewVISIBLEViewGONE = 0;
        co.jp.selvanex.slash.ui.main.time_line.profile.ProfileItemNormalViewModel viewModel = mViewModel;
        int viewModelUrlIsEmptyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsVideo = null;
        java.lang.String viewModelDateTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateTime = null;
        boolean viewModelUrlIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrl = null;
        boolean viewModelIsVideoGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // 0x3f spans flags 0 to 5, which are the four observables, the model and a full
        // invalidation.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 is the url bit, the model bit or a full invalidation; for example, after
                // setViewModel the mask holds 0x10, and 0x10 & 0x31 is nonzero, so the url is
                // re-read.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.url
                            viewModelUrl = viewModel.getUrl();
                        }
                        // Registers slot 0 to the current url observable and drops the earlier
                        // one; when the observable is null the slot is only unregistered, so
                        // changes to an old model stop arriving.
                        updateRegistration(0, viewModelUrl);

                        if (viewModelUrl != null) {
                            // read viewModel.url.get()
                            viewModelUrlGet = viewModelUrl.get();
                        }


                        // read TextUtils.isEmpty(viewModel.url.get())
                        viewModelUrlIsEmpty = android.text.TextUtils.isEmpty(viewModelUrlGet);
                    // For example, a null or empty url makes isEmpty true and gives GONE, so the
                    // thumbnail is hidden, while any other string gives VISIBLE.
                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewModelUrlIsEmpty) {
                                dirtyFlags |= 0x200L;
                        } else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // read TextUtils.isEmpty(viewModel.url.get()) ? View.GONE : View.VISIBLE
                    viewModelUrlIsEmptyViewVISIBLEViewGONE = ((viewModelUrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE)
                );
                }
                // 0x32 is the title bit, the model bit or a full invalidation; the title is read
                // through slot 1 for tvItemNoteTitle.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(1, viewModelTitle);

                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // 0x34 covers the dateTime bit, the model or a full invalidation; the value is
                // read through slot 2 for tvItemNoteDate.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.dateTime
                            viewModelDateTime = viewModel.getDateTime();
                        }
                        updateRegistration(2, viewModelDateTime);

                        if (viewModelDateTime != null) {
                            // read viewModel.dateTime.get()
                            viewModelDateTimeGet = viewModelDateTime.get();
                        }
                }
                // 0x38 covers the isVideo bit, the model or a full invalidation; true gives
                // VISIBLE, and false, a null model or a null observable gives GONE.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isVideo
                            viewModelIsVideo = viewModel.isVideo();
                        }
                        updateRegistration(3, viewModelIsVideo);

                        if (viewModelIsVideo != null) {
                            // read viewModel.isVideo.get()
                            viewModelIsVideoGet = viewModelIsVideo.get();
                        }
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelIsVideoGet) {
                                dirtyFlags |= 0x80L;
                        } else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read viewModel.isVideo.get() ? View.VISIBLE : View.GONE
                    viewModelIsVideoViewVISIBLEViewGONE = ((viewModelIsVideoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                );
                }
        }
        // The visibility and the image are set together, so the image adapter also receives a null
        // or empty url at the moment the thumbnail is hidden.
        if ((dirtyFlags & 0x31L) != 0) {

            this.ivItemNoteThumbnail.setVisibility(viewModelUrlIsEmptyViewVISIBLEViewGONE);
            co.jp.selvanex.slash.adapter.Adapter.loadImageRoundedCorners1(this.ivItemNoteThumbnail, viewModelUrlGet);
        }
        // Listeners are attached only on a full invalidation; setViewModel does not set 0x20, so
        // clicks instead read mViewModel when they happen.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivItemNoteThumbnail.setOnClickListener(mCallback51);
            this.layoutItemNote.setOnClickListener(mCallback50);
            this.mboundView5.setOnClickListener(mCallback52);
        }
        // mboundView5 follows isVideo and also carries the id 3 click listener.
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView5.setVisibility(viewModelIsVideoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The date text is set only when the dateTime, the model or a full invalidation is
            // dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNoteDate, viewModelDateTimeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNoteTitle, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Control Flow
        switch(sourceId) {
            // Source id 1 comes from the layoutItemNote listener; the model is read at click time,
            // and a click with no model set does nothing.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.time_line.profile.ProfileItemNormalViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickItem();
                }
                break;
            }
            // Source id 2 comes from the thumbnail listener and calls clickImage, with the same
            // null check.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.time_line.profile.ProfileItemNormalViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickImage();
                }
                break;
            }
            // Source id 3 comes from mboundView5 and also calls clickImage, so the thumbnail and
            // that view act alike when the model is set.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.time_line.profile.ProfileItemNormalViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickImage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.url
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.dateTime
        flag 3 (0x8L): viewModel.isVideo
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isVideo.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isVideo.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): TextUtils.isEmpty(viewModel.url.get()) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): TextUtils.isEmpty(viewModel.url.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
