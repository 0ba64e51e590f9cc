/*
 * Keeps the views of one English comment row in step with a CommentItemEnglishViewModel. A 64-bit
 * dirty mask records what changed: bits 0–3 stand for the view model's time, URL, question and
 * name observables, bit 4 for the view model itself, and bit 5 asks for the click listeners to be
 * attached. setViewModel, invalidateAll and the observable callbacks only set bits and request a
 * rebind. executeBindings later swaps the mask for zero, re-reads only the values whose bits are
 * set, re-registers on the observables and pushes the strings to the views. Taps on the avatar,
 * name and time views all end in the view model's clickItem.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.R;

public class ItemCommentEnglishBindingImpl extends ItemCommentEnglishBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression go into slots 5 and 6 of the array that
        // mapBindings fills; slots 1–4 hold the bound views and slot 0 holds the root.
        sViewsWithIds.put(R.id.llItemEnglish, 5);
        sViewsWithIds.put(R.id.barrier1, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemCommentEnglishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one more than the highest index used (6), so bindings[6] exists for the
        // barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCommentEnglishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots, matching the registration ids 0–3 used by
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.ivItemEnglish.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemEnglishName.setTag(null);
        this.tvItemEnglishQuestion.setTag(null);
        this.tvItemEnglishTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
        mCallback4 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 3);
        mCallback2 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
        // Sets bit 5 so the first executeBindings attaches the click listeners; because 0x20 also
        // meets every field mask (for example 0x20 & 0x31 is nonzero), all four text values are
        // read on that pass too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone already makes every branch in
                // executeBindings run, so earlier bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id leaves the view model untouched and returns
        // false so the caller can tell.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.comment.CommentItemEnglishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.comment.CommentItemEnglishViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 is in every field mask (0x31, 0x32, 0x34, 0x38) but not in 0x20, so a new view
            // model re-reads all four observables without re-attaching listeners.
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id 1 that setVariable accepts, so observers of this binding hear that the
        // view model was replaced.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration in executeBindings: 0 time, 1
        // URL, 2 question, 3 name. Unknown ids return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUrlObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelQuestionObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeObservable, int fieldId) {
        // Only a change reported as BR._all marks the time bit; any other field id returns false,
        // so no rebind follows from it.
        if (fieldId == co.jp.selvanex.slash.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrlObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelUrlObservable, int fieldId) {
        if (fieldId == co.jp.selvanex.slash.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuestionObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelQuestionObservable, int fieldId) {
        if (fieldId == co.jp.selvanex.slash.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelNameObservable, int fieldId) {
        if (fieldId == co.jp.selvanex.slash.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so changes arriving while views are updated
        // set fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrlObservable = null;
        java.lang.String viewModelQuestionObservableGet = null;
        java.lang.String viewModelNameObservableGet = null;
        java.lang.String viewModelUrlObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeObservable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameObservable = null;
        co.jp.selvanex.slash.ui.main.comment.CommentItemEnglishViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelQuestionObservable = null;

        // 0x3f covers bits 0–5; with a zero mask nothing is read here, and since every later check
        // uses a subset of these bits, nothing is written either.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Worked example: if only the time observable fired, the mask is 0x1; 0x1 & 0x31 is
            // nonzero but 0x1 & 0x32, 0x34 and 0x38 are zero, so only the time text is re-read and
            // rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTimeObservable()
                        viewModelTimeObservable = viewModel.getTimeObservable();
                    }
                    // Registers this binding on the current time observable in slot 0, replacing
                    // the previous one; a null view model passes null, which drops the old
                    // registration so a discarded model no longer triggers rebinds.
                    updateRegistration(0, viewModelTimeObservable);


                    // With a null view model or observable the string stays null and is still
                    // passed to the view below.
                    if (viewModelTimeObservable != null) {
                        // read viewModel.getTimeObservable().get()
                        viewModelTimeObservableGet = viewModelTimeObservable.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUrlObservable()
                        viewModelUrlObservable = viewModel.getUrlObservable();
                    }
                    updateRegistration(1, viewModelUrlObservable);


                    if (viewModelUrlObservable != null) {
                        // read viewModel.getUrlObservable().get()
                        viewModelUrlObservableGet = viewModelUrlObservable.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getQuestionObservable()
                        viewModelQuestionObservable = viewModel.getQuestionObservable();
                    }
                    updateRegistration(2, viewModelQuestionObservable);


                    if (viewModelQuestionObservable != null) {
                        // read viewModel.getQuestionObservable().get()
                        viewModelQuestionObservableGet = viewModelQuestionObservable.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getNameObservable()
                        viewModelNameObservable = viewModel.getNameObservable();
                    }
                    updateRegistration(3, viewModelNameObservable);


                    if (viewModelNameObservable != null) {
                        // read viewModel.getNameObservable().get()
                        viewModelNameObservableGet = viewModelNameObservable.get();
                    }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only when bit 5 is set, that is after invalidateAll; the three views share
            // clickItem through different source ids.
            this.ivItemEnglish.setOnClickListener(mCallback2);
            this.tvItemEnglishName.setOnClickListener(mCallback3);
            this.tvItemEnglishTime.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Passes the URL string, possibly null, to Adapter.loadImageCircle for the avatar
            // view.
            co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivItemEnglish, viewModelUrlObservableGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemEnglishName, viewModelNameObservableGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemEnglishQuestion, viewModelQuestionObservableGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The raw time string goes to Adapter.textDateTime rather than straight to setText.
            co.jp.selvanex.slash.adapter.Adapter.textDateTime(this.tvItemEnglishTime, viewModelTimeObservableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1–3 fall through to one branch, so which view was tapped makes no difference.
        switch(sourceId) {
            case 1:
            case 2:
            case 3: {
                // localize variables for thread safety
                // viewModel
                co.jp.selvanex.slash.ui.main.comment.CommentItemEnglishViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A tap while no view model is bound does nothing.
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickItem();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timeObservable
        flag 1 (0x2L): viewModel.urlObservable
        flag 2 (0x4L): viewModel.questionObservable
        flag 3 (0x8L): viewModel.nameObservable
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.clickItem()
    flag mapping end*/
}
