/*
 * Keeps the item_event views in step with an EventObj. Four ObservableField<String> values on the
 * model (description, URL, title, money) feed three TextViews and the thumbnail, and a click on
 * the root layout calls the model's clickItem. Each source of change sets a bit in mDirtyFlags and
 * then asks for a rebind: setViewModel for a new model, the onChange handlers for a single field,
 * and invalidateAll for everything. executeBindings later takes and clears those bits under the
 * object lock. It refreshes only the views whose bits are set and re-registers listeners on
 * whatever observables the current model returns.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.generated.callback.OnClickListener;
import co.jp.selvanex.slash.ui.main.menu.event.EventObj;

public class ItemEventBindingImpl extends ItemEventBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings has no included layouts or id-only views to collect, and the
     * bindings array holds just the five bound views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Attached to the root layout on a full refresh. It routes clicks to _internalCallbackOnClick
     * with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    public ItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array. Index 0 is the root ConstraintLayout, 1 the
        // thumbnail, 2 and 4 the two unnamed TextViews, and 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 gives the superclass four observable slots, matching the updateRegistration ids 0
        // to 3 used in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Binding tags used to locate each view are cleared once the view is held in a field.
        this.ivItemEventThumb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvItemEventTitle.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback0 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough. Bit 0x20 is part of every mask
                // executeBindings tests: 0x20 & 0x31, 0x32, 0x34, 0x38 and 0x20 are all non-zero,
                // so this one bit makes every view refresh.
                mDirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 1, so a caller setting variables generically can
        // tell this layout has no such variable.
        boolean variableSet = true;
        // 1: viewModel
        if (1 == variableId) {
            // A value that is not an EventObj makes the cast throw ClassCastException. Null is
            // accepted and clears the model.
            setViewModel((EventObj) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EventObj ViewModel) {
        // Stored before bit 0x10 is set, so the rebind it requests reads the new model. 0x10 is in
        // all four per-field masks, so every observable is re-read and re-registered from the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that variable id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 description,
        // 1 URL, 2 title, 3 money. Any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescriptionObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUrlObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMoneyObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelDescriptionObservable, int fieldId) {
        // Only field id 0 marks the field dirty; ObservableField uses it when set replaces the
        // value. Returning true lets the caller request a rebind, while false leaves the views as
        // they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrlObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelUrlObservable, int fieldId) {
        // Same rule as the description handler, for the URL bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleObservable, int fieldId) {
        // Same rule, for the title bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoneyObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelMoneyObservable, int fieldId) {
        // Same rule, for the money bit.
        if (fieldId == 0) {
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
            // Taking and clearing the bits in one locked step matters. A change that arrives while
            // the views update sets fresh bits for the next pass instead of being wiped by a later
            // clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescriptionObservableGet = null;
        java.lang.String viewModelUrlObservableGet = null;
        java.lang.String viewModelTitleObservableGet = null;
        java.lang.String viewModelMoneyObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescriptionObservable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrlObservable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleObservable = null;
        // Read once, so all four branches use the same model even if setViewModel runs during this
        // pass.
        co.jp.selvanex.slash.ui.main.menu.event.EventObj viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMoneyObservable = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines description (0x1), new model (0x10) and full refresh (0x20). A new
            // model gives 0x10 & 0x31 = 0x10, so the description is re-read, while a title-only
            // change (0x4) skips this block.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionObservable
                        viewModelDescriptionObservable = viewModel.getDescriptionObservable();
                    }
                    // Called even when the observable is null. This drops any listener left on the
                    // previous model's field, so later changes there no longer mark this binding
                    // dirty.
                    updateRegistration(0, viewModelDescriptionObservable);


                    // A null model or null field leaves the string null, which clears mboundView4
                    // below.
                    if (viewModelDescriptionObservable != null) {
                        // read viewModel.descriptionObservable.get()
                        viewModelDescriptionObservableGet = viewModelDescriptionObservable.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.urlObservable
                        viewModelUrlObservable = viewModel.getUrlObservable();
                    }
                    updateRegistration(1, viewModelUrlObservable);


                    if (viewModelUrlObservable != null) {
                        // read viewModel.urlObservable.get()
                        viewModelUrlObservableGet = viewModelUrlObservable.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleObservable
                        viewModelTitleObservable = viewModel.getTitleObservable();
                    }
                    updateRegistration(2, viewModelTitleObservable);


                    if (viewModelTitleObservable != null) {
                        // read viewModel.titleObservable.get()
                        viewModelTitleObservableGet = viewModelTitleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moneyObservable
                        viewModelMoneyObservable = viewModel.getMoneyObservable();
                    }
                    updateRegistration(3, viewModelMoneyObservable);


                    if (viewModelMoneyObservable != null) {
                        // read viewModel.moneyObservable.get()
                        viewModelMoneyObservableGet = viewModelMoneyObservable.get();
                    }
            }
        }
        // Uses the same mask as the URL read, so the image is reloaded only when the URL could
        // have changed. A null URL is passed on to the adapter as is.
        if ((dirtyFlags & 0x32L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.loadImageRoundedCorners1(this.ivItemEventThumb, viewModelUrlObservableGet);
        }
        // Only a full refresh sets this bit, and mCallback0 stays the same for the binding's
        // lifetime.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback0);
        }
        // Each text uses the mask of its own read above. A view is therefore never set from a
        // local that stayed null only because its read was skipped.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMoneyObservableGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDescriptionObservableGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemEventTitle, viewModelTitleObservableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        co.jp.selvanex.slash.ui.main.menu.event.EventObj viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read at click time, so clicks follow the current model. sourceId is not
        // checked because mCallback0 is the only callback in this class.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Runs only when a model is bound; a click with no model does nothing.
            viewModel.clickItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.descriptionObservable
        flag 1 (0x2L): viewModel.urlObservable
        flag 2 (0x4L): viewModel.titleObservable
        flag 3 (0x8L): viewModel.moneyObservable
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
