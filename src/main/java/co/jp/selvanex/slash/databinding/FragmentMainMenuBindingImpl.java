/*
 * Locates the menu layout's views, watches three observable fields of MenuViewModel and pushes
 * their values into the search field, the clear button and the logo. Changes are kept as bits in
 * mDirtyFlags: setViewModel sets the model bit, onFieldChange sets one bit per observable, and
 * invalidateAll sets the full-refresh bit. requestRebind schedules executeBindings, which takes
 * and clears the bits under the object lock, re-reads only the values a dirty bit calls for,
 * re-registers listeners on the current observables and then writes the affected views. Every
 * access to mDirtyFlags is synchronized on this binding.
 */
package co.jp.selvanex.slash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;

public class FragmentMainMenuBindingImpl extends FragmentMainMenuBinding  {

    /**
     * No included layouts, so mapBindings has nothing to expand here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array; slots 0 to 3 are not listed here and are
        // read in the constructor as the root LinearLayout, the search EditText, the clear button
        // and the logo.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMenuSearch, 4);
        sViewsWithIds.put(R.id.btnSearch, 5);
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.point, 7);
        sViewsWithIds.put(R.id.tabLayoutMenu, 8);
        sViewsWithIds.put(R.id.viewPagerMenu, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the tree under root and fills a 10-slot array, slots 0 to 9, which the
     * private constructor casts to view types.
     */
    public FragmentMainMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMainMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding may register, matching local ids 0 to 2
        // handled in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // These views are not in sViewsWithIds, so mapBindings found them by tag; the tags are
        // cleared once they have been read.
        this.btnClear.setTag(null);
        this.editMenuSearch.setTag(null);
        this.ivNoteAppName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so a later bind on the same view returns it instead of
        // building another.
        setRootTag(root);
        // Forces a full first pass so every bound view is written even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: only bit 0x10 remains, and every mask tested in
                // executeBindings (0x1f, 0x19, 0x1a, 0x18, 0x1c) contains 0x10, so every block
                // runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any recorded change until executeBindings copies and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 is accepted; any other id returns false and stores nothing, and an object that
        // is not a MenuViewModel fails the cast.
        boolean variableSet = true;
        // 1 is the id of the "viewModel" variable
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.menu.MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.menu.MenuViewModel ViewModel) {
        // Assigned before bit 0x8 is set so the next pass reads the new model; a null model is
        // accepted and leaves the text null, the handlers null, the clear button GONE and the logo
        // INVISIBLE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowLogo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowBtnClear((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole value, counts; it sets 0x1, which the logo masks 0x19 and 0x1f
     * test.
     */
    private boolean onChangeViewModelIsShowLogo(androidx.databinding.ObservableBoolean ViewModelIsShowLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, tested by the search-text mask 0x1a.
     */
    private boolean onChangeViewModelKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, tested by the clear-button mask 0x1c.
     */
    private boolean onChangeViewModelIsShowBtnClear(androidx.databinding.ObservableBoolean ViewModelIsShowBtnClear, int fieldId) {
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
        // Copy then clear under the lock, so a change arriving while views are written sets fresh
        // bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsShowLogoGetValueViewVisibleViewInvisible = 0;
        androidx.databinding.ObservableBoolean viewModelIsShowBtnClear = null;
        java.lang.String viewModelKeywordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
        boolean viewModelIsShowLogoGetValue = false;
        androidx.databinding.ObservableBoolean viewModelIsShowLogo = null;
        boolean viewModelIsShowBtnClearGetValue = false;
        int viewModelIsShowBtnClearGetValueViewVisibleViewGone = 0;
        co.jp.selvanex.slash.ui.main.menu.MenuViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function1<java.lang.String,kotlin.Unit> viewModelSearchAction = null;
        kotlin.jvm.functions.Function1<java.lang.String,kotlin.Unit> viewModelActionTyping = null;

        // 0x1f is the union of all five input bits; with none set nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = logo field 0x1 | model 0x8 | refresh 0x10, so the logo is re-read when its
            // observable fires, the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowLogo
                        viewModelIsShowLogo = viewModel.isShowLogo();
                    }
                    // Points slot 0 at the current isShowLogo observable, moving the listener off
                    // any previous one; with no model a null is registered.
                    updateRegistration(0, viewModelIsShowLogo);


                    if (viewModelIsShowLogo != null) {
                        // read ViewModel.isShowLogo.get()
                        viewModelIsShowLogoGetValue = viewModelIsShowLogo.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsShowLogoGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read ViewModel.isShowLogo.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsShowLogoGetValueViewVisibleViewInvisible = viewModelIsShowLogoGetValue ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // 0x1a = keyword field 0x2 | model 0x8 | refresh 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.keyword
                        viewModelKeyword = viewModel.getKeyword();
                    }
                    updateRegistration(1, viewModelKeyword);


                    if (viewModelKeyword != null) {
                        // read ViewModel.keyword.get()
                        viewModelKeywordGet = viewModelKeyword.get();
                    }
            }
            // 0x18 holds only the model and refresh bits: the two handlers are plain values, not
            // observables, so they are re-read only when the model changes or on a full refresh.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.searchAction
                        viewModelSearchAction = viewModel.getSearchAction();
                        // read ViewModel.actionTyping
                        viewModelActionTyping = viewModel.getActionTyping();
                    }
            }
            // 0x1c = clear-button field 0x4 | model 0x8 | refresh 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowBtnClear
                        viewModelIsShowBtnClear = viewModel.isShowBtnClear();
                    }
                    updateRegistration(2, viewModelIsShowBtnClear);


                    if (viewModelIsShowBtnClear != null) {
                        // read ViewModel.isShowBtnClear.get()
                        viewModelIsShowBtnClearGetValue = viewModelIsShowBtnClear.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsShowBtnClearGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read ViewModel.isShowBtnClear.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowBtnClearGetValueViewVisibleViewGone = viewModelIsShowBtnClearGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Writes use the same masks as the reads, so a view is touched only when its value was
        // computed in this pass; for example a keyword change alone (0x2) updates only the search
        // text.
        if ((dirtyFlags & 0x1cL) != 0) {

            // GONE when the flag is false or absent, so the hidden clear button takes no space.
            this.btnClear.setVisibility(viewModelIsShowBtnClearGetValueViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter leaves the field alone when the text is unchanged, which keeps the
            // cursor in place while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editMenuSearch, viewModelKeywordGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both handlers are passed to Adapter on a model change or full refresh, as null when
            // no model is set.
            co.jp.selvanex.slash.adapter.Adapter.handlerTyping(this.editMenuSearch, viewModelActionTyping);
            co.jp.selvanex.slash.adapter.Adapter.actionSearch(this.editMenuSearch, viewModelSearchAction);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // INVISIBLE rather than GONE keeps the logo's space in the layout while it is hidden.
            this.ivNoteAppName.setVisibility(viewModelIsShowLogoGetValueViewVisibleViewInvisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowLogo
        flag 1 (0x2L): viewModel.keyword
        flag 2 (0x4L): viewModel.isShowBtnClear
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isShowBtnClear ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isShowBtnClear ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isShowLogo ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): viewModel.isShowLogo ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
