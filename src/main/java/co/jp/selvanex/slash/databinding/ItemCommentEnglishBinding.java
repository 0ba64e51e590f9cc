/*
 * Abstract base for the item_comment_english layout: it keeps typed references to the row's
 * barrier, image, container and name, question and time text views, plus the bound
 * CommentItemEnglishViewModel. The static inflate and bind methods create the binding from that
 * layout or attach it to an existing view and cast the result, and a subclass provides
 * setViewModel and the update logic.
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
import co.jp.selvanex.slash.ui.main.comment.CommentItemEnglishViewModel;

public abstract class ItemCommentEnglishBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier1;
    @NonNull
    public final ImageView ivItemEnglish;
    @NonNull
    public final LinearLayout llItemEnglish;
    @NonNull
    public final TextView tvItemEnglishName;
    @NonNull
    public final TextView tvItemEnglishQuestion;
    @NonNull
    public final TextView tvItemEnglishTime;
    /**
     * Set by the subclass's setViewModel and read back unchanged by getViewModel; null until a
     * model is bound.
     */
    @Bindable
    protected CommentItemEnglishViewModel mViewModel;

    /**
     * The view arguments come in already cast; _localFieldCount is the number of observable slots
     * the subclass can register.
     */
    protected ItemCommentEnglishBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier1, ImageView ivItemEnglish,
        LinearLayout llItemEnglish, TextView tvItemEnglishName, TextView tvItemEnglishQuestion,
        TextView tvItemEnglishTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier1 = barrier1;
        this.ivItemEnglish = ivItemEnglish;
        this.llItemEnglish = llItemEnglish;
        this.tvItemEnglishName = tvItemEnglishName;
        this.tvItemEnglishQuestion = tvItemEnglishQuestion;
        this.tvItemEnglishTime = tvItemEnglishTime;
    }

    public abstract void setViewModel(@Nullable CommentItemEnglishViewModel viewModel);

    @Nullable
    public CommentItemEnglishViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemCommentEnglishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component configured for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentEnglishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false the parent only supplies layout parameters, and the caller
        // adds the returned root itself.
        return (ItemCommentEnglishBinding)inflateInternal(inflater, R.layout.item_comment_english, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCommentEnglishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentEnglishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent, so no parent layout parameters are applied to the root.
        return (ItemCommentEnglishBinding)inflateInternal(inflater, R.layout.item_comment_english, null, false, bindingComponent);
    }
    @NonNull
    public static ItemCommentEnglishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentEnglishBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from item_comment_english rather than inflating a new one.
        return (ItemCommentEnglishBinding)bind(bindingComponent, view, R.layout.item_comment_english);
    }
}
