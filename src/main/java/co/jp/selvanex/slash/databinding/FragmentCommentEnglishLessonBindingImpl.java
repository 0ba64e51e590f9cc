/*
 * Binds a comment screen layout to a CommentViewModel. It sends clicks on the back and send views
 * to the view model, loads the avatar image and sets the send view's selected state. Each change
 * source ORs its own bit into mDirtyFlags and asks for a rebind: 0x1 for the urlAvatar observable,
 * 0x2 for isSelect, 0x4 for a new view model and 0x8 for a full invalidate. executeBindings then
 * takes and clears those bits and redoes only the work they cover. onFieldChange tells the two
 * observables apart by the slot that updateRegistration gave each, so slot 0 must stay urlAvatar
 * and slot 1 isSelect.
 */
package co.jp.selvanex.slash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.generated.callback.OnClickListener;

public class FragmentCommentEnglishLessonBindingImpl extends FragmentCommentEnglishLessonBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Indices 0 to 3 are not listed here: they
     * hold the root and the three views reset with setTag(null) in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 4);
        sViewsWithIds.put(R.id.recyclerComment, 5);
        sViewsWithIds.put(R.id.llComment, 6);
        sViewsWithIds.put(R.id.layoutComment, 7);
        sViewsWithIds.put(R.id.edtComment, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback83;
    /**
     * Created once, with source ids 1 and 2. Both route to _internalCallbackOnClick, which picks
     * the action by that id.
     */
    private final View.OnClickListener mCallback84;

    public FragmentCommentEnglishLessonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the length of the bindings array, covering indices 0 through 8, the highest
        // index used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentCommentEnglishLessonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding tracks. Each cast fixes an index to
        // a view type, so the layout must keep those views at those positions.
        super(bindingComponent, root, 2, (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.EditText) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        this.btnBack.setTag(null);
        this.ivCommentAvatar.setTag(null);
        this.ivCommentSend.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new OnClickListener(this, 1);
        mCallback84 = new OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8. That bit passes every mask
        // in executeBindings, so the first pass reads both observables and attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because 0x8 alone already passes the 0xd and 0xe
            // masks and redoes all the work.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the viewModel variable, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id changes nothing and returns false; a value of
        // another type throws ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.comment.CommentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.comment.CommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 passes both 0xd and 0xe, so the next pass re-reads both observables from the new
            // view model. Since 0x4 & 0x8 is 0, the click listeners are not set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Unknown slots
        // report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUrlAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUrlAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelUrlAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSelect(androidx.databinding.ObservableBoolean ViewModelIsSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUrlAvatarGet = null;
        co.jp.selvanex.slash.ui.main.comment.CommentViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsSelect = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrlAvatar = null;
        boolean viewModelIsSelectGet = false;

        // 0xd is urlAvatar, view model or invalidate; 0xe is isSelect, view model or invalidate.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.urlAvatar
                    viewModelUrlAvatar = viewModel.getUrlAvatar();
                }
                // Points slot 0 at the current observable, which is null when there is no view
                // model. Later changes to it arrive in onFieldChange as slot 0.
                updateRegistration(0, viewModelUrlAvatar);


                // With no view model or no observable, loadImageCircle receives null.
                if (viewModelUrlAvatar != null) {
                    // read viewModel.urlAvatar.get()
                    viewModelUrlAvatarGet = viewModelUrlAvatar.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSelect
                    viewModelIsSelect = viewModel.isSelect();
                }
                updateRegistration(1, viewModelIsSelect);


                if (viewModelIsSelect != null) {
                    // read viewModel.isSelect.get()
                    viewModelIsSelectGet = viewModelIsSelect.get();
                }
            }
        }
        // Listeners do not depend on the view model, so only a full invalidate attaches them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnBack.setOnClickListener(mCallback83);
            this.ivCommentSend.setOnClickListener(mCallback84);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: after a change to urlAvatar only 0x1 is set. 0x1 & 0xd is nonzero, so the
            // image reloads; 0x1 & 0xe is 0, so the send view's selected state is left alone.
            co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivCommentAvatar, viewModelUrlAvatarGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.setSelected(this.ivCommentSend, viewModelIsSelectGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.jp.selvanex.slash.ui.main.comment.CommentViewModel viewModel = mViewModel;



        // The view model is read once into a local. If it is null the click does nothing. Id 1
        // comes from the back view, id 2 from the send view.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickBack();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickPostComment();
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
