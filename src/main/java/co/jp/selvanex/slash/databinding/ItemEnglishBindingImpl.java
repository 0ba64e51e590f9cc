/*
 * Shows one English-question list item. Six observable fields of a QuestionItemNormalViewModel
 * (name, like, time, url, question, answer) are written into the row, and taps on five views are
 * sent to the model's click methods. setViewModel, the observable callbacks and invalidateAll set
 * bits in mDirtyFlags under this object's lock. executeBindings then takes those bits and re-reads
 * and rewrites only the matching views. The click listeners are created once in the constructor,
 * each with its own source id. They are attached only on a full-refresh pass, and each tap is
 * dispatched through _internalCallbackOnClick using the model that is current at tap time.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;

public class ItemEnglishBindingImpl extends ItemEnglishBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other bound layouts, so mapBindings gets null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The container, barrier and divider have no bindings, so they are found by id and placed
        // in slots 7, 8 and 9 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llItemEnglish, 7);
        sViewsWithIds.put(R.id.barrier1, 8);
        sViewsWithIds.put(R.id.ivItemEnglishDivider, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback88;

    public ItemEnglishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots. Slot 0 is the root layout, slots 1 to 6 are the bound views
        // and slots 7 to 9 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemEnglishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 reserves one listener slot for each observable field. These are the slot ids
        // 0 to 5 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivItemEnglish.setTag(null);
        this.ivItemEnglishLike.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemEnglishAnswer.setTag(null);
        this.tvItemEnglishName.setTag(null);
        this.tvItemEnglishQuestion.setTag(null);
        this.tvItemEnglishTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 4);
        // Each wrapper passes its source id back to _internalCallbackOnClick. Ids 2 (avatar), 3
        // (name) and 4 (time) call clickProfile, id 1 (whole row) calls clickAnswer and id 5 (like
        // icon) calls clickLike.
        mCallback87 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
        mCallback86 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
        mCallback90 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 5);
        mCallback88 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 3);
        // The listener fields are assigned before this call, so the full pass it requests can
        // attach them to their views.
        invalidateAll();
    }

    /**
     * 0x80 is flag 7. It is in every field mask (0xc1 through 0xe0), and it is the only bit that
     * makes executeBindings attach the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    /**
     * Only variable id 1 is the view model; any other id returns false. A value of another type
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.menu.english.QuestionItemNormalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every field mask but not in the 0x80 listener test. A new model therefore
     * re-reads all six fields without attaching the listeners again, which is enough because the
     * listeners read mViewModel when tapped.
     */
    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.menu.english.QuestionItemNormalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Sends a change to the handler for the slot that updateRegistration assigned to that
     * observable. Returning false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLikeObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTimeObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUrlObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelQuestionObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAnswerObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 is a change to the whole value. Each handler sets its own bit (name 0x1 up to
     * answer 0x20) and returns true to ask for a rebind.
     */
    private boolean onChangeViewModelNameObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelNameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikeObservable(androidx.databinding.ObservableBoolean ViewModelLikeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrlObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelUrlObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuestionObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelQuestionObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnswerObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelAnswerObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty word is copied and zeroed under the lock, so a change that arrives during the pass
     * sets fresh bits and gets its own later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.jp.selvanex.slash.ui.main.menu.english.QuestionItemNormalViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameObservable = null;
        java.lang.String viewModelNameObservableGet = null;
        androidx.databinding.ObservableBoolean viewModelLikeObservable = null;
        boolean viewModelLikeObservableGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeObservable = null;
        java.lang.String viewModelTimeObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrlObservable = null;
        java.lang.String viewModelUrlObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQuestionObservable = null;
        java.lang.String viewModelQuestionObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAnswerObservable = null;
        java.lang.String viewModelAnswerObservableGet = null;

        // 0xff covers all eight flags. Any dirty bit enters the read phase below.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the name bit 0x1 plus the model bit 0x40 plus the full-refresh bit 0x80.
            // Example: toggling like sets only 0x2. 0x2 & 0xc1 is zero, so name is skipped, and
            // only the 0xc2 block and the checkLike write run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.nameObservable
                        viewModelNameObservable = viewModel.getNameObservable();
                    }
                    // Moves slot 0's listener to the name field held now, or to none when it is
                    // null, so a field belonging to an old model no longer triggers rebinds.
                    updateRegistration(0, viewModelNameObservable);


                    if (viewModelNameObservable != null) {
                        // read ViewModel.nameObservable.get()
                        viewModelNameObservableGet = viewModelNameObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.likeObservable
                        viewModelLikeObservable = viewModel.getLikeObservable();
                    }
                    updateRegistration(1, viewModelLikeObservable);


                    if (viewModelLikeObservable != null) {
                        // read ViewModel.likeObservable.get()
                        viewModelLikeObservableGet = viewModelLikeObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.timeObservable
                        viewModelTimeObservable = viewModel.getTimeObservable();
                    }
                    updateRegistration(2, viewModelTimeObservable);


                    if (viewModelTimeObservable != null) {
                        // read ViewModel.timeObservable.get()
                        viewModelTimeObservableGet = viewModelTimeObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.urlObservable
                        viewModelUrlObservable = viewModel.getUrlObservable();
                    }
                    updateRegistration(3, viewModelUrlObservable);


                    if (viewModelUrlObservable != null) {
                        // read ViewModel.urlObservable.get()
                        viewModelUrlObservableGet = viewModelUrlObservable.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.questionObservable
                        viewModelQuestionObservable = viewModel.getQuestionObservable();
                    }
                    updateRegistration(4, viewModelQuestionObservable);


                    if (viewModelQuestionObservable != null) {
                        // read ViewModel.questionObservable.get()
                        viewModelQuestionObservableGet = viewModelQuestionObservable.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.answerObservable
                        viewModelAnswerObservable = viewModel.getAnswerObservable();
                    }
                    updateRegistration(5, viewModelAnswerObservable);


                    if (viewModelAnswerObservable != null) {
                        // read ViewModel.answerObservable.get()
                        viewModelAnswerObservableGet = viewModelAnswerObservable.get();
                    }
            }
        }
        // Click listeners are attached only on a full refresh; model or field changes alone never
        // re-attach them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.ivItemEnglish.setOnClickListener(mCallback87);
            this.ivItemEnglishLike.setOnClickListener(mCallback90);
            this.mboundView0.setOnClickListener(mCallback86);
            this.tvItemEnglishName.setOnClickListener(mCallback88);
            this.tvItemEnglishTime.setOnClickListener(mCallback89);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivItemEnglish, viewModelUrlObservableGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // checkLike receives false when the model or its like field is missing.
            co.jp.selvanex.slash.adapter.Adapter.checkLike(this.ivItemEnglishLike, viewModelLikeObservableGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemEnglishAnswer, viewModelAnswerObservableGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemEnglishName, viewModelNameObservableGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The question text goes through setText200 rather than plain setText, unlike the name
            // and answer texts.
            co.jp.selvanex.slash.adapter.Adapter.setText200(this.tvItemEnglishQuestion, viewModelQuestionObservableGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Here textDateTime receives the time as a String, possibly null.
            co.jp.selvanex.slash.adapter.Adapter.textDateTime(this.tvItemEnglishTime, viewModelTimeObservableGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.jp.selvanex.slash.ui.main.menu.english.QuestionItemNormalViewModel viewModel = mViewModel;



        // Dispatches on the source id given to each listener in the constructor. With no model
        // bound a tap does nothing, and an unknown id falls to the empty default.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clickProfile()
                    viewModel.clickProfile();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clickProfile()
                    viewModel.clickProfile();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clickAnswer()
                    viewModel.clickAnswer();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The like icon changes only if the model then updates likeObservable, which sets
                // bit 0x2 and runs checkLike again.
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clickLike()
                    viewModel.clickLike();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clickProfile()
                    viewModel.clickProfile();
                }
                break;
            }
            default: {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.nameObservable
        flag 1 (0x2L): ViewModel.likeObservable
        flag 2 (0x4L): ViewModel.timeObservable
        flag 3 (0x8L): ViewModel.urlObservable
        flag 4 (0x10L): ViewModel.questionObservable
        flag 5 (0x20L): ViewModel.answerObservable
        flag 6 (0x40L): ViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
