/*
 * Declares the views a conversion screen exposes (an app name image, a list and a pull-to-refresh
 * container) and the ConversionViewModel variable. It also supplies factories that inflate or bind
 * layout fragment_conversion. Overloads without a component argument supply DataBindingUtil's
 * default component. All inflate paths end in inflateInternal with that layout id.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.conversion.ConversionViewModel;

public abstract class FragmentConversionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivNoteAppName;
    @NonNull
    public final RecyclerView recyclerConversion;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @Bindable
    protected ConversionViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected FragmentConversionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivNoteAppName, RecyclerView recyclerConversion,
            SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNoteAppName = ivNoteAppName;
        this.recyclerConversion = recyclerConversion;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(@Nullable ConversionViewModel viewModel);

    @Nullable
    public ConversionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentConversionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConversionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed to inflateInternal unchanged.
        return ViewDataBinding.<FragmentConversionBinding>inflateInternal(inflater, R.layout.fragment_conversion, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentConversionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConversionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned view is attached to
        // nothing.
        return ViewDataBinding.<FragmentConversionBinding>inflateInternal(inflater, R.layout.fragment_conversion, null, false, component);
    }
    public static FragmentConversionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentConversionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from fragment_conversion; the cast assumes bind returns
        // this type.
        return (FragmentConversionBinding)bind(component, view, R.layout.fragment_conversion);
    }
}
