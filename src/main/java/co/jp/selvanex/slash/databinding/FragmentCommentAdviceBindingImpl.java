/*
 * Binds a comment screen's views to a CommentViewModel: the constructor finds the views from the
 * inflated root, creates two click listeners and marks everything dirty, and executeBindings later
 * pushes the model's avatar URL and selection state into the avatar and send images. A 4-bit dirty
 * mask in mDirtyFlags, guarded by locking on this, records which inputs changed. setViewModel, the
 * observable callbacks and invalidateAll set bits, and executeBindings takes and clears them in
 * one locked step. Clicks come back through _internalCallbackOnClick, which forwards them to the
 * model by source id.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.R;

public class FragmentCommentAdviceBindingImpl extends FragmentCommentAdviceBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 4);
        sViewsWithIds.put(2131362384, 5);
        sViewsWithIds.put(R.id.llComment, 6);
        sViewsWithIds.put(R.id.layoutComment, 7);
        sViewsWithIds.put(2131362021, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallbackSend;
    private final android.view.View.OnClickListener mCallbackBack;

    public FragmentCommentAdviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, slots 0 to 8, which matches the highest slot index
        // read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCommentAdviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: the urlAvatar and isSelect observables,
        // registered as ids 0 and 1 in executeBindings. The casts assume the layout puts these
        // view types at these slots; if it does not, a ClassCastException is thrown here.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the layout-time tags on the bound views and the root, then setRootTag attaches
        // this binding to the root view.
        this.btnBack.setTag(null);
        this.ivCommentAvatar.setTag(null);
        this.ivCommentSend.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackSend = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
        mCallbackBack = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, because the 0x8 pass of executeBindings installs them.
        // By this point the all-ones initialiser of mDirtyFlags has already run, and it is
        // overwritten with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, but it covers every block because both 0xd and 0xe include
                // 0x8. With mask 0x8 the listeners, the avatar and the selected state are all
                // rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by another thread between rebinds.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model, the same id that setViewModel passes to
        // notifyPropertyChanged. A value of another type throws ClassCastException, and any other
        // id returns false so the caller knows the value was not taken.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.comment.CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.comment.CommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 makes both the avatar block and the selection block re-read from the new
            // model, since 0xd and 0xe both contain 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for urlAvatar, 1 for isSelect. A
        // true result tells the base binding that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrlAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrlAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelUrlAvatar, int fieldId) {
        // Only a whole-value change (BR._all) marks the avatar dirty; this is what
        // ObservableField.set reports. Any other property id is ignored.
        if (fieldId == co.jp.selvanex.slash.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelect(androidx.databinding.ObservableBoolean ViewModelIsSelect, int fieldId) {
        if (fieldId == co.jp.selvanex.slash.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the mask under one lock means a change that arrives while the views
        // are updating sets fresh bits and gets its own rebind, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetUrlAvatar = null;
        boolean viewModelIsSelectGet = false;
        co.jp.selvanex.slash.ui.main.comment.CommentViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsSelect = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrlAvatar = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers urlAvatar, the view model and the first pass. A change to isSelect
                // alone gives 0x2 & 0xd = 0, so the avatar is left untouched.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.urlAvatar
                        viewModelUrlAvatar = viewModel.getUrlAvatar();
                    }
                    // Registers even when the value is null, so listener id 0 moves from a
                    // previous model's observable to the current one, or is dropped when there is
                    // none.
                    updateRegistration(0, viewModelUrlAvatar);

                    // With no model or no observable, the URL stays null, and null is what
                    // loadImageCircle receives.
                    if (viewModelUrlAvatar != null) {
                        // read viewModel.urlAvatar.get()
                        viewModelGetUrlAvatar = viewModelUrlAvatar.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSelect
                        viewModelIsSelect = viewModel.isSelect();
                    }
                    // Listener id 1 tracks the current isSelect observable the same way. A missing
                    // model leaves the flag false.
                    updateRegistration(1, viewModelIsSelect);

                    if (viewModelIsSelect != null) {
                        // read viewModel.isSelect.get()
                        viewModelIsSelectGet = viewModelIsSelect.get();
                    }
                }
        }
        // Listeners are set only on the first pass, since mCallbackBack and mCallbackSend never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnBack.setOnClickListener(mCallbackBack);
            this.ivCommentSend.setOnClickListener(mCallbackSend);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivCommentAvatar, viewModelGetUrlAvatar);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.setSelected(this.ivCommentSend, viewModelIsSelectGet);
        }
    }

    /**
     * Copies mViewModel into a local once, so the null check and the call use the same reference
     * even if setViewModel runs meanwhile. With no model set, clicks do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // inputs viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.jp.selvanex.slash.ui.main.comment.CommentViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickPostComment();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.urlAvatar
        flag 1 (0x2L): viewModel.isSelect
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
