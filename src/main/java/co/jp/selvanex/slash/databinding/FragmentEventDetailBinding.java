/*
 * Declares the typed binding for the event detail layout: public handles to the action bar, the
 * back button and the join button, plus a bindable EventDetailViewModel. Its static factories
 * either inflate fragment_event_detail or bind an existing view of it, and they cast whatever the
 * ViewDataBinding helpers return. setViewModel is abstract, so FragmentEventDetailBindingImpl
 * supplies the dirty tracking and the view updates.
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
import co.jp.selvanex.slash.ui.main.menu.event.detail.EventDetailViewModel;

public abstract class FragmentEventDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout actionBar;
    @NonNull
    public final android.widget.TextView btnBack;
    @NonNull
    public final android.widget.TextView btnEventJoin;
    @Bindable
    protected EventDetailViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     * The three views are looked up by the caller and only stored here.
     */
    protected FragmentEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout actionBar
        , android.widget.TextView btnBack
        , android.widget.TextView btnEventJoin
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnBack = btnBack;
        this.btnEventJoin = btnEventJoin;
    }
    public abstract void setViewModel(@Nullable EventDetailViewModel viewModel);
    @Nullable
    public EventDetailViewModel getViewModel() {
        // Returns the last model given to setViewModel, or null before any has been set.
        return mViewModel;
    }
    @NonNull
    public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. The shorter overloads delegate the same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding, and the cast relies on
        // fragment_event_detail resolving to this binding type.
        return (FragmentEventDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_event_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, which leaves it to the caller to add the
        // root view.
        return (FragmentEventDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_event_detail, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentEventDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEventDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view of this layout that is already inflated, instead of inflating a new one.
        return (FragmentEventDetailBinding)bind(bindingComponent, view, R.layout.fragment_event_detail);
    }
}
