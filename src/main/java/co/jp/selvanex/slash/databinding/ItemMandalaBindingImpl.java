/*
 * Keeps a list-item layout in step with a MandalaChartViewModel by watching ten of its
 * ObservableFields: a user text, eight SchedulerObj targets and a list of MandalaChartCenter. Each
 * observer callback, and setViewModel, records what changed as bits in mDirtyFlags under the
 * object's lock and asks for a rebind. executeBindings later takes and clears those bits at once.
 * It then re-reads only the affected fields, re-registers their observers and hands the values to
 * Adapter.mandalaSetData, Adapter.mandalaSetDataCenter or setText. The constructor ends with
 * invalidateAll so the first pass fills every view.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.BR;

public class ItemMandalaBindingImpl extends ItemMandalaBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, filling slots 3 to 11; slots 0 to 2 are
        // not listed here, and the constructor clears the tags of those views after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362260, 3);
        sViewsWithIds.put(2131362261, 4);
        sViewsWithIds.put(2131362262, 5);
        sViewsWithIds.put(2131362263, 6);
        sViewsWithIds.put(2131362264, 7);
        sViewsWithIds.put(2131362265, 8);
        sViewsWithIds.put(2131362266, 9);
        sViewsWithIds.put(2131362267, 10);
        sViewsWithIds.put(2131362268, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMandalaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a 12-slot array (indices 0 to 11, all read
        // below), which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemMandalaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 sizes the observer slots and must equal the local ids 0 to 9 used by
        // onFieldChange and updateRegistration; each array slot is cast to the view type the
        // superclass expects, so a layout change that alters a view's type breaks here with a
        // ClassCastException.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once the views have been found, so the tags no longer point at binding
        // data.
        this.layoutDetail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemMandalaUser.setTag(null);
        // Links the root view to this binding so it can be found again from the view.
        setRootTag(root);
        // Without this, nothing would be marked dirty and the first pass would leave every view
        // unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only bit 0x800 (full refresh) is set, replacing the
                // all-ones start value. Every group mask in executeBindings (0xc01 to 0xe00)
                // includes 0x800, so the next pass re-reads all ten fields.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings rather than running it here, so several changes made close
        // together can share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, including ones that the next executeBindings has
            // not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id setViewModel passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing, so the caller can tell that the variable is not part of this
        // layout; an object of the wrong type fails the cast.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.model.MandalaChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.model.MandalaChartViewModel ViewModel) {
        // The field is written outside the lock. Bit 0x400 is part of every group mask, so
        // swapping the model makes the next pass re-read all ten fields from it, and a null model
        // pushes null to every view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners on this binding itself that the viewModel variable (id 1) changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to dirty bits in id order, not target number: id 5 is target1 with bit
        // 0x20, id 6 is targetCenter with 0x40, and target6 to target8 follow as ids 7 to 9.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMandalaOfUser((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTarget2((androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj>) object, fieldId);
            case 2 :
                return onChangeViewModelTarget3((androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj>) object, fieldId);
            case 3 :
                return onChangeViewModelTarget4((androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj>) object, fieldId);
            case 4 :
                return onChangeViewModelTarget5((androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj>) object, fieldId);
            case 5 :
                return onChangeViewModelTarget1((androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj>) object, fieldId);
            case 6 :
                return onChangeViewModelTargetCenter((androidx.databinding.ObservableField<java.util.ArrayList<co.jp.selvanex.slash.model.MandalaChartCenter>>) object, fieldId);
            case 7 :
                return onChangeViewModelTarget6((androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj>) object, fieldId);
            case 8 :
                return onChangeViewModelTarget7((androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj>) object, fieldId);
            case 9 :
                return onChangeViewModelTarget8((androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the bit equal to 1 shifted left by its local id, here id 0 and bit 0x1.
     */
    private boolean onChangeViewModelMandalaOfUser(androidx.databinding.ObservableField<java.lang.String> ViewModelMandalaOfUser, int fieldId) {
        // ObservableField reports set() with the whole-object id BR._all; any other field id is
        // ignored and returns false, so no rebind is asked for.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the binding is now dirty and a rebind is needed.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTarget2(androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj> ViewModelTarget2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTarget3(androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj> ViewModelTarget3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTarget4(androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj> ViewModelTarget4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTarget5(androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj> ViewModelTarget5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered under local id 5, hence bit 0x20 even though this is target1.
     */
    private boolean onChangeViewModelTarget1(androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj> ViewModelTarget1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Watches the field holding the whole list; mutating the ArrayList in place without calling
     * set() raises no callback here.
     */
    private boolean onChangeViewModelTargetCenter(androidx.databinding.ObservableField<java.util.ArrayList<co.jp.selvanex.slash.model.MandalaChartCenter>> ViewModelTargetCenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTarget6(androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj> ViewModelTarget6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTarget7(androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj> ViewModelTarget7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTarget8(androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj> ViewModelTarget8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared together under the lock. A change that arrives while the
        // views are being updated then sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts null. A group whose mask misses leaves its value null, but its view
        // write is guarded by the same mask and is skipped too.
        java.lang.String viewModelMandalaOfUserGet = null;
        androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj> viewModelTarget2 = null;
        androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj> viewModelTarget3 = null;
        androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj> viewModelTarget4 = null;
        androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj> viewModelTarget5 = null;
        androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj> viewModelTarget1 = null;
        co.jp.selvanex.slash.model.SchedulerObj viewModelTarget2Get = null;
        co.jp.selvanex.slash.model.SchedulerObj viewModelTarget3Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMandalaOfUser = null;
        // The model is read once so the whole pass works from one object even if setViewModel runs
        // meanwhile.
        co.jp.selvanex.slash.model.MandalaChartViewModel viewModel = mViewModel;
        co.jp.selvanex.slash.model.SchedulerObj viewModelTarget6Get = null;
        co.jp.selvanex.slash.model.SchedulerObj viewModelTarget7Get = null;
        co.jp.selvanex.slash.model.SchedulerObj viewModelTarget4Get = null;
        co.jp.selvanex.slash.model.SchedulerObj viewModelTarget5Get = null;
        co.jp.selvanex.slash.model.SchedulerObj viewModelTarget1Get = null;
        androidx.databinding.ObservableField<java.util.ArrayList<co.jp.selvanex.slash.model.MandalaChartCenter>> viewModelTargetCenter = null;
        java.util.ArrayList viewModelTargetCenterGet = null;
        androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj> viewModelTarget6 = null;
        androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj> viewModelTarget7 = null;
        androidx.databinding.ObservableField<co.jp.selvanex.slash.model.SchedulerObj> viewModelTarget8 = null;
        co.jp.selvanex.slash.model.SchedulerObj viewModelTarget8Get = null;

        // 0xfff covers all twelve flag bits: bits 0 to 9 for the fields, 10 for viewModel and 11
        // for a full refresh.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 = own bit 0x1 | viewModel 0x400 | full refresh 0x800. If only mandalaOfUser
            // changed, dirtyFlags is 0x001, so this group and the final setText run and every
            // other group is skipped.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mandalaOfUser
                        viewModelMandalaOfUser = viewModel.getMandalaOfUser();
                    }
                    // Called even with null: it drops the observer on the previously watched field
                    // and watches the new one under local id 0, so its later set() calls reach
                    // onFieldChange case 0.
                    updateRegistration(0, viewModelMandalaOfUser);


                    // With no model or no field the value stays null, and setText later receives
                    // null.
                    if (viewModelMandalaOfUser != null) {
                        // read viewModel.mandalaOfUser.get()
                        viewModelMandalaOfUserGet = viewModelMandalaOfUser.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.target2
                        viewModelTarget2 = viewModel.getTarget2();
                    }
                    updateRegistration(1, viewModelTarget2);


                    if (viewModelTarget2 != null) {
                        // read viewModel.target2.get()
                        viewModelTarget2Get = viewModelTarget2.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.target3
                        viewModelTarget3 = viewModel.getTarget3();
                    }
                    updateRegistration(2, viewModelTarget3);


                    if (viewModelTarget3 != null) {
                        // read viewModel.target3.get()
                        viewModelTarget3Get = viewModelTarget3.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.target4
                        viewModelTarget4 = viewModel.getTarget4();
                    }
                    updateRegistration(3, viewModelTarget4);


                    if (viewModelTarget4 != null) {
                        // read viewModel.target4.get()
                        viewModelTarget4Get = viewModelTarget4.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.target5
                        viewModelTarget5 = viewModel.getTarget5();
                    }
                    updateRegistration(4, viewModelTarget5);


                    if (viewModelTarget5 != null) {
                        // read viewModel.target5.get()
                        viewModelTarget5Get = viewModelTarget5.get();
                    }
            }
            // target1 is tested with 0x20 because it holds local id 5.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.target1
                        viewModelTarget1 = viewModel.getTarget1();
                    }
                    updateRegistration(5, viewModelTarget1);


                    if (viewModelTarget1 != null) {
                        // read viewModel.target1.get()
                        viewModelTarget1Get = viewModelTarget1.get();
                    }
            }
            // targetCenter (id 6, bit 0x40) yields the raw ArrayList that mandalaSetDataCenter
            // receives.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.targetCenter
                        viewModelTargetCenter = viewModel.getTargetCenter();
                    }
                    updateRegistration(6, viewModelTargetCenter);


                    if (viewModelTargetCenter != null) {
                        // read viewModel.targetCenter.get()
                        viewModelTargetCenterGet = viewModelTargetCenter.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.target6
                        viewModelTarget6 = viewModel.getTarget6();
                    }
                    updateRegistration(7, viewModelTarget6);


                    if (viewModelTarget6 != null) {
                        // read viewModel.target6.get()
                        viewModelTarget6Get = viewModelTarget6.get();
                    }
            }
            // 0xd00 = 0x100 | 0x400 | 0x800. A lone target7 change gives dirtyFlags 0x100: 0x100 &
            // 0xd00 is non-zero, so this group runs, while 0x100 & 0xc02 is zero, so target2 is
            // not re-read.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.target7
                        viewModelTarget7 = viewModel.getTarget7();
                    }
                    updateRegistration(8, viewModelTarget7);


                    if (viewModelTarget7 != null) {
                        // read viewModel.target7.get()
                        viewModelTarget7Get = viewModelTarget7.get();
                    }
            }
            // 0xe00 = 0x200 | 0x400 | 0x800 for target8 at id 9.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.target8
                        viewModelTarget8 = viewModel.getTarget8();
                    }
                    updateRegistration(9, viewModelTarget8);


                    if (viewModelTarget8 != null) {
                        // read viewModel.target8.get()
                        viewModelTarget8Get = viewModelTarget8.get();
                    }
            }
        }
        // View writes come after all reads, each behind the same mask as its read, so a view is
        // written only in a pass that freshly read its value.
        if ((dirtyFlags & 0xc20L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.mandalaSetData(this.layoutShc1, viewModelTarget1Get);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.mandalaSetData(this.layoutShc2, viewModelTarget2Get);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.mandalaSetData(this.layoutShc3, viewModelTarget3Get);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.mandalaSetData(this.layoutShc4, viewModelTarget4Get);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.mandalaSetData(this.layoutShc5, viewModelTarget5Get);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.mandalaSetData(this.layoutShc6, viewModelTarget6Get);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.mandalaSetData(this.layoutShc7, viewModelTarget7Get);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.mandalaSetData(this.layoutShc8, viewModelTarget8Get);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The center view gets the list from targetCenter rather than a SchedulerObj.
            co.jp.selvanex.slash.adapter.Adapter.mandalaSetDataCenter(this.layoutShcCenter, viewModelTargetCenterGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Only runs for bit 0x1, viewModel or a full refresh, matching the read at the top.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMandalaUser, viewModelMandalaOfUserGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mandalaOfUser
        flag 1 (0x2L): viewModel.target2
        flag 2 (0x4L): viewModel.target3
        flag 3 (0x8L): viewModel.target4
        flag 4 (0x10L): viewModel.target5
        flag 5 (0x20L): viewModel.target1
        flag 6 (0x40L): viewModel.targetCenter
        flag 7 (0x80L): viewModel.target6
        flag 8 (0x100L): viewModel.target7
        flag 9 (0x200L): viewModel.target8
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
