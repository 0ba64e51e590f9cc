package co.bribemex.my.library.ui.widget.recyclerView;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A convenience class which enables the adding of a footer view to
 * an adapter and load more functionality.
 */
public class BaseLoadMoreAdapter extends RecyclerView.Adapter {
    /**
     * Wrapped view types are shifted up by one so none equals the footer's 0. Wrapped types must
     * be zero or more, because a wrapped -1 would become the footer type.
     */
    private static final int ITEM_VIEW_TYPE = 1; //item
    public static final int FOOTER_VIEW_TYPE = 0;
    private boolean mIsHasFooter;
    private final Context mContext;
    private int mTotalItemCount;
    private int mLastVisibleItem;
    private final int mVisibleItemThreshold = 1;
    private boolean isLoading;
    private OnLoadMoreListener mListener;
    private RecyclerView.Adapter mAdapter;
    private boolean isLoadMoreEnable; //scroll down: true, up: false
    private boolean isFullData; //after data is fully loaded, turn on this flag to notify that there's no more data to be loaded

    /**
     * Create the wrapping adapter.
     *
     * @param rvAdapter the RecyclerView.Adapter being wrapped
     */
    public BaseLoadMoreAdapter(Context context, RecyclerView.Adapter rvAdapter, RecyclerView recyclerView) {
        setAdapter(rvAdapter);
        setLoadMoreOnScrollListener(recyclerView);
        mContext = context;
    }

    /**
     * The idle check below uses mLastVisibleItem and isLoadMoreEnable, which only onScrolled
     * updates.
     */
    private void setLoadMoreOnScrollListener(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int childCount = layoutManager.getChildCount();
                mTotalItemCount = layoutManager.getItemCount();
                // Load-more is only considered once scrolling settles and at least one child is
                // laid out.
                if (childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // For example, with 20 items and no footer, the total is 20, so seeing
                    // position 19 counts as the bottom. isLoadMoreEnable comes from the last
                    // scroll event, so settling after an upward scroll never triggers.
                    if (mLastVisibleItem >= (mTotalItemCount - 1) //bottom detected
                            && isLoadMoreEnable //scroll down already
                    ) {
                        //already loading
                        if (isLoading) {
                            //do nothing..
                        } else {
                            if (isFullData) {
                                //do nothing
                            } else {
                                //load continuously
                                if (mListener != null) {
                                    // Set before the delayed call so idle events during the 3
                                    // second wait are ignored. It is cleared right after
                                    // onLoadMore returns, not when new data arrives.
                                    isLoading = true;

                                    //add footer layout to bottom of RecyclerView
                                    setFooter(true);

                                    //Delay to present footer layout (progress) and then scroll to last item
                                    Handler handler = new Handler();
                                    // getItemCount() now includes the footer, so this scrolls to
                                    // it. With 20 items plus the footer, that is position 20.
                                    recyclerView.smoothScrollToPosition(getItemCount() - 1);
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mListener != null) {
                                                mListener.onLoadMore();
                                            }
                                            isLoading = false;
                                        }
                                    }, 3000);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the list moved toward its end.
                isLoadMoreEnable = (dy > 0); //scroll down. isLoadMoreEnable = true

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Other layout managers never update mLastVisibleItem, so it keeps its last value.
                if (layoutManager instanceof LinearLayoutManager) {
                    mLastVisibleItem = ((LinearLayoutManager) layoutManager)
                            .findLastVisibleItemPosition();
                }

                Log.d("LoadMoreAdapter", "onScrolled: mLastVisibleItem: " + mLastVisibleItem + " mTotalItemCount: " + mTotalItemCount);
            }
        });
    }

    /**
     * explicitly add footer and call notify data set changed
     */
    public void setFooter(boolean mIsHasFooter) {
        // The whole list is rebound even when the flag does not change.
        this.mIsHasFooter = mIsHasFooter;
        notifyDataSetChanged();
    }

    public boolean isFullData() {
        return isFullData;
    }

    /**
     * While true, no further onLoadMore calls are made. It is never reset here, so a reloaded list
     * needs setFullData(false).
     */
    public void setFullData(boolean fullData) {
        isFullData = fullData;
    }

    /**
     * sets events
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mListener = onLoadMoreListener;
    }

    /**
     * This method provides access to the Adapter being wrapped.
     */
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Replaces the wrapped Adapter and re-registers the data observer on it.
     */
    private void setAdapter(@NonNull RecyclerView.Adapter adapter) {
        // The old items are announced as removed and the old observer is detached, so the previous
        // adapter's changes stop reaching this wrapper.
        if (mAdapter != null) {
            notifyItemRangeRemoved(0, mAdapter.getItemCount());
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }

        mAdapter = adapter;
        // Wrapped changes can be forwarded at the same positions because wrapped items fill 0..n-1
        // and the footer comes after them.
        mAdapter.registerAdapterDataObserver(mDataObserver);
        notifyDataSetChanged();
    }

    /**
     * Create ViewHolders. The footer holds a loading view; list items are created by the
     * wrapped adapter.
     *
     * @see RecyclerView.Adapter#onCreateViewHolder(ViewGroup, int)
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A loading view is created on every call, even when the wrapped adapter's holder is
        // returned.
        View ld = new LoadingItem(mContext);
        if (mAdapter != null) {
            if (viewType == FOOTER_VIEW_TYPE) {
                return new BaseLoadMoreFooterViewHolder(ld);
            } else {
                // This undoes the +1 shift added in getItemViewType.
                return mAdapter.onCreateViewHolder(parent, viewType - 1);
            }
        }
        return new BaseLoadMoreFooterViewHolder(ld);
    }

    /**
     * @see RecyclerView.Adapter#onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Determine if this is the footer rather than the
        // hosted list adapter and handle appropriately (do nothing on the footer)
        if (mAdapter != null) {
            int viewType = getItemViewType(position);
            if (viewType != FOOTER_VIEW_TYPE) {
                // Positions pass through unchanged because wrapped items come before the footer.
                mAdapter.onBindViewHolder(viewHolder, position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Check if the list has a footer, if it does, and the item being bound is for the footer then
        // return the footer type;  Otherwise, pass-through the type value of the list item, we increment
        // that by 1 so it never collides with the footer type.
        if (mAdapter != null) {
            // The footer is only position n, where n is the wrapped adapter's item count.
            if (mIsHasFooter && position >= mAdapter.getItemCount()) {
                return FOOTER_VIEW_TYPE;
            } else {
                return mAdapter.getItemViewType(position) + ITEM_VIEW_TYPE;
            }
        }
        return FOOTER_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        if (mAdapter != null) {
            // For example, 20 wrapped items with the footer shown gives 21.
            int count = mIsHasFooter ? 1 : 0;
            return count + mAdapter.getItemCount();
        } else {
            return 0;
        }
    }

    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            notifyItemMoved(fromPosition, toPosition);
        }
    };

    public class BaseLoadMoreFooterViewHolder extends RecyclerView.ViewHolder {

        BaseLoadMoreFooterViewHolder(View itemView) {
            super(itemView);
        }

    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
