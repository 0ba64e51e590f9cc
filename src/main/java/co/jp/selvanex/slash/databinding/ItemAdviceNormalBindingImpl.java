/*
 * Binds an AdviceSmallModel to a post item layout: twelve observable fields of the model drive
 * text, images, visibility and a like state, and eleven views send clicks back to the model. Each
 * observable owns one dirty bit (0x1 to 0x800), 0x1000 marks a newly set view model and 0x2000 a
 * full invalidation. onFieldChange and setViewModel set these bits under the instance lock and ask
 * for a rebind. executeBindings later takes and clears the bits, re-reads only the observables
 * whose own bit or the 0x1000 or 0x2000 bit is set, re-registers listeners on them, and writes the
 * values to the views. Clicks arrive through OnClickListener objects that carry a source id, and
 * _internalCallbackOnClick maps that id to a model method.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.R;

public class ItemAdviceNormalBindingImpl extends ItemAdviceNormalBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding are placed at fixed slots 15 to 18 of the 19-entry
        // array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.llPostInfo, 16);
        sViewsWithIds.put(R.id.barrier, 17);
        sViewsWithIds.put(R.id.barrier1, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The TextView at slot 9 is held here and has no text binding; it only gets the click listener
     * mCallback133 (source id 8) in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    /**
     * Each listener field gets a fixed source id in the constructor, and the number in the field
     * name is not that id; for example, mCallback133 carries id 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    @Nullable
    private final android.view.View.OnClickListener mCallback133;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;
    @Nullable
    private final android.view.View.OnClickListener mCallback131;

    /**
     * Collects the root and its mapped descendants into a 19-slot array (indices 0 to 18), then
     * passes it to the private constructor.
     */
    public ItemAdviceNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemAdviceNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots (0 to 11) that onFieldChange and updateRegistration
        // use. The array entries are passed by position, so their order must match the superclass
        // constructor's parameters.
        super(bindingComponent, root, 12
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's layout tag was only needed so mapBindings could locate it, so the tag
        // is cleared here.
        this.groupItemNoteComment.setTag(null);
        this.ivIconPlay.setTag(null);
        this.ivItemLike.setTag(null);
        this.ivItemNoteAvatar.setTag(null);
        this.ivPostAvatar.setTag(null);
        this.ivPostMedia.setTag(null);
        // Slot 0 holds the layout's root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvItemComment.setTag(null);
        this.tvItemLastCommentName.setTag(null);
        this.tvItemNoteLastComment.setTag(null);
        this.tvItemNoteUsername.setTag(null);
        this.tvPostContent.setTag(null);
        this.tvPostName.setTag(null);
        this.tvPostTime.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback128 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 3);
        // Source ids 1 to 11 choose the model method in _internalCallbackOnClick. These listeners
        // are attached to views only when executeBindings sees the 0x2000 bit.
        mCallback136 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 11);
        mCallback132 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 7);
        mCallback129 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 4);
        mCallback133 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 8);
        mCallback126 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
        mCallback134 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 9);
        mCallback130 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 5);
        mCallback127 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
        mCallback135 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 10);
        mCallback131 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 6);
        // Sets the full-invalidation bit and schedules the first binding pass, which attaches all
        // click listeners and reads every observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2000 alone is enough because every block in
                // executeBindings tests a mask that contains it, such as 0x3001 or 0x3040. It also
                // replaces the all-ones initial value of mDirtyFlags, since field initializers run
                // before this constructor body.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1000 from setViewModel, means a pass is still owed;
            // executeBindings resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the viewModel variable id, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, and a value that is not an
        // AdviceSmallModel fails the cast.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.menu.advice.AdviceSmallModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.menu.advice.AdviceSmallModel ViewModel) {
        // The model is stored before 0x1000 is set, so the next pass reads the new model. Because
        // 0x1000 is in every block mask, all twelve observables are re-read and re-registered
        // against it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings instead of running it now, so several changes
        // made before the pass are merged into one.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, and slot n
        // maps to bit 1<<n; for example, slot 5 (isMediaPath) sets 0x20. An unknown slot returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommentUserUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCommentCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLikeObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTimeObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsMediaPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelVisiblityComment((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCommentUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCommentUserComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelConfusionObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelUrlObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCommentUserUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelCommentUserUrl, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableField and ObservableBoolean
        // send from set; other ids are ignored. Returning true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentCount(androidx.databinding.ObservableField<java.lang.String> ViewModelCommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only the like icon, through Adapter.checkLike.
     */
    private boolean onChangeViewModelLikeObservable(androidx.databinding.ObservableBoolean ViewModelLikeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the play icon's visibility.
     */
    private boolean onChangeViewModelIsVideo(androidx.databinding.ObservableBoolean ViewModelIsVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 controls both the visibility and the image of ivPostMedia.
     */
    private boolean onChangeViewModelIsMediaPath(androidx.databinding.ObservableField<java.lang.String> ViewModelIsMediaPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 controls only the visibility of groupItemNoteComment.
     */
    private boolean onChangeViewModelVisiblityComment(androidx.databinding.ObservableBoolean ViewModelVisiblityComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelNameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelCommentUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentUserComment(androidx.databinding.ObservableField<java.lang.String> ViewModelCommentUserComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfusionObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelConfusionObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrlObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelUrlObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelCommentCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelConfusionObservable = null;
        java.lang.String viewModelConfusionObservableGet = null;
        java.lang.String ViewModelUrlObservableGet = null;
        java.lang.String viewModelCommentUserCommentGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCommentUserName = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCommentUserComment = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelNameObservable = null;
        java.lang.String viewModelIsMediaPathGet = null;
        boolean viewModelLikeObservableGet = false;
        androidx.databinding.ObservableField<java.lang.String> ViewModelUrlObservable = null;
        boolean viewModelIsMediaPathGetIsEmpty = false;
        int viewModelIsMediaPathGetIsEmptyInt8Int0 = 0;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCommentUserUrl = null;
        int viewModelIsVideoInt0Int80 = 0;
        int viewModelVisiblityCommentInt0Int80 = 0;
        androidx.databinding.ObservableBoolean ViewModelIsVideo = null;
        boolean viewModelIsVideoGet = false;
        androidx.databinding.ObservableBoolean ViewModelVisiblityComment = null;
        androidx.databinding.ObservableBoolean ViewModelLikeObservable = null;
        java.lang.String viewModelTimeObservableGet = null;
        java.lang.String viewModelCommentUserNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCommentCount = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelIsMediaPath = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTimeObservable = null;
        // Locals keep their defaults (null strings, false booleans, 0 visibility) when their block
        // is skipped. Each view write below tests the same mask as the read block, so skipped
        // views are left untouched.
        co.jp.selvanex.slash.ui.main.menu.advice.AdviceSmallModel ViewModel = mViewModel;
        java.lang.String viewModelNameObservableGet = null;
        boolean viewModelVisiblityCommentGet = false;
        java.lang.String ViewModelCommentUserUrlGet = null;

        // 0x3fff covers the twelve observable bits plus 0x1000 and 0x2000. Every write check below
        // uses a mask inside it, so when no bit here is set, nothing is written.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each block tests its own bit together with 0x1000 and 0x2000. A commentCount change
            // (0x2) gives 0x2 & 0x3001 = 0 here and enters only the 0x3002 block, while a new
            // model enters all twelve.
            if ((dirtyFlags & 0x3001L) != 0) {

                    ViewModel = mViewModel;
                    // read ViewModel != null ? ViewModel.getCommentUserUrl() : null
                    ViewModelCommentUserUrl = (ViewModel != null) ? ViewModel.getCommentUserUrl() : null;

                    // updateRegistration moves slot 0's listener to the current observable, which
                    // drops the one on a previous model's field. With a null model it unregisters,
                    // the get below is skipped, and the value stays null.
                    updateRegistration(0, ViewModelCommentUserUrl);


                    if (ViewModelCommentUserUrl != null) {
                        // read ViewModel.commentUserUrl.get()
                        ViewModelCommentUserUrlGet = ViewModelCommentUserUrl.get();
                    }
            }
            // Example: after commentCount.set is called, only bit 0x2 is set, so only this block
            // and the matching tvItemComment write run.
            if ((dirtyFlags & 0x3002L) != 0) {

                    ViewModel = mViewModel;
                    // read ViewModel != null ? ViewModel.getCommentCount() : null
                    ViewModelCommentCount = (ViewModel != null) ? ViewModel.getCommentCount() : null;

                    updateRegistration(1, ViewModelCommentCount);


                    if (ViewModelCommentCount != null) {
                        // read ViewModel.commentCount.get()
                        ViewModelCommentCountGet = ViewModelCommentCount.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    ViewModel = mViewModel;
                    // read ViewModel != null ? ViewModel.getLikeObservable() : null
                    ViewModelLikeObservable = (ViewModel != null) ? ViewModel.getLikeObservable() : null;

                    updateRegistration(2, ViewModelLikeObservable);


                    if (ViewModelLikeObservable != null) {
                        // read ViewModel.likeObservable.get()
                        viewModelLikeObservableGet = ViewModelLikeObservable.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    ViewModel = mViewModel;
                    // read ViewModel != null ? ViewModel.getTimeObservable() : null
                    ViewModelTimeObservable = (ViewModel != null) ? ViewModel.getTimeObservable() : null;

                    updateRegistration(3, ViewModelTimeObservable);


                    if (ViewModelTimeObservable != null) {
                        // read ViewModel.timeObservable.get()
                        viewModelTimeObservableGet = ViewModelTimeObservable.get();
                    }
            }
            // The play icon is VISIBLE only when isVideo reads true. False, or a null model or
            // field, gives GONE, which also removes the icon from layout.
            if ((dirtyFlags & 0x3010L) != 0) {

                    ViewModel = mViewModel;
                    // read ViewModel != null ? ViewModel.isVideo() : null
                    ViewModelIsVideo = (ViewModel != null) ? ViewModel.isVideo() : null;

                    updateRegistration(4, ViewModelIsVideo);


                    if (ViewModelIsVideo != null) {
                        // read ViewModel.isVideo.get()
                        viewModelIsVideoGet = ViewModelIsVideo.get();
                    }
                // The outer test already matched, so the branch bit (0x8000 visible, 0x4000 gone)
                // goes only into the local dirtyFlags copy and never into mDirtyFlags.
                if((dirtyFlags & 0x3010L) != 0) {
                    if(viewModelIsVideoGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.isVideo.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelIsVideoInt0Int80 = ((viewModelIsVideoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null model, a null field, or a path for which TextUtils.isEmpty is true makes
            // ivPostMedia GONE; any other path makes it VISIBLE.
            if ((dirtyFlags & 0x3020L) != 0) {

                    ViewModel = mViewModel;
                    // read ViewModel != null ? ViewModel.isMediaPath() : null
                    ViewModelIsMediaPath = (ViewModel != null) ? ViewModel.isMediaPath() : null;

                    updateRegistration(5, ViewModelIsMediaPath);


                    if (ViewModelIsMediaPath != null) {
                        // read ViewModel.isMediaPath.get()
                        viewModelIsMediaPathGet = ViewModelIsMediaPath.get();
                    }


                    // read TextUtils.isEmpty(viewModel.isMediaPath.get())
                    viewModelIsMediaPathGetIsEmpty = android.text.TextUtils.isEmpty(viewModelIsMediaPathGet);
                if((dirtyFlags & 0x3020L) != 0) {
                    if(viewModelIsMediaPathGetIsEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.isMediaPath.get()) ? android.view.View.GONE : android.view.View.VISIBLE
                    viewModelIsMediaPathGetIsEmptyInt8Int0 = ((viewModelIsMediaPathGetIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The comment group is VISIBLE only when visiblityComment reads true; a null model or
            // field keeps the default false and gives GONE.
            if ((dirtyFlags & 0x3040L) != 0) {

                    ViewModel = mViewModel;
                    // read ViewModel != null ? ViewModel.getVisiblityComment() : null
                    ViewModelVisiblityComment = (ViewModel != null) ? ViewModel.getVisiblityComment() : null;

                    updateRegistration(6, ViewModelVisiblityComment);


                    if (ViewModelVisiblityComment != null) {
                        // read ViewModel.visiblityComment.get()
                        viewModelVisiblityCommentGet = ViewModelVisiblityComment.get();
                    }
                if((dirtyFlags & 0x3040L) != 0) {
                    if(viewModelVisiblityCommentGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.visiblityComment.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelVisiblityCommentInt0Int80 = ((viewModelVisiblityCommentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The poster's name text is refreshed on bit 0x80 and written to tvPostName.
            if ((dirtyFlags & 0x3080L) != 0) {

                    ViewModel = mViewModel;
                    // read ViewModel != null ? ViewModel.getNameObservable() : null
                    ViewModelNameObservable = (ViewModel != null) ? ViewModel.getNameObservable() : null;

                    updateRegistration(7, ViewModelNameObservable);


                    if (ViewModelNameObservable != null) {
                        // read ViewModel.nameObservable.get()
                        viewModelNameObservableGet = ViewModelNameObservable.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    ViewModel = mViewModel;
                    // read ViewModel != null ? ViewModel.getCommentUserName() : null
                    ViewModelCommentUserName = (ViewModel != null) ? ViewModel.getCommentUserName() : null;

                    updateRegistration(8, ViewModelCommentUserName);


                    if (ViewModelCommentUserName != null) {
                        // read ViewModel.commentUserName.get()
                        viewModelCommentUserNameGet = ViewModelCommentUserName.get();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    ViewModel = mViewModel;
                    // read ViewModel != null ? ViewModel.getCommentUserComment() : null
                    ViewModelCommentUserComment = (ViewModel != null) ? ViewModel.getCommentUserComment() : null;

                    updateRegistration(9, ViewModelCommentUserComment);


                    if (ViewModelCommentUserComment != null) {
                        // read ViewModel.commentUserComment.get()
                        viewModelCommentUserCommentGet = ViewModelCommentUserComment.get();
                    }
            }
            // The confusionObservable value feeds tvPostContent through plain setText.
            if ((dirtyFlags & 0x3400L) != 0) {

                    ViewModel = mViewModel;
                    // read ViewModel != null ? ViewModel.getConfusionObservable() : null
                    ViewModelConfusionObservable = (ViewModel != null) ? ViewModel.getConfusionObservable() : null;

                    updateRegistration(10, ViewModelConfusionObservable);


                    if (ViewModelConfusionObservable != null) {
                        // read ViewModel.confusionObservable.get()
                        viewModelConfusionObservableGet = ViewModelConfusionObservable.get();
                    }
            }
            // The urlObservable value feeds the post avatar, not the comment avatar, which uses
            // commentUserUrl from slot 0.
            if ((dirtyFlags & 0x3800L) != 0) {

                    ViewModel = mViewModel;
                    // read ViewModel != null ? ViewModel.getUrlObservable() : null
                    ViewModelUrlObservable = (ViewModel != null) ? ViewModel.getUrlObservable() : null;

                    updateRegistration(11, ViewModelUrlObservable);


                    if (ViewModelUrlObservable != null) {
                        // read ViewModel.urlObservable.get()
                        ViewModelUrlObservableGet = ViewModelUrlObservable.get();
                    }
            }
        }
        // Views are written in an order that differs from the read order. That order does not
        // matter, because every value was computed above before any write.
        if ((dirtyFlags & 0x3040L) != 0) {

            this.groupItemNoteComment.setVisibility(viewModelVisiblityCommentInt0Int80);
        }
        // Click listeners are attached only on full invalidation. Replacing the model does not
        // re-attach them, because each click reads mViewModel at the moment it happens.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.ivIconPlay.setOnClickListener(mCallback130);
            this.ivItemLike.setOnClickListener(mCallback131);
            this.ivItemNoteAvatar.setOnClickListener(mCallback134);
            this.ivPostAvatar.setOnClickListener(mCallback126);
            this.ivPostMedia.setOnClickListener(mCallback129);
            this.mboundView9.setOnClickListener(mCallback133);
            this.tvItemComment.setOnClickListener(mCallback132);
            this.tvItemNoteLastComment.setOnClickListener(mCallback136);
            this.tvItemNoteUsername.setOnClickListener(mCallback135);
            this.tvPostName.setOnClickListener(mCallback127);
            this.tvPostTime.setOnClickListener(mCallback128);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            this.ivIconPlay.setVisibility(viewModelIsVideoInt0Int80);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // Adapter.checkLike receives false whenever the model or its like field is null.
            co.jp.selvanex.slash.adapter.Adapter.checkLike(this.ivItemLike, viewModelLikeObservableGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // The comment avatar and the post avatar both go through Adapter.loadImageCircle, with
            // a null URL when the model or field is null.
            co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivItemNoteAvatar, ViewModelCommentUserUrlGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivPostAvatar, ViewModelUrlObservableGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            this.ivPostMedia.setVisibility(viewModelIsMediaPathGetIsEmptyInt8Int0);
            // Visibility is set before the load, and Adapter.loadImageRoundedCorners15 is still
            // called when the view was just made GONE.
            co.jp.selvanex.slash.adapter.Adapter.loadImageRoundedCorners15(this.ivPostMedia, viewModelIsMediaPathGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemComment, ViewModelCommentCountGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemLastCommentName, viewModelCommentUserNameGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // The last comment goes through Adapter.setTextSeeMore instead of plain setText.
            co.jp.selvanex.slash.adapter.Adapter.setTextSeeMore(this.tvItemNoteLastComment, viewModelCommentUserCommentGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPostContent, viewModelConfusionObservableGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPostName, viewModelNameObservableGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // The time string is passed unchanged to Adapter.textDateTime.
            co.jp.selvanex.slash.adapter.Adapter.textDateTime(this.tvPostTime, viewModelTimeObservableGet);
        }
    }
    /**
     * Each listener created in the constructor calls this with its source id. Ids 1 to 3 (post
     * avatar, name, time) call clickProfile, 4 and 5 (media, play icon) call clickMedia, 6 (like
     * icon) calls clickLike, and 7 to 11 (comment count, slot-9 text, note avatar, note username,
     * last comment) call clickComment.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        co.jp.selvanex.slash.ui.main.menu.advice.AdviceSmallModel viewModel0 = mViewModel;
        // When no model is set, every case skips its call and the click does nothing.
        boolean viewModelNull7 = false;



        // An id outside 1 to 11 matches no case and is ignored.
        switch(sourceId) {
            case 11: {
                viewModelNull7 = (viewModel0) != (null);
                if (viewModelNull7) {

                    viewModel0.clickComment();
                }
                break;
            }
            case 10: {
                viewModelNull7 = (viewModel0) != (null);
                if (viewModelNull7) {

                    viewModel0.clickComment();
                }
                break;
            }
            case 9: {
                viewModelNull7 = (viewModel0) != (null);
                if (viewModelNull7) {

                    viewModel0.clickComment();
                }
                break;
            }
            case 8: {
                viewModelNull7 = (viewModel0) != (null);
                if (viewModelNull7) {

                    viewModel0.clickComment();
                }
                break;
            }
            case 7: {
                viewModelNull7 = (viewModel0) != (null);
                if (viewModelNull7) {

                    viewModel0.clickComment();
                }
                break;
            }
            case 6: {
                viewModelNull7 = (viewModel0) != (null);
                if (viewModelNull7) {

                    viewModel0.clickLike();
                }
                break;
            }
            case 5: {
                viewModelNull7 = (viewModel0) != (null);
                if (viewModelNull7) {

                    viewModel0.clickMedia();
                }
                break;
            }
            case 4: {
                viewModelNull7 = (viewModel0) != (null);
                if (viewModelNull7) {

                    viewModel0.clickMedia();
                }
                break;
            }
            case 3: {
                viewModelNull7 = (viewModel0) != (null);
                if (viewModelNull7) {

                    viewModel0.clickProfile();
                }
                break;
            }
            case 2: {
                viewModelNull7 = (viewModel0) != (null);
                if (viewModelNull7) {

                    viewModel0.clickProfile();
                }
                break;
            }
            case 1: {
                viewModelNull7 = (viewModel0) != (null);
                if (viewModelNull7) {

                    viewModel0.clickProfile();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
