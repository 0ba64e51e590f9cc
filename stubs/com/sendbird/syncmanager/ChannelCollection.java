// Stand-in for the SendBird SyncManager, written from the app's callers: a live, cached list of the user's group channels for a query.
package com.sendbird.syncmanager;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.Member;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.syncmanager.handler.ChannelCollectionHandler;
import com.sendbird.syncmanager.handler.CompletionHandler;
import com.sendbird.syncmanager.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * The first fetch shows the cached channels that match the query, then each fetch loads the
 * query's next page from the service (and caches it). Channel changes reported by the SDK keep
 * the list current. Every change reaches the handler on the main thread as INSERT (new in the
 * list), UPDATE (changed in place), MOVE (changed and moved in the query's order), REMOVE or
 * CLEAR. All list work runs on one thread per collection, in order.
 */
public class ChannelCollection {
    private final GroupChannelListQuery mQuery;
    private volatile ChannelCollectionHandler mHandler;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private volatile boolean mRemoved;

    /** Channels as last reported to the handler, in the query's order. Executor thread only. */
    private final List<GroupChannel> mChannels = new ArrayList<>();
    /** Serialized state of each listed channel when last reported. Executor thread only. */
    private final Map<String, String> mReported = new HashMap<>();
    private boolean mCacheShown;

    public ChannelCollection(GroupChannelListQuery query) {
        mQuery = query;
        ChannelManager.getInstance().addChannelCollection(this);
    }

    public GroupChannelListQuery getQuery() {
        return mQuery;
    }

    public void setCollectionHandler(ChannelCollectionHandler handler) {
        mHandler = handler;
    }

    /** Loads more channels (see the class comment); handler runs on the main thread. */
    public void fetch(final CompletionHandler handler) {
        submit(new Runnable() {
            @Override
            public void run() {
                if (mCacheShown) {
                    fetchFromService(handler);
                    return;
                }
                mCacheShown = true;
                ChannelManager.getInstance().getContainer().getChannels(new ChannelContainer.GetChannelsHandler() {
                    @Override
                    public void onResult(final List<GroupChannel> channels, SendBirdException e) {
                        submit(new Runnable() {
                            @Override
                            public void run() {
                                if (channels != null) {
                                    apply(channels);
                                }
                                fetchFromService(handler);
                            }
                        });
                    }
                });
            }
        });
    }

    /** Stops the collection: no more events, fetches are dropped. */
    public void remove() {
        mRemoved = true;
        ChannelManager.getInstance().removeChannelCollection(this);
        mExecutor.shutdown();
    }

    private void submit(Runnable task) {
        if (mRemoved) {
            return;
        }
        try {
            mExecutor.execute(task);
        } catch (RejectedExecutionException e) {
            Logger.d("ChannelCollection removed; task dropped");
        }
    }

    private void fetchFromService(final CompletionHandler handler) {
        if (!mQuery.hasNext() || mQuery.isLoading()) {
            complete(handler, null);
            return;
        }
        mQuery.next(new GroupChannelListQuery.GroupChannelListQueryResultHandler() {
            @Override
            public void onResult(final List<GroupChannel> list, final SendBirdException e) {
                submit(new Runnable() {
                    @Override
                    public void run() {
                        if (e != null || list == null) {
                            complete(handler, e);
                            return;
                        }
                        if (!list.isEmpty()) {
                            ChannelManager.getInstance().getContainer().upsertChannels(new ArrayList<>(list), new ChannelContainer.UpsertChannelHandler() {
                                @Override
                                public void onResult(List<GroupChannel> added, List<GroupChannel> updated, SendBirdException error) {
                                    if (error != null) {
                                        Logger.d("ChannelCollection: cache error " + error);
                                    }
                                }
                            });
                        }
                        apply(list);
                        complete(handler, null);
                    }
                });
            }
        });
    }

    /** From ChannelManager: a channel of the user changed. */
    void onChannelChanged(final GroupChannel channel) {
        submit(new Runnable() {
            @Override
            public void run() {
                apply(Collections.singletonList(channel));
            }
        });
    }

    /** From ChannelManager: the cache was cleared. */
    void onCacheCleared() {
        submit(new Runnable() {
            @Override
            public void run() {
                mChannels.clear();
                mReported.clear();
                dispatch(new ArrayList<GroupChannel>(), ChannelEventAction.CLEAR);
            }
        });
    }

    private boolean belongs(GroupChannel channel) {
        User me = SendBird.getCurrentUser();
        if (me != null) {
            boolean member = false;
            for (Member m : channel.getMembers()) {
                if (me.getUserId().equals(m.getUserId())) {
                    member = true;
                    break;
                }
            }
            if (!member) {
                return false;
            }
        }
        return mQuery.matches(channel);
    }

    private int indexOf(String url) {
        for (int i = 0; i < mChannels.size(); i++) {
            if (mChannels.get(i).getUrl().equals(url)) {
                return i;
            }
        }
        return -1;
    }

    private void sort() {
        final GroupChannelListQuery.Order order = mQuery.getOrder();
        Collections.sort(mChannels, new Comparator<GroupChannel>() {
            @Override
            public int compare(GroupChannel a, GroupChannel b) {
                return GroupChannel.compareTo(a, b, order);
            }
        });
    }

    /** Compares the given channels with the list and reports the differences. */
    private void apply(List<GroupChannel> channels) {
        List<GroupChannel> inserted = new ArrayList<>();
        List<GroupChannel> changed = new ArrayList<>();
        List<GroupChannel> removed = new ArrayList<>();
        Map<String, Integer> oldPositions = new HashMap<>();
        for (int i = 0; i < mChannels.size(); i++) {
            oldPositions.put(mChannels.get(i).getUrl(), i);
        }

        for (GroupChannel channel : channels) {
            if (channel == null) {
                continue;
            }
            String url = channel.getUrl();
            int index = indexOf(url);
            String state = new String(channel.serialize(), java.nio.charset.StandardCharsets.UTF_8);
            if (!belongs(channel)) {
                if (index >= 0) {
                    removed.add(mChannels.remove(index));
                    mReported.remove(url);
                }
                continue;
            }
            if (index < 0) {
                mChannels.add(channel);
                mReported.put(url, state);
                inserted.add(channel);
            } else if (!state.equals(mReported.get(url))) {
                mChannels.set(index, channel);
                mReported.put(url, state);
                changed.add(channel);
            }
        }
        sort();

        List<GroupChannel> updated = new ArrayList<>();
        List<GroupChannel> moved = new ArrayList<>();
        for (GroupChannel channel : changed) {
            Integer before = oldPositions.get(channel.getUrl());
            if (before != null && before != indexOf(channel.getUrl())) {
                moved.add(channel);
            } else {
                updated.add(channel);
            }
        }
        dispatch(removed, ChannelEventAction.REMOVE);
        dispatch(inserted, ChannelEventAction.INSERT);
        dispatch(updated, ChannelEventAction.UPDATE);
        dispatch(moved, ChannelEventAction.MOVE);
    }

    private void dispatch(final List<GroupChannel> channels, final ChannelEventAction action) {
        if (channels.isEmpty() && action != ChannelEventAction.CLEAR) {
            return;
        }
        Logger.d("ChannelCollection event " + action + ", " + channels.size() + " channel(s)");
        SendBirdSyncManager.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                ChannelCollectionHandler handler = mHandler;
                if (handler != null && !mRemoved) {
                    handler.onChannelEvent(ChannelCollection.this, channels, action);
                }
            }
        });
    }

    private static void complete(final CompletionHandler handler, final SendBirdException e) {
        SendBirdSyncManager.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onCompleted(e);
                }
            }
        });
    }
}
