/*
 * Keeps the views of the mandala screen in step with a MandalaChartViewModel: six
 * ObservableBoolean values switch panels between VISIBLE and GONE, one ObservableField<String>
 * path drives the background image, and eight click listeners forward taps to view-model methods.
 * setViewModel and the onChange methods only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates just the
 * views whose bits are set. Each observable has a slot from 0 to 6, which links the
 * updateRegistration call in executeBindings to the matching case in onFieldChange. Click
 * listeners carry ids 1 to 8, and _internalCallbackOnClick maps each id back to a view-model call,
 * reading the current model at click time.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;

/**
 * Implements the callback Listener so the OnClickListener objects built in the constructor can
 * route every click back into _internalCallbackOnClick, tagged with their source id.
 */
public class FragmentMandalaBindingImpl extends FragmentMandalaBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are reached by id rather than by a binding expression; each entry pairs a layout
     * id with its slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These nineteen entries fill slots 15 to 33 of the 34-slot array. For example,
        // layoutShcCenter lands in slot 19, which the private constructor passes to the base class
        // after layoutShc8's slot 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutShc1, 15);
        sViewsWithIds.put(R.id.layoutShc2, 16);
        sViewsWithIds.put(R.id.layoutShc3, 17);
        sViewsWithIds.put(R.id.layoutShc4, 18);
        sViewsWithIds.put(R.id.layoutShcCenter, 19);
        sViewsWithIds.put(R.id.layoutShc5, 20);
        sViewsWithIds.put(R.id.layoutShc6, 21);
        sViewsWithIds.put(R.id.layoutShc7, 22);
        sViewsWithIds.put(R.id.layoutShc8, 23);
        // actionBar and btnBack (slots 24 and 25) are the first two views handed to the base class
        // constructor.
        sViewsWithIds.put(R.id.actionBar, 24);
        sViewsWithIds.put(R.id.btnBack, 25);
        sViewsWithIds.put(R.id.layoutDetail, 26);
        sViewsWithIds.put(R.id.tvMySchedulerSlogan, 27);
        sViewsWithIds.put(R.id.tvTutorialF1Start, 28);
        sViewsWithIds.put(R.id.tvTutorialF1StartContent, 29);
        sViewsWithIds.put(R.id.dividerTutorialF1Start, 30);
        sViewsWithIds.put(R.id.tvTutorialLast, 31);
        sViewsWithIds.put(R.id.tvTutorialLastContent, 32);
        sViewsWithIds.put(R.id.dividerTutorialLast, 33);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * mboundView11's visibility follows isShowNextTutorial (flag 1). The mboundView fields hold
     * the views at slots 4 and 6 to 14 that the base class does not expose, so executeBindings can
     * reach them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    /**
     * mboundView12 calls clickStartNextTutorial when tapped (listener id 7).
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * mboundView13's visibility follows isShowMsgDoneTutorialMandalaChart (flag 0).
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    /**
     * mboundView14 calls clickStartNewTutorial when tapped (listener id 8).
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * mboundView4 shares isShowTutorial visibility with clMandalaTutorial and calls clickMask when
     * tapped (listener id 2).
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * mboundView6's visibility follows isShowDialogStart (flag 4).
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    /**
     * mboundView7 calls clickStartTutorial when tapped (listener id 4).
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * mboundView8 gets both its visibility from isShowMsg8Element (flag 5) and a click that calls
     * clickStartElement (listener id 5).
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    /**
     * mboundView9's visibility follows isShowMsgStartElement (flag 2).
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * The callback field numbers do not line up with the source ids they carry; the constructor's
     * listener block gives the pairing, e.g. mCallback21 carries id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    /**
     * mapBindings walks the view tree under root and fills a 34-element array (indices 0 to 33),
     * using sViewsWithIds for id-only views. The private constructor then takes each view out by
     * its slot.
     */
    public FragmentMandalaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 given to super is the number of observable slots this binding may register, matching
     * slots 0 to 6 used by updateRegistration and onFieldChange. Each cast assumes the layout puts
     * that widget type at that slot; any other type fails here with a ClassCastException.
     */
    private FragmentMandalaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[33]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (co.jp.selvanex.slash.widget.FrameTutorialMandalaLayout) bindings[26]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            );
        // Clears the tag each bound view carried in the layout, now that mapBindings has used it
        // to place the view in its slot.
        this.clMandala.setTag(null);
        this.clMandalaTutorial.setTag(null);
        this.constraintLayout.setTag(null);
        this.imgSchedulerSetting.setTag(null);
        this.ivBackGroundMandala.setTag(null);
        // Views at slots 4 and 6 to 14 are kept in this class's own fields because executeBindings
        // needs them for visibility and click listeners.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback20 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 7);
        // Each listener stores this binding and a source id, and on click calls
        // _internalCallbackOnClick with that id. The listeners are only created here;
        // executeBindings attaches them when flag 8 (0x100) is set.
        mCallback21 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 3);
        mCallback22 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 8);
        mCallback23 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 4);
        mCallback24 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
        mCallback25 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 5);
        mCallback26 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
        mCallback27 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 6);
        // Schedules the first binding pass; until it runs, the views keep the state they had in
        // the layout.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with flag 8 (0x100) alone, including the all-ones start value of
     * mDirtyFlags. Every block mask in executeBindings contains 0x100, so this single bit makes
     * the next pass re-read all seven observables and attach the click listeners.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written under this object's lock, which setViewModel, the
        // onChange methods and executeBindings also take.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. executeBindings resets the flags to 0 at its start, so
     * after a pass this is false until a new change arrives.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1, the viewModel, is accepted. Any other id leaves the binding unchanged
     * and returns false so the caller can tell nothing was set. Null passes the cast, but a
     * non-null object of another type throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of viewModel
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model (null allowed) and sets flag 7 (0x80). Every visibility block mask includes
     * 0x80, so the next pass re-reads and re-registers all seven observables from the new model.
     * The listener block does not include it, because the listeners read mViewModel only when
     * clicked.
     */
    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaChartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings gave to updateRegistration, so slot 3 is
     * always isShowTutorial and slot 6 is always pathBackground. Each case casts to the type
     * registered there, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowMsgDoneTutorialMandalaChart((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowNextTutorial((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowMsgStartElement((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowTutorial((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowDialogStart((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowMsg8Element((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelPathBackground((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the observable's whole value, sets bit 0x1; any other id returns
     * false and leaves the flags alone. Returning true tells the base class that a rebind is
     * needed.
     */
    private boolean onChangeViewModelIsShowMsgDoneTutorialMandalaChart(androidx.databinding.ObservableBoolean ViewModelIsShowMsgDoneTutorialMandalaChart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above for isShowNextTutorial, marking bit 0x2.
     */
    private boolean onChangeViewModelIsShowNextTutorial(androidx.databinding.ObservableBoolean ViewModelIsShowNextTutorial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for isShowMsgStartElement, marking bit 0x4.
     */
    private boolean onChangeViewModelIsShowMsgStartElement(androidx.databinding.ObservableBoolean ViewModelIsShowMsgStartElement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for isShowTutorial, marking bit 0x8.
     */
    private boolean onChangeViewModelIsShowTutorial(androidx.databinding.ObservableBoolean ViewModelIsShowTutorial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for isShowDialogStart, marking bit 0x10.
     */
    private boolean onChangeViewModelIsShowDialogStart(androidx.databinding.ObservableBoolean ViewModelIsShowDialogStart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for isShowMsg8Element, marking bit 0x20.
     */
    private boolean onChangeViewModelIsShowMsg8Element(androidx.databinding.ObservableBoolean ViewModelIsShowMsg8Element, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the pathBackground string field, marking bit 0x40.
     */
    private boolean onChangeViewModelPathBackground(androidx.databinding.ObservableField<java.lang.String> ViewModelPathBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending bits and clears mDirtyFlags in one locked step, so a change that arrives
     * during the pass sets fresh bits and causes another pass instead of being lost. For each
     * dirty observable it reads the value from the model, re-registers it and works out a
     * visibility. It then applies only the view updates whose masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at 0 or false, but each is written to a view only under the same mask
        // that computes it, so a default that was never computed is never applied.
        int viewModelIsShowMsgDoneTutorialMandalaChartViewVISIBLEViewGONE = 0;
        int viewModelIsShowNextTutorialViewVISIBLEViewGONE = 0;
        int viewModelIsShowMsgStartElementViewVISIBLEViewGONE = 0;
        int viewModelPathBackgroundIsEmptyViewGONEViewVISIBLE = 0;
        int viewModelIsShowTutorialViewVISIBLEViewGONE = 0;
        int viewModelIsShowMsg8ElementViewVISIBLEViewGONE = 0;
        int viewModelIsShowDialogStartViewVISIBLEViewGONE = 0;
        // Reads mViewModel once so the whole pass uses a single model, even if setViewModel runs
        // in the meantime.
        co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaChartViewModel viewModel = mViewModel;
        java.lang.String viewModelPathBackground = null;
        boolean viewModelIsShowMsgDoneTutorialMandalaChart = false;
        boolean viewModelIsShowNextTutorial = false;
        boolean viewModelIsShowMsgStartElement = false;
        boolean viewModelIsShowTutorial = false;
        boolean viewModelIsShowDialogStart = false;
        boolean viewModelIsShowMsg8Element = false;
        boolean viewModelPathBackgroundIsEmpty = false;
        androidx.databinding.ObservableBoolean viewModelIsShowMsgDoneTutorialMandalaChart1 = null;
        androidx.databinding.ObservableBoolean viewModelIsShowNextTutorial1 = null;
        androidx.databinding.ObservableBoolean viewModelIsShowMsgStartElement1 = null;
        androidx.databinding.ObservableBoolean viewModelIsShowTutorial1 = null;
        androidx.databinding.ObservableBoolean viewModelIsShowDialogStart1 = null;
        androidx.databinding.ObservableBoolean viewModelIsShowMsg8Element1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPathBackground1 = null;
        // 0x1ff covers flags 0 to 8. For example, if only isShowNextTutorial changed, dirtyFlags
        // is 0x2, so only the 0x182 block runs and only mboundView11 gets a new visibility.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 is the block's own bit 0x1, plus model bit 0x80, plus full-rebind bit
            // 0x100. Every block below follows this pattern with its own bit.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowMsgDoneTutorialMandalaChart()
                        viewModelIsShowMsgDoneTutorialMandalaChart1 = viewModel.isShowMsgDoneTutorialMandalaChart();
                    }
                    // Moves slot 0's listener to the current observable. With a null model the
                    // observable is null, which drops the old registration; the value then stays
                    // false and the panel becomes GONE.
                    updateRegistration(0, viewModelIsShowMsgDoneTutorialMandalaChart1);


                    if (viewModelIsShowMsgDoneTutorialMandalaChart1 != null) {
                        // read viewModel.isShowMsgDoneTutorialMandalaChart().value
                        viewModelIsShowMsgDoneTutorialMandalaChart = viewModelIsShowMsgDoneTutorialMandalaChart1.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelIsShowMsgDoneTutorialMandalaChart) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.isShowMsgDoneTutorialMandalaChart().value ? View.VISIBLE : View.GONE
                    viewModelIsShowMsgDoneTutorialMandalaChartViewVISIBLEViewGONE = ((viewModelIsShowMsgDoneTutorialMandalaChart) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // isShowNextTutorial block: own bit 0x2, registered in slot 1; the result feeds
            // mboundView11.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowNextTutorial()
                        viewModelIsShowNextTutorial1 = viewModel.isShowNextTutorial();
                    }
                    updateRegistration(1, viewModelIsShowNextTutorial1);


                    if (viewModelIsShowNextTutorial1 != null) {
                        // read viewModel.isShowNextTutorial().value
                        viewModelIsShowNextTutorial = viewModelIsShowNextTutorial1.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelIsShowNextTutorial) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewModel.isShowNextTutorial().value ? View.VISIBLE : View.GONE
                    viewModelIsShowNextTutorialViewVISIBLEViewGONE = ((viewModelIsShowNextTutorial) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // isShowMsgStartElement block: own bit 0x4, registered in slot 2; the result feeds
            // mboundView9.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowMsgStartElement()
                        viewModelIsShowMsgStartElement1 = viewModel.isShowMsgStartElement();
                    }
                    updateRegistration(2, viewModelIsShowMsgStartElement1);


                    if (viewModelIsShowMsgStartElement1 != null) {
                        // read viewModel.isShowMsgStartElement().value
                        viewModelIsShowMsgStartElement = viewModelIsShowMsgStartElement1.get();
                    }
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelIsShowMsgStartElement) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read viewModel.isShowMsgStartElement().value ? View.VISIBLE : View.GONE
                    viewModelIsShowMsgStartElementViewVISIBLEViewGONE = ((viewModelIsShowMsgStartElement) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // isShowTutorial block: own bit 0x8, registered in slot 3; one result is applied to
            // two views.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowTutorial()
                        viewModelIsShowTutorial1 = viewModel.isShowTutorial();
                    }
                    updateRegistration(3, viewModelIsShowTutorial1);


                    if (viewModelIsShowTutorial1 != null) {
                        // read viewModel.isShowTutorial().value
                        viewModelIsShowTutorial = viewModelIsShowTutorial1.get();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelIsShowTutorial) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.isShowTutorial().value ? View.VISIBLE : View.GONE
                    viewModelIsShowTutorialViewVISIBLEViewGONE = ((viewModelIsShowTutorial) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // isShowDialogStart block: own bit 0x10, registered in slot 4; the result feeds
            // mboundView6.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowDialogStart()
                        viewModelIsShowDialogStart1 = viewModel.isShowDialogStart();
                    }
                    updateRegistration(4, viewModelIsShowDialogStart1);


                    if (viewModelIsShowDialogStart1 != null) {
                        // read viewModel.isShowDialogStart().value
                        viewModelIsShowDialogStart = viewModelIsShowDialogStart1.get();
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelIsShowDialogStart) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.isShowDialogStart().value ? View.VISIBLE : View.GONE
                    viewModelIsShowDialogStartViewVISIBLEViewGONE = ((viewModelIsShowDialogStart) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // isShowMsg8Element block: own bit 0x20, registered in slot 5; the result feeds
            // mboundView8.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowMsg8Element()
                        viewModelIsShowMsg8Element1 = viewModel.isShowMsg8Element();
                    }
                    updateRegistration(5, viewModelIsShowMsg8Element1);


                    if (viewModelIsShowMsg8Element1 != null) {
                        // read viewModel.isShowMsg8Element().value
                        viewModelIsShowMsg8Element = viewModelIsShowMsg8Element1.get();
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelIsShowMsg8Element) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read viewModel.isShowMsg8Element().value ? View.VISIBLE : View.GONE
                    viewModelIsShowMsg8ElementViewVISIBLEViewGONE = ((viewModelIsShowMsg8Element) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // pathBackground block: own bit 0x40, registered in slot 6. A null model, a null
            // field, a null string or an empty string all make TextUtils.isEmpty true, giving
            // GONE; any non-empty path gives VISIBLE.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pathBackground
                        viewModelPathBackground1 = viewModel.getPathBackground();
                    }
                    updateRegistration(6, viewModelPathBackground1);


                    if (viewModelPathBackground1 != null) {
                        // read viewModel.pathBackground.value
                        viewModelPathBackground = viewModelPathBackground1.get();
                    }


                    // read TextUtils.isEmpty(viewModel.pathBackground.value)
                    viewModelPathBackgroundIsEmpty = android.text.TextUtils.isEmpty(viewModelPathBackground);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelPathBackgroundIsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read TextUtils.isEmpty(viewModel.pathBackground.value) ? View.GONE : View.VISIBLE
                    viewModelPathBackgroundIsEmptyViewGONEViewVISIBLE = ((viewModelPathBackgroundIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Listeners are attached only on a full rebind (0x100), since the same listener objects
        // serve for the binding's whole life and look up the model when clicked.
        if ((dirtyFlags & 0x100L) != 0) {

            this.clMandalaTutorial.setOnClickListener(mCallback21);
            this.imgSchedulerSetting.setOnClickListener(mCallback24);
            this.mboundView10.setOnClickListener(mCallback27);
            this.mboundView12.setOnClickListener(mCallback20);
            this.mboundView14.setOnClickListener(mCallback22);
            this.mboundView4.setOnClickListener(mCallback26);
            this.mboundView7.setOnClickListener(mCallback23);
            this.mboundView8.setOnClickListener(mCallback25);
        }
        // clMandalaTutorial and mboundView4 always share the isShowTutorial visibility.
        if ((dirtyFlags & 0x188L) != 0) {

            this.clMandalaTutorial.setVisibility(viewModelIsShowTutorialViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelIsShowTutorialViewVISIBLEViewGONE);
        }
        // loadImage runs even when the path is empty and the view has just been hidden, so it may
        // receive null or an empty string.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.ivBackGroundMandala.setVisibility(viewModelPathBackgroundIsEmptyViewGONEViewVISIBLE);
            co.jp.selvanex.slash.adapter.Adapter.loadImage(this.ivBackGroundMandala, viewModelPathBackground);
        }
        // Only changes to isShowNextTutorial, the model or a full rebind reach mboundView11.
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView11.setVisibility(viewModelIsShowNextTutorialViewVISIBLEViewGONE);
        }
        // mboundView13 follows isShowMsgDoneTutorialMandalaChart.
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView13.setVisibility(viewModelIsShowMsgDoneTutorialMandalaChartViewVISIBLEViewGONE);
        }
        // mboundView6 follows isShowDialogStart.
        if ((dirtyFlags & 0x190L) != 0) {

            this.mboundView6.setVisibility(viewModelIsShowDialogStartViewVISIBLEViewGONE);
        }
        // mboundView8 follows isShowMsg8Element.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView8.setVisibility(viewModelIsShowMsg8ElementViewVISIBLEViewGONE);
        }
        // mboundView9 follows isShowMsgStartElement.
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView9.setVisibility(viewModelIsShowMsgStartElementViewVISIBLEViewGONE);
        }
    }

    /**
     * Dispatches a click by source id: 1 is clickSettingScheduler, 2 and 3 are both clickMask, 4
     * is clickStartTutorial, 5 is clickStartElement, 6 is clickStartElementStepByStep, 7 is
     * clickStartNextTutorial and 8 is clickStartNewTutorial. Any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaChartViewModel viewModel = mViewModel;



        // Every case checks for a null model first, so taps before setViewModel, or after setting
        // null, are ignored.
        switch(sourceId) {
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickStartNextTutorial();
                }
                break;
            }
            // Reached from clMandalaTutorial; does the same as case 2, which comes from
            // mboundView4.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickMask();
                }
                break;
            }
            case 8: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickStartNewTutorial();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickStartTutorial();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickSettingScheduler();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickStartElement();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickMask();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickStartElementStepByStep();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowMsgDoneTutorialMandalaChart()
        flag 1 (0x2L): viewModel.isShowNextTutorial()
        flag 2 (0x4L): viewModel.isShowMsgStartElement()
        flag 3 (0x8L): viewModel.isShowTutorial()
        flag 4 (0x10L): viewModel.isShowDialogStart()
        flag 5 (0x20L): viewModel.isShowMsg8Element()
        flag 6 (0x40L): viewModel.pathBackground
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.isShowDialogStart() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isShowDialogStart() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isShowMsgDoneTutorialMandalaChart() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isShowMsgDoneTutorialMandalaChart() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isShowTutorial() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isShowTutorial() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isShowNextTutorial() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.isShowNextTutorial() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): TextUtils.isEmpty(viewModel.pathBackground.value) ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): TextUtils.isEmpty(viewModel.pathBackground.value) ? View.GONE : View.VISIBLE
        flag 19 (0x80000L): viewModel.isShowMsgStartElement() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.isShowMsgStartElement() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.isShowMsg8Element() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.isShowMsg8Element() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
