/*
 * Binds the premium-success layout to a view with nothing to update. The constructor maps the
 * layout's views into an array once, passes the image view in slot 1 to the abstract parent, and
 * keeps the root ConstraintLayout in slot 0. Nothing is observed, so the dirty flags only carry
 * the invalidate bit 0x2. executeBindings clears that bit without writing to any view. Setting the
 * view model stores the reference and requests no rebind.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.R;

public class FragmentPremiumSuccessBindingImpl extends FragmentPremiumSuccessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Registers btnLetBegin under slot 1 so mapBindings stores that view at bindings[1], the
        // slot cast to ImageView below.
        sViewsWithIds.put(R.id.btnLetBegin, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPremiumSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array: slot 0 for the root and slot 1 for the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped and hasPendingBindings
                // reports true until the next executeBindings.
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
            setViewModel((co.jp.selvanex.slash.ui.main.my_page.premium.PremiumSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.my_page.premium.PremiumSuccessViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it, so the views are unchanged.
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
            // Flags are read and reset under the lock, so a change that arrives during binding is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
