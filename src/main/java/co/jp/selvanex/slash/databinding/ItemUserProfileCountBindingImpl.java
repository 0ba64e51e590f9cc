/*
 * Keeps the two text views of a profile count row in step with a ProfileItemUserCountViewModel
 * that supplies two observable strings. Setting the view model, a change in either observed field,
 * or a full invalidation each ORs a bit into mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits, re-reads only the affected fields, moves its change listeners
 * to the current field objects and writes the text. The bits are 0x1 for a change in the following
 * field, 0x2 for the followers field, 0x4 for a new view model and 0x8 for everything.
 */
package co.jp.selvanex.slash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileItemUserCountViewModel;

public class ItemUserProfileCountBindingImpl extends ItemUserProfileCountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView textNoteFollowers;
    @NonNull
    private final TextView textNoteFollowing;

    // General variables for the widget
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and returns three views in layout position order: 0 is
     * the root, 1 the followers text and 2 the following text. The private constructor unpacks
     * them in that order.
     */
    public ItemUserProfileCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemUserProfileCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observable fields this binding may listen to. It
        // matches the local slots 0 and 1 used in onFieldChange and executeBindings.
        super(bindingComponent, root, 2);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        textNoteFollowers = (TextView) bindings[1];
        textNoteFollowers.setTag(null);
        textNoteFollowing = (TextView) bindings[2];
        textNoteFollowing.setTag(null);

        // Stores this binding on the root view, so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Forces a complete first pass: invalidateAll replaces the initial -1 with 0x8. The first
        // executeBindings then reads both fields even with no view model, leaving both texts null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough, because every mask tested in executeBindings (0xd, 0xe and 0xf)
            // includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one raised by an observed field change that
            // has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the view model. Any other id is rejected with false, so the caller can
        // tell that the variable does not belong to this layout.
        if (1 == variableId) {
            setViewModel((ProfileItemUserCountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileItemUserCountViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in both masks, so a new view model re-reads both fields and re-registers
            // listeners on the new model's field objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: slot 0 holds the following
        // field and slot 1 the followers field. The cast in each case must match what was
        // registered in that slot.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNoteFollowing((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelNoteFollowers((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNoteFollowing(ObservableField<String> ViewModelNoteFollowing, int fieldId) {
        // fieldId 0 is the whole-value notice an ObservableField sends when it is set. Any other
        // id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNoteFollowers(ObservableField<String> ViewModelNoteFollowers, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while this method
        // runs sets fresh bits and is bound on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileItemUserCountViewModel viewModel = mViewModel;
        // field values
        java.lang.String viewModelNoteFollowing = null;
        java.lang.String viewModelNoteFollowers = null;
        // calculate need field value

        if ((dirtyFlags & 0xfL) != 0) {
            // read viewModel
            // read viewModel != null

            // observable fields
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> ViewModelNoteFollowing = null;
                if (viewModel != null) {
                    // read viewModel.noteFollowing
                    ViewModelNoteFollowing = viewModel.getNoteFollowing();
                }
                // Drops the listener on the field registered before in slot 0 and listens to this
                // one. When the view model or its field is null, it only drops the old listener,
                // so a detached field stops marking this binding dirty.
                updateRegistration(0, ViewModelNoteFollowing);
                // read viewModel.noteFollowing != null
                boolean ViewModelNoteFollowingAndroidDatabindingAnnotationsNullableViewModelNoteFollowingNull = (ViewModelNoteFollowing) != (null);
                if (ViewModelNoteFollowingAndroidDatabindingAnnotationsNullableViewModelNoteFollowingNull) {
                    // read viewModel.noteFollowing.get()
                    viewModelNoteFollowing = ViewModelNoteFollowing.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> ViewModelNoteFollowers = null;
                if (viewModel != null) {
                    // read viewModel.noteFollowers
                    ViewModelNoteFollowers = viewModel.getNoteFollowers();
                }
                updateRegistration(1, ViewModelNoteFollowers);
                // read viewModel.noteFollowers != null
                boolean ViewModelNoteFollowersAndroidDatabindingAnnotationsNullableViewModelNoteFollowersNull = (ViewModelNoteFollowers) != (null);
                if (ViewModelNoteFollowersAndroidDatabindingAnnotationsNullableViewModelNoteFollowersNull) {
                    // read viewModel.noteFollowers.get()
                    viewModelNoteFollowers = ViewModelNoteFollowers.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: when only the followers field changes, the flags are 0x2. 0x2 & 0xe is
            // non-zero but 0x2 & 0xd is zero, so only the followers text is rewritten. With a null
            // view model, both texts get null.
            TextViewBindingAdapter.setText(this.textNoteFollowers, viewModelNoteFollowers);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.textNoteFollowing, viewModelNoteFollowing);
        }
    }
}
