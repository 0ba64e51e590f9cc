/*
 * Keeps a per-user SQLite cache of group channels, sent messages, failed messages, message time
 * ranges (chunks) and saved group channel list queries. SendBird objects are stored as serialized
 * blobs next to the columns used to filter and sort them. One process-wide instance is created by
 * init and fetched with getInstance. Most package-visible operations start a new thread, call
 * helpers that are mostly private and synchronized, and report through the caller's handler on
 * that background thread. Upserts try insertOrThrow first and fall back to an update when the
 * insert fails, typically on a primary key conflict. Schema changes go through onUpgrade, which
 * replays each version step the stored file has not yet had.
 */
package com.sendbird.syncmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.syncmanager.handler.CompletionHandler;
import com.sendbird.syncmanager.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As a SQLiteOpenHelper, the framework opens the file lazily on the first getReadableDatabase or
 * getWritableDatabase call. It then runs onCreate for a missing file, or onUpgrade for one stored
 * at a lower version. The synchronized helpers all lock this one instance, so their statements do
 * not overlap with each other. A loop over several items, however, takes and releases the lock
 * once per item, with no transaction around the loop.
 */
class DatabaseController extends SQLiteOpenHelper {
    // If the database schema changes, onUpgrade() function must be modified to update the database properly.
    private static final int DATABASE_VERSION = 4;
    /**
     * File name inside the app's database directory; changing it would leave the existing cache
     * behind and open an empty one.
     */
    private static final String DATABASE_NAME = "sync_manager.db";
    /**
     * The single shared helper; assigned only by init and cleared only by deinit.
     */
    private static DatabaseController sInstance;

    /**
     * Private, so instances come only from init; the null argument selects the default cursor
     * factory.
     */
    private DatabaseController(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Never creates the instance: init must have run first, otherwise this throws a
     * RuntimeException rather than returning null.
     */
    static DatabaseController getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("DatabaseController hans't been initialized. Try DatabaseController.init first");
        }

