/*
 * Connects the theme-settings layout to a MandalaSettingViewModel. It loads the background image
 * from the observable pathBackground through Adapter.loadImage and sends clicks on three views
 * through _internalCallbackOnClick to back, update-setting and upload actions. mDirtyFlags is the
 * shared state: bit 0x1 is pathBackground, 0x2 is the view model and 0x4 is full invalidation.
 * setViewModel, onChangeViewModelPathBackground and invalidateAll set these bits, and
 * executeBindings consumes and clears them. The constructor calls invalidateAll last, so listeners
 * exist before the first pass sets them.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.R;

/**
 * Each OnClickListener built with this object as its listener calls back into
 * _internalCallbackOnClick with its source id.
 */
public class FragmentMandalaSettingThemesBindingImpl extends FragmentMandalaSettingThemesBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no expression get slots 6 to 16. Slots 0 to 5 are the root plus the
        // five views that bind data or clicks.
        sViewsWithIds.put(R.id.layoutOverview, 6);
        sViewsWithIds.put(R.id.ivBackGroundMandala, 7);
        sViewsWithIds.put(R.id.actionBar, 8);
        sViewsWithIds.put(R.id.myLL, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.tvMandalaSettingColor, 11);
        sViewsWithIds.put(R.id.tvSetDefaultColor, 12);
        sViewsWithIds.put(R.id.myRC, 13);
        sViewsWithIds.put(R.id.view2, 14);
        sViewsWithIds.put(R.id.tvMandalaSettingBg, 15);
        sViewsWithIds.put(R.id.tvSetDefaultBackground, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback81;
    /**
     * mCallback80 carries id 1 (btnBack), mCallback81 id 2 (imgSchedulerSetting) and mCallback82
     * id 3 (btnUpload).
     */
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback80;

    public FragmentMandalaSettingThemesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots cover indices 0 to 16, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMandalaSettingThemesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is enough because only pathBackground is watched, through slot 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags that located these views while mapBindings ran.
        this.background.setTag(null);
        this.btnBack.setTag(null);
        this.btnUpload.setTag(null);
        this.imgSchedulerSetting.setTag(null);
        this.llMySchedulerContent.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
        mCallback82 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 3);
        mCallback80 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
        // Must come after the callbacks are created, because the first pass hands them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4. Mask 0x7 contains it, so the first pass loads the image even
                // before a view model is set, with a null path.
                mDirtyFlags = 0x4L;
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
        // Variable id 1 is the viewModel. Other ids return false, and a value of the wrong type
        // fails at the cast.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.my_page.mandala.setting.MandalaSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.my_page.mandala.setting.MandalaSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x7, so a new view model re-reads and re-registers
            // pathBackground and reloads the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable: the ObservableField holding the background
        // path.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPathBackground((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPathBackground(androidx.databinding.ObservableField<java.lang.String> ViewModelPathBackground, int fieldId) {
        // fieldId 0 signals a whole-value change, for example a new path string. It sets 0x1, and
        // the next pass reloads the image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and reset under the lock, so changes made during the pass
            // set new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPathBackgroundGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPathBackground = null;
        co.jp.selvanex.slash.ui.main.my_page.mandala.setting.MandalaSettingViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any input change re-reads pathBackground.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pathBackground
                    viewModelPathBackground = viewModel.getPathBackground();
                }
                // Moves the slot 0 listener to the current ObservableField, or drops it when the
                // value is null. An old view model's field then stops triggering rebinds.
                updateRegistration(0, viewModelPathBackground);


                if (viewModelPathBackground != null) {
                    // read viewModel.pathBackground.get()
                    viewModelPathBackgroundGet = viewModelPathBackground.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits. Changing the path, swapping the view model or the
            // first pass each reload the image, and with no view model the path passed is null.
            co.jp.selvanex.slash.adapter.Adapter.loadImage(this.background, viewModelPathBackgroundGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when 0x4 is set, which only invalidateAll does. Listeners need no refresh
            // when the view model changes, because clicks read mViewModel when they happen.
            this.btnBack.setOnClickListener(mCallback80);
            this.btnUpload.setOnClickListener(mCallback82);
            this.imgSchedulerSetting.setOnClickListener(mCallback81);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id given in the constructor. Id 1 (btnBack) calls clickBack, id
        // 2 (imgSchedulerSetting) calls clickUpdateSetting and id 3 (btnUpload) calls clickUpload.
        switch(sourceId) {
            case 2: {
                // viewModel
                co.jp.selvanex.slash.ui.main.my_page.mandala.setting.MandalaSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read at click time. A click with no view model set is ignored, and
                // after setViewModel clicks reach the new view model.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickUpdateSetting();
                }
                break;
            }
            case 3: {
                // viewModel
                co.jp.selvanex.slash.ui.main.my_page.mandala.setting.MandalaSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickUpload();
                }
                break;
            }
            case 1: {
                // viewModel
                co.jp.selvanex.slash.ui.main.my_page.mandala.setting.MandalaSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pathBackground
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
