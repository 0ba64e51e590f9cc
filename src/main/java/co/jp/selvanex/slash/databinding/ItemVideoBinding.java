/*
 * Holds typed references to the views of the item_video layout and to the VideoObj bound to it,
 * with static inflate and bind entry points that return this abstract type. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() on to the component overloads. Those
 * overloads give the layout id item_video either to ViewDataBinding.inflateInternal or to
 * ViewDataBinding.bind. Storing a model and scheduling the views' update are left to the
 * subclass's setViewModel.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.model.VideoObj;

public abstract class ItemVideoBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ImageView ivItemVideoThumb;
    @NonNull
    public final TextView tvItemVideoAuthor;
    @NonNull
    public final TextView tvItemVideoDescription;
    @NonNull
    public final TextView tvItemVideoTitle;

    @Bindable
    protected VideoObj mViewModel;

    /**
     * The subclass passes its count of watched observable fields together with the views in this
     * parameter order.
     */
    protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, ImageView ivItemVideoThumb, TextView tvItemVideoAuthor, TextView tvItemVideoDescription, TextView tvItemVideoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.ivItemVideoThumb = ivItemVideoThumb;
        this.tvItemVideoAuthor = tvItemVideoAuthor;
        this.tvItemVideoDescription = tvItemVideoDescription;
        this.tvItemVideoTitle = tvItemVideoTitle;
    }

    public abstract void setViewModel(@Nullable VideoObj viewModel);

    @Nullable
    public VideoObj getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root view to a container
        // itself.
        return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, null, false, component);
    }

    public static ItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from the item_video layout.
        return (ItemVideoBinding)bind(component, view, R.layout.item_video);
    }
}
