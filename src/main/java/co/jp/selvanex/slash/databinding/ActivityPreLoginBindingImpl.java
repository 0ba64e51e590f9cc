/*
 * Concrete pre-login binding that finds six views by id and the root by index, then hands them to
 * the base class. Beyond that it keeps only the view model and a dirty mask. Because the layout
 * binds no expressions, executeBindings only clears the mask, and setViewModel stores the model
 * without marking anything dirty. hasPendingBindings reports true from construction until the
 * first pass has run.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.R;

/**
 * Binding for the pre-login screen. Its six views have ids only, and the activity wires their
 * clicks, so executeBindings only clears the flags.
 */
public class ActivityPreLoginBindingImpl extends ActivityPreLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot table used by mapBindings. Slots 1 to 6 receive the views with these ids, and
        // slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPreLoginClose, 1);
        sViewsWithIds.put(R.id.imgGirl, 2);
        sViewsWithIds.put(R.id.tvWelcome, 3);
        sViewsWithIds.put(R.id.btnLogin, 4);
        sViewsWithIds.put(R.id.btnSignup, 5);
        sViewsWithIds.put(R.id.btnSkipLogin, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPreLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 matches slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPreLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slots 4, 5 and 6 are the
        // three buttons, slots 2 and 1 the two images, and slot 3 the welcome text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and schedules the first pass. Once that pass runs, hasPendingBindings
        // returns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (1 == variableId) {
            // Variable id 1 is the only variable accepted here. Any other id returns false.
            setViewModel((co.jp.selvanex.slash.ui.login.pre_login.PreLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.login.pre_login.PreLoginViewModel ViewModel) {
        // No flag is set and no rebind is requested. Since no layout expression reads the model,
        // no view changes when it is replaced.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask under the lock is the whole pass, and it is what makes
            // hasPendingBindings turn false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
