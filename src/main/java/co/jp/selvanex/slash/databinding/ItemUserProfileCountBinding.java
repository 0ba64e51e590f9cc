/*
 * Declares the binding for the item_user_profile_count layout, holding a
 * ProfileItemUserCountViewModel. Each static inflate or bind overload without a component passes
 * DataBindingUtil's default component to the overload that takes one. That overload then calls the
 * library with this layout's id. Subclasses supply setViewModel, which fills mViewModel.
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
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileItemUserCountViewModel;

public abstract class ItemUserProfileCountBinding extends ViewDataBinding {

    /**
     * Only the subclass's setViewModel writes this, and getViewModel reads it back.
     */
    @Bindable
    protected ProfileItemUserCountViewModel mViewModel;

    protected ItemUserProfileCountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemUserProfileCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemUserProfileCountBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserProfileCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_user_profile_count, root, attachToRoot,
            component);
    }

    @NonNull
    public static ItemUserProfileCountBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemUserProfileCountBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserProfileCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a root, the view is inflated unattached and has no parent layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_user_profile_count, null, false,
            component);
    }

    public static ItemUserProfileCountBinding bind(@NonNull View view) {
        return ItemUserProfileCountBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserProfileCountBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns the binding for this layout id, and the cast narrows it to this
        // type.
        return (ItemUserProfileCountBinding) ViewDataBinding.bind(component, view, R.layout.item_user_profile_count);
    }

    public abstract void setViewModel(@Nullable ProfileItemUserCountViewModel viewModel);

    @Nullable
    public ProfileItemUserCountViewModel getViewModel() {
        return mViewModel;
    }
}
