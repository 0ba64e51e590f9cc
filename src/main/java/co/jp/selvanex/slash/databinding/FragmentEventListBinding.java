/*
 * Declares the typed binding for the event list layout: public handles to the action bar, the back
 * button and the events recycler, plus a bindable EventListViewModel. Its static factories inflate
 * fragment_event_list or bind an existing view of it, and they cast the result of the
 * ViewDataBinding helpers. setViewModel is left abstract, so the concrete binding returned for
 * this layout must supply the dirty tracking and the view updates.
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
import co.jp.selvanex.slash.ui.main.menu.event.list.EventListViewModel;

public abstract class FragmentEventListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout actionBar;
    @NonNull
    public final android.widget.TextView btnBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerEvents;
    @Bindable
    protected EventListViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the concrete binding will register. The
     * views arrive already resolved and are only stored here.
     */
    protected FragmentEventListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout actionBar
        , android.widget.TextView btnBack
        , androidx.recyclerview.widget.RecyclerView recyclerEvents
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnBack = btnBack;
        this.recyclerEvents = recyclerEvents;
    }
    public abstract void setViewModel(@Nullable EventListViewModel viewModel);
    @Nullable
    public EventListViewModel getViewModel() {
        // Holds whatever the concrete setViewModel last stored, and is null until a model is set.
        return mViewModel;
    }
    @NonNull
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component set through DataBindingUtil, as the
        // one-argument inflate does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes fragment_event_list resolves to this binding type.
        return (FragmentEventListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_event_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with a null parent, so the caller is the one who adds the root view
        // to a container.
        return (FragmentEventListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_event_list, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentEventListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEventListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that has already been inflated from fragment_event_list instead of creating
        // a new one.
        return (FragmentEventListBinding)bind(bindingComponent, view, R.layout.fragment_event_list);
    }
}
