/*
 * A FrameLayout that sizes itself to full width and content height and holds one ProgressBar.
 */
package co.bribemex.my.library.ui.widget.recyclerView;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The load-more footer of BaseLoadMoreAdapter: a small spinner centred in a full-width row.
 */
public class LoadingItem extends FrameLayout {
    public LoadingItem(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progressBar = new ProgressBar(context);
        // Centre gravity keeps the spinner at its natural size in the middle of the row's width.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
