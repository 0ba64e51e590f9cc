/*
 * Holds typed references to the views of the fragment_main_notification layout and to the
 * NotificationViewModel bound to it, with static factories that inflate that layout or attach to a
 * view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which pass the layout id to
 * ViewDataBinding. Subclasses implement setViewModel, which stores into mViewModel, so
 * getViewModel returns null until a model is set.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.notification.NotificationViewModel;

public abstract class FragmentMainNotificationBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout actionBar;

    @NonNull
    public final TextView btnBack;

    /**
     * Written only by the subclass's setViewModel, which also notifies observers with variable id
     * 1.
     */
    @Bindable
    protected NotificationViewModel mViewModel;

    @NonNull
    public final RecyclerView recyclerNotification;

    /**
     * Views come already located by the subclass; the fields are final, so the same view objects
     * stay bound for the binding's lifetime.
     */
    protected FragmentMainNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              RelativeLayout actionBar,
                                              TextView btnBack,
                                              RecyclerView recyclerNotification) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnBack = btnBack;
        this.recyclerNotification = recyclerNotification;
    }

    /**
     * Implementations mark the model dirty and schedule a rebind; views change on the next pass,
     * not in this call.
     */
    public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

    @Nullable
    public NotificationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMainNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id lets ViewDataBinding return the concrete binding for
        // R.layout.fragment_main_notification, typed as this class.
        return ViewDataBinding.<FragmentMainNotificationBinding>inflateInternal(inflater, R.layout.fragment_main_notification, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMainNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout parameters apply to
        // the root.
        return ViewDataBinding.<FragmentMainNotificationBinding>inflateInternal(inflater, R.layout.fragment_main_notification, null, false, component);
    }
    /**
     * For a view that already holds the fragment_main_notification hierarchy; delegates with the
     * default component.
     */
    public static FragmentMainNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMainNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Matches the view to its binding by layout id and casts the result to this type.
        return (FragmentMainNotificationBinding)bind(component, view, R.layout.fragment_main_notification);
    }
}
