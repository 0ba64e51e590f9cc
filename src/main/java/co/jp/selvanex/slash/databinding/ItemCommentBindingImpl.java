/*
 * Binds one list row's views to a CommentItemViewModel: four string observables feed the avatar
 * URL, the name, the comment text and the date-time, and the avatar, name and date-time views
 * forward clicks to the view model. Changes set bits in mDirtyFlags (0x1 url, 0x2 name, 0x4
 * comment, 0x8 dateTime, 0x10 new view model, 0x20 full invalidation). requestRebind schedules
 * executeBindings, which takes and clears the bits, re-reads and re-registers the observables
 * whose bits are set and writes their values into the views.
 */
package co.jp.selvanex.slash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.jp.selvanex.slash.BR;
import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.adapter.Adapter;
import co.jp.selvanex.slash.generated.callback.OnClickListener;
import co.jp.selvanex.slash.ui.main.comment.CommentItemViewModel;

public class ItemCommentBindingImpl extends ItemCommentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 hold views found by id; slots 0 to 4 are the root and the four bound
        // views.
        sViewsWithIds.put(R.id.llComment, 5);
        sViewsWithIds.put(R.id.barrier, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final View.OnClickListener mCallback49;
    /**
     * The callbacks carry source ids 1 (avatar), 2 (name) and 3 (date-time), matched in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback47;
    @Nullable
    private final View.OnClickListener mCallback48;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, the bound views at 1 to 4, and the two id-only views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots; localFieldId 0 url, 1 name, 2 comment, 3 dateTime.
        super(bindingComponent, root, 4
            , (Barrier) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[5]
            );
        // Removes the markers mapBindings used to find these views.
        this.ivItemComment.setTag(null);
        this.ivItemCommentAvatar.setTag(null);
        this.ivItemCommentDateTime.setTag(null);
        this.ivItemCommentName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so bind on the same view can return it.
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 3);
        mCallback47 = new OnClickListener(this, 1);
        mCallback48 = new OnClickListener(this, 2);
        // Replaces the -1 start value with 0x20, so the first pass reads everything and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 matches every mask used in executeBindings, so no other bit has to be kept.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, for example before the first pass has cleared the
        // constructor's 0x20.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 1 returns false; a value that is not a CommentItemViewModel fails the
        // cast.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((CommentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommentItemViewModel ViewModel) {
        // Bit 0x10 lies in all four field masks, so the next pass re-reads url, name, comment and
        // dateTime from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Lets observers of this binding see that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true from a handler tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrlObservable((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNameObservable((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCommentObservable((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelDateTimeObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrlObservable(ObservableField<String> ViewModelUrlObservable, int fieldId) {
        // Only the BR._all id reported by ObservableField.set marks the url bit; any other id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameObservable(ObservableField<String> ViewModelNameObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentObservable(ObservableField<String> ViewModelCommentObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTimeObservable(ObservableField<String> ViewModelDateTimeObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step keeps a change made during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUrlObservableGet = null;
        String viewModelNameObservableGet = null;
        CommentItemViewModel viewModel = mViewModel;
        String viewModelCommentObservableGet = null;
        String viewModelDateTimeObservableGet = null;
        ObservableField<String> viewModelUrlObservable = null;
        ObservableField<String> viewModelNameObservable = null;
        ObservableField<String> viewModelCommentObservable = null;
        ObservableField<String> viewModelDateTimeObservable = null;

        // Example: a name change alone sets 0x2, which matches only 0x32, so only the name
        // observable is re-read and only the name view is updated.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.urlObservable
                    viewModelUrlObservable = viewModel.getUrlObservable();
                }
                // Moves the slot 0 registration to the current url observable; a null view model
                // leaves the slot empty.
                updateRegistration(0, viewModelUrlObservable);


                // A missing observable leaves the value null, and null is still passed on to the
                // avatar view.
                if (viewModelUrlObservable != null) {
                    // read viewModel.urlObservable.get()
                    viewModelUrlObservableGet = viewModelUrlObservable.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nameObservable
                    viewModelNameObservable = viewModel.getNameObservable();
                }
                updateRegistration(1, viewModelNameObservable);


                if (viewModelNameObservable != null) {
                    // read viewModel.nameObservable.get()
                    viewModelNameObservableGet = viewModelNameObservable.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.commentObservable
                    viewModelCommentObservable = viewModel.getCommentObservable();
                }
                updateRegistration(2, viewModelCommentObservable);


                if (viewModelCommentObservable != null) {
                    // read viewModel.commentObservable.get()
                    viewModelCommentObservableGet = viewModelCommentObservable.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dateTimeObservable
                    viewModelDateTimeObservable = viewModel.getDateTimeObservable();
                }
                updateRegistration(3, viewModelDateTimeObservable);


                if (viewModelDateTimeObservable != null) {
                    // read viewModel.dateTimeObservable.get()
                    viewModelDateTimeObservableGet = viewModelDateTimeObservable.get();
                }
            }
        }
        // The comment text updates on bit 0x4 or either reset bit.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.ivItemComment, viewModelCommentObservableGet);
        }
        // The callbacks are final, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivItemCommentAvatar.setOnClickListener(mCallback47);
            this.ivItemCommentDateTime.setOnClickListener(mCallback49);
            this.ivItemCommentName.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The avatar is loaded through Adapter.loadImageCircle with the url string, which may
            // be null.
            Adapter.loadImageCircle(this.ivItemCommentAvatar, viewModelUrlObservableGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Unlike the advice row, the date-time string is set as plain text without further
            // formatting.
            TextViewBindingAdapter.setText(this.ivItemCommentDateTime, viewModelDateTimeObservableGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.ivItemCommentName, viewModelNameObservableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // All three source ids run the same clickItem call.
        switch (sourceId) {
            case 1:
            case 2:
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CommentItemViewModel viewModel = mViewModel;



                // A null view model turns the click into a no-op.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickItem();
                }
                break;
            }
        }
    }
}
