/*
 * Declares the typed view holder for the item_advice_normal layout. It holds seventeen final view
 * references (two Barriers, one Group, six ImageViews, two LinearLayouts and six TextViews) and
 * the bound AdviceSmallModel. The static inflate and bind overloads pass
 * R.layout.item_advice_normal to ViewDataBinding, which returns the concrete subclass that
 * implements setViewModel.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.menu.advice.AdviceSmallModel;

public abstract class ItemAdviceNormalBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier places itself at the edge of the views it references, so the
     * views constrained to it move as those views resize.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier barrier1;

    @NonNull
    public final ImageView divider;

    /**
     * A ConstraintLayout Group applies the visibility set on it to every view it references.
     */
    @NonNull
    public final Group groupItemNoteComment;

    @NonNull
    public final ImageView ivIconPlay;

    @NonNull
    public final ImageView ivItemLike;

    @NonNull
    public final ImageView ivItemNoteAvatar;

    @NonNull
    public final ImageView ivPostAvatar;

    @NonNull
    public final ImageView ivPostMedia;

    @NonNull
    public final LinearLayout llPostInfo;

    @NonNull
    public final TextView tvItemComment;

    @NonNull
    public final TextView tvItemLastCommentName;

    @NonNull
    public final TextView tvItemNoteLastComment;

    /**
     * Despite its tv prefix, this field is declared as a LinearLayout, so code using it must treat
     * it as a container rather than as text.
     */
    @NonNull
    public final LinearLayout tvItemNoteUsername;

    @NonNull
    public final TextView tvPostContent;

    @NonNull
    public final TextView tvPostName;

    @NonNull
    public final TextView tvPostTime;

    /**
     * Holds the model set through setViewModel and returned by getViewModel; it stays null until a
     * model is set.
     */
    @Bindable
    protected AdviceSmallModel mViewModel;

    /**
     * The parameters follow the field names in alphabetical order. Passing two views of the same
     * type in swapped positions, such as tvPostName and tvPostTime, still compiles but binds each
     * field to the wrong view.
     */
    protected ItemAdviceNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, Barrier barrier1, ImageView divider, Group groupItemNoteComment, ImageView ivIconPlay, ImageView ivItemLike, ImageView ivItemNoteAvatar, ImageView ivPostAvatar, ImageView ivPostMedia, LinearLayout llPostInfo, TextView tvItemComment, TextView tvItemLastCommentName, TextView tvItemNoteLastComment, LinearLayout tvItemNoteUsername, TextView tvPostContent, TextView tvPostName, TextView tvPostTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.barrier1 = barrier1;
        this.divider = divider;
        this.groupItemNoteComment = groupItemNoteComment;
        this.ivIconPlay = ivIconPlay;
        this.ivItemLike = ivItemLike;
        this.ivItemNoteAvatar = ivItemNoteAvatar;
        this.ivPostAvatar = ivPostAvatar;
        this.ivPostMedia = ivPostMedia;
        this.llPostInfo = llPostInfo;
        this.tvItemComment = tvItemComment;
        this.tvItemLastCommentName = tvItemLastCommentName;
        this.tvItemNoteLastComment = tvItemNoteLastComment;
        this.tvItemNoteUsername = tvItemNoteUsername;
        this.tvPostContent = tvPostContent;
        this.tvPostName = tvPostName;
        this.tvPostTime = tvPostTime;
    }

    public abstract void setViewModel(@Nullable AdviceSmallModel viewModel);

    @Nullable
    public AdviceSmallModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemAdviceNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in DataBindingUtil's default component; with attachToRoot true, the inflated view
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAdviceNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_advice_normal and returns the binding for that
        // layout, cast to this type.
        return (ItemAdviceNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_advice_normal, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAdviceNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAdviceNormalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with a null parent and without attaching, so the root view gets no layout
        // params from a parent.
        return (ItemAdviceNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_advice_normal, null, false, component);
    }

    public static ItemAdviceNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAdviceNormalBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the view must be the root of item_advice_normal.
        return (ItemAdviceNormalBinding)bind(component, view, R.layout.item_advice_normal);
    }
}
