/*
 * Keeps one note list row in step with a NoteItemViewModel. setViewModel stores the model, and
 * executeBindings registers each of its ten observable fields. A later change to any of them
 * reaches onFieldChange, which sets one bit in mDirtyFlags. A rebind request then runs
 * executeBindings, which takes and clears the bits under the object's lock, re-reads only the
 * fields whose bits are set, and writes text, check state, visibility and an image to the matching
 * views. Three click listeners built in the constructor all route to _internalCallbackOnClick,
 * which calls the current view model chosen by source id.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the click Listener callback so one method can serve all three clickable views, told
 * apart by the id each listener was built with.
 */
public class ItemNoteBindingImpl extends ItemNoteBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist in this row, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 12 to 15 of the bindings array; these views carry ids but no
     * expressions, so mapBindings finds them by id and the constructor passes them to the parent
     * (clImage 12, clContent 13, tvItemNoteWeight 14, hashTag 15).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.jp.selvanex.slash.R.id.clImage, 12);
        sViewsWithIds.put(co.jp.selvanex.slash.R.id.clContent, 13);
        sViewsWithIds.put(co.jp.selvanex.slash.R.id.tvItemNoteWeight, 14);
        sViewsWithIds.put(co.jp.selvanex.slash.R.id.hashTag, 15);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback93;
    private final android.view.View.OnClickListener mCallback91;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 16-slot array; slots 0 to 11 hold the root and the views
     * with binding expressions, and slots 12 to 15 come from sViewsWithIds.
     */
    public ItemNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots the parent tracks, matching local ids 0 to 9 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 10
            , (android.widget.CheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        this.cbItemNote.setTag(null);
        this.ivItemNoteMenu.setTag(null);
        this.layoutItemNote.setTag(null);
        // Views with expressions but no id are kept only in these private fields; the number in
        // each name is the view's slot in the bindings array.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvItemNoteBodyFatValue.setTag(null);
        this.tvItemNoteDate.setTag(null);
        this.tvItemNoteTitle.setTag(null);
        this.tvTargetToday.setTag(null);
        // Runs after every view's tag has been reset, and associates root with this binding.
        setRootTag(root);
        // listeners
        mCallback92 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
        mCallback93 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 3);
        mCallback91 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so the views show model values, or the null and false
        // defaults, even before setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 to 0x200 mark the ten observable fields (local ids 0 to 9), 0x400 marks
                // a new view model and 0x800 marks a full refresh. Every mask tested in
                // executeBindings includes 0x800, so this one bit makes every block run, which is
                // why replacing any pending bits by assignment loses nothing.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x800 left by the constructor, means executeBindings
            // still has work; the value returns to zero only when executeBindings takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry by variable id: id 1 casts the value to NoteItemViewModel, so a value of
     * another type throws ClassCastException. Any other id returns false so the caller can tell
     * the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is viewModel
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.my_page.mandala.note.list.NoteItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.my_page.mandala.note.list.NoteItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is part of every mask, so a new model makes every block re-read its field and
            // move its registration from the old observable to the new one.
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding that property 1 changed, then schedules the rebind
        // that applies the new model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. For example, a
        // change to the weight field arrives as slot 4, sets 0x10, and in the next pass only the
        // 0xc10 blocks run, so only mboundView8 gets new text.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScheduleColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStepName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsComplete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelWeight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTargetToday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelScheduleName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelBodyFat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsVideo((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot requests no rebind.
        return false;
    }
    private boolean onChangeViewModelScheduleColor(androidx.databinding.ObservableField<java.lang.String> ViewModelScheduleColor, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField and ObservableBoolean report
        // from set; any other id is ignored and returns false. The handlers below follow the same
        // pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepName(androidx.databinding.ObservableField<java.lang.String> ViewModelStepName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsComplete(androidx.databinding.ObservableBoolean ViewModelIsComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeight(androidx.databinding.ObservableField<java.lang.String> ViewModelWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTargetToday(androidx.databinding.ObservableField<java.lang.String> ViewModelTargetToday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScheduleName(androidx.databinding.ObservableField<java.lang.String> ViewModelScheduleName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBodyFat(androidx.databinding.ObservableField<java.lang.String> ViewModelBodyFat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVideo(androidx.databinding.ObservableBoolean ViewModelIsVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a change arriving while views
        // are being written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelScheduleColorGet = null;
        boolean viewModelIsCompleteGet = false;
        java.lang.String viewModelStepNameGet = null;
        co.jp.selvanex.slash.ui.main.my_page.mandala.note.list.NoteItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsComplete = null;
        java.lang.String viewModelWeightGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelScheduleName = null;
        androidx.databinding.ObservableBoolean viewModelIsVideo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBodyFat = null;
        java.lang.String viewModelScheduleNameGet = null;
        int viewModelUrlGetIsEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelScheduleColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDate = null;
        int viewModelUrlGetIsEmptyViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBodyFatGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStepName = null;
        java.lang.String viewModelDateGet = null;
        java.lang.String viewModelTargetTodayGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrl = null;
        boolean viewModelUrlGetIsEmpty = false;
        boolean viewModelIsVideoGet = false;
        int viewModelIsVideoGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTargetToday = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWeight = null;
        java.lang.String viewModelUrlGet = null;

        // Each mask is the field's bit plus 0x400 and 0x800; here 0xc01 = 0x800 | 0x400 | 0x1. A
        // block therefore runs when its field changed, the model was replaced or everything was
        // invalidated.
        if ((dirtyFlags & 0xc01L) != 0) {


                // With a null model the observable stays null, updateRegistration detaches slot 0
                // from any earlier field, and the color passed on stays null.
                if (viewModel != null) {
                    // read viewModel.scheduleColor
                    viewModelScheduleColor = viewModel.getScheduleColor();
                }
                updateRegistration(0, viewModelScheduleColor);


                if (viewModelScheduleColor != null) {
                    // read viewModel.scheduleColor.get()
                    viewModelScheduleColorGet = viewModelScheduleColor.get();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {


                if (viewModel != null) {
                    // read viewModel.stepName
                    viewModelStepName = viewModel.getStepName();
                }
                updateRegistration(1, viewModelStepName);


                if (viewModelStepName != null) {
                    // read viewModel.stepName.get()
                    viewModelStepNameGet = viewModelStepName.get();
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isComplete
                    viewModelIsComplete = viewModel.isComplete();
                }
                updateRegistration(2, viewModelIsComplete);


                if (viewModelIsComplete != null) {
                    // read viewModel.isComplete.get()
                    viewModelIsCompleteGet = viewModelIsComplete.get();
                }
        }
        if ((dirtyFlags & 0xc08L) != 0) {


                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }
                updateRegistration(3, viewModelUrl);


                if (viewModelUrl != null) {
                    // read viewModel.url.get()
                    viewModelUrlGet = viewModelUrl.get();
                }


                // read TextUtils.isEmpty(viewModel.url.get())
                viewModelUrlGetIsEmpty = android.text.TextUtils.isEmpty(viewModelUrlGet);
            // The extra bits set below change only the local copy, recording which branch was
            // taken; mDirtyFlags is not touched.
            if((dirtyFlags & 0xc08L) != 0) {
                // TextUtils.isEmpty is true for null and "", so a missing model, missing field or
                // empty url shows mboundView1 and mboundView2 and hides the thumbnail mboundView3;
                // any non-empty url gives the reverse.
                if(viewModelUrlGetIsEmpty) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
                // read viewModel.url.get().isEmpty() ? View.GONE : View.VISIBLE
                viewModelUrlGetIsEmptyViewGONEViewVISIBLE = ((viewModelUrlGetIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.url.get().isEmpty() ? View.VISIBLE : View.GONE
                viewModelUrlGetIsEmptyViewVISIBLEViewGONE = ((viewModelUrlGetIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc10L) != 0) {


                if (viewModel != null) {
                    // read viewModel.weight
                    viewModelWeight = viewModel.getWeight();
                }
                updateRegistration(4, viewModelWeight);


                if (viewModelWeight != null) {
                    // read viewModel.weight.get()
                    viewModelWeightGet = viewModelWeight.get();
                }
        }
        if ((dirtyFlags & 0xc20L) != 0) {


                if (viewModel != null) {
                    // read viewModel.targetToday
                    viewModelTargetToday = viewModel.getTargetToday();
                }
                updateRegistration(5, viewModelTargetToday);


                if (viewModelTargetToday != null) {
                    // read viewModel.targetToday.get()
                    viewModelTargetTodayGet = viewModelTargetToday.get();
                }
        }
        if ((dirtyFlags & 0xc40L) != 0) {


                if (viewModel != null) {
                    // read viewModel.scheduleName
                    viewModelScheduleName = viewModel.getScheduleName();
                }
                updateRegistration(6, viewModelScheduleName);


                if (viewModelScheduleName != null) {
                    // read viewModel.scheduleName.get()
                    viewModelScheduleNameGet = viewModelScheduleName.get();
                }
        }
        if ((dirtyFlags & 0xc80L) != 0) {


                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                }
                updateRegistration(7, viewModelDate);


                if (viewModelDate != null) {
                    // read viewModel.date.get()
                    viewModelDateGet = viewModelDate.get();
                }
        }
        // Body fat uses bit 0x100, so its mask is 0xd00 = 0x800 | 0x400 | 0x100.
        if ((dirtyFlags & 0xd00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.bodyFat
                    viewModelBodyFat = viewModel.getBodyFat();
                }
                updateRegistration(8, viewModelBodyFat);


                if (viewModelBodyFat != null) {
                    // read viewModel.bodyFat.get()
                    viewModelBodyFatGet = viewModelBodyFat.get();
                }
        }
        // isVideo uses bit 0x200, giving mask 0xe00.
        if ((dirtyFlags & 0xe00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isVideo
                    viewModelIsVideo = viewModel.isVideo();
                }
                updateRegistration(9, viewModelIsVideo);


                if (viewModelIsVideo != null) {
                    // read viewModel.isVideo.get()
                    viewModelIsVideoGet = viewModelIsVideo.get();
                }
            if((dirtyFlags & 0xe00L) != 0) {
                // A false value, or a null model or field (the default stays false), hides
                // mboundView4.
                if(viewModelIsVideoGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read viewModel.isVideo.get() ? View.VISIBLE : View.GONE
                viewModelIsVideoGetViewVISIBLEViewGONE = ((viewModelIsVideoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xc04L) != 0) {

            // The reads above are complete at this point; from here on only views are written.
            // setChecked leaves the box alone when its state already matches the value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbItemNote, viewModelIsCompleteGet);
        }
        // Listeners are attached only on a full refresh. They look up mViewModel at click time, so
        // replacing the model needs no re-attach.
        if ((dirtyFlags & 0x800L) != 0) {

            this.ivItemNoteMenu.setOnClickListener(mCallback93);
            this.layoutItemNote.setOnClickListener(mCallback91);
            this.mboundView3.setOnClickListener(mCallback92);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.mboundView1.setVisibility(viewModelUrlGetIsEmptyViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelUrlGetIsEmptyViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelUrlGetIsEmptyViewGONEViewVISIBLE);
            // The image load runs with the current url even when it is null or empty and the view
            // has just been hidden.
            co.jp.selvanex.slash.adapter.Adapter.loadImageRoundedCorners15(this.mboundView3, viewModelUrlGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Receives null when the model or its color field is absent.
            co.jp.selvanex.slash.adapter.Adapter.addFilterColor(this.mboundView1, viewModelScheduleColorGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelScheduleNameGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.mboundView4.setVisibility(viewModelIsVideoGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelWeightGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNoteBodyFatValue, viewModelBodyFatGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNoteDate, viewModelDateGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNoteTitle, viewModelStepNameGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTargetToday, viewModelTargetTodayGet);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        co.jp.selvanex.slash.ui.main.my_page.mandala.note.list.NoteItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // mViewModel was read once into a local, so the null check and the call see the same model
        // even if setViewModel runs on another thread. With no model, every click is dropped.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickItem();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    // Called on the view model exactly as the method is named there.
                    viewModel.clickThumbnai();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickMenu();
                }
                break;
            }
        }
    }
}
