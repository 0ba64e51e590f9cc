/*
 * Holds typed references to the views of the item_user_profile_normal layout and to the
 * ProfileItemNormalViewModel bound to it, and offers static inflate and bind entry points that
 * return an instance of this abstract type. The inflate and bind overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the overloads that take one. Those
 * overloads give the layout id either to ViewDataBinding.inflateInternal, for a new view tree, or
 * to ViewDataBinding.bind, for a view that is already inflated. Storing a model and scheduling the
 * views' update is left to the subclass's setViewModel, while getViewModel only reads the stored
 * field.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileItemNormalViewModel;

public abstract class ItemUserProfileNormalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivItemNoteArrow;
    @NonNull
    public final ImageView ivItemNoteThumbnail;
    @NonNull
    public final ConstraintLayout layoutItemNote;
    @NonNull
    public final LinearLayout llItemNote;
    @NonNull
    public final TextView tvItemNoteDate;
    @NonNull
    public final TextView tvItemNoteTitle;

    @Bindable
    protected ProfileItemNormalViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the views come
     * from the subclass in this parameter order and are kept as final public references.
     */
    protected ItemUserProfileNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivItemNoteArrow, ImageView ivItemNoteThumbnail, ConstraintLayout layoutItemNote, LinearLayout llItemNote, TextView tvItemNoteDate, TextView tvItemNoteTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemNoteArrow = ivItemNoteArrow;
        this.ivItemNoteThumbnail = ivItemNoteThumbnail;
        this.layoutItemNote = layoutItemNote;
        this.llItemNote = llItemNote;
        this.tvItemNoteDate = tvItemNoteDate;
        this.tvItemNoteTitle = tvItemNoteTitle;
    }

    public abstract void setViewModel(@Nullable ProfileItemNormalViewModel viewModel);

    @Nullable
    public ProfileItemNormalViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemUserProfileNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters for the new view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUserProfileNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemUserProfileNormalBinding>inflateInternal(inflater, R.layout.item_user_profile_normal, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUserProfileNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ItemUserProfileNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attaching, so the caller has to add the returned root
        // view to a container itself.
        return ViewDataBinding.<ItemUserProfileNormalBinding>inflateInternal(inflater, R.layout.item_user_profile_normal, null, false, component);
    }

    public static ItemUserProfileNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserProfileNormalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_user_profile_normal, because bind
        // looks up the binding for that layout id.
        return (ItemUserProfileNormalBinding)bind(component, view, R.layout.item_user_profile_normal);
    }
}
