/*
 * Declares the typed view holder for the item_advice_header layout, with final references to two
 * ImageViews and a TextView, plus the bound AdviceHeaderModel. The static inflate and bind
 * overloads pass R.layout.item_advice_header to ViewDataBinding, which returns the concrete
 * subclass. The shown subclass, ItemAdviceHeaderBindingImpl, implements setViewModel along with
 * the image loading and click wiring.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.menu.advice.AdviceHeaderModel;

public abstract class ItemAdviceHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView divider;

    @NonNull
    public final ImageView ivItemAdviceUrl;

    @NonNull
    public final TextView textView2;

    /**
     * May be null; the shown subclass checks for null before it forwards clicks to the model.
     */
    @Bindable
    protected AdviceHeaderModel mViewModel;

    protected ItemAdviceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView divider, ImageView ivItemAdviceUrl, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.ivItemAdviceUrl = ivItemAdviceUrl;
        this.textView2 = textView2;
    }

    public abstract void setViewModel(@Nullable AdviceHeaderModel viewModel);

    @Nullable
    public AdviceHeaderModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemAdviceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in DataBindingUtil's default component; with attachToRoot true, the inflated view
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAdviceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_advice_header and returns the binding for that
        // layout, cast to this type.
        return (ItemAdviceHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_advice_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAdviceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAdviceHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with a null parent and without attaching, so the root view gets no layout
        // params from a parent.
        return (ItemAdviceHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_advice_header, null, false, component);
    }

    public static ItemAdviceHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAdviceHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the view must be the root of item_advice_header.
        return (ItemAdviceHeaderBinding)bind(component, view, R.layout.item_advice_header);
    }
}
