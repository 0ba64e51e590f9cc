/*
 * Connects the mandala-creation screen's layout to a CreateMandalaViewModel. It keeps the
 * visibility of the tutorial panels and the tutorial-done text in step with three observable
 * fields, and it routes eight click listeners through _internalCallbackOnClick to view-model
 * methods. The only state shared between methods is mDirtyFlags. setViewModel, invalidateAll and
 * the onChange handlers set bits in it under the object lock, and executeBindings takes and clears
 * those bits, then re-reads and re-applies only the values whose bits were set. The constructor
 * calls invalidateAll last, so the first pass sets every listener and value once all views and
 * callbacks exist.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.R;

/**
 * Implementing the Listener interface lets every OnClickListener built in the constructor call
 * back into _internalCallbackOnClick with its own numeric source id.
 */
public class FragmentMandalaCreateBindingImpl extends FragmentMandalaCreateBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 11 to 14 of the bindings
        // array. Slots 0 to 10 hold the views that carry expressions or listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 11);
        sViewsWithIds.put(R.id.btnBack, 12);
        sViewsWithIds.put(R.id.llMandalaAction, 13);
        sViewsWithIds.put(R.id.dividerTutorialDone, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView5, mboundView6 and mboundView7 follow isShowTutorial, and mboundView8 follows
     * isShowTutorialDone. Each of these four panels also gets a click listener that ends in
     * clickTutorialMask.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    /**
     * This TextView has no id. It gets source id 8, so a click on it calls clickTutorialDone.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * The number in each callback name differs from its source id. For example, mCallback24
     * carries id 1 and mCallback31 carries id 8, as assigned in the constructor.
     */
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback31;

    /**
     * mapBindings walks root and fills a 15-slot array (indices 0 to 14), which the private
     * constructor then reads by index.
     */
    public FragmentMandalaCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMandalaCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can watch, and matches
        // updateRegistration slots 0, 1 and 2. The casts must follow the superclass parameter
        // order, so bindings[11] is actionBar and bindings[1] is layoutMandala.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[14]
            , (co.jp.selvanex.slash.widget.FrameTutorialMandalaLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that located these views during mapBindings.
        this.btnMandalaChildCreateNote.setTag(null);
        this.btnMandalaChildPreviewNote.setTag(null);
        this.btnMandalaChildViewItem.setTag(null);
        this.layoutMandala.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvTutorialDone.setTag(null);
        // Ties this binding to its root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback27 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 4);
        // The ids 1 to 8 are the case labels in _internalCallbackOnClick. Listeners must be
        // created before invalidateAll, because the first executeBindings pass hands them to the
        // views.
        mCallback25 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
        mCallback29 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 6);
        mCallback30 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 7);
        mCallback28 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 5);
        mCallback26 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 3);
        mCallback24 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
        mCallback31 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 8);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set here, yet every mask in executeBindings (0x1f, 0x19, 0x1a,
                // 0x1c) includes it. A full invalidation therefore re-reads all three observables
                // and also sets the listeners, which no other bit does.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings instead of running it immediately, so several
        // changes in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is waiting, for example right after setViewModel and
            // before the scheduled pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the viewModel. Any other id returns false so the caller knows this
        // layout has no such variable, and a value of the wrong type fails at the cast.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of masks 0x19, 0x1a and 0x1c. A new or null view model therefore
            // re-reads and re-registers all three observables. With null, both visibilities fall
            // back to GONE and the text to null.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its viewModel property (id 1) changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is isShowTutorialDone, 1 is
        // msgTutorialDone and 2 is isShowTutorial. Returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowTutorialDone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMsgTutorialDone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowTutorial((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTutorialDone(androidx.databinding.ObservableBoolean ViewModelIsShowTutorialDone, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Toggling isShowTutorialDone sets
        // 0x1, which only mask 0x19 contains, so the next pass updates only mboundView8's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMsgTutorialDone(androidx.databinding.ObservableField<java.lang.String> ViewModelMsgTutorialDone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTutorial(androidx.databinding.ObservableBoolean ViewModelIsShowTutorial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change arriving during the pass
            // then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMsgTutorialDone = null;
        int viewModelIsShowTutorialDoneViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowTutorialDoneGet = false;
        co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMsgTutorialDone1 = null;
        androidx.databinding.ObservableBoolean viewModelIsShowTutorialDone = null;
        int viewModelIsShowTutorialViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsShowTutorial = null;
        boolean viewModelIsShowTutorialGet = false;

        // 0x1f covers bits 0 to 4, which are all the inputs: the three observables, the view model
        // and full invalidation.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is isShowTutorialDone (0x1), the view model (0x8) and invalidateAll (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowTutorialDone
                        viewModelIsShowTutorialDone = viewModel.isShowTutorialDone();
                    }
                    // Moves the change listener in slot 0 to the current observable, or drops it
                    // when the value is null. A replaced view model's old field then no longer
                    // triggers onFieldChange.
                    updateRegistration(0, viewModelIsShowTutorialDone);


                    if (viewModelIsShowTutorialDone != null) {
                        // read viewModel.isShowTutorialDone.get()
                        viewModelIsShowTutorialDoneGet = viewModelIsShowTutorialDone.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsShowTutorialDoneGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.isShowTutorialDone.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowTutorialDoneViewVISIBLEViewGONE = ((viewModelIsShowTutorialDoneGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is msgTutorialDone (0x2), the view model (0x8) and invalidateAll (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.msgTutorialDone
                        viewModelMsgTutorialDone1 = viewModel.getMsgTutorialDone();
                    }
                    // Slot 1 must match case 1 in onFieldChange, or text changes would be routed
                    // to the wrong handler.
                    updateRegistration(1, viewModelMsgTutorialDone1);


                    if (viewModelMsgTutorialDone1 != null) {
                        // read viewModel.msgTutorialDone.get()
                        viewModelMsgTutorialDone = viewModelMsgTutorialDone1.get();
                    }
            }
            // 0x1c is isShowTutorial (0x4), the view model (0x8) and invalidateAll (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowTutorial
                        viewModelIsShowTutorial = viewModel.isShowTutorial();
                    }
                    updateRegistration(2, viewModelIsShowTutorial);


                    if (viewModelIsShowTutorial != null) {
                        // read viewModel.isShowTutorial.get()
                        viewModelIsShowTutorialGet = viewModelIsShowTutorial.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsShowTutorialGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.isShowTutorial.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowTutorialViewVISIBLEViewGONE = ((viewModelIsShowTutorialGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners depend on nothing in the view model, because the handlers read mViewModel at
        // click time. They are set only when 0x10 is present, which only invalidateAll sets.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnMandalaChildCreateNote.setOnClickListener(mCallback25);
            this.btnMandalaChildPreviewNote.setOnClickListener(mCallback26);
            this.btnMandalaChildViewItem.setOnClickListener(mCallback24);
            this.mboundView10.setOnClickListener(mCallback31);
            this.mboundView5.setOnClickListener(mCallback27);
            this.mboundView6.setOnClickListener(mCallback28);
            this.mboundView7.setOnClickListener(mCallback29);
            this.mboundView8.setOnClickListener(mCallback30);
        }
        // For example, when isShowTutorial is true the three panels become VISIBLE. When it is
        // false, or no view model is set, they become GONE.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView5.setVisibility(viewModelIsShowTutorialViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelIsShowTutorialViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelIsShowTutorialViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView8.setVisibility(viewModelIsShowTutorialDoneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter leaves the view untouched when the new text equals what it already
            // shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTutorialDone, viewModelMsgTutorialDone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener received in the constructor, and the clicked
        // view is not used. Ids 4 to 7 (mboundView5 to mboundView8) all call clickTutorialMask. Id
        // 1 (btnMandalaChildViewItem) calls clickPreMandalaInfo, 2 calls clickCreateNote, 3 calls
        // clickPreNote and 8 calls clickTutorialDone.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaViewModel viewModel = mViewModel;



                // mViewModel is read when the click happens, so a click after setViewModel reaches
                // the new view model. With no view model set, the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickTutorialMask();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickCreateNote();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickTutorialMask();
                }
                break;
            }
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickTutorialMask();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickTutorialMask();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickPreNote();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickPreMandalaInfo();
                }
                break;
            }
            case 8: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickTutorialDone();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowTutorialDone
        flag 1 (0x2L): viewModel.msgTutorialDone
        flag 2 (0x4L): viewModel.isShowTutorial
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isShowTutorial.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isShowTutorial.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isShowTutorialDone.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isShowTutorialDone.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
