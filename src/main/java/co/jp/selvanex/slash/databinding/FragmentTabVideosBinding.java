/*
 * Declares the typed view holder for the fragment_tab_videos layout, with final references to a
 * LinearLayout, a ScrollView, a RecyclerView and a SwipeRefreshLayout, plus the bound
 * VideosViewModel. The static inflate and bind overloads pass the layout resource to
 * ViewDataBinding, which builds and returns the concrete subclass. That subclass implements
 * setViewModel and the visibility updates.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.menu.videos.VideosViewModel;

public abstract class FragmentTabVideosBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutMenuVideo;

    /**
     * Although it is named like a recycler, this field is typed as a ScrollView, and the subclass
     * shows or hides it opposite to recyclerMenuVideo2.
     */
    @NonNull
    public final ScrollView recyclerMenuVideo;

    @NonNull
    public final RecyclerView recyclerMenuVideo2;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Holds the model set through setViewModel and returned by getViewModel; it stays null until a
     * model is set.
     */
    @Bindable
    protected VideosViewModel mViewModel;

    protected FragmentTabVideosBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutMenuVideo, ScrollView recyclerMenuVideo, RecyclerView recyclerMenuVideo2, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutMenuVideo = layoutMenuVideo;
        this.recyclerMenuVideo = recyclerMenuVideo;
        this.recyclerMenuVideo2 = recyclerMenuVideo2;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(@Nullable VideosViewModel viewModel);

    @Nullable
    public VideosViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTabVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in DataBindingUtil's default component; with attachToRoot true, the inflated view
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTabVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_tab_videos and returns the binding for that
        // layout, which is cast to this type.
        return (FragmentTabVideosBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_videos, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTabVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTabVideosBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with a null parent and without attaching, so the root view gets no layout
        // params from a parent.
        return (FragmentTabVideosBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_videos, null, false, component);
    }

    public static FragmentTabVideosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTabVideosBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated instead of inflating one; the view must be the
        // root of fragment_tab_videos.
        return (FragmentTabVideosBinding)bind(component, view, R.layout.fragment_tab_videos);
    }
}
