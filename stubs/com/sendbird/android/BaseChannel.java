// Stand-in for the SendBird SDK, written from the app's callers: channel fields and message operations.
package com.sendbird.android;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends return the pending message at once; the service handles the request on the main looper
 * (files are copied on an upload thread first) and then calls the handler with the sent message,
 * or with a failed copy of the pending one and the error.
 */
public abstract class BaseChannel {
    public enum MessageTypeFilter {
        ALL,
        USER,
        FILE,
        ADMIN
    }

    public interface SendUserMessageHandler {
        void onSent(UserMessage userMessage, SendBirdException e);
    }

    public interface ResendUserMessageHandler {
        void onSent(UserMessage userMessage, SendBirdException e);
    }

    public interface SendFileMessageWithProgressHandler {
        void onProgress(int bytesSent, int totalBytesSent, int totalBytesToSend);

        void onSent(FileMessage fileMessage, SendBirdException e);
    }

    public interface UpdateUserMessageHandler {
        void onUpdated(UserMessage userMessage, SendBirdException e);
    }

    public interface DeleteMessageHandler {
        void onResult(SendBirdException e);
    }

    public interface GetMessageChangeLogsByTokenHandler {
        void onResult(List<BaseMessage> updatedMessages, List<Long> deletedMessageIds, boolean hasMore, String token, SendBirdException e);
    }

