/*
 * Binds one list row's views to a CommentItemAdviceViewModel: four string observables supply an
 * avatar URL, a name, a question text and a time, and three views forward clicks to the view
 * model. Each change sets a bit in mDirtyFlags and requestRebind schedules a pass. executeBindings
 * then takes and clears the bits, re-reads only the observables whose bits are set, re-registers
 * on them and pushes the values into the views. Bits 0x1, 0x2, 0x4 and 0x8 are confusion, time,
 * url and name, 0x10 is a new view model and 0x20 is a full invalidation; either of the last two
 * makes every observable be re-read.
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
import co.jp.selvanex.slash.ui.main.comment.CommentItemAdviceViewModel;

public class ItemCommentAdviceBindingImpl extends ItemCommentAdviceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id, not by binding tag; 5 and 6 are their slots in the array
        // mapBindings returns, after slot 0 for the root and slots 1 to 4 for the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llItemEnglish, 5);
        sViewsWithIds.put(R.id.barrier1, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final View.OnClickListener mCallback43;
    /**
     * Each callback carries a source id (1, 2 or 3) that _internalCallbackOnClick switches on, and
     * all three ids lead to the same action.
     */
    @Nullable
    private final View.OnClickListener mCallback44;
    @Nullable
    private final View.OnClickListener mCallback42;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemCommentAdviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: index 0 is the root ConstraintLayout, 1 to 4 the bound views, and
        // 5 and 6 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCommentAdviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, one per view model field, matching localFieldId 0
        // to 3 in onFieldChange and the first argument of updateRegistration.
        super(bindingComponent, root, 4
            , (Barrier) bindings[6]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the markers that mapBindings used to locate these views.
        this.ivItemEnglish.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemEnglishName.setTag(null);
        this.tvItemEnglishQuestion.setTag(null);
        this.tvItemEnglishTime.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 2);
        mCallback44 = new OnClickListener(this, 3);
        mCallback42 = new OnClickListener(this, 1);
        // Sets the 0x20 bit so the first pass reads every observable and attaches the click
        // listeners; the -1 start value is replaced here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x20 alone falls inside every mask in
                // executeBindings and so covers the other bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x20 left by the constructor until the
        // first pass runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is handled; any other id returns false and changes nothing, and a
        // value of another type fails the cast.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((CommentItemAdviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommentItemAdviceViewModel ViewModel) {
        // The field is assigned before the bit is set, so the pass started by requestRebind sees
        // the new model; bit 0x10 makes all four observables be re-read from it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 1 has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 confusion, 1 time, 2 url, 3
        // name. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfusionObservable((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTimeObservable((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelUrlObservable((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelNameObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfusionObservable(ObservableField<String> ViewModelConfusionObservable, int fieldId) {
        // ObservableField.set reports BR._all, and only that id marks the field dirty; any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeObservable(ObservableField<String> ViewModelTimeObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrlObservable(ObservableField<String> ViewModelUrlObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameObservable(ObservableField<String> ViewModelNameObservable, int fieldId) {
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
            // Reading and clearing the bits under the lock means a change that arrives while the
            // views are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUrlObservableGet = null;
        String viewModelTimeObservableGet = null;
        CommentItemAdviceViewModel viewModel = mViewModel;
        String viewModelConfusionObservableGet = null;
        String viewModelNameObservableGet = null;
        ObservableField<String> viewModelConfusionObservable = null;
        ObservableField<String> viewModelTimeObservable = null;
        ObservableField<String> viewModelUrlObservable = null;
        ObservableField<String> viewModelNameObservable = null;

        // 0x3f covers all six bits. Example: after setViewModel only 0x10 is set, and 0x10 shares
        // a bit with each of 0x31, 0x32, 0x34 and 0x38, so every observable is re-read, while the
        // listener block under 0x20 is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confusionObservable
                    viewModelConfusionObservable = viewModel.getConfusionObservable();
                }
                // Registers on the current observable in slot 0 so its changes reach
                // onFieldChange; when the view model is null the slot gets null and any earlier
                // registration is dropped.
                updateRegistration(0, viewModelConfusionObservable);


                // With a null view model or observable the value stays null, and that null is
                // still written to the view below.
                if (viewModelConfusionObservable != null) {
                    // read viewModel.confusionObservable.get()
                    viewModelConfusionObservableGet = viewModelConfusionObservable.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeObservable
                    viewModelTimeObservable = viewModel.getTimeObservable();
                }
                updateRegistration(1, viewModelTimeObservable);


                if (viewModelTimeObservable != null) {
                    // read viewModel.timeObservable.get()
                    viewModelTimeObservableGet = viewModelTimeObservable.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.urlObservable
                    viewModelUrlObservable = viewModel.getUrlObservable();
                }
                updateRegistration(2, viewModelUrlObservable);


                if (viewModelUrlObservable != null) {
                    // read viewModel.urlObservable.get()
                    viewModelUrlObservableGet = viewModelUrlObservable.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nameObservable
                    viewModelNameObservable = viewModel.getNameObservable();
                }
                updateRegistration(3, viewModelNameObservable);


                if (viewModelNameObservable != null) {
                    // read viewModel.nameObservable.get()
                    viewModelNameObservableGet = viewModelNameObservable.get();
                }
            }
        }
        // Listeners are attached only on a full invalidation, because the callback objects are
        // final and never change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivItemEnglish.setOnClickListener(mCallback42);
            this.tvItemEnglishName.setOnClickListener(mCallback43);
            this.tvItemEnglishTime.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Runs when the url bit 0x4 or either reset bit (0x10, 0x20) is set.
            Adapter.loadImageCircle(this.ivItemEnglish, viewModelUrlObservableGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.tvItemEnglishName, viewModelNameObservableGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.tvItemEnglishQuestion, viewModelConfusionObservableGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The time string goes through Adapter.textDateTime rather than being set as plain
            // text.
            Adapter.textDateTime(this.tvItemEnglishTime, viewModelTimeObservableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Image, name and time clicks (ids 1, 2, 3) all call clickItem; the clicked view is not
        // passed on.
        switch (sourceId) {
            case 1:
            case 2:
            case 3: {
                // localize variables for thread safety
                // viewModel
                CommentItemAdviceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With a null view model the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickItem();
                }
                break;
            }
        }
    }
}
