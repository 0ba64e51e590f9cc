/*
 * Keeps the views of a note preview screen in step with a PreviewNoteViewModel, and passes taps on
 * nine views back to it. The constructor puts the inflated views into numbered slots and creates
 * one click relay per tappable view. It then calls invalidateAll, which schedules the first pass
 * of executeBindings. setViewModel and the onChange handlers never touch views; they only set bits
 * in the shared mDirtyFlags word under the object lock and ask for a rebind. executeBindings takes
 * and clears those bits, rereads only the observables whose bits call for it, re-registers
 * listeners on them and writes only the affected views, while clicks reach
 * _internalCallbackOnClick with a source id that picks the view-model method.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.BR;
import co.jp.selvanex.slash.R;

/**
 * Implements the Listener interface so that each
 * co.jp.selvanex.slash.generated.callback.OnClickListener built in the constructor can report back
 * to _internalCallbackOnClick with its own numeric source id. That id, not the listener object,
 * decides which view-model method runs.
 */
public class FragmentNotePreviewBindingImpl extends FragmentNotePreviewBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    /**
     * Null here means mapBindings gets no included sub-layouts to bind for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding slots for views that have an id but no binding expression.
     * mapBindings uses it to place those views in the bindings array so the constructor can pass
     * them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 20 belong to views that carry binding expressions and are found by their
        // tags, so the id-only views start at 21. The highest slot is 34, which is why the
        // constructor asks mapBindings for an array of 35.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 21);
        sViewsWithIds.put(R.id.srlPreviewNote, 22);
        sViewsWithIds.put(R.id.llUser, 23);
        sViewsWithIds.put(R.id.barrier, 24);
        sViewsWithIds.put(R.id.barrier1, 25);
        sViewsWithIds.put(R.id.tvNotePreviewTargetToday, 26);
        sViewsWithIds.put(R.id.tvNotePreviewLessonContentAndTeacher, 27);
        sViewsWithIds.put(R.id.llNotePreviewContent, 28);
        sViewsWithIds.put(R.id.barrier2, 29);
        sViewsWithIds.put(R.id.barrier3, 30);
        sViewsWithIds.put(R.id.hashTag, 31);
        sViewsWithIds.put(R.id.barrier5, 32);
        sViewsWithIds.put(R.id.divider, 33);
        sViewsWithIds.put(R.id.barrier4, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views that have bindings or listeners but no field in the superclass are kept in mboundView
     * fields. This ScrollView (slot 3) gets its visibility from isVisibleContainer.
     */
    @NonNull
    private final android.widget.ScrollView mboundView3;
    /**
     * Slot 5 shows the user's full name, and executeBindings sets its text colour from
     * getUserFullNameColor under a separate bit.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Slot 6 shows the date, written through Adapter.textDateTime rather than a plain setText.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * A ConstraintLayout Group in slot 9 whose visibility follows isMedia; setting a Group's
     * visibility also applies it to the views the Group references.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView9;
    /**
     * Slot 16 gets no value bindings, only the click relay with source id 6, which leads to
     * clickComment.
     */
    @Nullable
    private final android.widget.TextView mboundView16;
    /**
     * A Group in slot 20 whose visibility follows isComment.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView20;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Nine click relays, one per tappable view, each built with the source id it reports. The
     * number in a field's name is not that id: mCallback79 reports 9 and mCallback71 reports 1.
     * They are final and created once, so every full rebind reattaches the same listener objects.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    /**
     * mapBindings walks the root view and fills a 35-slot array, using view tags for slots 0 to 20
     * and sViewsWithIds for slots 21 to 34. The filled array then goes to the private constructor.
     */
    public FragmentNotePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below must match the type of the view in that slot of the layout; a mismatch makes
     * construction fail with a ClassCastException.
     */
    private FragmentNotePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 is the number of local observable fields this binding can watch, which matches
        // the registration ids 0 to 19 used by updateRegistration and onFieldChange. The arguments
        // after it follow the order of the superclass constructor's parameters, not slot order,
        // which is why the indices jump around.
        super(bindingComponent, root, 20
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (androidx.constraintlayout.widget.Barrier) bindings[29]
            , (androidx.constraintlayout.widget.Barrier) bindings[30]
            , (androidx.constraintlayout.widget.Barrier) bindings[34]
            , (androidx.constraintlayout.widget.Barrier) bindings[32]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[33]
            , (co.jp.selvanex.slash.widget.hash_tag.TagView) bindings[31]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clearing each bound view's tag removes the marker that mapBindings used to find it in
        // the layout.
        this.btnBack.setTag(null);
        this.btnEditNote.setTag(null);
        this.ivNotePreviewCommentUserAvatar.setTag(null);
        this.ivNotePreviewLike.setTag(null);
        this.ivNotePreviewMedia.setTag(null);
        this.ivNotePreviewPlay.setTag(null);
        this.ivUserAvatar.setTag(null);
        // Views with no superclass field are taken straight from their slots here and their tags
        // are cleared the same way.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView20 = (androidx.constraintlayout.widget.Group) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.ScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.Group) bindings[9];
        this.mboundView9.setTag(null);
        this.tvNotePreviewComment.setTag(null);
        this.tvNotePreviewCommentCount.setTag(null);
        this.tvNotePreviewCommentUserName.setTag(null);
        this.tvNotePreviewLessonContentAndTeacherValue.setTag(null);
        this.tvNotePreviewTargetTodayValue.setTag(null);
        this.tvNotePreviewTargetTomorrow.setTag(null);
        this.tvNotePreviewTargetTomorrowValue.setTag(null);
        // setRootTag links the root view to this binding object, so the binding can later be
        // looked up from the view.
        setRootTag(root);
        // listeners
        mCallback79 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 9);
        // Source ids 1 to 9 are unique across the relays and _internalCallbackOnClick branches on
        // them. A new tappable view needs both a new id here and a new branch there.
        mCallback74 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 4);
        mCallback76 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 6);
        mCallback75 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 5);
        mCallback71 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
        mCallback77 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 7);
        mCallback72 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
        mCallback78 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 8);
        mCallback73 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 3);
        // Schedules the first pass with every value dirty. That pass sets all the view values and
        // attaches the click listeners; until it runs, the views show only their layout defaults.
        invalidateAll();
    }

    /**
     * Replaces the dirty word with bit 21 (0x200000) alone rather than OR-ing it in. That single
     * bit is enough because every mask tested in executeBindings contains 0x200000, so all twenty
     * observables are reread, every view is rewritten and the click listeners are attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        // requestRebind is called outside the lock and schedules a later executeBindings pass
        // rather than running it here.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a change or setViewModel and the
     * next executeBindings, which resets the word to 0.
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
     * Id 1 is the only variable id this binding accepts. Any other id leaves the binding
     * unchanged, and the false result tells the caller the variable was not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast throws if an object of another type is passed under id 1.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteViewModel) variable);
        }
        else {
            // Unknown ids are not an error here; the caller decides what a false return means.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets bit 20 (0x100000). Every per-observable mask in
     * executeBindings contains that bit (0x300001 for isVisibleContainer, for example), so
     * replacing the model rereads all twenty observables and moves every listener registration to
     * the new model's objects. Null is accepted: the next pass then unregisters everything, hides
     * the visibility-bound views and passes null text and a colour of 0.
     */
    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view-model bit is added. The click listeners are not reattached, because
            // they read mViewModel when a tap happens.
            mDirtyFlags |= 0x100000L;
        }
        // Tells anyone observing this binding that variable 1 has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration notifies a change.
     * localFieldId is the id given at registration, so the cases must stay in step with ids 0 to
     * 19 in executeBindings. A true result makes the library schedule a rebind; unknown ids fall
     * through to false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisibleContainer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsComment((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsLike((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLessonContentAndTeacher((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCountComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTargetToday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsVisibleBtnEdit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsVisibleTargetTomorrow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelUserCommentContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelTargetTomorrow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelMediaUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelUserCommentUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelUserFullName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelTitleActionBar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelUserFullNameColor((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelDateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelUserUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelIsMedia((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelUserCommentName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Reached only for an id outside 0 to 19, which updateRegistration in this class never
        // uses.
        return false;
    }
    /**
     * Each handler reacts only to fieldId BR._all, the id that ObservableBoolean, ObservableInt
     * and ObservableField send when their value is set. The handler ORs its own bit into
     * mDirtyFlags, here 0x1 for isVisibleContainer, and returns true so a rebind follows.
     * Notifications for any other property id are ignored and return false.
     */
    private boolean onChangeViewModelIsVisibleContainer(androidx.databinding.ObservableBoolean ViewModelIsVisibleContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // The bit stays set until the next executeBindings takes it, so several changes before
            // that pass collapse into one rewrite of the view.
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2; a change reruns only the isComment block and the visibility of the Group in slot
     * 20.
     */
    private boolean onChangeViewModelIsComment(androidx.databinding.ObservableBoolean ViewModelIsComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4; the new value goes to Adapter.checkLike on the like icon.
     */
    private boolean onChangeViewModelIsLike(androidx.databinding.ObservableBoolean ViewModelIsLike, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8; rewrites the lesson content and teacher value text.
     */
    private boolean onChangeViewModelLessonContentAndTeacher(androidx.databinding.ObservableField<java.lang.String> ViewModelLessonContentAndTeacher, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10; rewrites the comment count text.
     */
    private boolean onChangeViewModelCountComment(androidx.databinding.ObservableField<java.lang.String> ViewModelCountComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20; rewrites today's target value text.
     */
    private boolean onChangeViewModelTargetToday(androidx.databinding.ObservableField<java.lang.String> ViewModelTargetToday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40; updates the visibility of the edit button.
     */
    private boolean onChangeViewModelIsVisibleBtnEdit(androidx.databinding.ObservableBoolean ViewModelIsVisibleBtnEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80; one value drives the visibility of both tomorrow views.
     */
    private boolean onChangeViewModelIsVisibleTargetTomorrow(androidx.databinding.ObservableBoolean ViewModelIsVisibleTargetTomorrow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100; the comment text goes through Adapter.setTextSeeMore.
     */
    private boolean onChangeViewModelUserCommentContent(androidx.databinding.ObservableField<java.lang.String> ViewModelUserCommentContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200; updates the visibility of the play icon.
     */
    private boolean onChangeViewModelIsVideo(androidx.databinding.ObservableBoolean ViewModelIsVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400; rewrites tomorrow's target value text, separately from its visibility.
     */
    private boolean onChangeViewModelTargetTomorrow(androidx.databinding.ObservableField<java.lang.String> ViewModelTargetTomorrow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800; the media image is loaded again through Adapter.loadImageRoundedCorners15.
     */
    private boolean onChangeViewModelMediaUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000; the commenter avatar is loaded again as a circle.
     */
    private boolean onChangeViewModelUserCommentUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUserCommentUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000; rewrites the full-name text in slot 5 but not its colour.
     */
    private boolean onChangeViewModelUserFullName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserFullName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000; the title text is written onto btnBack.
     */
    private boolean onChangeViewModelTitleActionBar(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleActionBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000; this is the only ObservableInt, and it sets the text colour of slot 5.
     */
    private boolean onChangeViewModelUserFullNameColor(androidx.databinding.ObservableInt ViewModelUserFullNameColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000; the date is formatted again through Adapter.textDateTime.
     */
    private boolean onChangeViewModelDateTime(androidx.databinding.ObservableField<java.lang.String> ViewModelDateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000; the user's own avatar is loaded again as a circle.
     */
    private boolean onChangeViewModelUserUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUserUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000; updates the visibility of the Group in slot 9.
     */
    private boolean onChangeViewModelIsMedia(androidx.databinding.ObservableBoolean ViewModelIsMedia, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000; rewrites the commenter name text.
     */
    private boolean onChangeViewModelUserCommentName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserCommentName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in three stages. It takes the dirty bits, then computes a value for
     * each block whose mask matches, then writes each view whose mask matches. Computing and
     * writing use the same mask per observable, so a value is only applied in the pass that
     * computed it. Example: when isLike is set, only bit 0x4 is pending; only the 0x300004 block
     * reads the value, and only checkLike on the like icon runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the word under the lock means a change arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These initial values only apply when a block's observable or the view model is null. A
        // view is written only when its block ran, and each block always overwrites its
        // visibility, so a visibility of 0 here never reaches a view.
        int ViewModelIsVisibleContainerViewVISIBLEViewGONE = 0;
        boolean ViewModelIsVisibleContainerGet = false;
        int ViewModelIsCommentViewVISIBLEViewGONE = 0;
        boolean ViewModelIsCommentGet = false;
        boolean ViewModelIsLike = false;
        java.lang.String ViewModelLessonContentAndTeacher = null;
        java.lang.String ViewModelCountComment = null;
        java.lang.String ViewModelTargetToday = null;
        int ViewModelIsVisibleBtnEditViewVISIBLEViewGONE = 0;
        boolean ViewModelIsVisibleBtnEditGet = false;
        int ViewModelIsVisibleTargetTomorrowViewVISIBLEViewGONE = 0;
        boolean ViewModelIsVisibleTargetTomorrowGet = false;
        java.lang.String ViewModelUserCommentContent = null;
        int ViewModelIsVideoViewVISIBLEViewGONE = 0;
        boolean ViewModelIsVideoGet = false;
        java.lang.String ViewModelTargetTomorrow = null;
        java.lang.String ViewModelMediaUrl = null;
        java.lang.String ViewModelUserCommentUrl = null;
        java.lang.String ViewModelUserFullName = null;
        java.lang.String ViewModelTitleActionBar = null;
        int ViewModelUserFullNameColor = 0;
        java.lang.String ViewModelDateTime = null;
        java.lang.String ViewModelUserUrl = null;
        int ViewModelIsMediaViewVISIBLEViewGONE = 0;
        boolean ViewModelIsMediaGet = false;
        java.lang.String ViewModelUserCommentName = null;
        // The view model is read once into a local so that a setViewModel call partway through
        // cannot mix two models in one pass.
        co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean ViewModelIsVisibleContainer = null;

        // 0x3fffff covers bits 0 to 21: every observable bit plus the view-model bit and the
        // full-invalidate bit.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Every block follows this pattern: when its own bit, bit 20 or bit 21 is set, it
            // fetches the observable, re-registers it under its id and reads its value. For a lone
            // isVisibleContainer change dirtyFlags is 0x1, so 0x1 & 0x300001 is nonzero, while 0x1
            // & 0x300002 is 0, so the other blocks skip.
            if ((dirtyFlags & 0x300001L) != 0) {

                    // With no view model the observable stays null and the value keeps its default
                    // of false.
                    if (viewModel != null) {
                        // read viewModel.isVisibleContainer()
                        ViewModelIsVisibleContainer = viewModel.isVisibleContainer();
                    }
                    // updateRegistration moves listener 0 onto this observable and drops any
                    // earlier one. With null it only unregisters, so a view model without this
                    // observable leaves nothing watched under id 0.
                    updateRegistration(0, ViewModelIsVisibleContainer);


                    // A null observable leaves the value false, which maps to View.GONE below.
                    if (ViewModelIsVisibleContainer != null) {
                        // read viewModel.isVisibleContainer().get()
                        ViewModelIsVisibleContainerGet = ViewModelIsVisibleContainer.get();
                    }

                // Bits 32 and 33 record which branch of the visibility choice was taken. They are
                // set only in the local copy, never in mDirtyFlags.
                if((dirtyFlags & 0x300001L) != 0) {
                    if(ViewModelIsVisibleContainerGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    // read viewModel.isVisibleContainer().get() ? View.VISIBLE : View.GONE
                    ViewModelIsVisibleContainerViewVISIBLEViewGONE = (ViewModelIsVisibleContainerGet ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }
        // isComment repeats the same pattern under registration id 1 and bit 0x2, and records its
        // branch in bits 24 and 25.
        androidx.databinding.ObservableBoolean ViewModelIsComment = null;
        if ((dirtyFlags & 0x300002L) != 0) {


            if ((dirtyFlags & 0x300002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isComment()
                        ViewModelIsComment = viewModel.isComment();
                    }
                    updateRegistration(1, ViewModelIsComment);


                    if (ViewModelIsComment != null) {
                        // read viewModel.isComment().get()
                        ViewModelIsCommentGet = ViewModelIsComment.get();
                    }

                if((dirtyFlags & 0x300002L) != 0) {
                    if(ViewModelIsCommentGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read viewModel.isComment().get() ? View.VISIBLE : View.GONE
                    ViewModelIsCommentViewVISIBLEViewGONE = (ViewModelIsCommentGet ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }
        // isLike under id 2 is passed unchanged to Adapter.checkLike, so it needs no VISIBLE/GONE
        // conversion and records no branch bits.
        androidx.databinding.ObservableBoolean ViewModelIsLike1 = null;
        if ((dirtyFlags & 0x300004L) != 0) {


            if ((dirtyFlags & 0x300004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLike()
                        ViewModelIsLike1 = viewModel.isLike();
                    }
                    updateRegistration(2, ViewModelIsLike1);


                    if (ViewModelIsLike1 != null) {
                        // read viewModel.isLike().get()
                        ViewModelIsLike = ViewModelIsLike1.get();
                    }
            }
        }
        // The string observables, starting with this one under id 3, yield null text when the view
        // model or the field is null; null is then passed to the text setter.
        androidx.databinding.ObservableField<java.lang.String> ViewModelLessonContentAndTeacher1 = null;
        if ((dirtyFlags & 0x300008L) != 0) {


            if ((dirtyFlags & 0x300008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLessonContentAndTeacher()
                        ViewModelLessonContentAndTeacher1 = viewModel.getLessonContentAndTeacher();
                    }
                    updateRegistration(3, ViewModelLessonContentAndTeacher1);


                    if (ViewModelLessonContentAndTeacher1 != null) {
                        // read viewModel.getLessonContentAndTeacher().get()
                        ViewModelLessonContentAndTeacher = ViewModelLessonContentAndTeacher1.get();
                    }
            }
        }
        // Id 4 and bit 0x10; the count arrives already as a String and is shown as is.
        androidx.databinding.ObservableField<java.lang.String> ViewModelCountComment1 = null;
        if ((dirtyFlags & 0x300010L) != 0) {


            if ((dirtyFlags & 0x300010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCountComment()
                        ViewModelCountComment1 = viewModel.getCountComment();
                    }
                    updateRegistration(4, ViewModelCountComment1);


                    if (ViewModelCountComment1 != null) {
                        // read viewModel.getCountComment().get()
                        ViewModelCountComment = ViewModelCountComment1.get();
                    }
            }
        }
        // Id 5 and bit 0x20 for today's target.
        androidx.databinding.ObservableField<java.lang.String> ViewModelTargetToday1 = null;
        if ((dirtyFlags & 0x300020L) != 0) {


            if ((dirtyFlags & 0x300020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTargetToday()
                        ViewModelTargetToday1 = viewModel.getTargetToday();
                    }
                    updateRegistration(5, ViewModelTargetToday1);


                    if (ViewModelTargetToday1 != null) {
                        // read viewModel.getTargetToday().get()
                        ViewModelTargetToday = ViewModelTargetToday1.get();
                    }
            }
        }
        // Id 6 and bit 0x40; the branch taken is recorded in bits 30 and 31.
        androidx.databinding.ObservableBoolean ViewModelIsVisibleBtnEdit = null;
        if ((dirtyFlags & 0x300040L) != 0) {


            if ((dirtyFlags & 0x300040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisibleBtnEdit()
                        ViewModelIsVisibleBtnEdit = viewModel.isVisibleBtnEdit();
                    }
                    updateRegistration(6, ViewModelIsVisibleBtnEdit);


                    if (ViewModelIsVisibleBtnEdit != null) {
                        // read viewModel.isVisibleBtnEdit().get()
                        ViewModelIsVisibleBtnEditGet = ViewModelIsVisibleBtnEdit.get();
                    }

                if((dirtyFlags & 0x300040L) != 0) {
                    if(ViewModelIsVisibleBtnEditGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                    // read viewModel.isVisibleBtnEdit().get() ? View.VISIBLE : View.GONE
                    ViewModelIsVisibleBtnEditViewVISIBLEViewGONE = (ViewModelIsVisibleBtnEditGet ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }
        // Id 7 and bit 0x80; this single result later sets the visibility of two views, and the
        // branch is recorded in bits 26 and 27.
        androidx.databinding.ObservableBoolean ViewModelIsVisibleTargetTomorrow = null;
        if ((dirtyFlags & 0x300080L) != 0) {


            if ((dirtyFlags & 0x300080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisibleTargetTomorrow()
                        ViewModelIsVisibleTargetTomorrow = viewModel.isVisibleTargetTomorrow();
                    }
                    updateRegistration(7, ViewModelIsVisibleTargetTomorrow);


                    if (ViewModelIsVisibleTargetTomorrow != null) {
                        // read viewModel.isVisibleTargetTomorrow().get()
                        ViewModelIsVisibleTargetTomorrowGet = ViewModelIsVisibleTargetTomorrow.get();
                    }

                if((dirtyFlags & 0x300080L) != 0) {
                    if(ViewModelIsVisibleTargetTomorrowGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read viewModel.isVisibleTargetTomorrow().get() ? View.VISIBLE : View.GONE
                    ViewModelIsVisibleTargetTomorrowViewVISIBLEViewGONE = (ViewModelIsVisibleTargetTomorrowGet ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }
        // Id 8 and bit 0x100 for the comment content.
        androidx.databinding.ObservableField<java.lang.String> ViewModelUserCommentContent1 = null;
        if ((dirtyFlags & 0x300100L) != 0) {


            if ((dirtyFlags & 0x300100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUserCommentContent()
                        ViewModelUserCommentContent1 = viewModel.getUserCommentContent();
                    }
                    updateRegistration(8, ViewModelUserCommentContent1);


                    if (ViewModelUserCommentContent1 != null) {
                        // read viewModel.getUserCommentContent().get()
                        ViewModelUserCommentContent = ViewModelUserCommentContent1.get();
                    }
            }
        }
        // Id 9 and bit 0x200; the branch is recorded in bits 22 and 23.
        androidx.databinding.ObservableBoolean ViewModelIsVideo = null;
        if ((dirtyFlags & 0x300200L) != 0) {


            if ((dirtyFlags & 0x300200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVideo()
                        ViewModelIsVideo = viewModel.isVideo();
                    }
                    updateRegistration(9, ViewModelIsVideo);


                    if (ViewModelIsVideo != null) {
                        // read viewModel.isVideo().get()
                        ViewModelIsVideoGet = ViewModelIsVideo.get();
                    }

                if((dirtyFlags & 0x300200L) != 0) {
                    if(ViewModelIsVideoGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read viewModel.isVideo().get() ? View.VISIBLE : View.GONE
                    ViewModelIsVideoViewVISIBLEViewGONE = (ViewModelIsVideoGet ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }
        // Id 10 and bit 0x400; the text for tomorrow's target, independent of its visibility
        // block.
        androidx.databinding.ObservableField<java.lang.String> ViewModelTargetTomorrow1 = null;
        if ((dirtyFlags & 0x300400L) != 0) {


            if ((dirtyFlags & 0x300400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTargetTomorrow()
                        ViewModelTargetTomorrow1 = viewModel.getTargetTomorrow();
                    }
                    updateRegistration(10, ViewModelTargetTomorrow1);


                    if (ViewModelTargetTomorrow1 != null) {
                        // read viewModel.getTargetTomorrow().get()
                        ViewModelTargetTomorrow = ViewModelTargetTomorrow1.get();
                    }
            }
        }
        // Id 11 and bit 0x800; the media URL string that goes to the image loader.
        androidx.databinding.ObservableField<java.lang.String> ViewModelMediaUrl1 = null;
        if ((dirtyFlags & 0x300800L) != 0) {


            if ((dirtyFlags & 0x300800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMediaUrl()
                        ViewModelMediaUrl1 = viewModel.getMediaUrl();
                    }
                    updateRegistration(11, ViewModelMediaUrl1);


                    if (ViewModelMediaUrl1 != null) {
                        // read viewModel.getMediaUrl().get()
                        ViewModelMediaUrl = ViewModelMediaUrl1.get();
                    }
            }
        }
        // Id 12 and bit 0x1000; the commenter avatar URL.
        androidx.databinding.ObservableField<java.lang.String> ViewModelUserCommentUrl1 = null;
        if ((dirtyFlags & 0x301000L) != 0) {


            if ((dirtyFlags & 0x301000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUserCommentUrl()
                        ViewModelUserCommentUrl1 = viewModel.getUserCommentUrl();
                    }
                    updateRegistration(12, ViewModelUserCommentUrl1);


                    if (ViewModelUserCommentUrl1 != null) {
                        // read viewModel.getUserCommentUrl().get()
                        ViewModelUserCommentUrl = ViewModelUserCommentUrl1.get();
                    }
            }
        }
        // Id 13 and bit 0x2000; the full name, read separately from its colour.
        androidx.databinding.ObservableField<java.lang.String> ViewModelUserFullName1 = null;
        if ((dirtyFlags & 0x302000L) != 0) {


            if ((dirtyFlags & 0x302000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUserFullName()
                        ViewModelUserFullName1 = viewModel.getUserFullName();
                    }
                    updateRegistration(13, ViewModelUserFullName1);


                    if (ViewModelUserFullName1 != null) {
                        // read viewModel.getUserFullName().get()
                        ViewModelUserFullName = ViewModelUserFullName1.get();
                    }
            }
        }
        // Id 14 and bit 0x4000; the title shown on btnBack.
        androidx.databinding.ObservableField<java.lang.String> ViewModelTitleActionBar1 = null;
        if ((dirtyFlags & 0x304000L) != 0) {


            if ((dirtyFlags & 0x304000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitleActionBar()
                        ViewModelTitleActionBar1 = viewModel.getTitleActionBar();
                    }
                    updateRegistration(14, ViewModelTitleActionBar1);


                    if (ViewModelTitleActionBar1 != null) {
                        // read viewModel.getTitleActionBar().get()
                        ViewModelTitleActionBar = ViewModelTitleActionBar1.get();
                    }
            }
        }
        // Id 15 and bit 0x8000; an ObservableInt, so a null view model or field leaves the colour
        // value at 0.
        androidx.databinding.ObservableInt ViewModelUserFullNameColor1 = null;
        if ((dirtyFlags & 0x308000L) != 0) {


            if ((dirtyFlags & 0x308000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUserFullNameColor()
                        ViewModelUserFullNameColor1 = viewModel.getUserFullNameColor();
                    }
                    updateRegistration(15, ViewModelUserFullNameColor1);


                    if (ViewModelUserFullNameColor1 != null) {
                        // read viewModel.getUserFullNameColor().get()
                        ViewModelUserFullNameColor = ViewModelUserFullNameColor1.get();
                    }
            }
        }
        // Id 16 and bit 0x10000; the raw date string passed to Adapter.textDateTime.
        androidx.databinding.ObservableField<java.lang.String> ViewModelDateTime1 = null;
        if ((dirtyFlags & 0x310000L) != 0) {


            if ((dirtyFlags & 0x310000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDateTime()
                        ViewModelDateTime1 = viewModel.getDateTime();
                    }
                    updateRegistration(16, ViewModelDateTime1);


                    if (ViewModelDateTime1 != null) {
                        // read viewModel.getDateTime().get()
                        ViewModelDateTime = ViewModelDateTime1.get();
                    }
            }
        }
        // Id 17 and bit 0x20000; the URL of the user's own avatar.
        androidx.databinding.ObservableField<java.lang.String> ViewModelUserUrl1 = null;
        if ((dirtyFlags & 0x320000L) != 0) {


            if ((dirtyFlags & 0x320000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUserUrl()
                        ViewModelUserUrl1 = viewModel.getUserUrl();
                    }
                    updateRegistration(17, ViewModelUserUrl1);


                    if (ViewModelUserUrl1 != null) {
                        // read viewModel.getUserUrl().get()
                        ViewModelUserUrl = ViewModelUserUrl1.get();
                    }
            }
        }
        // Id 18 and bit 0x40000; the branch is recorded in bits 28 and 29.
        androidx.databinding.ObservableBoolean ViewModelIsMedia = null;
        if ((dirtyFlags & 0x340000L) != 0) {


            if ((dirtyFlags & 0x340000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMedia()
                        ViewModelIsMedia = viewModel.isMedia();
                    }
                    updateRegistration(18, ViewModelIsMedia);


                    if (ViewModelIsMedia != null) {
                        // read viewModel.isMedia().get()
                        ViewModelIsMediaGet = ViewModelIsMedia.get();
                    }

                if((dirtyFlags & 0x340000L) != 0) {
                    if(ViewModelIsMediaGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    // read viewModel.isMedia().get() ? View.VISIBLE : View.GONE
                    ViewModelIsMediaViewVISIBLEViewGONE = (ViewModelIsMediaGet ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }
        // Id 19 and bit 0x80000, the last registration id. Adding an observable needs a new id
        // above it, a new bit, and a matching case in onFieldChange.
        androidx.databinding.ObservableField<java.lang.String> ViewModelUserCommentName1 = null;
        if ((dirtyFlags & 0x380000L) != 0) {


            if ((dirtyFlags & 0x380000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUserCommentName()
                        ViewModelUserCommentName1 = viewModel.getUserCommentName();
                    }
                    updateRegistration(19, ViewModelUserCommentName1);


                    if (ViewModelUserCommentName1 != null) {
                        // read viewModel.getUserCommentName().get()
                        ViewModelUserCommentName = ViewModelUserCommentName1.get();
                    }
            }
        }
        // Listeners are attached only when bit 21 is set, that is, on the first pass and after
        // invalidateAll. They need no reattaching on setViewModel because each relay reads
        // mViewModel when the tap happens.
        if ((dirtyFlags & 0x200000L) != 0) {

            // Source 1 leads to clickBack.
            this.btnBack.setOnClickListener(mCallback71);
            // The commenter avatar uses source 7 and leads to clickComment.
            this.ivNotePreviewCommentUserAvatar.setOnClickListener(mCallback77);
            // The like icon uses source 4 and leads to clickLike.
            this.ivNotePreviewLike.setOnClickListener(mCallback74);
            // The media image (source 2) and the play icon (source 3) both lead to clickMedia.
            this.ivNotePreviewMedia.setOnClickListener(mCallback72);
            this.ivNotePreviewPlay.setOnClickListener(mCallback73);
            // The view in slot 16 uses source 6 and leads to clickComment.
            this.mboundView16.setOnClickListener(mCallback76);
            // The comment text (9), comment count (5) and commenter name (8) all lead to
            // clickComment as well.
            this.tvNotePreviewComment.setOnClickListener(mCallback79);
            this.tvNotePreviewCommentCount.setOnClickListener(mCallback75);
            this.tvNotePreviewCommentUserName.setOnClickListener(mCallback78);
        }
        // The title is written as btnBack's text, under the same mask that read it.
        if ((dirtyFlags & 0x304000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBack, ViewModelTitleActionBar);
        }
        // Under mask 0x300040, the visibility just computed from isVisibleBtnEdit is applied.
        if ((dirtyFlags & 0x300040L) != 0) {

            this.btnEditNote.setVisibility(ViewModelIsVisibleBtnEditViewVISIBLEViewGONE);
        }
        // The commenter avatar URL is loaded as a circular image by Adapter.loadImageCircle.
        if ((dirtyFlags & 0x301000L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivNotePreviewCommentUserAvatar, ViewModelUserCommentUrl);
        }
        // Adapter.checkLike receives the raw boolean, which is false when the view model or the
        // observable is null.
        if ((dirtyFlags & 0x300004L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.checkLike(this.ivNotePreviewLike, ViewModelIsLike);
        }
        // The media URL is loaded with the rounded-corner variant of the image adapter.
        if ((dirtyFlags & 0x300800L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.loadImageRoundedCorners15(this.ivNotePreviewMedia, ViewModelMediaUrl);
        }
        // The play icon shows only while isVideo is true.
        if ((dirtyFlags & 0x300200L) != 0) {

            this.ivNotePreviewPlay.setVisibility(ViewModelIsVideoViewVISIBLEViewGONE);
        }
        // The same circular loader is used for the user's own avatar.
        if ((dirtyFlags & 0x320000L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivUserAvatar, ViewModelUserUrl);
        }
        // The Group applies this visibility to all of its referenced views together.
        if ((dirtyFlags & 0x300002L) != 0) {

            this.mboundView20.setVisibility(ViewModelIsCommentViewVISIBLEViewGONE);
        }
        // The whole ScrollView container is shown or removed according to isVisibleContainer.
        if ((dirtyFlags & 0x300001L) != 0) {

            this.mboundView3.setVisibility(ViewModelIsVisibleContainerViewVISIBLEViewGONE);
        }
        // Text and colour for slot 5 have separate masks, so a colour-only change does not reset
        // the text and a name change keeps the colour.
        if ((dirtyFlags & 0x302000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ViewModelUserFullName);
        }
        if ((dirtyFlags & 0x308000L) != 0) {

            this.mboundView5.setTextColor(ViewModelUserFullNameColor);
        }
        // The date string is formatted through Adapter.textDateTime before it is shown.
        if ((dirtyFlags & 0x310000L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.textDateTime(this.mboundView6, ViewModelDateTime);
        }
        // The media Group shows or hides its referenced views according to isMedia.
        if ((dirtyFlags & 0x340000L) != 0) {

            this.mboundView9.setVisibility(ViewModelIsMediaViewVISIBLEViewGONE);
        }
        // The comment content goes through Adapter.setTextSeeMore instead of a plain text setter.
        if ((dirtyFlags & 0x300100L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.setTextSeeMore(this.tvNotePreviewComment, ViewModelUserCommentContent);
        }
        if ((dirtyFlags & 0x300010L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // text, so a full rebind does not disturb text that has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotePreviewCommentCount, ViewModelCountComment);
        }
        if ((dirtyFlags & 0x380000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotePreviewCommentUserName, ViewModelUserCommentName);
        }
        if ((dirtyFlags & 0x300008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotePreviewLessonContentAndTeacherValue, ViewModelLessonContentAndTeacher);
        }
        if ((dirtyFlags & 0x300020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotePreviewTargetTodayValue, ViewModelTargetToday);
        }
        // The label and the value for tomorrow's target share one computed visibility and are
        // always shown or hidden together.
        if ((dirtyFlags & 0x300080L) != 0) {

            this.tvNotePreviewTargetTomorrow.setVisibility(ViewModelIsVisibleTargetTomorrowViewVISIBLEViewGONE);
            this.tvNotePreviewTargetTomorrowValue.setVisibility(ViewModelIsVisibleTargetTomorrowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300400L) != 0) {

            // The value text is updated even while the view is hidden, so it is current when the
            // view becomes visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotePreviewTargetTomorrowValue, ViewModelTargetTomorrow);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

    // Receives the source id of the relay that fired and the tapped view. Every branch copies
    // mViewModel into a local, checks that it is not null and only then calls the matching method,
    // so a tap while no view model is set does nothing. An id outside 1 to 9 matches no branch and
    // is ignored.
    if (sourceId == 1) {
// localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteViewModel viewModel = mViewModel;



        // Checking the local copy, not the field, keeps the check and the call on the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // btnBack's tap goes to clickBack together with the tapped view.
            viewModel.clickBack(callbackArg_0);
        }
    }
    else if (sourceId == 2) {
// localize variables for thread safety
        // viewModel
        co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The tap on the media image goes to clickMedia.
            viewModel.clickMedia(callbackArg_0);
        }
    }
    else if (sourceId == 3) {
// localize variables for thread safety
        // viewModel
        co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The play icon uses the same handler as the media image, so both taps behave alike.
            viewModel.clickMedia(callbackArg_0);
        }
    }
    else if (sourceId == 4) {
// localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The like icon's tap goes to clickLike; the icon's look is set separately through
            // isLike and Adapter.checkLike.
            viewModel.clickLike(callbackArg_0);
        }
    }
    else if (sourceId == 5) {
// localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Source 5, the comment count, goes to clickComment.
            viewModel.clickComment(callbackArg_0);
        }
    }
    else if (sourceId == 6) {
// localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Source 6, the view in slot 16, goes to clickComment.
            viewModel.clickComment(callbackArg_0);
        }
    }
    else if (sourceId == 7) {
// localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Source 7, the commenter avatar, goes to clickComment.
            viewModel.clickComment(callbackArg_0);
        }
    }
    else if (sourceId == 8) {
// localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Source 8, the commenter name, goes to clickComment.
            viewModel.clickComment(callbackArg_0);
        }
    }
    else if (sourceId == 9) {
// localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Source 9, the comment text, goes to clickComment; clickComment receives the tapped
            // view in each case, which is what tells the five sources apart.
            viewModel.clickComment(callbackArg_0);
        }
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisibleContainer()
        flag 1 (0x2L): viewModel.isComment()
        flag 2 (0x4L): viewModel.isLike()
        flag 3 (0x8L): viewModel.getLessonContentAndTeacher()
        flag 4 (0x10L): viewModel.getCountComment()
        flag 5 (0x20L): viewModel.getTargetToday()
        flag 6 (0x40L): viewModel.isVisibleBtnEdit()
        flag 7 (0x80L): viewModel.isVisibleTargetTomorrow()
        flag 8 (0x100L): viewModel.getUserCommentContent()
        flag 9 (0x200L): viewModel.isVideo()
        flag 10 (0x400L): viewModel.getTargetTomorrow()
        flag 11 (0x800L): viewModel.getMediaUrl()
        flag 12 (0x1000L): viewModel.getUserCommentUrl()
        flag 13 (0x2000L): viewModel.getUserFullName()
        flag 14 (0x4000L): viewModel.getTitleActionBar()
        flag 15 (0x8000L): viewModel.getUserFullNameColor()
        flag 16 (0x10000L): viewModel.getDateTime()
        flag 17 (0x20000L): viewModel.getUserUrl()
        flag 18 (0x40000L): viewModel.isMedia()
        flag 19 (0x80000L): viewModel.getUserCommentName()
        flag 20 (0x100000L): viewModel
        flag 21 (0x200000L): null
        flag 22 (0x400000L): viewModel.isVideo().get() is false
        flag 23 (0x800000L): viewModel.isVideo().get() is true
        flag 24 (0x1000000L): viewModel.isComment().get() is false
        flag 25 (0x2000000L): viewModel.isComment().get() is true
        flag 26 (0x4000000L): viewModel.isVisibleTargetTomorrow().get() is false
        flag 27 (0x8000000L): viewModel.isVisibleTargetTomorrow().get() is true
        flag 28 (0x10000000L): viewModel.isMedia().get() is false
        flag 29 (0x20000000L): viewModel.isMedia().get() is true
        flag 30 (0x40000000L): viewModel.isVisibleBtnEdit().get() is false
        flag 31 (0x80000000L): viewModel.isVisibleBtnEdit().get() is true
        flag 32 (0x100000000L): viewModel.isVisibleContainer().get() is false
        flag 33 (0x200000000L): viewModel.isVisibleContainer().get() is true
    flag mapping end*/
}
