/*
 * Keeps the header text view tvUser showing the noteOfUser string of the current
 * ProfileItemHeaderViewModel. Three bits in mDirtyFlags record what changed: 0x1 the observed
 * field's value, 0x2 a new view model, 0x4 a full invalidation. Setters and the field listener
 * only set bits and request a rebind. executeBindings takes and clears the bits, re-registers on
 * the current field object and writes the text. With a single bound value, any of the three bits
 * leads to the same one read and one write.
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

import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileItemHeaderViewModel;

public class ItemUserProfileHeaderBindingImpl extends ItemUserProfileHeaderBinding {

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

    // General variables for the widget
    private long mDirtyFlags = -1L;

    public ItemUserProfileHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two views in layout position order: index 0 is the root layout and
        // index 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemUserProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields this binding can track, used below as slot 0.
        // bindings[1] becomes tvUser in the base class.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.tvUser.setTag(null);

        setRootTag(root);
        // Replaces the initial -1 with 0x4, so the first pass runs even before any view model is
        // set and leaves tvUser with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls within the 0x7 mask, so the next executeBindings re-reads the field and
            // rewrites the text.
            mDirtyFlags = 0x4L;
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
        // Only variable id 1, the view model, is accepted. Any other id returns false.
        if (1 == variableId) {
            setViewModel((ProfileItemHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileItemHeaderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass fetch the field object from the new model and move the
            // listener to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only slot this binding registers, so any other localFieldId
                // returns false and schedules no rebind.
                return onChangeViewModelNoteOfUser((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNoteOfUser(ObservableField<String> ViewModelNoteOfUser, int fieldId) {
        // Only fieldId 0, the whole-value notice an ObservableField sends when set, marks the text
        // dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that lands during this pass raises
        // new bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileItemHeaderViewModel viewModel = mViewModel;
        // field values
        java.lang.String viewModelNoteOfUser = null;
        // calculate need field value

        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel
            // read viewModel != null

            // observable fields
            ObservableField<String> ViewModelNoteOfUser = null;
            if (viewModel != null) {
                // read viewModel.noteOfUser
                ViewModelNoteOfUser = viewModel.getNoteOfUser();
            }
            // Moves the listener from the previous field object to this one, or only removes it
            // when the view model or its field is null. After setViewModel, updates from the old
            // model's field no longer reach this binding.
            updateRegistration(0, ViewModelNoteOfUser);
            // read viewModel.noteOfUser != null
            boolean ViewModelNoteOfUserAndroidDatabindingAnnotationsNullableViewModelNoteOfUserNull = (ViewModelNoteOfUser) != (null);
            if (ViewModelNoteOfUserAndroidDatabindingAnnotationsNullableViewModelNoteOfUserNull) {
                // read viewModel.noteOfUser.get()
                viewModelNoteOfUser = ViewModelNoteOfUser.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: setViewModel(null) raises 0x2. The field read is skipped and tvUser gets
            // null text.
            TextViewBindingAdapter.setText(this.tvUser, viewModelNoteOfUser);
        }
    }
}
