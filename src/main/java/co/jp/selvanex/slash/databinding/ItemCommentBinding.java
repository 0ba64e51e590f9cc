/*
 * Abstract base for the item_comment layout: it holds typed references to the row's barrier,
 * comment text, avatar image, date-time and name text views and comment container, plus the bound
 * CommentItemViewModel. The static inflate and bind methods create or attach a binding and cast
 * the result to this type, and a subclass supplies setViewModel and the binding logic.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.comment.CommentItemViewModel;

public abstract class ItemCommentBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    /**
     * Declared as a TextView even though the avatar beside it is an ImageView.
     */
    @NonNull
    public final TextView ivItemComment;
    @NonNull
    public final ImageView ivItemCommentAvatar;
    @NonNull
    public final TextView ivItemCommentDateTime;
    @NonNull
    public final TextView ivItemCommentName;
    @NonNull
    public final LinearLayout llComment;
    /**
     * Assigned by the subclass's setViewModel and returned as is by getViewModel; null until a
     * model is set.
     */
    @Bindable
    protected CommentItemViewModel mViewModel;

    /**
     * _localFieldCount is how many observable slots the subclass may register; the view arguments
     * arrive already cast from the layout's binding array.
     */
    protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, TextView ivItemComment,
        ImageView ivItemCommentAvatar, TextView ivItemCommentDateTime,
        TextView ivItemCommentName, LinearLayout llComment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.ivItemComment = ivItemComment;
        this.ivItemCommentAvatar = ivItemCommentAvatar;
        this.ivItemCommentDateTime = ivItemCommentDateTime;
        this.ivItemCommentName = ivItemCommentName;
        this.llComment = llComment;
    }

    public abstract void setViewModel(@Nullable CommentItemViewModel viewModel);

    @Nullable
    public CommentItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the app, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the parent only supplies layout parameters, and the caller must
        // add the returned root view itself.
        return (ItemCommentBinding)inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and false, so no parent layout parameters are applied to the root.
        return (ItemCommentBinding)inflateInternal(inflater, R.layout.item_comment, null, false, bindingComponent);
    }
    @NonNull
    public static ItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to a view already inflated from item_comment instead of inflating a
        // new one.
        return (ItemCommentBinding)bind(bindingComponent, view, R.layout.item_comment);
    }
}
