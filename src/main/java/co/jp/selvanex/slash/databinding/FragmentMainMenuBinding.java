/*
 * Holds typed references to the views of the fragment_main_menu layout and to the MenuViewModel
 * bound to it, plus static factories that inflate that layout or attach to a view already inflated
 * from it. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, and those hand the layout id to ViewDataBinding to build the concrete
 * binding. Subclasses implement setViewModel, which stores into mViewModel, so getViewModel
 * returns null until a model has been set.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.menu.MenuViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMainMenuBinding extends ViewDataBinding {

    /**
     * Barrier from the layout; unlike the other view fields it carries no nullness annotation.
     */
    public final androidx.constraintlayout.widget.Barrier barrier;

    @NonNull
    public final ImageView btnClear;

    @NonNull
    public final ImageView btnSearch;

    @NonNull
    public final EditText editMenuSearch;

    @NonNull
    public final ImageView ivNoteAppName;

    @NonNull
    public final RelativeLayout layoutMenuSearch;

    @NonNull
    public final ImageView point;

    /**
     * Written only by the subclass's setViewModel, which also notifies property observers with
     * variable id 1.
     */
    @Bindable
    protected MenuViewModel mViewModel;

    @NonNull
    public final TabLayout tabLayoutMenu;

    @NonNull
    public final ViewPager viewPagerMenu;

    /**
     * Receives views the subclass has already located, plus the number of observables it may
     * watch; the view fields are final, so the same view objects stay bound for the binding's
     * lifetime.
     */
    protected FragmentMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      androidx.constraintlayout.widget.Barrier barrier,
                                      ImageView btnClear,
                                      ImageView btnSearch,
                                      EditText editMenuSearch,
                                      ImageView ivNoteAppName,
                                      RelativeLayout layoutMenuSearch,
                                      ImageView point,
                                      TabLayout tabLayoutMenu,
                                      ViewPager viewPagerMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.btnClear = btnClear;
        this.btnSearch = btnSearch;
        this.editMenuSearch = editMenuSearch;
        this.ivNoteAppName = ivNoteAppName;
        this.layoutMenuSearch = layoutMenuSearch;
        this.point = point;
        this.tabLayoutMenu = tabLayoutMenu;
        this.viewPagerMenu = viewPagerMenu;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind; views change on the
     * next executeBindings, not inside this call.
     */
    public abstract void setViewModel(@Nullable MenuViewModel viewModel);

    @Nullable
    public MenuViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through ViewDataBinding, so the object returned is the concrete binding
        // for R.layout.fragment_main_menu, typed as this class.
        return ViewDataBinding.<FragmentMainMenuBinding>inflateInternal(inflater, R.layout.fragment_main_menu, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout parameters are
        // applied to the root view.
        return ViewDataBinding.<FragmentMainMenuBinding>inflateInternal(inflater, R.layout.fragment_main_menu, null, false, component);
    }
    /**
     * For a view that already holds the fragment_main_menu hierarchy; delegates with the default
     * component.
     */
    public static FragmentMainMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMainMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding match the view to the right binding class; the result
        // is cast to this type.
        return (FragmentMainMenuBinding)bind(component, view, R.layout.fragment_main_menu);
    }
}
