/*
 * Binds one question row. setViewModel and onFieldChange set bits in mDirtyFlags under
 * synchronized(this), and requestRebind schedules executeBindings. executeBindings takes and
 * clears those bits, then re-reads urlObservable into the avatar. A tap on the question text goes
 * through mCallback1 to _internalCallbackOnClick, which reads mViewModel at tap time.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fills ItemQuestionBinding for item_question: loads the avatar and sends taps on the question box
 * to the view model.
 */
public class ItemQuestionBindingImpl extends ItemQuestionBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of view slots: the constructor reads the root from slot 0, the
        // avatar from slot 1 and the question text from slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable: urlObservable in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views, so the views' tags are free
        // afterwards.
        this.ivItemQuestionAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemQuestion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping other pending bits. 0x4 alone is enough
                // because executeBindings redoes every step under it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, even one from the starting all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is the view model. Any other id returns false so the caller knows it was not
        // taken.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.menu.english.QuestionItemHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.menu.english.QuestionItemHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read urlObservable from the new model and
            // move the slot 0 registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable slot, as registered by updateRegistration(0, ...)
                // in executeBindings.
                return onChangeViewModelUrlObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrlObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelUrlObservable, int fieldId) {
        // Only a BR._all change marks the avatar dirty. Any other field id returns false and
        // triggers no rebind.
        if (fieldId == co.jp.selvanex.slash.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change arriving during this pass
            // sets new bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.jp.selvanex.slash.ui.main.menu.english.QuestionItemHeaderViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrlObservable = null;
        java.lang.String viewModelUrlObservableGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.urlObservable
                    viewModelUrlObservable = viewModel.getUrlObservable();
                }
                // Moves the slot 0 listener to the current urlObservable, or drops it when there
                // is none. A set() on the old observable no longer reaches onFieldChange.
                updateRegistration(0, viewModelUrlObservable);

                if (viewModelUrlObservable != null) {
                    // read viewModel.urlObservable.get()
                    viewModelUrlObservableGet = viewModelUrlObservable.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Any of the three bits reloads the avatar. For example, setViewModel sets 0x2, and
            // 0x2 & 0x7 is nonzero. With no model or a null URL, loadImageCircle gets null.
            co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivItemQuestionAvatar, viewModelUrlObservableGet);
        }
        // The listener is set on construction and on invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only bit 0x4 sets the listener. A new view model needs no new listener, because the
            // tap handler reads mViewModel when it runs.
            this.tvItemQuestion.setOnClickListener(mCallback1);
        }
    }

    /**
     * sourceId is not checked because mCallback1 is the only callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        co.jp.selvanex.slash.ui.main.menu.english.QuestionItemHeaderViewModel viewModel = mViewModel;
        // With no view model, taps are dropped.
        if (viewModel != null) {
            // Taps are not queued, so a model set after a tap never sees it.
            viewModel.onClickQuestion();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.urlObservable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
