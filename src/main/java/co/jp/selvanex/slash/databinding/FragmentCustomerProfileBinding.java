/*
 * Declares the views of a customer profile layout that other code can reach (action bar, back
 * button, chat icon, note list and refresh container) and the ProfileCustomerViewModel variable.
 * It also supplies factories that inflate or bind layout fragment_customer_profile. Overloads
 * without a component argument fill in DataBindingUtil's default. The rest call inflateInternal or
 * bind with that layout id and cast the result.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerViewModel;

public abstract class FragmentCustomerProfileBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout actionBar;
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final ImageView ivChat;
    @NonNull
    public final RecyclerView recyclerCustomerNote;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @Bindable
    protected ProfileCustomerViewModel mViewModel;

    /**
     * _localFieldCount is how many observable slots the subclass registers;
     * FragmentCustomerProfileBindingImpl passes 3.
     */
    protected FragmentCustomerProfileBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout actionBar, TextView btnBack, ImageView ivChat,
            RecyclerView recyclerCustomerNote, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnBack = btnBack;
        this.ivChat = ivChat;
        this.recyclerCustomerNote = recyclerCustomerNote;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * FragmentCustomerProfileBindingImpl stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable ProfileCustomerViewModel viewModel);

    @Nullable
    public ProfileCustomerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCustomerProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCustomerProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through unchanged.
        return ViewDataBinding.<FragmentCustomerProfileBinding>inflateInternal(inflater, R.layout.fragment_customer_profile, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCustomerProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCustomerProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false, so the returned view is attached to nothing.
        return ViewDataBinding.<FragmentCustomerProfileBinding>inflateInternal(inflater, R.layout.fragment_customer_profile, null, false, component);
    }
    public static FragmentCustomerProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCustomerProfileBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from fragment_customer_profile; the cast assumes bind returns this
        // type.
        return (FragmentCustomerProfileBinding)bind(component, view, R.layout.fragment_customer_profile);
    }
}
