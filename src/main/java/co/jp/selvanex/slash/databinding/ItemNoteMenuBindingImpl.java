/*
 * Binds one note-menu list item layout to a NoteMenuItemViewModel and sends the item's clicks back
 * to that view model. The constructor takes the layout's views from an indexed array, clears their
 * tags, builds ten click callbacks and marks everything for a full bind. When one of the sixteen
 * observable fields changes, it sets its own bit in mDirtyFlags. setViewModel sets 0x10000 and
 * invalidateAll sets 0x20000, and both of those bits match every section. executeBindings takes
 * and clears the flags under the object lock, re-reads and re-observes only the matching fields,
 * then writes them into the views. Each click arrives in _internalCallbackOnClick with the
 * callback's source id and is forwarded only when a view model is set.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;

/**
 * Implements the callback Listener so that each of the ten OnClickListener objects built in the
 * constructor can call back into _internalCallbackOnClick with its own numeric source id.
 */
public class ItemNoteMenuBindingImpl extends ItemNoteMenuBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts that need their own binding objects.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have ids but no binding expressions to their slots in the
     * bindings array. These are slots 19 to 22, after the expression-bearing views in slots 0 to
     * 18.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id clImage ends up at bindings[19] and is passed to the
        // superclass from that slot.
        sViewsWithIds.put(R.id.clImage, 19);
        sViewsWithIds.put(R.id.clContent, 20);
        sViewsWithIds.put(R.id.tvItemNoteWeight, 21);
        sViewsWithIds.put(R.id.barrier1, 22);
    }
    // views
    private final android.widget.ImageView mboundView1;
    /**
     * Views that carry binding expressions but have no id are held by slot number alone. For
     * example, mboundView10 is bindings[10] and receives targetToday text.
     */
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.ImageView mboundView4;
    private final android.widget.TextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root's view tree and fills an array of 23 slots (0 to 22), using
     * sViewsWithIds for the id-only views. That array is then handed to the private constructor.
     */
    public ItemNoteMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Runs on the main constructor's array. Every cast below assumes the layout put a view of that
     * exact type in that slot, so changing the layout without matching these casts throws
     * ClassCastException here.
     */
    private ItemNoteMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable fields this binding can watch, one for each local field
        // id 0 to 15 used with updateRegistration and onFieldChange.
        super(bindingComponent, root, 16
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            );
        // Each view's tag is cleared once its slot is known, so the binding's layout tags do not
        // stay on views the app may tag for its own use.
        this.cbItemNote.setTag(null);
        this.groupItemNoteComment.setTag(null);
        this.ivItemNoteAvatar.setTag(null);
        this.ivItemNoteLike.setTag(null);
        this.layoutItemNote.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvItemNoteBodyFatValue.setTag(null);
        this.tvItemNoteComment.setTag(null);
        this.tvItemNoteDate.setTag(null);
        this.tvItemNoteLastComment.setTag(null);
        this.tvItemNoteMandala.setTag(null);
        this.tvItemNoteTitle.setTag(null);
        this.tvItemNoteUsername.setTag(null);
        // Links the root view to this binding so the binding can later be found from the inflated
        // view.
        setRootTag(root);
        // listeners
        mCallback15 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 4);
        mCallback19 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 8);
        mCallback16 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 5);
        mCallback12 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
        mCallback17 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 6);
        mCallback13 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
        mCallback21 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 10);
        mCallback20 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 9);
        mCallback14 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 3);
        mCallback18 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 7);
        // Must come after the callbacks exist, because the full bind it requests attaches them to
        // views under the 0x20000 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Only schedules the work; views change when executeBindings later runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // An object of another type throws ClassCastException here before any state changes.
            setViewModel((co.jp.selvanex.slash.ui.main.note.NoteMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(co.jp.selvanex.slash.ui.main.note.NoteMenuItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Tells anyone observing this binding that variable 1 changed, separately from the rebind
        // requested next.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUerUrlAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCountComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTargetToday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelScheduleName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelBodyFat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelLike((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelVisiblityComment((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelScheduleColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelStepName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelIsComplete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelWeight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelUserComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown local id returns false, so the base class schedules no rebind.
        return false;
    }
    /**
     * fieldId 0 is the data binding "all properties" id that ObservableField and ObservableBoolean
     * send on set(). Only that id marks the field dirty, and returning true asks for a rebind; any
     * other id returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewModelUerUrlAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelUerUrlAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives four view updates in executeBindings: the visibility of mboundView1,
     * mboundView2 and mboundView3, and the image load into mboundView3.
     */
    private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountComment(androidx.databinding.ObservableField<java.lang.String> ViewModelCountComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTargetToday(androidx.databinding.ObservableField<java.lang.String> ViewModelTargetToday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScheduleName(androidx.databinding.ObservableField<java.lang.String> ViewModelScheduleName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBodyFat(androidx.databinding.ObservableField<java.lang.String> ViewModelBodyFat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 only toggles mboundView4 between VISIBLE and GONE.
     */
    private boolean onChangeViewModelIsVideo(androidx.databinding.ObservableBoolean ViewModelIsVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-runs checkLike on ivItemNoteLike with the unboxed like value.
     */
    private boolean onChangeViewModelLike(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLike, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisiblityComment(androidx.databinding.ObservableBoolean ViewModelVisiblityComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScheduleColor(androidx.databinding.ObservableField<java.lang.String> ViewModelScheduleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepName(androidx.databinding.ObservableField<java.lang.String> ViewModelStepName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 only updates the checked state of cbItemNote.
     */
    private boolean onChangeViewModelIsComplete(androidx.databinding.ObservableBoolean ViewModelIsComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeight(androidx.databinding.ObservableField<java.lang.String> ViewModelWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserComment(androidx.databinding.ObservableField<java.lang.String> ViewModelUserComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A field change that lands while this
        // method runs sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Every local starts as null, false or 0. With a null view model this gives null texts, an
        // unchecked box, no like, comment group GONE, mboundView4 GONE, mboundView1 and
        // mboundView2 VISIBLE and mboundView3 GONE, because TextUtils.isEmpty(null) is true.
        androidx.databinding.ObservableBoolean viewModelIsComplete = null;
        boolean viewModelIsCompleteGet = false;
        int viewModelVisiblityCommentViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelUerUrlAvatar = null;
        int viewModelUrlEmptyVisibleGONEVISIBLEViewVISIBLEViewGONE = 0;
        java.lang.String viewModelUrlAvatar = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountComment = null;
        java.lang.String viewModelCountCommentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTargetToday = null;
        java.lang.String viewModelTargetTodayGet = null;
        int viewModelUrlEmptyVisibleGONEVISIBLEViewVISIBLEViewGONE1 = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelScheduleColor = null;
        java.lang.String viewModelScheduleColorGet = null;
        androidx.databinding.ObservableBoolean viewModelVisiblityComment = null;
        boolean viewModelVisiblityCommentBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelBodyFat = null;
        java.lang.String viewModelBodyFatGet = null;
        int viewModelIsVideoViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLike = null;
        java.lang.Boolean viewModelLikeGet = null;
        boolean viewModelLikeBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelWeight = null;
        java.lang.String viewModelWeightGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelScheduleName = null;
        java.lang.String viewModelScheduleNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrl = null;
        java.lang.String viewModelUrlGet = null;
        boolean viewModelUrlEmptyBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameGet = null;
        androidx.databinding.ObservableBoolean viewModelIsVideo = null;
        boolean viewModelIsVideoGet = false;
        // mViewModel is read once, so every section in this pass uses the same model even if
        // setViewModel runs meanwhile.
        co.jp.selvanex.slash.ui.main.note.NoteMenuItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelStepName = null;
        java.lang.String viewModelStepNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserComment = null;
        java.lang.String viewModelUserCommentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDate = null;
        java.lang.String viewModelDateGet = null;

        // 0x3ffff covers bits 0 to 17: the sixteen field bits plus 0x10000 and 0x20000. With none
        // of them set, there is nothing to read.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each section uses the same mask shape: its own field bit OR 0x10000 OR 0x20000. Here
            // that is 0x1 | 0x30000 = 0x30001.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.uerUrlAvatar
                        viewModelUerUrlAvatar = viewModel.getUerUrlAvatar();
                    }
                    // Moves observation for local id 0 to the field just read, or drops it when
                    // that field is null. Later set() calls on it then arrive in onFieldChange as
                    // case 0.
                    updateRegistration(0, viewModelUerUrlAvatar);


                    if (viewModelUerUrlAvatar != null) {
                        // read ViewModel.uerUrlAvatar.get()
                        viewModelUrlAvatar = viewModelUerUrlAvatar.get();
                    }
            }
            // Mask 0x30002 is used both to read url here and to apply the url-based visibility and
            // image below, so the two stay in step.
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.url
                        viewModelUrl = viewModel.getUrl();
                    }
                    updateRegistration(1, viewModelUrl);


                    // When the observable itself is null, viewModelUrlGet stays null. That is
                    // treated the same as an empty string below.
                    if (viewModelUrl != null) {
                        // read ViewModel.url.get()
                        viewModelUrlGet = viewModelUrl.get();
                    }


                    // read TextUtils.isEmpty(ViewModel.url.get())
                    viewModelUrlEmptyBoolean = android.text.TextUtils.isEmpty(viewModelUrlGet);
                if((dirtyFlags & 0x30002L) != 0) {
                    if(viewModelUrlEmptyBoolean) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read TextUtils.isEmpty(ViewModel.url.get()) ? View.GONE : View.VISIBLE
                    viewModelUrlEmptyVisibleGONEVISIBLEViewVISIBLEViewGONE = ((viewModelUrlEmptyBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read TextUtils.isEmpty(ViewModel.url.get()) ? View.VISIBLE : View.GONE
                    viewModelUrlEmptyVisibleGONEVISIBLEViewVISIBLEViewGONE1 = ((viewModelUrlEmptyBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x30004L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.countComment
                        viewModelCountComment = viewModel.getCountComment();
                    }
                    updateRegistration(2, viewModelCountComment);


                    if (viewModelCountComment != null) {
                        // read ViewModel.countComment.get()
                        viewModelCountCommentGet = viewModelCountComment.get();
                    }
            }
            // targetToday is read only for the text of mboundView10, which gets no click listener.
            if ((dirtyFlags & 0x30008L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.targetToday
                        viewModelTargetToday = viewModel.getTargetToday();
                    }
                    updateRegistration(3, viewModelTargetToday);


                    if (viewModelTargetToday != null) {
                        // read ViewModel.targetToday.get()
                        viewModelTargetTodayGet = viewModelTargetToday.get();
                    }
            }
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.scheduleName
                        viewModelScheduleName = viewModel.getScheduleName();
                    }
                    updateRegistration(4, viewModelScheduleName);


                    if (viewModelScheduleName != null) {
                        // read ViewModel.scheduleName.get()
                        viewModelScheduleNameGet = viewModelScheduleName.get();
                    }
            }
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateRegistration(5, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read ViewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    updateRegistration(6, viewModelDate);


                    if (viewModelDate != null) {
                        // read ViewModel.date.get()
                        viewModelDateGet = viewModelDate.get();
                    }
            }
            if ((dirtyFlags & 0x30080L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.bodyFat
                        viewModelBodyFat = viewModel.getBodyFat();
                    }
                    updateRegistration(7, viewModelBodyFat);


                    if (viewModelBodyFat != null) {
                        // read ViewModel.bodyFat.get()
                        viewModelBodyFatGet = viewModelBodyFat.get();
                    }
            }
            // When isVideo or its observable is null, viewModelIsVideoGet stays false, so
            // mboundView4 ends up GONE.
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isVideo
                        viewModelIsVideo = viewModel.isVideo();
                    }
                    updateRegistration(8, viewModelIsVideo);


                    if (viewModelIsVideo != null) {
                        // read ViewModel.isVideo.get()
                        viewModelIsVideoGet = viewModelIsVideo.get();
                    }
                if((dirtyFlags & 0x30100L) != 0) {
                    if(viewModelIsVideoGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read ViewModel.isVideo.get() ? View.VISIBLE : View.GONE
                    viewModelIsVideoViewVISIBLEViewGONE = ((viewModelIsVideoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // like is an ObservableField<Boolean>, not an ObservableBoolean, so its value can be
            // null and needs unboxing below.
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.like
                        viewModelLike = viewModel.getLike();
                    }
                    updateRegistration(9, viewModelLike);


                    // viewModelLikeGet stays null when the observable is missing, and the unboxing
                    // step still yields a plain boolean.
                    if (viewModelLike != null) {
                        // read ViewModel.like.get()
                        viewModelLikeGet = viewModelLike.get();
                    }


                    // read safeUnbox(ViewModel.like.get())
                    viewModelLikeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLikeGet);
            }
            // visiblityComment decides whether the whole comment Group is shown, not a single
            // view.
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.visiblityComment
                        viewModelVisiblityComment = viewModel.getVisiblityComment();
                    }
                    updateRegistration(10, viewModelVisiblityComment);


                    if (viewModelVisiblityComment != null) {
                        // read ViewModel.visiblityComment.get()
                        viewModelVisiblityCommentBoolean = viewModelVisiblityComment.get();
                    }
                if((dirtyFlags & 0x30400L) != 0) {
                    if(viewModelVisiblityCommentBoolean) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read ViewModel.visiblityComment.get() ? View.VISIBLE : View.GONE
                    viewModelVisiblityCommentViewVISIBLEViewGONE = ((viewModelVisiblityCommentBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // scheduleColor has its own mask. The tint on mboundView1 changes without touching
            // that view's url-driven visibility.
            if ((dirtyFlags & 0x30800L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.scheduleColor
                        viewModelScheduleColor = viewModel.getScheduleColor();
                    }
                    updateRegistration(11, viewModelScheduleColor);


                    if (viewModelScheduleColor != null) {
                        // read ViewModel.scheduleColor.get()
                        viewModelScheduleColorGet = viewModelScheduleColor.get();
                    }
            }
            if ((dirtyFlags & 0x31000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.stepName
                        viewModelStepName = viewModel.getStepName();
                    }
                    updateRegistration(12, viewModelStepName);


                    if (viewModelStepName != null) {
                        // read ViewModel.stepName.get()
                        viewModelStepNameGet = viewModelStepName.get();
                    }
            }
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isComplete
                        viewModelIsComplete = viewModel.isComplete();
                    }
                    updateRegistration(13, viewModelIsComplete);


                    if (viewModelIsComplete != null) {
                        // read ViewModel.isComplete.get()
                        viewModelIsCompleteGet = viewModelIsComplete.get();
                    }
            }
            // weight is written into mboundView7. The similar tvItemNoteWeight view from slot 21
            // receives nothing from this method.
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.weight
                        viewModelWeight = viewModel.getWeight();
                    }
                    updateRegistration(14, viewModelWeight);


                    if (viewModelWeight != null) {
                        // read ViewModel.weight.get()
                        viewModelWeightGet = viewModelWeight.get();
                    }
            }
            // userComment fills tvItemNoteLastComment through setTextSeeMore rather than plain
            // setText.
            if ((dirtyFlags & 0x38000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.userComment
                        viewModelUserComment = viewModel.getUserComment();
                    }
                    updateRegistration(15, viewModelUserComment);


                    if (viewModelUserComment != null) {
                        // read ViewModel.userComment.get()
                        viewModelUserCommentGet = viewModelUserComment.get();
                    }
            }
        }
        // The view updates below reuse the exact masks of the reads above. A view is written only
        // when the value it shows was just re-read.
        if ((dirtyFlags & 0x32000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbItemNote, viewModelIsCompleteGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            // Applied to a constraint Group, so VISIBLE or GONE applies to every view the Group
            // references in the layout.
            this.groupItemNoteComment.setVisibility(viewModelVisiblityCommentViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidation, that is the first bind or an
        // explicit invalidateAll, and never on setViewModel alone. That is enough because each
        // callback reads mViewModel when it is clicked.
        if ((dirtyFlags & 0x20000L) != 0) {

            // Source ids attached here: avatar 8, like 4, item layout 1, mboundView12 5,
            // mboundView3 2, mboundView4 3, comment count 7, last comment 10, mandala 6, username
            // 9. mboundView1, mboundView2, mboundView7 and mboundView10 get no listener.
            this.ivItemNoteAvatar.setOnClickListener(mCallback19);
            this.ivItemNoteLike.setOnClickListener(mCallback15);
            this.layoutItemNote.setOnClickListener(mCallback12);
            this.mboundView12.setOnClickListener(mCallback16);
            this.mboundView3.setOnClickListener(mCallback13);
            this.mboundView4.setOnClickListener(mCallback14);
            this.tvItemNoteComment.setOnClickListener(mCallback18);
            this.tvItemNoteLastComment.setOnClickListener(mCallback21);
            this.tvItemNoteMandala.setOnClickListener(mCallback17);
            this.tvItemNoteUsername.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            // The avatar value is passed on even when it is null, so any handling of a missing
            // avatar is left to Adapter.loadImageCircle.
            co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivItemNoteAvatar, viewModelUrlAvatar);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.checkLike(this.ivItemNoteLike, viewModelLikeBoolean);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            // mboundView1 and mboundView2 share one visibility value, so they are always shown or
            // hidden together.
            this.mboundView1.setVisibility(viewModelUrlEmptyVisibleGONEVISIBLEViewVISIBLEViewGONE1);
            this.mboundView2.setVisibility(viewModelUrlEmptyVisibleGONEVISIBLEViewVISIBLEViewGONE1);
            this.mboundView3.setVisibility(viewModelUrlEmptyVisibleGONEVISIBLEViewVISIBLEViewGONE);
            // Called with the url even when it is empty and mboundView3 has just been set to GONE.
            co.jp.selvanex.slash.adapter.Adapter.loadImageRoundedCorners15(this.mboundView3, viewModelUrlGet);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            // Runs under bit 0x800, independent of the url bit that sets this same view's
            // visibility.
            co.jp.selvanex.slash.adapter.Adapter.addFilterColor(this.mboundView1, viewModelScheduleColorGet);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelTargetTodayGet);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelScheduleNameGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            this.mboundView4.setVisibility(viewModelIsVideoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelWeightGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNoteBodyFatValue, viewModelBodyFatGet);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNoteComment, viewModelCountCommentGet);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNoteDate, viewModelDateGet);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            // Runs only when userComment or the whole model changed, so a changed url does not
            // re-run setTextSeeMore on this view.
            co.jp.selvanex.slash.adapter.Adapter.setTextSeeMore(this.tvItemNoteLastComment, viewModelUserCommentGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNoteTitle, viewModelStepNameGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            // The username text is written here; its click (source id 9) is wired separately under
            // the 0x20000 bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNoteUsername, viewModelUserNameGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.note.NoteMenuItemViewModel viewModel = mViewModel;



                // Checking the local copy instead of the field keeps the check and the call on the
                // same object, even if setViewModel swaps the model between them.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 1 comes only from the item's root layout, so a tap anywhere on the row
                    // that no child consumes ends up here.
                    viewModel.clickItem();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.note.NoteMenuItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 2 comes from mboundView3, the rounded image shown when url is non-empty.
                    viewModel.clickPreView();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.note.NoteMenuItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 3 comes from mboundView4, the view shown only when isVideo is true. It
                    // opens the same preview as id 2.
                    viewModel.clickPreView();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.note.NoteMenuItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 4 comes from ivItemNoteLike, whose image is set by checkLike from the
                    // like value.
                    viewModel.clickLike();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.note.NoteMenuItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 5 comes from mboundView12, one of six sources (ids 5, 7, 8, 9 and 10)
                    // that all call clickComment.
                    viewModel.clickComment();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.note.NoteMenuItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 6 comes from tvItemNoteMandala, the only view whose clicks call
                    // clickMandala.
                    viewModel.clickMandala();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.note.NoteMenuItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 7 comes from tvItemNoteComment, the text that shows countComment.
                    viewModel.clickComment();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.note.NoteMenuItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 8 comes from the avatar image, which leads to clickComment rather than a
                    // separate profile action.
                    viewModel.clickComment();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.note.NoteMenuItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 9 comes from tvItemNoteUsername and shares its handler with the avatar.
                    viewModel.clickComment();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.note.NoteMenuItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 10 comes from tvItemNoteLastComment, the view filled by setTextSeeMore.
                    viewModel.clickComment();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
