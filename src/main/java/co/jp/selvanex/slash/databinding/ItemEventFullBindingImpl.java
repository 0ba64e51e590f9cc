/*
 * Keeps the item_event_full views in step with an EventObj. Its description, URL, title and money
 * ObservableField<String> values fill three TextViews and the thumbnail, and a click on the root
 * layout calls clickItem on the model. Changes only set bits in mDirtyFlags and request a rebind:
 * a new model sets 0x10, one changed field sets its own low bit, and invalidateAll sets 0x20.
 * executeBindings then swaps the bits out under the lock and updates just the views those bits
 * cover, re-registering listeners on the current model's observables as it reads them.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.generated.callback.OnClickListener;
import co.jp.selvanex.slash.ui.main.menu.event.EventObj;

public class ItemEventFullBindingImpl extends ItemEventFullBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings collects only the five bound views and no included layouts.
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
     * Built once in the constructor. It carries source id 1 back into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    public ItemEventFullBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 5 entries: 0 root ConstraintLayout, 1 thumbnail, 2 and 4 unnamed
        // TextViews, 3 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemEventFullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one for each updateRegistration id from 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags once each view is captured in a field.
        this.ivItemEventThumb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvItemEventTitle.setTag(null);
        // Lets this binding be found later from its root view.
        setRootTag(root);
        // listeners
        mCallback0 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask executeBindings checks (0x3f, 0x31, 0x32, 0x34, 0x38,
                // 0x20), so setting only this bit refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A false result tells a generic caller that variable ids other than 1 are not part of
        // this layout.
        boolean variableSet = true;
        // 1: viewModel
        if (1 == variableId) {
            // Throws ClassCastException for a value that is not an EventObj. Null clears the
            // model.
            setViewModel((EventObj) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EventObj ViewModel) {
        // The model is assigned before 0x10 is set, so the requested rebind reads it. Each field
        // mask includes 0x10, so all four observables are fetched again from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Reports a change of variable id 1 to observers of this binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one observable registered in executeBindings: 0 description, 1 URL, 2
        // title, 3 money. Other slots return false.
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
        // Field id 0 is what ObservableField reports when set replaces the value. Only then is the
        // bit set, and true lets the caller request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrlObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelUrlObservable, int fieldId) {
        // Same rule as above, for the URL bit.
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
            // Swapping the bits out under the lock means a change during this pass is kept for the
            // next pass rather than lost.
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
        androidx.databinding.ObservableField<java.lang.String> viewModelMoneyObservable = null;
        // A single read keeps every branch on the same model even if setViewModel runs
        // concurrently.
        co.jp.selvanex.slash.ui.main.menu.event.EventObj viewModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a description change alone gives 0x1 & 0x31 = 0x1, so this block runs,
            // while 0x2 & 0x31 = 0, so a URL-only change does not.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionObservable
                        viewModelDescriptionObservable = viewModel.getDescriptionObservable();
                    }
                    // Runs even with a null observable, which removes the listener from the old
                    // model's field.
                    updateRegistration(0, viewModelDescriptionObservable);


                    if (viewModelDescriptionObservable != null) {
                        // read viewModel.descriptionObservable.get()
                        viewModelDescriptionObservableGet = viewModelDescriptionObservable.get();
                    }
            }
            // A URL change (0x2), a new model (0x10) or a full refresh (0x20) re-reads the URL.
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
        // The image is reloaded only under the URL mask. A null URL still goes to the adapter.
        if ((dirtyFlags & 0x32L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.loadImageRoundedCorners1(this.ivItemEventThumb, viewModelUrlObservableGet);
        }
        // The listener never changes, so it is set only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback0);
        }
        // Every view update reuses the mask of the matching read. A skipped read therefore never
        // pushes its null local into a view.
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



        // The model is looked up at click time. sourceId is ignored because mCallback0 is the only
        // callback here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Reached only when a model is bound; with no model the click is dropped.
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
