/*
 * Binds the main screen's layout to a MainViewModel: it maps the inflated views into slots,
 * watches five observable values of the view model and pushes their text and visibility into the
 * views. Each observable or view-model change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. Clicks on two views come back through _internalCallbackOnClick, which
 * forwards them to the view model. The constructor calls invalidateAll, so the first pass reads
 * every value and attaches the click listeners.
 */
package co.jp.selvanex.slash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;

/**
 * Implements OnClickListener.Listener so that both click callbacks built in the constructor report
 * back to _internalCallbackOnClick with their own source id.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings receives no information about included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id the binding needs to a fixed slot in the 13-entry bindings array. Slots 6
     * to 12 are filled by id, while slots 0 to 5 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fabCamera, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.bottomNavigationView, 8);
        sViewsWithIds.put(R.id.llMainNotify, 9);
        sViewsWithIds.put(R.id.tvCountNotify, 10);
        sViewsWithIds.put(R.id.rlDialogContainer, 11);
        sViewsWithIds.put(R.id.ivDialogLoading, 12);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These views have no id entry and are reached only through their slots. mboundView3 shows
     * senderMessage, mboundView4's visibility follows isShowMask, and mboundView5's visibility
     * follows isShowMaskBottomBar.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * Click listeners created once in the constructor with source ids 1 and 2. executeBindings
     * attaches them to mboundView4 and mboundView5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Bit set of pending updates, guarded by synchronized(this). Bits 0x1 to 0x10 mark the five
     * observables, 0x20 a new view model and 0x40 a full refresh. It starts at all ones, but the
     * constructor's invalidateAll replaces it with 0x40 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 13-slot array, which the private constructor
     * casts into typed fields.
     */
    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching the localFieldId values 0 to 4 used by
        // updateRegistration and onFieldChange. Each cast must match the slot given in
        // sViewsWithIds; for example, slot 8 is bottomNavigationView and slot 10 is tvCountNotify.
        super(bindingComponent, root, 5
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.FrameLayout) bindings[7]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
                , (android.widget.ProgressBar) bindings[12]
                , (android.view.View) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tags on the views found through slots 0 to 5. setRootTag then stores this
        // binding on the root view.
        this.fabCreateMenu.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvMainSender.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
        mCallback2 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
        // Must come after both callbacks exist, because the first pass triggered here sees the
        // 0x40 bit and attaches mCallback1 and mCallback2.
        invalidateAll();
    }

    /**
     * Sets only 0x40. Every read mask in executeBindings includes 0x40, so one pass reads all five
     * values and also attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting. executeBindings resets the field to zero when it takes
     * the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted, and it is cast to MainViewModel, so another type passed with
     * id 1 throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x20, which is part of every value mask, so the next pass re-reads all five observables
     * from the new view model. 0x40 is not set, so the click listeners are not attached again.
     * notifyPropertyChanged(1) tells listeners of this binding that its view-model property
     * changed.
     */
    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration changes. localFieldId is the
     * registration slot: 0 senderName, 1 isShowMask, 2 isShowFloatingBar, 3 senderMessage, 4
     * isShowMaskBottomBar. Each cast must match the type registered in that slot. Unknown slots
     * return false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSenderName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelIsShowMask((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelIsShowFloatingBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelSenderMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelIsShowMaskBottomBar((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Marks bit 0x1 only when fieldId is 0, the id an ObservableField or ObservableBoolean reports
     * when its value is replaced. Returning true lets the base class schedule a rebind. The next
     * four handlers follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelSenderName(androidx.databinding.ObservableField<java.lang.String> ViewModelSenderName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowMask(androidx.databinding.ObservableBoolean ViewModelIsShowMask, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowFloatingBar(androidx.databinding.ObservableBoolean ViewModelIsShowFloatingBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSenderMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelSenderMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowMaskBottomBar(androidx.databinding.ObservableBoolean ViewModelIsShowMaskBottomBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock. A change that arrives while the views are
     * being written then sets fresh bits and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSenderNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSenderName = null;
        int viewModelIsShowMaskViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSenderMessage = null;
        androidx.databinding.ObservableBoolean viewModelIsShowMaskBottomBar = null;
        int viewModelIsShowMaskBottomBarViewGONEViewVISIBLE = 0;
        co.jp.selvanex.slash.ui.main.MainViewModel viewModel = mViewModel;
        java.lang.String viewModelSenderMessageGet = null;
        androidx.databinding.ObservableBoolean viewModelIsShowMask = null;
        androidx.databinding.ObservableBoolean viewModelIsShowFloatingBar = null;
        int viewModelIsShowFloatingBarViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowMaskBottomBarGet = false;
        boolean viewModelIsShowMaskGet = false;
        boolean viewModelIsShowFloatingBarGet = false;

        // 0x7f covers the five value bits plus the view-model and full-refresh bits. Each inner
        // mask is 0x60 plus one value bit; for example, 0x61 is used for senderName. A new view
        // model or invalidateAll therefore re-reads every value, while a single observable change
        // re-reads only its own.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.senderName
                viewModelSenderName = (viewModel != null) ? viewModel.getSenderName() : null;
                // Moves slot 0's change listener to the observable the view model now holds. With
                // a null view model the slot is cleared, and tvMainSender later receives null
                // text.
                updateRegistration(0, viewModelSenderName);


                if (viewModelSenderName != null) {
                    // read viewModel.senderName.get()
                    viewModelSenderNameGet = viewModelSenderName.get();
                }
            }
            // A null view model or observable leaves viewModelIsShowMaskGet false, which maps to
            // View.GONE for mboundView4. A true value maps to View.VISIBLE.
            if ((dirtyFlags & 0x62L) != 0) {

                // read viewModel.isShowMask
                viewModelIsShowMask = (viewModel != null) ? viewModel.isShowMask() : null;
                updateRegistration(1, viewModelIsShowMask);


                if (viewModelIsShowMask != null) {
                    // read viewModel.isShowMask.get()
                    viewModelIsShowMaskGet = viewModelIsShowMask.get();
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModelIsShowMaskGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.isShowMask.get() ? View.VISIBLE : View.GONE
                viewModelIsShowMaskViewGONEViewVISIBLE = viewModelIsShowMaskGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Same pattern for slot 2. true gives View.VISIBLE and false or a missing observable
            // gives View.GONE, and the result drives fabCreateMenu.
            if ((dirtyFlags & 0x64L) != 0) {

                // read viewModel.isShowFloatingBar
                viewModelIsShowFloatingBar = (viewModel != null) ? viewModel.isShowFloatingBar() : null;
                updateRegistration(2, viewModelIsShowFloatingBar);


                if (viewModelIsShowFloatingBar != null) {
                    // read viewModel.isShowFloatingBar.get()
                    viewModelIsShowFloatingBarGet = viewModelIsShowFloatingBar.get();
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelIsShowFloatingBarGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.isShowFloatingBar.get() ? View.VISIBLE : View.GONE
                viewModelIsShowFloatingBarViewVISIBLEViewGONE = viewModelIsShowFloatingBarGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Slot 3 supplies the text for mboundView3. It stays null when the view model or its
            // field is null.
            if ((dirtyFlags & 0x68L) != 0) {

                // read viewModel.senderMessage
                viewModelSenderMessage = (viewModel != null) ? viewModel.getSenderMessage() : null;
                updateRegistration(3, viewModelSenderMessage);


                if (viewModelSenderMessage != null) {
                    // read viewModel.senderMessage.get()
                    viewModelSenderMessageGet = viewModelSenderMessage.get();
                }
            }
            // Slot 4 drives mboundView5's visibility, following the same true-to-VISIBLE and
            // false-to-GONE rule as the other two flags.
            if ((dirtyFlags & 0x70L) != 0) {

                // read viewModel.isShowMaskBottomBar
                viewModelIsShowMaskBottomBar = (viewModel != null) ? viewModel.isShowMaskBottomBar() : null;
                updateRegistration(4, viewModelIsShowMaskBottomBar);


                if (viewModelIsShowMaskBottomBar != null) {
                    // read viewModel.isShowMaskBottomBar.get()
                    viewModelIsShowMaskBottomBarGet = viewModelIsShowMaskBottomBar.get();
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModelIsShowMaskBottomBarGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                // read viewModel.isShowMaskBottomBar.get() ? View.VISIBLE : View.GONE
                viewModelIsShowMaskBottomBarViewGONEViewVISIBLE = viewModelIsShowMaskBottomBarGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            this.fabCreateMenu.setVisibility(viewModelIsShowFloatingBarViewVISIBLEViewGONE);
        }
        // View writes use the same masks as the reads. A view is touched only when the value
        // feeding it was recomputed in this pass, so the other views keep their current state.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSenderMessageGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(viewModelIsShowMaskViewGONEViewVISIBLE);
        }
        // The listeners are attached only when the full-refresh bit 0x40 is set, which the
        // constructor's invalidateAll provides. setViewModel alone never re-attaches them.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(viewModelIsShowMaskBottomBarViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainSender, viewModelSenderNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given when each callback was built: 1 for mboundView4 and 2 for
        // mboundView5, and both call clickMask. mViewModel is copied into a local, so the null
        // check and the call use the same reference even if setViewModel runs meanwhile. With no
        // view model the click is dropped.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                co.jp.selvanex.slash.ui.main.MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickMask();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                co.jp.selvanex.slash.ui.main.MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickMask();
                }
                break;
            }
        }
    }
}
// flag mapping
//flag 0 (0x1L) viewModel.senderName
//flag 1 (0x2L) viewModel.isShowMask
//flag 2 (0x4L) viewModel.isShowFloatingBar
//flag 3 (0x8L) viewModel.senderMessage
//flag 4 (0x10L) viewModel.isShowMaskBottomBar
//flag 5 (0x20L) viewModel
//flag 6 (0x40L) null
//flag 7 (0x80L) viewModel.isShowMask.get() ? View.VISIBLE : View.GONE
//flag 8 (0x100L)viewModel.isShowMask.get() ? View.VISIBLE : View.GONE
//flag 9 (0x200L)viewModel.isShowFloatingBar.get() ? View.VISIBLE : View.GONE
//flag 10 (0x400L)viewModel.isShowFloatingBar.get() ? View.VISIBLE : View.GONE
//flag 11 (0x800L)viewModel.isShowMaskBottomBar.get() ? View.VISIBLE : View.GONE
//flag 12 (0x1000L)viewModel.isShowMaskBottomBar.get() ? View.VISIBLE : View.GONE
//flag mapping end