        return sInstance;
    }

    /**
     * Synchronized, so two threads calling at once still create only one helper; while an instance
     * exists, a later call with another context changes nothing.
     */
    static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new DatabaseController(context);
        }
    }

    /**
     * Drops the reference without closing the helper, so the next init builds a new one; the old
     * helper is closed from finalize if and when it is collected.
     */
    static void deinit() {
        sInstance = null;
    }

    /**
     * Runs only for a database file that does not exist yet and builds the full current schema
     * directly, so a fresh install never goes through the upgrade steps. Every table's primary key
     * includes user_id, which lets several users share one file. The insert helpers rely on these
     * keys: a duplicate insert fails, and that failure sends the caller to the update path. The
     * message flags is_deleted and is_visible are what the read queries filter on.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Group channel database
        db.execSQL("CREATE TABLE IF NOT EXISTS group_channel " +
                "(channel_url TEXT, " +
                "user_id TEXT, " +
                "created_at INTEGER, " +
                "serialized_data BLOB, " +
                "PRIMARY KEY (channel_url, user_id))");


        // Message database
        db.execSQL("CREATE TABLE IF NOT EXISTS message " +
                "(message_id INTEGER, " +
                "user_id TEXT, " +
                "created_at INTEGER, " +
                "updated_at INTEGER, " +
                "channel_url TEXT, " +
                "serialized_data BLOB, " +
                "is_deleted INTEGER, " +
                "is_visible INTEGER," +
                "PRIMARY KEY (message_id, user_id))");


        // Failed message database
        db.execSQL("CREATE TABLE IF NOT EXISTS failed_message " +
                "(user_id TEXT, " +
                "request_id TEXT, " +
                "created_at INTEGER, " +
                "updated_at INTEGER, " +
                "channel_url TEXT, " +
                "serialized_data BLOB, " +
                "PRIMARY KEY (request_id, user_id))");


        // Message chunk database
        db.execSQL("CREATE TABLE IF NOT EXISTS message_chunk " +
                "(chunk_id TEXT, " +
                "user_id TEXT, " +
                "channel_url TEXT, " +
                "start_at INTEGER, " +
                "end_at INTEGER, " +
                "filter TEXT, " +
                "start_synced INTEGER DEFAULT 0, " +
                "end_synced INTEGER DEFAULT 0, " +
                "PRIMARY KEY (chunk_id, user_id))");

        // Group channel list query
        db.execSQL("CREATE TABLE IF NOT EXISTS group_channel_list_query " +
                "(user_id TEXT, " +
                "custom_types TEXT, " +
                "include_empty INTEGER, " +
                "channel_order INTEGER, " +
                "save_point TEXT, " +
                "serialized_data BLOB, " +
                "PRIMARY KEY (user_id, channel_order, custom_types, include_empty))");
    }

    /**
     * Steps run in ascending order through separate if checks rather than else-if, so a file
     * several versions behind gets every missing step. For example, oldVersion 1 runs steps 2, 3
     * and 4, while oldVersion 3 runs only step 4. A new schema version needs both a new step here
     * and the same change in onCreate, because fresh files skip this method.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.d("onUpgrade. oldVersion = " + oldVersion + ", newVersion = " + newVersion);

        if (oldVersion < 2) {
            upgradeToVersion2(db);
        }

        if (oldVersion < 3) {
            upgradeToVersion3(db);
        }

        if (oldVersion < 4) {
            upgradeToVersion4(db);
        }

        Logger.d("onUpgrade. finished.");
    }

    /**
     * Closes the open database when the garbage collector finalizes this helper, which is the only
     * close path once deinit has dropped the shared reference.
     */
    @Override
    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }

    /**
     * Adds the two timestamp columns and then backfills them from each row's serialized blob,
     * because ALTER TABLE gives existing rows only the default 0.
     */
    private void upgradeToVersion2(SQLiteDatabase db) {
        Logger.d("upgradeToVersion2");

        // create_at, updated_at 컬럼 추가

        db.execSQL("ALTER TABLE group_channel ADD COLUMN created_at INTEGER DEFAULT 0;");
        // Existing message rows hold 0 here until the second pass below replaces it with the
        // timestamp read from the stored object.
        db.execSQL("ALTER TABLE message ADD COLUMN updated_at INTEGER DEFAULT 0;");


        // One cursor variable serves both passes; each finally block closes it before the next
        // query reassigns it.
        Cursor cursor = null;

        try {
            // Reads every channel row of every user, since the backfill is not scoped to one
            // account.
            cursor = db.query(
                    "group_channel",
                    null,
                    null, null,
                    null, null, null);

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String userId = cursor.getString(cursor.getColumnIndex("user_id"));
                    // created_at is taken from the deserialized object rather than a column,
                    // because the column was just added and holds 0 for every row.
                    GroupChannel channel = (GroupChannel) GroupChannel.buildFromSerializedData(cursor.getBlob(cursor.getColumnIndex("serialized_data")));

                    ContentValues contentValues = new ContentValues();
                    contentValues.put("created_at", channel.getCreatedAt());
                    contentValues.put("serialized_data", channel.serialize());

                    // Matches the channel's own URL together with the row's user_id, which form
                    // the primary key, so at most one row changes per iteration.
                    db.update("group_channel", contentValues, "channel_url = ? AND user_id = ?", new String[]{channel.getUrl(), userId});
                }
            }
        } catch (Exception e) {
            // An exception ends this pass for the remaining channel rows, but the method still
            // goes on to the message pass instead of failing the upgrade.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        try {
            cursor = db.query(
                    "message",
                    null,
                    null, null,
                    null, null, null);

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String userId = cursor.getString(cursor.getColumnIndex("user_id"));
                    // Only updated_at is written back for messages; the stored blob itself is left
                    // unchanged.
                    BaseMessage message = BaseMessage.buildFromSerializedData(cursor.getBlob(cursor.getColumnIndex("serialized_data")));

                    ContentValues contentValues = new ContentValues();
                    contentValues.put("updated_at", message.getUpdatedAt());

                    // message_id is bound as a string argument; SQLite compares it with the
                    // INTEGER column through type affinity, so the key still matches.
                    db.update("message", contentValues, "message_id = ? AND user_id = ?", new String[]{String.valueOf(message.getMessageId()), userId});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Same statement as in onCreate, guarded by IF NOT EXISTS, so an upgraded file ends up with
     * the same table as a fresh one and running the step twice is harmless.
     */
    private void upgradeToVersion3(SQLiteDatabase db) {
        // group_channel_list_query
        db.execSQL("CREATE TABLE IF NOT EXISTS group_channel_list_query " +
                "(user_id TEXT, " +
                "custom_types TEXT, " +
                "include_empty INTEGER, " +
                "channel_order INTEGER, " +
                "save_point TEXT, " +
                "serialized_data BLOB, " +
                "PRIMARY KEY (user_id, channel_order, custom_types, include_empty))");
    }

    /**
     * Creates the failed message table for files older than version 4; the statement matches
     * onCreate, so both paths agree on columns and key.
     */
    private void upgradeToVersion4(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS failed_message " +
                "(user_id TEXT, " +
                "request_id TEXT, " +
                "created_at INTEGER, " +
                "updated_at INTEGER, " +
                "channel_url TEXT, " +
                "serialized_data BLOB, " +
                "PRIMARY KEY (request_id, user_id))");
    }

    /**
     * Loads every cached channel of userId on a new thread and hands the list to handler on that
     * thread. No rows gives an empty list, not null. Rows with no blob are skipped, as are rows
     * whose blob does not rebuild into a GroupChannel. Any exception gives a null list with the
     * error from SyncManagerError.getException(810001).
     */
    void getAllChannels(String userId, final ChannelContainer.GetChannelsHandler handler) {
        Logger.d("getAllChannels. userId = " + userId);

        new Thread(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;

                try {
                    // The query itself runs under the object lock, but the cursor is read after
                    // that lock has been released.
                    cursor = getAllChannelsFromDb(userId);

                    if (cursor == null || cursor.getCount() == 0) {
                        if (handler != null) {
                            handler.onResult(new ArrayList<GroupChannel>(), null);
                        }
                        return;
                    }

                    List<GroupChannel> channels = new ArrayList<>();

                    while (cursor.moveToNext()) {
                        byte[] data = cursor.getBlob(cursor.getColumnIndex("serialized_data"));
                        if (data == null) continue;
                        BaseChannel channel = BaseChannel.buildFromSerializedData(data);
                        if (channel instanceof GroupChannel) {
                            channels.add((GroupChannel) channel);
                        }
                    }

                    if (handler != null) {
                        handler.onResult(channels, null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onResult(null, SyncManagerError.getException(810001));
                    }
                } finally {
                    // Closed on every path, including the early return for an empty result and the
                    // exception path.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }).start();
    }

    /**
     * Looks up one channel by URL for userId on a new thread. A missing row gives (null, null), so
     * callers tell absence from failure by the second argument. A blob that rebuilds into another
     * channel type makes the cast throw ClassCastException, which is caught and reported as the
     * error.
     */
    void getChannel(final String userId, final String channelUrl, final ChannelContainer.GetChannelHandler handler) {
        Logger.d("getChannel. userId = " + userId + " , channelUrl = " + channelUrl);

        new Thread(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;

                try {
                    cursor = getChannelFromDb(userId, channelUrl);

                    if (cursor == null || cursor.getCount() == 0) {
                        if (handler != null) {
                            handler.onResult(null, null);
                        }
                        return;
                    }

                    // Moves to the only row, since the query is limited to one.
                    cursor.moveToNext();
                    byte[] data = cursor.getBlob(cursor.getColumnIndex("serialized_data"));
                    if (handler != null) {
                        handler.onResult((GroupChannel) BaseChannel.buildFromSerializedData(data), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onResult(null, SyncManagerError.getException(810001));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }).start();
    }

    /**
     * Writes each channel on a new thread and reports which ones were newly inserted and which
     * replaced an existing row. Channel updates have no timestamp guard, so an existing row is
     * always overwritten. A channel lands in neither list only when the insert fails and the
     * update matches no row. channels must not be null, since its size is logged before the thread
     * starts.
     */
    void upsertChannels(final String userId, final List<GroupChannel> channels, final ChannelContainer.UpsertChannelHandler handler) {
        Logger.d("upsertChannels. userId = " + userId + " , channel list size = " + channels.size());

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<GroupChannel> channelsAdded = new ArrayList<>();
                    List<GroupChannel> channelsUpdated = new ArrayList<>();

                    for (GroupChannel channel : channels) {
                        // insertOrThrow fails on the (channel_url, user_id) key when the channel
                        // is already cached; the resulting -1 sends it to the update.
                        if (insertChannelToDb(userId, channel) == -1L) {
                            if (updateChannelToDb(userId, channel) > 0) {
                                channelsUpdated.add(channel);
                            }
                        } else {
                            channelsAdded.add(channel);
                        }
                    }

                    if (handler != null) {
                        handler.onResult(channelsAdded, channelsUpdated, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onResult(null, null, SyncManagerError.getException(810001));
                    }
                }
            }
        }).start();
    }

    /**
     * Removes one cached channel row on a new thread. An uncached URL still reports success
     * because the deleted count is ignored. Messages of that channel stay in their own tables.
     */
    void deleteChannel(final String userId, final String channelUrl, final CompletionHandler handler) {
        Logger.d("deleteChannel. userId = " + userId + " , channel url = " + channelUrl);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    deleteChannelFromDb(userId, channelUrl);

                    if (handler != null) {
                        handler.onCompleted(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onCompleted(SyncManagerError.getException(810001));
                    }
                }
            }
        }).start();
    }

    /**
     * Deletes each URL in turn with no surrounding transaction, so an exception partway leaves the
     * earlier deletions in place and then reports the error.
     */
    void deleteChannels(final String userId, final List<String> channelUrls, final CompletionHandler handler) {
        Logger.d("deleteChannels. userId = " + userId + " , channel url list size = " + channelUrls.size());

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (String channelUrl : channelUrls) {
                        deleteChannelFromDb(userId, channelUrl);
                    }

                    if (handler != null) {
                        handler.onCompleted(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onCompleted(SyncManagerError.getException(810001));
                    }
                }
            }
        }).start();
    }








    /**
     * Returns every channel row of userId in no defined order; the caller must close the cursor.
     */
    private synchronized Cursor getAllChannelsFromDb(String userId) {
        String[] whereArgs = { userId };

        Cursor cursor = getReadableDatabase().query(
                "group_channel",
                null,
                "user_id = ?",
                whereArgs,
                null, null, null);

        return cursor;
    }

    /**
     * Arguments are bound in placeholder order, URL first and user second; the final "1" is the
     * row limit.
     */
    private synchronized Cursor getChannelFromDb(String userId, String channelUrl) {
        String[] whereArgs = { channelUrl, userId };

        Cursor cursor = getReadableDatabase().query(
                "group_channel",
                null,
                "channel_url = ? AND user_id = ?",
                whereArgs,
                null, null, null, "1");

        return cursor;
    }

    /**
     * Returns the new row id, or -1 when insertOrThrow throws, which is how callers detect an
     * existing row. The exception is swallowed, so any other insert failure also looks like -1.
     */
    private synchronized long insertChannelToDb(String userId, GroupChannel channel) {
        long addedRow = -1L;

        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("user_id", userId);
        cv.put("channel_url", channel.getUrl());
        cv.put("created_at", channel.getCreatedAt());
        cv.put("serialized_data", channel.serialize());

        try {
            addedRow = db.insertOrThrow("group_channel", null, cv);

        } catch (Exception e) {
        }

        return addedRow;
    }

    /**
     * Overwrites created_at and the blob of the row keyed by URL and user, and returns the number
     * of rows changed: 0 or 1, given the key.
     */
    private synchronized int updateChannelToDb(String userId, GroupChannel channel) {
        int updatedRow = 0;

        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("created_at", channel.getCreatedAt());
        cv.put("serialized_data", channel.serialize());
        String whereClause = "channel_url = ? AND user_id = ?";
        String[] whereArgs = { channel.getUrl(), userId };

        updatedRow = db.update("group_channel", cv, whereClause, whereArgs);

        return updatedRow;
    }

    /**
     * Returns the number of rows deleted, 0 when nothing matched; the channel delete methods above
     * ignore this count.
     */
    private synchronized int deleteChannelFromDb(String userId, String channelUrl) {
        int deletedRow = 0;

        SQLiteDatabase db = getWritableDatabase();

        String whereClause = "channel_url = ? AND user_id = ?";
        String[] whereArgs = { channelUrl, userId };

        deletedRow = db.delete("group_channel", whereClause, whereArgs);

        return deletedRow;
    }









    /**
     * Runs synchronously on the caller's thread, unlike the handler-based methods. Returns
     * visible, undeleted messages of the chunk's channel whose created_at lies in the chunk's
     * inclusive range, oldest first. An empty result and an exception both return null.
     */
    List<BaseMessage> getMessagesByChunk(String userId, MessageChunk chunk) {
        Logger.d("getMessagesByChunk. userId = " + userId + " , channelUrl = " + chunk.getChannelUrl());

        Cursor cursor = null;

        try {
            // Both ends are inclusive: a chunk with startAt 1000 and endAt 2000 includes messages
            // created at exactly 1000 and exactly 2000.
            cursor = getMessagesBetweenTimestampFromDb(userId, chunk.getChannelUrl(), chunk.getStartAt(), chunk.getEndAt());

            if (cursor == null || cursor.getCount() == 0) {
                return null;
            }

            List<BaseMessage> messageList = new ArrayList<>();

            while (cursor.moveToNext()) {
                byte[] data = cursor.getBlob(cursor.getColumnIndex("serialized_data"));
                if (data == null) continue;
                messageList.add(BaseMessage.buildFromSerializedData(data));
            }

            return messageList;

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Also synchronous. With isFilterForward true it returns messages created at or after
     * messageCreatedAt, otherwise those at or before it, oldest first in both cases. No match
     * gives an empty list, unlike getMessagesByChunk, while an exception still returns null.
     */
    List<BaseMessage> getSucceededMessagesByTimestamp(String userId, String channelUrl, long messageCreatedAt, boolean isFilterForward) {
        Logger.d("getSucceededMessagesByTimestamp. userId = " + userId + " , channelUrl = " + channelUrl);

        Cursor cursor = null;

        try {
            cursor = getSucceededMessagesByTimestampFromDb(userId, channelUrl, messageCreatedAt, isFilterForward);

            if (cursor == null || cursor.getCount() == 0) {
                return new ArrayList<>();
            }

            List<BaseMessage> messageList = new ArrayList<>();

            while (cursor.moveToNext()) {
                byte[] data = cursor.getBlob(cursor.getColumnIndex("serialized_data"));
                if (data == null) continue;
                messageList.add(BaseMessage.buildFromSerializedData(data));
            }

            return messageList;

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * On a new thread, finds the newest visible, undeleted message created at or before ts. No
     * such message gives (null, null). A matching row whose blob is null also gives a null message
     * with no error.
     */
    void getPreviousSucceededMessageByTimestamp(final String userId, final String channelUrl, final long ts, final MessageContainer.GetSingleMessageHandler handler) {
        Logger.d("getPreviousSucceededMessageByTimestamp. userId = " + userId + ", channelUrl = " + channelUrl);

        new Thread(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;

                try {
                    cursor = getPreviousSucceededMessageByTimestampFromDb(userId, channelUrl, ts);

                    if (cursor == null || cursor.getCount() == 0) {
                        if (handler != null) {
                            handler.onResult(null, null);
                        }
                        return;
                    }

                    BaseMessage message = null;

                    cursor.moveToNext();

                    byte[] data = cursor.getBlob(cursor.getColumnIndex("serialized_data"));
                    if (data != null) {
                        message = BaseMessage.buildFromSerializedData(data);
                    }

                    if (handler != null) {
                        handler.onResult(message, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onResult(null, SyncManagerError.getException(810001));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }).start();
    }

    /**
     * Writes messages that have a server id on a new thread, skipping id 0 because message_id is
     * part of the primary key. Inserted messages go to the added list. An existing message goes to
     * the updated list only when its stored updated_at is not newer than the incoming one.
     * messages must not be null, since its size is logged on the caller's thread.
     */
    void upsertSucceededMessages(final String userId, final List<BaseMessage> messages, final boolean isVisible, final MessageContainer.UpsertMessageHandler handler) {
        Logger.d("upsertSucceededMessages. userId = " + userId + " , message list size = " + messages.size() + " , isVisible = " + isVisible);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<BaseMessage> messagesAdded = new ArrayList<>();
                    List<BaseMessage> messagesUpdated = new ArrayList<>();

                    for (BaseMessage message : messages) {
                        if (message.getMessageId() == 0) continue;
                        // -1 means the (message_id, user_id) row already exists or the insert
                        // failed in some other way; both cases take the update path.
                        if (insertSucceededMessageToDb(userId, message, isVisible) == -1L) {
                            // Example: with a stored updated_at of 500 and an incoming 450, the
                            // update matches no row and the message is reported in neither list.
                            // An incoming 500 or higher replaces the stored row.
                            if (updateSucceededMessageToDb(userId, message, isVisible) > 0) {
                                messagesUpdated.add(message);
                            }
                        } else {
                            messagesAdded.add(message);
                        }
                    }

                    if (handler != null) {
                        handler.onResult(messagesAdded, messagesUpdated, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onResult(null, null, SyncManagerError.getException(810001));
                    }
                }
            }
        }).start();
    }

    /**
     * Soft-deletes each id on a new thread and returns the stored copies of the ids that were
     * found. Ids with no cached row are left out of the result, and id 0 is skipped before any
     * database access.
     */
    void removeSucceededMessages(final String userId, final List<Long> messageIds, final MessageContainer.DeleteMessageHandler handler) {
        Logger.d("removeSucceededMessages. userId = " + userId + " , message list size = " + messageIds.size());

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<BaseMessage> deletedMessages = new ArrayList<>();

                    for (Long messageId : messageIds) {
                        if (messageId == 0) continue;
                        BaseMessage removedMessage = removeSucceededMessageFromDb(userId, messageId);
                        if (removedMessage != null) {
                            deletedMessages.add(removedMessage);
                        }
                    }

                    if (handler != null) {
                        handler.onResult(deletedMessages, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onResult(null, SyncManagerError.getException(810001));
                    }
                }
            }
        }).start();
    }

    /**
     * Loads the failed messages of one channel for userId on a new thread, oldest first. None
     * gives an empty list, and rows with a null blob are skipped.
     */
    void getFailedMessages(final String userId, final String channelUrl, final MessageContainer.GetMessagesHandler handler) {
        Logger.d("getFailedMessages. userId = " + userId + " , channelUrl = " + channelUrl);

        new Thread(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;

                try {
                    cursor = getFailedMessagesFromDb(userId, channelUrl);

                    if (cursor == null || cursor.getCount() == 0) {
                        if (handler != null) {
                            handler.onResult(new ArrayList<BaseMessage>(), null);
                        }
                        return;
                    }

                    List<BaseMessage> messageList = new ArrayList<>();

                    while (cursor.moveToNext()) {
                        byte[] data = cursor.getBlob(cursor.getColumnIndex("serialized_data"));
                        if (data == null) continue;
                        messageList.add(BaseMessage.buildFromSerializedData(data));
                    }

                    if (handler != null) {
                        handler.onResult(messageList, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onResult(null, SyncManagerError.getException(810001));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }).start();
    }

    /**
     * Stores messages keyed by request id on a new thread, and reports inserted and updated
     * messages the same way as the succeeded upsert.
     */
    void upsertFailedMessages(String host, final String userId, final List<BaseMessage> messages, final MessageContainer.UpsertMessageHandler handler) {
        Logger.d("upsertFailedMessages. userId = " + userId + " , message list size = " + messages.size());

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<BaseMessage> messagesAdded = new ArrayList<>();
                    List<BaseMessage> messagesUpdated = new ArrayList<>();

                    for (BaseMessage message : messages) {
                        // Messages with an id above 0 are skipped, so this table only receives
                        // messages whose id is 0 or below.
                        if (message.getMessageId() > 0) continue;
                        // A message whose request id is empty makes the insert return -1 and the
                        // update return 0, so it appears in neither list.
                        if (insertFailedMessageToDb(userId, message) == -1L) {
                            if (updateFailedMessageToDb(userId, message) > 0) {
                                messagesUpdated.add(message);
                            }
                        } else {
                            messagesAdded.add(message);
                        }
                    }

                    if (handler != null) {
                        handler.onResult(messagesAdded, messagesUpdated, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onResult(null, null, SyncManagerError.getException(810001));
                    }
                }
            }
        }).start();
    }

    /**
     * Deletes failed messages by request id on a new thread. Empty ids are skipped, and ids with
     * no stored row still end in success.
     */
    void removeFailedMessages(final String userId, final List<String> requestIds, final CompletionHandler handler) {
        Logger.d("removeFailedMessages. userId = " + userId + " , message list size = " + requestIds.size());

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (String requestId : requestIds) {
                        if (requestId.isEmpty()) continue;
                        removeFailedMessageFromDb(userId, requestId);
                    }

                    if (handler != null) {
                        handler.onCompleted(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onCompleted(SyncManagerError.getException(810001));
                    }
                }
            }
        }).start();
    }

    /**
     * Purges the failed messages of userId that were created before the retention cutoff, and
     * reports them grouped by channel URL. Along with that map it passes the created_at of the
     * oldest failed message left, or the current time when none is left.
     */
    void removeExpiredFailedMessages(final String userId, final MessageContainer.RemoveExpiredMessagesHandler handler) {
        Logger.d("removeExpiredFailedMessages. userId = " + userId);

        // Read on the caller's thread before the worker starts, so the option value at call time
        // applies; SendBirdSyncManager must already have an instance here.
        final int failedMessageRetentionDays = SendBirdSyncManager.getInstance().getOptions().getFailedMessageRetentionDays();

        new Thread(new Runnable() {
            @Override
            public void run() {
                Cursor expiredMessagesCursor = null;
                Cursor oldestMessageCursor = null;

                Map<String, List<String>> requestIds;
                long oldestMessageCreatedAt;

                try {
                    requestIds = new HashMap<>();
                    // retention period in days converted to milliseconds
                    long expiredTimestamp = System.currentTimeMillis() - failedMessageRetentionDays * 86400000L;
                    // The cutoff above stays in long arithmetic because 86400000L is a long. For
                    // example, 30 days gives 2,592,000,000 ms, which is beyond the int range, and
                    // 7 days moves the cutoff back 604,800,000 ms from now.
                    expiredMessagesCursor = getExpiredFailedMessageFromDb(userId, expiredTimestamp);

                    // When nothing has expired, this returns at once with an empty map and the
                    // current time, without looking up the oldest remaining row.
                    if (expiredMessagesCursor == null || expiredMessagesCursor.getCount() == 0) {
                        handler.onResult(requestIds, System.currentTimeMillis(), null);
                        return;
                    }

                    while (expiredMessagesCursor.moveToNext()) {
                        String requestId = expiredMessagesCursor.getString(expiredMessagesCursor.getColumnIndex("request_id"));
                        String channelUrl = expiredMessagesCursor.getString(expiredMessagesCursor.getColumnIndex("channel_url"));

                        // Groups request ids by channel URL in ascending created_at order. For
                        // example, rows (A, r1), (B, r2), (A, r3) give {A: [r1, r3], B: [r2]}.
                        if (!requestIds.containsKey(channelUrl)) {
                            requestIds.put(channelUrl, new ArrayList<String>());
                        }

                        requestIds.get(channelUrl).add(requestId);
                    }

                    // Deletes with the same user and cutoff as the read above, so the deleted rows
                    // match the reported ones unless the table changes between the two statements.
                    removeExpiredFailedMessagesFromDb(userId, expiredTimestamp);
                    // Looked up after the delete, so the reported timestamp reflects only failed
                    // messages that survived it.
                    oldestMessageCursor = getOldestFailedMessageFromDb(userId);

                    // Default used when no failed message remains for the user.
                    oldestMessageCreatedAt = System.currentTimeMillis();

                    if (oldestMessageCursor != null && oldestMessageCursor.getCount() > 0) {
                        if (oldestMessageCursor.moveToNext()) {
                            oldestMessageCreatedAt = oldestMessageCursor.getLong(oldestMessageCursor.getColumnIndex("created_at"));
                        }
                    }

                    if (handler != null) {
                        handler.onResult(requestIds, oldestMessageCreatedAt, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onResult(null, null, SyncManagerError.getException(810001));
                    }
                } finally {
                    if (expiredMessagesCursor != null) {
                        expiredMessagesCursor.close();
                    }
                    if (oldestMessageCursor != null) {
                        oldestMessageCursor.close();
                    }
                }
            }
        }).start();
    }

    /**
     * Clears a channel's sent and failed messages on a new thread. The helper filters on
     * channel_url alone, so rows of every user in that channel are removed, not only those of
     * userId.
     */
    void removeAllMessagesInChannel(final String userId, final String channelUrl, final CompletionHandler handler) {
        Logger.d("removeAllMessagesInChannel. userId = " + userId + ", channelUrl = " + channelUrl);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    removeAllMessagesInChannelFromDb(channelUrl);

                    if (handler != null) {
                        handler.onCompleted(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onCompleted(SyncManagerError.getException(810001));
                    }
                }
            }
        }).start();
    }

    /**
     * On a new thread, trims a channel's failed messages down to the configured per-channel
     * maximum. The oldest are removed first, and only the request ids actually deleted are
     * reported.
     */
    void removeExceedingMaxCountFailedMessages(final String userId, final String channelUrl, final MessageContainer.RemoveExceedingMessagesHandler handler) {
        Logger.d("removeExceedingMaxCountFailedMessages. userId = " + userId + ", channelUrl = " + channelUrl);

        new Thread(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;

                try {
                    int failedMessageLimit = SendBirdSyncManager.getInstance().getOptions().getMaxFailedMessageCountPerChannel();
                    long failedMessageCount = getFailedMessageCount(userId, channelUrl);

                    List<String> requestIds = new ArrayList<>();

                    // Example: with a limit of 20 and 23 stored messages, 3 is passed as the row
                    // limit, so the 3 oldest by created_at are removed. At or under the limit
                    // nothing is queried and the list stays empty.
                    if (failedMessageCount > failedMessageLimit) {
                        cursor = getOldestFailedMessageOfChannelFromDb(userId, channelUrl, failedMessageCount - failedMessageLimit);

                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                String requestId = cursor.getString(cursor.getColumnIndex("request_id"));
                                // Each delete is a separate locked call; a count of 0 means the
                                // row was already gone, and that id is not reported.
                                int count = removeFailedMessageFromDb(userId, requestId);
                                if (count > 0) {
                                    requestIds.add(requestId);
                                }
                            }
                        }
                    }

                    if (handler != null) {
                        handler.onResult(requestIds, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onResult(null, SyncManagerError.getException(810001));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }).start();
    }

    /**
     * On a new thread, deletes userId's cached sent messages in the channel that were created at
     * or before messageOffset. Failed messages are not touched.
     */
    void removeMessagesBeforeMessageOffset(final String userId, final String channelUrl, final long messageOffset, final CompletionHandler handler) {
        Logger.d("removeMessagesBeforeMessageOffset. userId = " + userId +", channelUrl = " + channelUrl + ", messageOffset : " + messageOffset);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    removeAllMessagesInChannelBeforeOffsetFromDb(userId, channelUrl, messageOffset);

                    if (handler != null) {
                        handler.onCompleted(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onCompleted(SyncManagerError.getException(810001));
                    }
                }
            }
        }).start();
    }

    /**
     * Both bounds are inclusive, and soft-deleted or hidden rows are excluded. Results come oldest
     * first for getMessagesByChunk to read in order.
     */
    private synchronized Cursor getMessagesBetweenTimestampFromDb(String userId, String channelUrl, long startAt, long endAt) {
        StringBuilder sb = new StringBuilder();
        sb.append("channel_url = ? AND user_id = ? AND created_at >= ? AND created_at <= ? AND is_deleted = 0 AND is_visible = 1");
        String whereClause = sb.toString();
        String[] whereArgs = { channelUrl, userId, String.valueOf(startAt), String.valueOf(endAt) };

        return getReadableDatabase().query(
                "message",
                null,
                whereClause,
                whereArgs,
                null, null,
                "created_at ASC");
    }

    /**
     * Only the comparison operator depends on isFilterForward. The sort stays ascending either
     * way, so a backward read still lists its messages oldest first.
     */
    private synchronized Cursor getSucceededMessagesByTimestampFromDb(String userId, String channelUrl, long messageCreatedAt, boolean isFilterForward) {
        StringBuilder sb = new StringBuilder();
        sb.append("channel_url = ? AND user_id = ? AND is_deleted = 0 AND is_visible = 1 AND ");
        sb.append(isFilterForward ? "created_at >= ?" : "created_at <= ?");
        String whereClause = sb.toString();
        String[] whereArgs = { channelUrl, userId, String.valueOf(messageCreatedAt) };

        Cursor cursor = getReadableDatabase().query(
                "message",
                null,
                whereClause,
                whereArgs,
                null, null,
                "created_at ASC");

        return cursor;
    }

    /**
     * Descending order with a limit of 1 picks the latest qualifying message. For example,
     * messages at 100, 200 and 300 with ts 250 give the one at 200.
     */
    private synchronized Cursor getPreviousSucceededMessageByTimestampFromDb(String userId, String channelUrl, long ts) {
        String whereClause = "channel_url = ? AND user_id = ? AND is_deleted = 0 AND is_visible = 1 AND created_at <= ?";
        String[] whereArgs = { channelUrl, userId, String.valueOf(ts) };

        Cursor cursor = getReadableDatabase().query(
                "message",
                null,
                whereClause,
                whereArgs,
                null, null,
                "created_at DESC", "1");

        return cursor;
    }

    /**
     * Stores the new row as not deleted, with visibility as 1 or 0. Returns -1 when the insert
     * throws, which includes an existing (message_id, user_id).
     */
    private synchronized long insertSucceededMessageToDb(String userId, BaseMessage message, boolean isVisible) {
        long addedRow = -1L;

        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("channel_url", message.getChannelUrl());
        cv.put("user_id", userId);
        cv.put("message_id", message.getMessageId());
        cv.put("created_at", message.getCreatedAt());
        cv.put("updated_at", message.getUpdatedAt());
        cv.put("serialized_data", message.serialize());
        cv.put("is_deleted", 0);
        cv.put("is_visible", isVisible ? 1 : 0);

        try {
            addedRow = db.insertOrThrow("message", null, cv);

        } catch (Exception e) {
        }

        return addedRow;
    }

    /**
     * Rewrites the row only when its stored updated_at is at most the incoming one, so an older
     * copy never overwrites a newer one. is_deleted is not written, so a soft-deleted message
     * stays excluded from reads after this update.
     */
    private synchronized int updateSucceededMessageToDb(String userId, BaseMessage message, boolean isVisible) {
        int updatedRow = 0;

        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("channel_url", message.getChannelUrl());
        cv.put("message_id", message.getMessageId());
        cv.put("created_at", message.getCreatedAt());
        cv.put("updated_at", message.getUpdatedAt());
        cv.put("serialized_data", message.serialize());
        // Visibility can only rise here: isVisible false leaves an existing flag as it is, while
        // true turns a hidden row visible.
        if (isVisible) {
            cv.put("is_visible", 1);
        }

        String whereClause = "message_id = ? AND user_id = ? AND updated_at <= ?";
        String[] whereArgs = { String.valueOf(message.getMessageId()), userId, String.valueOf(message.getUpdatedAt()) };

        updatedRow = db.update("message", cv, whereClause, whereArgs);

        return updatedRow;
    }

    // Marks the message as deleted and returns its stored copy.
    private synchronized BaseMessage removeSucceededMessageFromDb(String userId, Long messageId) {
        BaseMessage deletedMessage = null;

        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("is_deleted", 1);
        String whereClause = "message_id = ? AND user_id = ?";
        String[] whereArgs = { String.valueOf(messageId), userId };

        // The flag update runs before the read, and both run under the same lock. The row stays in
        // the table with is_deleted set to 1, which every succeeded-message read query filters
        // out.
        db.update("message", cv, whereClause, whereArgs);

        Cursor cursor = db.query(
                "message",
                null,
                whereClause,
                whereArgs,
                null, null,
                "created_at ASC");
        // No row for the id leaves the result null, and removeSucceededMessages then leaves that
        // id out of its list.
        if (cursor != null) {
            if (cursor.moveToNext()) {
                deletedMessage = BaseMessage.buildFromSerializedData(cursor.getBlob(cursor.getColumnIndex("serialized_data")));
            }
            cursor.close();
        }
        return deletedMessage;
    }

    /**
     * All failed messages of the channel for the user, oldest first, regardless of their age.
     */
    private synchronized Cursor getFailedMessagesFromDb(String userId, String channelUrl) {
        String whereClause = "channel_url = ? AND user_id = ?";
        String[] whereArgs = { channelUrl, userId };

        Cursor cursor = getReadableDatabase().query(
                "failed_message",
                null,
                whereClause,
                whereArgs,
                null, null,
                "created_at ASC");

        return cursor;
    }

    /**
     * targetIndex is used as the row limit, not as an offset: the cursor holds the targetIndex
     * oldest failed messages of the channel.
     */
    private synchronized Cursor getOldestFailedMessageOfChannelFromDb(String userId, String channelUrl, long targetIndex) {
        String whereClause = "channel_url = ? AND user_id = ?";
        String[] whereArgs = { channelUrl, userId };

        Cursor cursor = getReadableDatabase().query(
                "failed_message",
                null,
                whereClause,
                whereArgs,
                null, null,
                "created_at ASC", String.valueOf(targetIndex));

        return cursor;
    }

    /**
     * The user's oldest failed message across all channels, at most one row.
     */
    private synchronized Cursor getOldestFailedMessageFromDb(String userId) {
        String whereClause = "user_id = ?";
        String[] whereArgs = { userId };

        Cursor cursor = getReadableDatabase().query(
                "failed_message",
                null,
                whereClause,
                whereArgs,
                null, null,
                "created_at ASC", "1");

        return cursor;
    }

    /**
     * DatabaseUtils.queryNumEntries runs a COUNT over the matching rows without loading them into
     * a cursor.
     */
    private synchronized long getFailedMessageCount(String userId, String channelUrl) {
        String whereClause = "channel_url = ? AND user_id = ?";
        String[] whereArgs = { channelUrl, userId };

        long count = DatabaseUtils.queryNumEntries(getReadableDatabase(), "failed_message", whereClause, whereArgs);

        return count;
    }

    /**
     * Strictly older than the cutoff, so a message created exactly at expiredTimestamp is kept.
     * The filter is the same as in removeExpiredFailedMessagesFromDb, so the reported and deleted
     * sets agree.
     */
    private synchronized Cursor getExpiredFailedMessageFromDb(String userId, long expiredTimestamp) {
        String whereClause = "user_id = ? AND created_at < ?";
        String[] whereArgs = { userId, String.valueOf(expiredTimestamp) };

        Cursor cursor = getWritableDatabase().query(
                "failed_message",
                null,
                whereClause,
                whereArgs,
                null, null,
                "created_at ASC");

        return cursor;
    }

    /**
     * Returns -1 without touching the table when the message has no request id. Also returns -1
     * when the insert throws, which includes a conflict on (request_id, user_id).
     */
    private synchronized long insertFailedMessageToDb(String userId, BaseMessage message) {
        long addedRow = -1L;

        String requestId = SyncManagerUtils.getRequestId(message);
        if (requestId.isEmpty()) {
            return -1L;
        }

        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("channel_url", message.getChannelUrl());
        cv.put("user_id", userId);
        cv.put("request_id", requestId);
        cv.put("created_at", message.getCreatedAt());
        cv.put("updated_at", message.getUpdatedAt());
        cv.put("serialized_data", message.serialize());

        try {
            addedRow = db.insertOrThrow("failed_message", null, cv);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return addedRow;
    }

    /**
     * Neither private nor synchronized, and filtered on channel_url only. It removes rows of every
     * user in the channel from both message tables and returns the two delete counts added
     * together.
     */
    int removeAllMessagesInChannelFromDb(String channelUrl) {
        int deletedRow = 0;

        SQLiteDatabase db = getWritableDatabase();

        String whereClause = "channel_url = ?";
        String[] whereArgs = { channelUrl };

        deletedRow += db.delete("failed_message", whereClause, whereArgs);
        deletedRow += db.delete("message", whereClause, whereArgs);

        return deletedRow;
    }

    /**
     * Removes one user's sent messages in the channel created at or before messageOffset,
     * soft-deleted and hidden rows included. For example, an offset of 1000 also removes a message
     * created at exactly 1000.
     */
    int removeAllMessagesInChannelBeforeOffsetFromDb(String userId, String channelUrl, long messageOffset) {
        int deletedRow = 0;

        SQLiteDatabase db = getWritableDatabase();

        String whereClause = "channel_url = ? AND user_id = ? AND created_at <= ?";
        String[] whereArgs = { channelUrl, userId, String.valueOf(messageOffset)};

        deletedRow = db.delete("message", whereClause, whereArgs);

        return deletedRow;
    }

    /**
     * Uses the same guard as the succeeded-message update, so only a stored updated_at at or below
     * the incoming one is overwritten. An empty request id returns 0 before any database access.
     */
    private synchronized int updateFailedMessageToDb(String userId, BaseMessage message) {
        int updatedRow = 0;

        String requestId = SyncManagerUtils.getRequestId(message);
        if (requestId.isEmpty()) {
            return 0;
        }

        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("channel_url", message.getChannelUrl());
        cv.put("request_id", requestId);
        cv.put("created_at", message.getCreatedAt());
        cv.put("updated_at", message.getUpdatedAt());
        cv.put("serialized_data", message.serialize());

        String whereClause = "request_id = ? AND user_id = ? AND updated_at <= ?";
        String[] whereArgs = { requestId, userId, String.valueOf(message.getUpdatedAt()) };

        updatedRow = db.update("failed_message", cv, whereClause, whereArgs);

        return updatedRow;
    }

    /**
     * A hard delete, unlike the soft delete used for sent messages; returns the number of rows
     * removed, 0 or 1 under the key.
     */
    private synchronized int removeFailedMessageFromDb(String userId, String requestId) {

        SQLiteDatabase db = getWritableDatabase();

        String whereClause = "request_id = ? AND user_id = ?";
        String[] whereArgs = { requestId, userId };

        int updatedRow = db.delete("failed_message", whereClause, whereArgs);

        return updatedRow;
    }

    /**
     * Must keep the same strict cutoff as getExpiredFailedMessageFromDb; otherwise messages could
     * be removed without appearing in the reported map.
     */
    private synchronized int removeExpiredFailedMessagesFromDb(String userId, long expiredTimestamp) {
        SQLiteDatabase db = getWritableDatabase();

        String whereClause = "user_id = ? AND created_at < ?";
        String[] whereArgs = { userId, String.valueOf(expiredTimestamp) };

        int deletedRow = db.delete("failed_message", whereClause, whereArgs);

        return deletedRow;
    }










    /**
     * On a new thread, rebuilds every stored chunk of userId from its columns. No rows gives an
     * empty list.
     */
    void getAllMessageChunks(String userId, final MessageChunkContainer.GetMessageChunksHandler handler) {
        Logger.d("getAllMessageChunks. userId = " + userId);

        new Thread(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;

                try {
                    cursor = getAllMessageChunksFromDb(userId);

                    if (cursor == null || cursor.getCount() == 0) {
                        if (handler != null) {
                            handler.onResult(new ArrayList<MessageChunk>(), null);
                        }
                        return;
                    }

                    List<MessageChunk> chunks = new ArrayList<>();

                    while (cursor.moveToNext()) {
                        String chunkId = cursor.getString(cursor.getColumnIndex("chunk_id"));
                        String channelUrl = cursor.getString(cursor.getColumnIndex("channel_url"));
                        long startAt = cursor.getLong(cursor.getColumnIndex("start_at"));
                        long endAt = cursor.getLong(cursor.getColumnIndex("end_at"));
                        String filterJson = cursor.getString(cursor.getColumnIndex("filter"));
                        // The flags are stored as 0 or 1; any value other than 1 reads as false.
                        boolean isStartSynced = cursor.getInt(cursor.getColumnIndex("start_synced")) == 1;
                        boolean isEndSynced = cursor.getInt(cursor.getColumnIndex("end_synced")) == 1;
                        // The filter column holds the JSON written by toJson on insert or update,
                        // and it is parsed back into a MessageFilter here.
                        MessageFilter filter = new MessageFilter(filterJson);
                        chunks.add(new MessageChunk(chunkId, channelUrl, startAt, endAt, filter, isStartSynced, isEndSynced));
                    }

                    if (handler != null) {
                        handler.onResult(chunks, null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onResult(null, SyncManagerError.getException(810001));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }).start();
    }

    /**
     * On a new thread, inserts the chunk or, when the insert fails, rewrites the row keyed by
     * chunk id and user. The update count is ignored, so the handler reports success even if
     * neither statement changed a row.
     */
    void upsertChunk(final String userId, final MessageChunk chunk, final CompletionHandler handler) {
        Logger.d("upsertChunk. userId = " + userId + " , channelUrl = " + chunk.getChannelUrl());

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (insertChunkToDb(userId, chunk) == -1L) {
                        updateChunkToDb(userId, chunk);
                    }

                    if (handler != null) {
                        handler.onCompleted(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onCompleted(SyncManagerError.getException(810001));
                    }
                }
            }
        }).start();
    }

    /**
     * Deletes each chunk by chunk id and user. The summed count is only logged, so chunks that
     * were never stored still end in success.
     */
    void deleteChunks(final String userId, final List<MessageChunk> chunks, final CompletionHandler handler) {
        Logger.d("deleteChunks. userId = " + userId + " , chunk list size = " + chunks.size());

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int count = 0;

                    for (MessageChunk chunk : chunks) {
                        Logger.d("deleting chunk : " + chunk.getChannelUrl() + ", startat : " + chunk.getStartAt() + ", endat: " + chunk.getEndAt());
                        count+=deleteChunkFromDb(userId, chunk);
                    }

                    Logger.d("deleteChunks. deletedCount : " + count);

                    if (handler != null) {
                        handler.onCompleted(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onCompleted(SyncManagerError.getException(810001));
                    }
                }
            }
        }).start();
    }

    private synchronized Cursor getAllMessageChunksFromDb(String userId) {
        String[] whereArgs = { userId };

        Cursor cursor = getReadableDatabase().query(
                "message_chunk",
                null,
                "user_id = ?",
                whereArgs,
                null, null, null);

        return cursor;
    }


    /**
     * Stores every chunk field, with the two flags as 0 or 1 and the filter as JSON. Returns -1
     * when the insert throws, which includes an existing (chunk_id, user_id).
     */
    private synchronized long insertChunkToDb(String userId, MessageChunk chunk) {
        long addedRow = -1L;

        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("user_id", userId);
        cv.put("chunk_id", chunk.getChunkId());
        cv.put("channel_url", chunk.getChannelUrl());
        cv.put("start_at", chunk.getStartAt());
        cv.put("end_at", chunk.getEndAt());
        cv.put("filter", chunk.getFilter().toJson());
        cv.put("start_synced", chunk.isStartSynced() ? 1 : 0);
        cv.put("end_synced", chunk.isEndSynced() ? 1 : 0);

        try {
            addedRow = db.insertOrThrow("message_chunk", null, cv);

        } catch (Exception e) {
        }

        return addedRow;
    }

    /**
     * Writes all columns again, including key columns with their matching values, so the row ends
     * up the same as a fresh insert of this chunk.
     */
    private synchronized int updateChunkToDb(String userId, MessageChunk chunk) {
        int updatedRow = 0;

        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("user_id", userId);
        cv.put("chunk_id", chunk.getChunkId());
        cv.put("channel_url", chunk.getChannelUrl());
        cv.put("start_at", chunk.getStartAt());
        cv.put("end_at", chunk.getEndAt());
        cv.put("filter", chunk.getFilter().toJson());
        cv.put("start_synced", chunk.isStartSynced() ? 1 : 0);
        cv.put("end_synced", chunk.isEndSynced() ? 1 : 0);

        String whereClause = "chunk_id = ? AND user_id = ?";
        String[] whereArgs = { chunk.getChunkId(), userId };

        updatedRow = db.update("message_chunk", cv, whereClause, whereArgs);

        return updatedRow;
    }

    private synchronized int deleteChunkFromDb(String userId, MessageChunk chunk) {
        int deletedRow = 0;

        SQLiteDatabase db = getWritableDatabase();

        String whereClause = "chunk_id = ? AND user_id = ?";
        String[] whereArgs = { chunk.getChunkId(), userId };

        deletedRow = db.delete("message_chunk", whereClause, whereArgs);

        return deletedRow;
    }













    /**
     * The call inside run binds to the private four-argument overload below by argument count. On
     * a new thread, this looks up the saved query for this exact user, custom types, include-empty
     * flag and order, and passes it on with its save_point string. No row gives (null, null,
     * null).
     */
    void getGroupChannelListQueryFromDb(final String userId, final List<String> customTypes, final boolean includeEmpty, final GroupChannelListQuery.Order order, final ChannelContainer.GetGroupChannelListQueryHandler handler) {
        Logger.d("getGroupChannelListQueryFromDb. customTypes = " + customTypes + ", includeEmpty = " + includeEmpty);

        new Thread(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;

                try {
                    cursor = getGroupChannelListQueryFromDb(userId, customTypes, includeEmpty, order);

                    if (cursor == null || cursor.getCount() == 0) {
                        if (handler != null) {
                            handler.onResult(null, null, null);
                        }
                        return;
                    }

                    String lastSyncTimestamp = null;
                    GroupChannelListQuery query = null;

                    // Only the first row is read; the four-column primary key allows at most one
                    // match.
                    if (cursor.moveToNext()) {
                        byte[] data = cursor.getBlob(cursor.getColumnIndex("serialized_data"));
                        lastSyncTimestamp = cursor.getString(cursor.getColumnIndex("save_point"));
                        query = GroupChannelListQuery.buildFromSerializedData(data);
                        if (handler != null) {
                            handler.onResult(query, lastSyncTimestamp, null);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onResult(null, null, SyncManagerError.getException(810001));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }).start();
    }

    /**
     * On a new thread, inserts the saved query with its save point or, on a key conflict, updates
     * it. The key is derived from the query's own filters and order.
     */
    void upsertGroupChannelListQuery(final String userId, final GroupChannelListQuery query, final String savePoint, final CompletionHandler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (insertGroupChannelListQueryToDb(userId, query, savePoint) == -1L) {
                        updateGroupChannelListToDb(userId, query, savePoint);
                    }

                    if (handler != null) {
                        handler.onCompleted(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onCompleted(SyncManagerError.getException(810001));
                    }
                }
            }
        }).start();
    }

    /**
     * Matches on user, custom types and include-empty only, so saved queries with those filters
     * are removed for every order.
     */
    void deleteGroupChannelListQuery(final String userId, final GroupChannelListQuery query, final CompletionHandler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    deleteGroupChannelListQueryFromDb(userId, query.getCustomTypesFilter(), query.isIncludeEmpty());

                    if (handler != null) {
                        handler.onCompleted(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (handler != null) {
                        handler.onCompleted(SyncManagerError.getException(810001));
                    }
                }
            }
        }).start();
    }

    /**
     * Custom types and order are encoded with the same SyncManagerUtils helpers used when writing,
     * so a lookup matches only when both sides encode alike. include_empty is compared as 1 or 0.
     */
    private synchronized Cursor getGroupChannelListQueryFromDb(String userId, List<String> customTypes, boolean includeEmpty, GroupChannelListQuery.Order order) {
        String whereClause = "user_id = ? AND custom_types = ? AND include_empty = ? AND channel_order = ?";
        String[] whereArgs = { userId, SyncManagerUtils.concatenateCustomTypes(customTypes), String.valueOf(includeEmpty ? 1 : 0), String.valueOf(SyncManagerUtils.orderToCode(order)) };

        Cursor cursor = getReadableDatabase().query(
                "group_channel_list_query",
                null,
                whereClause,
                whereArgs,
                null, null, null);

        return cursor;
    }

    /**
     * Builds all four key columns from the query itself. Returns -1 when the insert throws, which
     * includes an existing key.
     */
    private synchronized long insertGroupChannelListQueryToDb(String userId, GroupChannelListQuery query, String savePoint) {
        long addedRow = -1L;

        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("user_id", userId);
        cv.put("custom_types", SyncManagerUtils.concatenateCustomTypes(query.getCustomTypesFilter()));
        cv.put("include_empty", query.isIncludeEmpty() ? 1 : 0);
        cv.put("channel_order", SyncManagerUtils.orderToCode(query.getOrder()));
        cv.put("serialized_data", query.serialize());
        cv.put("save_point", savePoint);

        try {
            addedRow = db.insertOrThrow("group_channel_list_query", null, cv);

        } catch (Exception e) {
        }

        return addedRow;
    }

    /**
     * The where clause uses the same four key values that are written into the row. Key columns
     * are therefore set to themselves, and only serialized_data and save_point actually change.
     */
    private synchronized int updateGroupChannelListToDb(String userId, GroupChannelListQuery query, String savePoint) {
        int updatedRow = 0;

        SQLiteDatabase db = getWritableDatabase();

        String userIdForWhere = userId;
        String customTypesForWhere = SyncManagerUtils.concatenateCustomTypes(query.getCustomTypesFilter());

        ContentValues cv = new ContentValues();
        cv.put("user_id", userId);
        cv.put("custom_types", SyncManagerUtils.concatenateCustomTypes(query.getCustomTypesFilter()));
        cv.put("include_empty", query.isIncludeEmpty() ? 1 : 0);
        cv.put("channel_order", SyncManagerUtils.orderToCode(query.getOrder()));
        cv.put("serialized_data", query.serialize());
        cv.put("save_point", savePoint);

        String whereClause = "user_id = ? AND custom_types = ? AND include_empty = ? AND channel_order = ?";
        // order is part of the key, so it is matched as well
        String[] whereArgs = { userIdForWhere, customTypesForWhere, String.valueOf(query.isIncludeEmpty() ? 1 : 0), String.valueOf(SyncManagerUtils.orderToCode(query.getOrder())) };

        updatedRow = db.update("group_channel_list_query", cv, whereClause, whereArgs);

        return updatedRow;
    }

    /**
     * Returns the number of rows removed, which can be more than one because channel_order is not
     * part of the match.
     */
    private synchronized int deleteGroupChannelListQueryFromDb(String userId, List<String> customTypes, boolean includeEmpty) {
        String userIdForWhere = userId;
        String customTypesForWhere = SyncManagerUtils.concatenateCustomTypes(customTypes);

        SQLiteDatabase db = getWritableDatabase();

        String whereClause = "user_id = ? AND custom_types = ? AND include_empty = ?";
        String[] whereArgs = { userIdForWhere, customTypesForWhere, String.valueOf(includeEmpty ? 1 : 0) };

        int deletedRow = db.delete("group_channel_list_query", whereClause, whereArgs);

        return deletedRow;
    }






    /**
     * Empties all five tables for every user; the file and schema stay in place.
     */
    synchronized void clearCache() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("group_channel", null, null);
        db.delete("message", null, null);
        db.delete("message_chunk", null, null);
        db.delete("group_channel_list_query", null, null);
        db.delete("failed_message", null, null);
    }

    /**
     * Same as clearCache() but limited to the rows of userId in each of the five tables, all of
     * which have a user_id column.
     */
    synchronized void clearCache(String userId) {
        SQLiteDatabase db = getWritableDatabase();
        String whereClause = "user_id = ?";
        String[] whereArgs = { userId };

        db.delete("group_channel", whereClause, whereArgs);
        db.delete("message", whereClause, whereArgs);
        db.delete("message_chunk", whereClause, whereArgs);
        db.delete("group_channel_list_query", whereClause, whereArgs);
        db.delete("failed_message", whereClause, whereArgs);
    }
}
