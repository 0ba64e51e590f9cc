/*
 * Keeps one timeline row's views in step with a TimeLineItemViewModel and routes the row's clicks
 * back to it. Setting the view model, or a change in any of its thirteen observable fields, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits in
 * one step. It reads only the fields whose bit, the view-model bit or the full-rebind bit is set,
 * re-attaches observers to them, and writes the values into the views. Ten click listeners, each
 * built with its own numeric id, call back into _internalCallbackOnClick, which picks the
 * view-model method to run.
 */
package co.jp.selvanex.slash.databinding;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.adapter.Adapter;

/**
 * Implements the callback Listener so that every click listener it creates reports back to this
 * binding together with that listener's id.
 */
public class ItemTimeLineBindingImpl extends ItemTimeLineBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These slot numbers must match the indices cast in the private constructor: barrier goes
        // in slot 19 and is the first view passed to super, and barrierSubMenu goes in slot 15.
        sViewsWithIds.put(R.id.barrierSubMenu, 15);
        sViewsWithIds.put(R.id.ivSubMenu, 16);
        sViewsWithIds.put(R.id.ivPoint, 17);
        sViewsWithIds.put(R.id.hashTagItemNote, 18);
        sViewsWithIds.put(R.id.barrier, 19);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    /**
     * Bits 0x1 to 0x1000 follow the observable fields in onFieldChange order, so 0x1 is url and
     * 0x1000 is uerUrlAvatarComment. Bit 0x2000 means the view model was replaced and 0x4000 means
     * a full rebind. Starting at -1 sets every bit, so the binding counts as pending even before
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemTimeLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 20-slot array, indices 0 to 19, which the
        // private constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private ItemTimeLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of observable local fields, ids 0 to 12 in onFieldChange. The cast
        // order must match the parameter order of the parent constructor.
        super(bindingComponent, root, 13
                , (androidx.constraintlayout.widget.Barrier) bindings[19]
                , (androidx.constraintlayout.widget.Barrier) bindings[15]
                , (androidx.constraintlayout.widget.Group) bindings[11]
                , (co.jp.selvanex.slash.widget.hash_tag.TagView) bindings[18]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // Clears each captured view's tag now that the view is held in a field.
        this.groupItemNoteComment.setTag(null);
        this.ivItemNoteAvatar.setTag(null);
        this.ivItemNoteLike.setTag(null);
        this.ivItemNoteThumb.setTag(null);
        this.ivItemTimeLineAvatar.setTag(null);
        this.layoutItemTimeLine.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvItemNoteComment.setTag(null);
        this.tvItemNoteLastComment.setTag(null);
        this.tvItemNoteMandala.setTag(null);
        this.tvItemNoteUsername.setTag(null);
        this.tvItemTimeLineDate.setTag(null);
        this.tvItemTimeLineName.setTag(null);
        this.tvItemTimeLineNoteTitle.setTag(null);
        // Links root to this binding so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback59 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
        mCallback67 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 9);
        mCallback62 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 4);
        mCallback68 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 10);
        mCallback63 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 5);
        mCallback65 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 7);
        mCallback64 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 6);
        mCallback60 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
        mCallback66 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 8);
        mCallback61 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 3);
        // The first executeBindings therefore reads every field and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here, because 0x4000 is part of every
            // per-field mask in executeBindings. As a result, every field is read again anyway.
            mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it right away, so changes made close
        // together are folded into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the full-rebind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted. Any other id returns false so the caller knows the variable
     * does not belong to this layout. A value that is not a TimeLineItemViewModel fails at the
     * cast.
     */
    @SuppressLint("RestrictedApi")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.time_line.TimeLineItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting 0x2000 marks every per-field block dirty, since each mask includes it. The next pass
     * then reads all thirteen fields from the new model and moves each observer registration. A
     * null model leaves every read value at its default.
     */
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.time_line.TimeLineItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that variable 1 changed before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelCountComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelMandalaMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelIsVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelNoteTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelLike((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelUrlAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onChangeViewModelVisiblityComment((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelUserComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11:
                return onChangeViewModelUserNameComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12:
                return onChangeViewModelUerUrlAvatarComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    // field id 0 means the whole observable changed
    private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
        // Any other field id is ignored and returns false, so no rebind follows. When the id is 0,
        // setting bit 0x1 makes the next pass enter the 0x6001 block and reload the thumbnail.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCountComment(androidx.databinding.ObservableField<java.lang.String> ViewModelCountComment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMandalaMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMandalaMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as the other handlers, but on an ObservableBoolean. Bit 0x20 drives only the
     * visibility of mboundView6.
     */
    private boolean onChangeViewModelIsVideo(androidx.databinding.ObservableBoolean ViewModelIsVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNoteTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelNoteTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLike(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLike, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUrlAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelUrlAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisiblityComment(androidx.databinding.ObservableBoolean ViewModelVisiblityComment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserComment(androidx.databinding.ObservableField<java.lang.String> ViewModelUserComment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserNameComment(androidx.databinding.ObservableField<java.lang.String> ViewModelUserNameComment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 together with 0x6000 forms the 0x7000 mask that reloads the comment avatar.
     */
    private boolean onChangeViewModelUerUrlAvatarComment(androidx.databinding.ObservableField<java.lang.String> ViewModelUerUrlAvatarComment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals keep these defaults when the view model or an observable is null. Views then
        // get null text and GONE visibility, and the like check gets false.
        java.lang.String viewModelMandalaMessageGet = null;
        java.lang.String viewModelDateGet = null;
        int viewModelVisiblityCommentViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelMandalaMessage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrlAvatar = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        boolean viewModelLikeBooleanTrue = false;
        boolean viewModelUrlEmpty = false;
        int viewModelIsVideoViewVISIBLEViewGONE = 0;
        java.lang.String viewModelUrlGet = null;
        java.lang.String viewModelCountCommentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserNameComment = null;
        java.lang.String viewModelUserNameCommentGet = null;
        java.lang.String viewModelUerUrlAvatarCommentGet = null;
        java.lang.String viewModelUserCommentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDate = null;
        boolean viewModelIsVideoGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountComment = null;
        androidx.databinding.ObservableBoolean viewModelIsVideo = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLike = null;
        java.lang.Boolean viewModelLikeGet = null;
        co.jp.selvanex.slash.ui.main.time_line.TimeLineItemViewModel viewModel = mViewModel;
        java.lang.String viewModelUserNameGet = null;
        java.lang.String viewModelUrlAvatarGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUerUrlAvatarComment = null;
        boolean viewModelVisiblityCommentBooleanTrue = false;
        androidx.databinding.ObservableBoolean viewModelVisiblityComment = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserComment = null;
        java.lang.String viewModelNoteTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNoteTitle = null;
        int viewModelUrlEmptyViewGONEViewVISIBLE = 0;

        // 0x7fff covers every bit from 0x1 to 0x4000. When none is set, all reads are skipped and
        // only the view-update checks below run, all of which find nothing to do.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x6001 joins the full-rebind bit, the view-model bit and the url bit. The same
            // pattern holds for every block below, changing only the low bit.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.url
                        viewModelUrl = viewModel.getUrl();
                    }
                // Observes the current url field as local slot 0 and drops any earlier
                // registration. A null value only drops the earlier one.
                updateRegistration(0, viewModelUrl);


                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelUrl != null) {
                        // read viewModel.url.get()
                        viewModelUrlGet = viewModelUrl.get();
                    }
                    // read viewModel.url.get() is empty
                    viewModelUrlEmpty = TextUtils.isEmpty(viewModelUrlGet);
                    // bits above 0x4000 record which branch of a conditional was taken
                    if((dirtyFlags & 0x6001L) != 0) {
                        // Example: url "" or null makes isEmpty true, which records 0x100000 and
                        // produces GONE. A url such as "a.jpg" records 0x80000 and produces
                        // VISIBLE.
                        if(viewModelUrlEmpty) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    // read viewModel.url.get() is empty ? View.GONE : View.VISIBLE
                    viewModelUrlEmptyViewGONEViewVISIBLE = ((viewModelUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countComment
                        viewModelCountComment = viewModel.getCountComment();
                    }
                // Slot 1 must match case 1 in onFieldChange, or changes to countComment would mark
                // the wrong bit.
                updateRegistration(1, viewModelCountComment);


                if((dirtyFlags & 0x6002L) != 0) {
                    if(viewModelCountComment != null) {
                        // read viewModel.countComment.get()
                        viewModelCountCommentGet = viewModelCountComment.get();
                    }
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mandalaMessage
                        viewModelMandalaMessage = viewModel.getMandalaMessage();
                    }
                updateRegistration(2, viewModelMandalaMessage);


                if((dirtyFlags & 0x6004L) != 0) {
                    if(viewModelMandalaMessage != null) {
                        // read viewModel.mandalaMessage.get()
                        viewModelMandalaMessageGet = viewModelMandalaMessage.get();
                    }
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                updateRegistration(3, viewModelUserName);


                if((dirtyFlags & 0x6008L) != 0) {
                    if(viewModelUserName != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                updateRegistration(4, viewModelDate);


                if((dirtyFlags & 0x6010L) != 0) {
                    if(viewModelDate != null) {
                        // read viewModel.date.get()
                        viewModelDateGet = viewModelDate.get();
                    }
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVideo
                        viewModelIsVideo = viewModel.isVideo();
                    }
                updateRegistration(5, viewModelIsVideo);


                if((dirtyFlags & 0x6020L) != 0) {
                    // ObservableBoolean.get returns a primitive. With no model, the value stays
                    // false and the video marker is hidden.
                    if(viewModelIsVideo != null) {
                        // read viewModel.isVideo.get()
                        viewModelIsVideoGet = viewModelIsVideo.get();
                    }
                    if((dirtyFlags & 0x6020L) != 0) {
                        if(viewModelIsVideoGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // read viewModel.isVideo.get() ? View.VISIBLE : View.GONE
                    viewModelIsVideoViewVISIBLEViewGONE = viewModelIsVideoGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noteTitle
                        viewModelNoteTitle = viewModel.getNoteTitle();
                    }
                updateRegistration(6, viewModelNoteTitle);


                if((dirtyFlags & 0x6040L) != 0) {
                    if(viewModelNoteTitle != null) {
                        // read viewModel.noteTitle.get()
                        viewModelNoteTitleGet = viewModelNoteTitle.get();
                    }
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.like
                        viewModelLike = viewModel.getLike();
                    }
                updateRegistration(7, viewModelLike);


                if((dirtyFlags & 0x6080L) != 0) {
                    if(viewModelLike != null) {
                        // read viewModel.like.get()
                        viewModelLikeGet = viewModelLike.get();
                    }
                    // read viewModel.like.get()==true
                    viewModelLikeBooleanTrue = true == (androidx.databinding.ViewDataBinding.safeUnbox(viewModelLikeGet));
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.urlAvatar
                        viewModelUrlAvatar = viewModel.getUrlAvatar();
                    }
                updateRegistration(8, viewModelUrlAvatar);


                if((dirtyFlags & 0x6100L) != 0) {
                    if(viewModelUrlAvatar != null) {
                        // read viewModel.urlAvatar.get()
                        viewModelUrlAvatarGet = viewModelUrlAvatar.get();
                    }
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visiblityComment
                        viewModelVisiblityComment = viewModel.getVisiblityComment();
                    }
                updateRegistration(9, viewModelVisiblityComment);


                if((dirtyFlags & 0x6200L) != 0) {
                    if(viewModelVisiblityComment != null) {
                        // read viewModel.visiblityComment.get()
                        viewModelVisiblityCommentBooleanTrue = viewModelVisiblityComment.get();
                    }
                    // read viewModel.visiblityComment.get()==true
                    viewModelVisiblityCommentBooleanTrue = viewModelVisiblityCommentBooleanTrue == (true);
                    if((dirtyFlags & 0x6200L) != 0) {
                        if(viewModelVisiblityCommentBooleanTrue) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // read viewModel.visiblityComment.get()==true ? View.VISIBLE : View.GONE
                    viewModelVisiblityCommentViewVISIBLEViewGONE = viewModelVisiblityCommentBooleanTrue ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userComment
                        viewModelUserComment = viewModel.getUserComment();
                    }
                updateRegistration(10, viewModelUserComment);


                if((dirtyFlags & 0x6400L) != 0) {
                    if(viewModelUserComment != null) {
                        // read viewModel.userComment.get()
                        viewModelUserCommentGet = viewModelUserComment.get();
                    }
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userNameComment
                        viewModelUserNameComment = viewModel.getUserNameComment();
                    }
                updateRegistration(11, viewModelUserNameComment);


                if((dirtyFlags & 0x6800L) != 0) {
                    if(viewModelUserNameComment != null) {
                        // read viewModel.userNameComment.get()
                        viewModelUserNameCommentGet = viewModelUserNameComment.get();
                    }
                }
            }
            // 0x7000 is the full-rebind bit, the view-model bit and the uerUrlAvatarComment bit
            // 0x1000.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uerUrlAvatarComment
                        viewModelUerUrlAvatarComment = viewModel.getUerUrlAvatarComment();
                    }
                updateRegistration(12, viewModelUerUrlAvatarComment);


                if((dirtyFlags & 0x7000L) != 0) {
                    if(viewModelUerUrlAvatarComment != null) {
                        // read viewModel.uerUrlAvatarComment.get()
                        viewModelUerUrlAvatarCommentGet = viewModelUerUrlAvatarComment.get();
                    }
                }
            }
        }
        // View updates use the same masks as the reads above, so a view is only touched when one
        // of its inputs was read again in this pass.
        if ((dirtyFlags & 0x6200L) != 0) {

            this.groupItemNoteComment.setVisibility(viewModelVisiblityCommentViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind because they are final and never change.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.ivItemNoteAvatar.setOnClickListener(mCallback66);
            this.ivItemNoteLike.setOnClickListener(mCallback63);
            this.ivItemNoteThumb.setOnClickListener(mCallback60);
            this.layoutItemTimeLine.setOnClickListener(mCallback59);
            this.mboundView10.setOnClickListener(mCallback65);
            this.mboundView6.setOnClickListener(mCallback61);
            this.tvItemNoteComment.setOnClickListener(mCallback64);
            this.tvItemNoteLastComment.setOnClickListener(mCallback68);
            this.tvItemNoteMandala.setOnClickListener(mCallback62);
            this.tvItemNoteUsername.setOnClickListener(mCallback67);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // The comment avatar comes from uerUrlAvatarComment, while ivItemTimeLineAvatar below
            // uses urlAvatar. Both go through the same circle loader.
            Adapter.loadImageCircle(this.ivItemNoteAvatar, viewModelUerUrlAvatarCommentGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // Receives the primitive from safeUnbox, so it never gets null.
            Adapter.checkLike(this.ivItemNoteLike, viewModelLikeBooleanTrue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // Visibility is set first, and the loader still runs when the url is empty.
            this.ivItemNoteThumb.setVisibility(viewModelUrlEmptyViewGONEViewVISIBLE);
            Adapter.loadImageRoundedCorners(this.ivItemNoteThumb, viewModelUrlGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            Adapter.loadImageCircle(this.ivItemTimeLineAvatar, viewModelUrlAvatarGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            this.mboundView6.setVisibility(viewModelIsVideoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // tvItemNoteComment shows countComment, not userComment. With no model, the text is
            // set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNoteComment, viewModelCountCommentGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // The last comment text goes through setTextSeeMore instead of plain setText.
            Adapter.setTextSeeMore(this.tvItemNoteLastComment, viewModelUserCommentGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNoteMandala, viewModelMandalaMessageGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNoteUsername, viewModelUserNameCommentGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTimeLineDate, viewModelDateGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTimeLineName, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTimeLineNoteTitle, viewModelNoteTitleGet);
        }
    }

    /**
     * Reads mViewModel when the click happens, not when it was bound. A click after
     * setViewModel(null) therefore does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        co.jp.selvanex.slash.ui.main.time_line.TimeLineItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Id 1 is the row layout, 2 the thumbnail, 3 mboundView6, 4 the mandala text and 5 the
        // like icon. Ids 6 to 10 are the comment count, mboundView10, the comment avatar, the
        // comment user name and the last comment, all of which call clickComment. An unknown id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItem();
                }
                break;
            }
            // Ids 2 and 3 both open the preview, from the thumbnail and from mboundView6.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickPreView();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickPreView();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickMandala();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickLike();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickComment();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickComment();
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickComment();
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickComment();
                }
                break;
            }
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickComment();
                }
                break;
            }
        }
    }
}