    private static final ExecutorService UPLOADS = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "sendbird-upload");
        thread.setDaemon(true);
        return thread;
    });

    String mUrl;
    String mName = "";
    String mCoverUrl = "";
    String mCustomType = "";
    String mData = "";
    long mCreatedAt;

    BaseChannel() {
    }

    synchronized void readJson(JSONObject json) {
        mUrl = Json.str(json, "channel_url");
        mName = Json.str(json, "name", "");
        mCoverUrl = Json.str(json, "cover_url", "");
        mCustomType = Json.str(json, "custom_type", "");
        mData = Json.str(json, "data", "");
        mCreatedAt = json.optLong("created_at", 0);
    }

    synchronized JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Every stored channel is marked group, and buildFromSerializedData rejects any other
        // type, so this stub has no open channels, unlike SendBird, where BaseChannel also covers
        // OpenChannel.
        Json.put(json, "channel_type", "group");
        Json.put(json, "channel_url", mUrl);
        Json.put(json, "name", mName);
        Json.put(json, "cover_url", mCoverUrl);
        Json.put(json, "custom_type", mCustomType);
        Json.put(json, "data", mData);
        Json.put(json, "created_at", mCreatedAt);
        return json;
    }

    public byte[] serialize() {
        return Json.bytes(toJson());
    }

    /**
     * Rebuilds a channel from serialize() output. When this process already holds the channel
     * object for that URL, that object is returned, so every holder sees the same live state.
     */
    public static BaseChannel buildFromSerializedData(byte[] data) {
        JSONObject json = Json.parse(data);
        if (!"group".equals(Json.str(json, "channel_type", "group"))) {
            throw new IllegalArgumentException("Unsupported channel type: " + Json.str(json, "channel_type"));
        }
        return GroupChannel.fromStored(json);
    }

    public synchronized String getUrl() {
        return mUrl;
    }

    public synchronized String getName() {
        return mName;
    }

    public synchronized String getCustomType() {
        return mCustomType;
    }

    public synchronized long getCreatedAt() {
        return mCreatedAt;
    }

    // ---------------------------------------------------------------- sending

    static String newRequestId() {
        return "req_" + UUID.randomUUID().toString().replace("-", "");
    }

    private JSONObject pendingJson(String type, String requestId, String text, String data, String customType) {
        JSONObject json = new JSONObject();
        Json.put(json, "type", type);
        Json.put(json, "message_id", 0L);
        Json.put(json, "request_id", requestId);
        Json.put(json, "request_state", "pending");
        Json.put(json, "channel_url", getUrl());
        Json.put(json, "created_at", System.currentTimeMillis());
        Json.put(json, "updated_at", 0L);
        Json.put(json, "message", text == null ? "" : text);
        Json.put(json, "data", data == null ? "" : data);
        Json.put(json, "custom_type", customType == null ? "" : customType);
        User me = SendBird.getCurrentUser();
        Json.put(json, "user", me == null ? null : me.toJson());
        return json;
    }

    public UserMessage sendUserMessage(String message, SendUserMessageHandler handler) {
        return sendUserMessage(message, null, null, null, handler);
    }

    /** targetLanguages is accepted but no translation is made. */
    public UserMessage sendUserMessage(String message, String data, String customType, List<String> targetLanguages, final SendUserMessageHandler handler) {
        final UserMessage pending = (UserMessage) BaseMessage.fromJson(pendingJson("user", newRequestId(), message, data, customType));
        final boolean valid = message != null;
        SendBird.post(new Runnable() {
            @Override
            public void run() {
                deliverUserMessage(pending, valid, new SendUserMessageHandler() {
                    @Override
                    public void onSent(UserMessage userMessage, SendBirdException e) {
                        if (handler != null) {
                            handler.onSent(userMessage, e);
                        }
                    }
                });
            }
        });
        return pending;
    }

    /** Sends the failed message again under its request id. */
    public UserMessage resendUserMessage(UserMessage message, final ResendUserMessageHandler handler) {
        if (message == null) {
            SendBird.post(new Runnable() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.onSent(null, new SendBirdException("message must not be null", ChatServer.ERR_INVALID_PARAMETER));
                    }
                }
            });
            return null;
        }
        final UserMessage pending = (UserMessage) message.copyWithState("pending");
        final boolean valid = message.getMessageId() == 0 && message.getRequestState() == UserMessage.RequestState.FAILED;
        SendBird.post(new Runnable() {
            @Override
            public void run() {
                deliverUserMessage(pending, valid, new SendUserMessageHandler() {
                    @Override
                    public void onSent(UserMessage userMessage, SendBirdException e) {
                        if (handler != null) {
                            handler.onSent(userMessage, e);
                        }
                    }
                });
            }
        });
        return pending;
    }

    private void deliverUserMessage(UserMessage pending, boolean valid, SendUserMessageHandler handler) {
        UserMessage result;
        SendBirdException error = null;
        try {
            if (!valid) {
                throw new SendBirdException("Invalid message to send", ChatServer.ERR_INVALID_PARAMETER);
            }
            JSONObject content = pending.toJson();
            // The message is sent by a synchronous ChatServer call inside this main-looper task,
            // whereas SendBird sends it over the network and answers later.
            result = (UserMessage) BaseMessage.fromJson(ChatServer.get().sendMessage(SendBird.requireUserId(), getUrl(), content));
        } catch (SendBirdException e) {
            error = e;
            result = (UserMessage) pending.copyWithState("failed");
        }
        handler.onSent(result, error);
    }

    /**
     * Uploads a copy of the file to the service's storage (reporting progress), makes the
     * requested thumbnails for images and videos, then sends the message.
     */
    public FileMessage sendFileMessage(final File file, String name, String type, int size, String data, String customType,
                                       final List<FileMessage.ThumbnailSize> thumbnailSizes,
                                       final SendFileMessageWithProgressHandler handler) {
        final String requestId = newRequestId();
        JSONObject json = pendingJson("file", requestId, "", data, customType);
        final String fileName = name != null ? name : (file != null ? file.getName() : "file");
        final String mime = type != null ? type : "application/octet-stream";
        Json.put(json, "url", "");
        Json.put(json, "name", fileName);
        Json.put(json, "mime_type", mime);
        Json.put(json, "size", size);
        Json.put(json, "thumbnails", new JSONArray());
        final FileMessage pending = (FileMessage) BaseMessage.fromJson(json);

        UPLOADS.execute(new Runnable() {
            @Override
            public void run() {
                FileMessage sent = null;
                SendBirdException error = null;
                try {
                    SendBird.requireUserId();
                    if (file == null || !file.isFile()) {
                        throw new SendBirdException("File not found: " + file, ChatServer.ERR_INVALID_PARAMETER);
                    }
                    // The upload here is only a copy into a folder named by the request id under
                    // the local file storage, so two sends of one file never overwrite each other;
                    // SendBird uploads the file to its servers instead.
                    File dir = new File(SendBird.fileStorageDir(), requestId);
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new SendBirdException("Cannot create " + dir, ChatServer.ERR_FILE_UPLOAD);
                    }
                    File stored = new File(dir, safeName(fileName));
                    copyWithProgress(file, stored, handler);
                    // Thumbnails are made on the device and stored in the same folder as the copy,
                    // where SendBird makes them on its servers.
                    List<FileMessage.Thumbnail> thumbnails = Thumbnails.make(stored, mime, thumbnailSizes, dir);

                    final JSONObject content = pending.toJson();
                    // The message URL is a file URI of the local copy, not a URL on SendBird's
                    // servers, so it can be opened only on this device.
                    Json.put(content, "url", Uri.fromFile(stored).toString());
                    JSONArray thumbs = new JSONArray();
                    for (FileMessage.Thumbnail thumbnail : thumbnails) {
                        thumbs.put(thumbnail.toJson());
                    }
                    Json.put(content, "thumbnails", thumbs);
                    SendBird.post(new Runnable() {
                        @Override
                        public void run() {
                            FileMessage result;
                            SendBirdException failure = null;
                            try {
                                result = (FileMessage) BaseMessage.fromJson(ChatServer.get().sendMessage(SendBird.requireUserId(), getUrl(), content));
                            } catch (SendBirdException e) {
                                failure = e;
                                result = (FileMessage) pending.copyWithState("failed");
                            }
                            if (handler != null) {
                                handler.onSent(result, failure);
                            }
                        }
                    });
                    return;
                } catch (SendBirdException e) {
                    error = e;
                } catch (IOException e) {
                    error = new SendBirdException("Upload failed: " + e.getMessage(), ChatServer.ERR_FILE_UPLOAD);
                }
                final FileMessage failed = (FileMessage) pending.copyWithState("failed");
                final SendBirdException failure = error;
                SendBird.post(new Runnable() {
                    @Override
                    public void run() {
                        if (handler != null) {
                            handler.onSent(failed, failure);
                        }
                    }
                });
            }
        });
        return pending;
    }

    private static String safeName(String name) {
        String cleaned = name.replaceAll("[\\\\/:*?\"<>|]", "_").trim();
        return cleaned.isEmpty() ? "file" : cleaned;
    }

    private static void copyWithProgress(File from, File to, final SendFileMessageWithProgressHandler handler) throws IOException {
        final long total = from.length();
        long copied = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                copied += read;
                int percent = total > 0 ? (int) (copied * 100 / total) : 100;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    final int chunk = read;
                    final int sent = (int) Math.min(copied, Integer.MAX_VALUE);
                    final int all = (int) Math.min(total, Integer.MAX_VALUE);
                    SendBird.post(new Runnable() {
                        @Override
                        public void run() {
                            if (handler != null) {
                                handler.onProgress(chunk, sent, all);
                            }
                        }
                    });
                }
            }
        }
    }

    // ---------------------------------------------------------------- editing

    /** Only the sender may edit. Null data or customType keeps the old value. */
    public void updateUserMessage(final long messageId, final String message, final String data, final String customType,
                                  final UpdateUserMessageHandler handler) {
        SendBird.post(new Runnable() {
            @Override
            public void run() {
                UserMessage updated = null;
                SendBirdException error = null;
                try {
                    updated = (UserMessage) BaseMessage.fromJson(ChatServer.get().updateUserMessage(
                            SendBird.requireUserId(), getUrl(), messageId, message, data, customType));
                } catch (SendBirdException e) {
                    error = e;
                }
                if (handler != null) {
                    handler.onUpdated(updated, error);
                }
            }
        });
    }

    /** Only the sender may delete; a message without a server id cannot be deleted. */
    public void deleteMessage(final BaseMessage message, final DeleteMessageHandler handler) {
        SendBird.post(new Runnable() {
            @Override
            public void run() {
                SendBirdException error = null;
                try {
                    if (message == null || message.getMessageId() <= 0) {
                        throw new SendBirdException("Only sent messages can be deleted", ChatServer.ERR_INVALID_PARAMETER);
                    }
                    ChatServer.get().deleteMessage(SendBird.requireUserId(), getUrl(), message.getMessageId());
                } catch (SendBirdException e) {
                    error = e;
                }
                if (handler != null) {
                    handler.onResult(error);
                }
            }
        });
    }

    // ---------------------------------------------------------------- reading

    /** Edits and deletions after the point that token marks (null or unreadable: from the start). */
    public void getMessageChangeLogsByToken(final String token, final GetMessageChangeLogsByTokenHandler handler) {
        long after = 0;
        if (token != null) {
            try {
                after = Long.parseLong(token);
            } catch (NumberFormatException ignored) {
                after = 0;
            }
        }
        changeLogs(true, after, handler);
    }

    /** Edits and deletions made after ts. */
    public void getMessageChangeLogsByTimestamp(long ts, GetMessageChangeLogsByTokenHandler handler) {
        changeLogs(false, ts, handler);
    }

    private void changeLogs(final boolean byToken, final long after, final GetMessageChangeLogsByTokenHandler handler) {
        SendBird.post(new Runnable() {
            @Override
            public void run() {
                if (handler == null) {
                    return;
                }
                try {
                    ChatServer.ChangeLogs logs = ChatServer.get().changeLogs(SendBird.requireUserId(), getUrl(), byToken, after);
                    List<BaseMessage> updated = new ArrayList<>();
                    for (JSONObject json : logs.updated) {
                        updated.add(BaseMessage.fromJson(json));
                    }
                    handler.onResult(updated, new ArrayList<>(logs.deleted), logs.hasMore, logs.token, null);
                } catch (SendBirdException e) {
                    handler.onResult(null, null, false, null, e);
                }
            }
        });
    }

    /**
     * Reads up to limit messages on one side of ts from the service, oldest first, on the calling
     * thread: those right after ts when isNext, otherwise those right before it. Used by the
     * SyncManager stand-in's background sync.
     */
    public List<BaseMessage> getMessagesByTimestampBlocking(long ts, boolean isNext, boolean inclusive, int limit) throws SendBirdException {
        List<BaseMessage> messages = new ArrayList<>();
        for (JSONObject json : ChatServer.get().messagesByTimestamp(SendBird.requireUserId(), getUrl(), ts, isNext, inclusive, limit)) {
            messages.add(BaseMessage.fromJson(json));
        }
        return messages;
    }
}
