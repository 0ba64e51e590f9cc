/*
 * Declares the binding type for the fragment_mandala_setting_themes layout. It holds final
 * references to sixteen views and the @Bindable MandalaSettingViewModel variable, and offers
 * static inflate and bind factories that all resolve to that layout id. The constructor only
 * stores the views it is handed. A subclass supplies setViewModel and the code that applies the
 * view model to the views.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;

/**
 * Callers use this abstract type. The factories return the concrete subclass that keeps the views
 * in step with the view model.
 */
public abstract  class FragmentMandalaSettingThemesBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.RelativeLayout actionBar;
    /**
     * This image is filled from viewModel.pathBackground by the implementation's executeBindings.
     */
    @NonNull
    public final android.widget.ImageView background;
    @NonNull
    public final android.widget.TextView btnBack;
    /**
     * The implementation makes a click here call clickUpload. A click on imgSchedulerSetting calls
     * clickUpdateSetting, and a click on btnBack calls clickBack.
     */
    @NonNull
    public final android.widget.TextView btnUpload;
    @NonNull
    public final android.widget.ImageView imgSchedulerSetting;
    @NonNull
    public final android.widget.ImageView ivBackGroundMandala;
    @NonNull
    public final android.view.View layoutOverview;
    @NonNull
    public final android.widget.RelativeLayout llMySchedulerContent;
    @NonNull
    public final android.widget.ScrollView myLL;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView myRC;
    @NonNull
    public final android.widget.TextView tvMandalaSettingBg;
    @NonNull
    public final android.widget.TextView tvMandalaSettingColor;
    @NonNull
    public final android.widget.TextView tvSetDefaultBackground;
    @NonNull
    public final android.widget.TextView tvSetDefaultColor;
    @NonNull
    public final android.widget.TextView view;
    @NonNull
    public final android.widget.TextView view2;
    // variables
    @Bindable
    @Nullable
    protected co.jp.selvanex.slash.ui.main.my_page.mandala.setting.MandalaSettingViewModel mViewModel;

    /**
     * _localFieldCount sets how many observable slots the subclass can register, and the
     * implementation passes 1. The view arguments are taken in this exact order, so callers must
     * cast the bindings array slots to match it.
     */
    protected FragmentMandalaSettingThemesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout actionBar
        , android.widget.ImageView background
        , android.widget.TextView btnBack
        , android.widget.TextView btnUpload
        , android.widget.ImageView imgSchedulerSetting
        , android.widget.ImageView ivBackGroundMandala
        , android.view.View layoutOverview
        , android.widget.RelativeLayout llMySchedulerContent
        , android.widget.ScrollView myLL
        , androidx.recyclerview.widget.RecyclerView myRC
        , android.widget.TextView tvMandalaSettingBg
        , android.widget.TextView tvMandalaSettingColor
        , android.widget.TextView tvSetDefaultBackground
        , android.widget.TextView tvSetDefaultColor
        , android.widget.TextView view
        , android.widget.TextView view2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.background = background;
        this.btnBack = btnBack;
        this.btnUpload = btnUpload;
        this.imgSchedulerSetting = imgSchedulerSetting;
        this.ivBackGroundMandala = ivBackGroundMandala;
        this.layoutOverview = layoutOverview;
        this.llMySchedulerContent = llMySchedulerContent;
        this.myLL = myLL;
        this.myRC = myRC;
        this.tvMandalaSettingBg = tvMandalaSettingBg;
        this.tvMandalaSettingColor = tvMandalaSettingColor;
        this.tvSetDefaultBackground = tvSetDefaultBackground;
        this.tvSetDefaultColor = tvSetDefaultColor;
        this.view = view;
        this.view2 = view2;
    }
    /**
     * Implementations store the value, mark it dirty and schedule a rebind rather than updating
     * views immediately.
     */
    public abstract void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.my_page.mandala.setting.MandalaSettingViewModel ViewModel);
    @Nullable
    public co.jp.selvanex.slash.ui.main.my_page.mandala.setting.MandalaSettingViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentMandalaSettingThemesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMandalaSettingThemesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here with the fixed layout id. Only the component argument
        // differs from the non-deprecated variant.
        return ViewDataBinding.<FragmentMandalaSettingThemesBinding>inflateInternal(inflater, R.layout.fragment_mandala_setting_themes, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMandalaSettingThemesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root receives no parent layout parameters and
        // is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMandalaSettingThemesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMandalaSettingThemesBinding>inflateInternal(inflater, R.layout.fragment_mandala_setting_themes, null, false, component);
    }
    @NonNull
    public static FragmentMandalaSettingThemesBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_mandala_setting_themes. This builds the
        // binding around the existing views instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMandalaSettingThemesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is this one. The lookup is keyed by
        // R.layout.fragment_mandala_setting_themes.
        return (FragmentMandalaSettingThemesBinding)bind(component, view, R.layout.fragment_mandala_setting_themes);
    }
}
