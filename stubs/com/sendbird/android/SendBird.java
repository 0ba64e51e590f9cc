// Stand-in for the SendBird SDK, written from the app's callers: the client entry point (connection, handlers, push, user info).
package com.sendbird.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The process has one client: one current user at a time, talking to the in-process
 * {@link ChatServer}. As with the real service, every callback and every ChannelHandler event is
 * posted to the main looper, never run inside the call that caused it.
 */
public class SendBird {
    public enum ConnectionState {
        CONNECTING,
        OPEN,
        CLOSED
    }

    public enum PushTokenRegistrationStatus {
        SUCCESS,
        PENDING,
        ERROR
    }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    /** Reconnection events. The in-process service never drops a connection, so none are sent today. */
    public interface ConnectionHandler {
        void onReconnectStarted();

        void onReconnectSucceeded();

        void onReconnectFailed();
    }

    /** Events in the current user's channels. Typing indicators are never sent (nothing starts typing). */
    public abstract static class ChannelHandler {
        /**
         * This stub has only these six callbacks; the SDK's ChannelHandler also has ones such as
         * onUserJoined, onUserLeft and onChannelDeleted, which nothing here can deliver.
         */
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);

        public void onMessageUpdated(BaseChannel channel, BaseMessage message) {
        }

        public void onMessageDeleted(BaseChannel channel, long msgId) {
        }

        public void onChannelChanged(BaseChannel channel) {
        }

        public void onReadReceiptUpdated(GroupChannel channel) {
        }

        public void onTypingStatusUpdated(GroupChannel channel) {
        }
    }

    public interface RegisterPushTokenWithStatusHandler {
        void onRegistered(PushTokenRegistrationStatus status, SendBirdException e);
    }

    public interface UnregisterPushTokenHandler {
        void onUnregistered(SendBirdException e);
    }

    public interface UserInfoUpdateHandler {
        void onUpdated(SendBirdException e);
    }

    public interface UserBlockHandler {
        void onBlocked(User user, SendBirdException e);
    }

    public interface UserUnblockHandler {
        void onUnblocked(SendBirdException e);
    }

    private static final Object LOCK = new Object();
    private static String sAppId;
    private static Context sContext;
    private static User sCurrentUser;
    private static ConnectionState sState = ConnectionState.CLOSED;
    private static boolean sAutoBackgroundDetection = true;
    /** Token registered while no user was connected; it is registered on the next connect. */
    private static String sPendingPushToken;
    private static final Map<String, ChannelHandler> sChannelHandlers = new LinkedHashMap<>();
    private static final Map<String, ConnectionHandler> sConnectionHandlers = new LinkedHashMap<>();

    SendBird() {
    }

    // ---------------------------------------------------------------- threading

    /** Runs r on the main looper, after whatever is already queued there. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // ---------------------------------------------------------------- setup and connection

    public static boolean init(String appId, Context context) {
        if (appId == null || appId.isEmpty()) {
            return false;
        }
        synchronized (LOCK) {
            sAppId = appId;
            if (context != null) {
                Context app = context.getApplicationContext();
                sContext = app != null ? app : context;
            }
        }
        return true;
    }

    /**
     * Connects as userId, creating the user on first use. Connecting as another user first
     * disconnects the current one and drops the channel objects cached for it.
     */
    public static void connect(final String userId, final ConnectHandler handler) {
        final SendBirdException error;
        final User user;
        synchronized (LOCK) {
            if (sAppId == null) {
                error = new SendBirdException("SendBird.init() must be called before connect()", ChatServer.ERR_NOT_INITIALIZED);
                user = null;
            } else if (userId == null || userId.isEmpty()) {
                error = new SendBirdException("userId must not be empty", ChatServer.ERR_INVALID_PARAMETER);
                user = null;
            } else {
                if (sCurrentUser != null && !sCurrentUser.getUserId().equals(userId)) {
                    ChatServer.get().disconnect(sCurrentUser.getUserId());
                    GroupChannel.clearCache();
                }
                sState = ConnectionState.CONNECTING;
                // The connection completes inside this call and only the callback is posted, so
                // getConnectionState() is already OPEN when connect() returns; with the SDK it
                // stays CONNECTING until the server answers.
                sCurrentUser = User.fromJson(ChatServer.get().connect(userId));
                sState = ConnectionState.OPEN;
                if (sPendingPushToken != null) {
                    ChatServer.get().registerPushToken(userId, sPendingPushToken);
                    sPendingPushToken = null;
                }
                error = null;
                user = sCurrentUser;
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onConnected(user, error);
                }
            }
        });
    }

    public static void disconnect(final DisconnectHandler handler) {
        synchronized (LOCK) {
            if (sCurrentUser != null) {
                ChatServer.get().disconnect(sCurrentUser.getUserId());
            }
            sCurrentUser = null;
            sState = ConnectionState.CLOSED;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onDisconnected();
                }
            }
        });
    }

    /** The connected user, or null when not connected. */
    public static User getCurrentUser() {
        synchronized (LOCK) {
            return sCurrentUser;
        }
    }

    public static ConnectionState getConnectionState() {
        synchronized (LOCK) {
            return sState;
        }
    }

    /** Recorded only: nothing here depends on the app going to the background. */
    public static void setAutoBackgroundDetection(boolean autoBackgroundDetection) {
        synchronized (LOCK) {
            sAutoBackgroundDetection = autoBackgroundDetection;
        }
    }

    static String requireUserId() throws SendBirdException {
        synchronized (LOCK) {
            if (sCurrentUser == null || sState != ConnectionState.OPEN) {
                throw new SendBirdException("Connection must be made first.", ChatServer.ERR_CONNECTION_REQUIRED);
            }
            return sCurrentUser.getUserId();
        }
    }

    /** Where uploaded files and their thumbnails are kept. */
    static File fileStorageDir() {
        Context context;
        synchronized (LOCK) {
            context = sContext;
        }
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(base, "sendbird_in_process_files");
    }

    // ---------------------------------------------------------------- handlers

    public static void addConnectionHandler(String identifier, ConnectionHandler handler) {
        if (identifier == null || handler == null) {
            return;
        }
        synchronized (LOCK) {
            sConnectionHandlers.put(identifier, handler);
        }
    }

    public static ConnectionHandler removeConnectionHandler(String identifier) {
        synchronized (LOCK) {
            return sConnectionHandlers.remove(identifier);
        }
    }

    public static void addChannelHandler(String identifier, ChannelHandler handler) {
        if (identifier == null || handler == null) {
            return;
        }
        synchronized (LOCK) {
            sChannelHandlers.put(identifier, handler);
        }
    }

    public static ChannelHandler removeChannelHandler(String identifier) {
        synchronized (LOCK) {
            return sChannelHandlers.remove(identifier);
        }
    }

    /** Called by the server, under its lock: only posts the event for the main looper. */
    static void onServerEvent(final String userId, final String channelUrl, final int kind, final JSONObject message, final long messageId) {
        post(new Runnable() {
            @Override
            public void run() {
                dispatch(userId, channelUrl, kind, message, messageId);
            }
        });
    }

    private static void dispatch(String userId, String channelUrl, int kind, JSONObject message, long messageId) {
        List<ChannelHandler> handlers;
        synchronized (LOCK) {
            if (sCurrentUser == null || !sCurrentUser.getUserId().equals(userId)) {
                return;
            }
            handlers = new ArrayList<>(sChannelHandlers.values());
        }
        GroupChannel channel;
        try {
            channel = GroupChannel.upsert(ChatServer.get().channelFor(userId, channelUrl));
        } catch (SendBirdException e) {
            return;
        }
        for (ChannelHandler handler : handlers) {
            switch (kind) {
                case ChatServer.EVENT_MESSAGE_RECEIVED:
                    handler.onMessageReceived(channel, BaseMessage.fromJson(message));
                    break;
                case ChatServer.EVENT_MESSAGE_UPDATED:
                    handler.onMessageUpdated(channel, BaseMessage.fromJson(message));
                    break;
                case ChatServer.EVENT_MESSAGE_DELETED:
                    handler.onMessageDeleted(channel, messageId);
                    break;
                case ChatServer.EVENT_CHANNEL_CHANGED:
                    handler.onChannelChanged(channel);
                    break;
                case ChatServer.EVENT_READ_RECEIPT_UPDATED:
                    handler.onReadReceiptUpdated(channel);
                    break;
                default:
                    break;
            }
        }
    }

    // ---------------------------------------------------------------- push tokens

    /**
     * Records the token for the current user (SUCCESS). With no user connected, the token is kept
     * and registered on the next connect (PENDING), as the real service does.
     */
    public static void registerPushTokenForCurrentUser(final String token, final RegisterPushTokenWithStatusHandler handler) {
        final PushTokenRegistrationStatus status;
        final SendBirdException error;
        synchronized (LOCK) {
            if (token == null || token.isEmpty()) {
                status = PushTokenRegistrationStatus.ERROR;
                error = new SendBirdException("Push token must not be empty", ChatServer.ERR_INVALID_PARAMETER);
            } else if (sCurrentUser == null || sState != ConnectionState.OPEN) {
                sPendingPushToken = token;
                status = PushTokenRegistrationStatus.PENDING;
                error = null;
            } else {
                ChatServer.get().registerPushToken(sCurrentUser.getUserId(), token);
                status = PushTokenRegistrationStatus.SUCCESS;
                error = null;
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onRegistered(status, error);
                }
            }
        });
    }

    /** Removes every token of the current user. Needs a connection. */
    public static void unregisterPushTokenAllForCurrentUser(final UnregisterPushTokenHandler handler) {
        SendBirdException error = null;
        try {
            String userId = requireUserId();
            synchronized (LOCK) {
                sPendingPushToken = null;
            }
            ChatServer.get().unregisterAllPushTokens(userId);
        } catch (SendBirdException e) {
            error = e;
        }
        final SendBirdException result = error;
        post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onUnregistered(result);
                }
            }
        });
    }

    // ---------------------------------------------------------------- user info and blocking

    /** A null nickname or profile URL leaves that value as it is. */
    public static void updateCurrentUserInfo(String nickname, String profileUrl, final UserInfoUpdateHandler handler) {
        SendBirdException error = null;
        try {
            String userId = requireUserId();
            JSONObject json = ChatServer.get().updateUserInfo(userId, nickname, profileUrl);
            synchronized (LOCK) {
                if (sCurrentUser != null && userId.equals(sCurrentUser.getUserId())) {
                    sCurrentUser.readJson(json);
                }
            }
        } catch (SendBirdException e) {
            error = e;
        }
        final SendBirdException result = error;
        post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onUpdated(result);
                }
            }
        });
    }

    /** Sets the current user's preferred languages. */
    public static void updateCurrentUserInfo(List<String> preferredLanguages, final UserInfoUpdateHandler handler) {
        SendBirdException error = null;
        try {
            ChatServer.get().setPreferredLanguages(requireUserId(), preferredLanguages);
        } catch (SendBirdException e) {
            error = e;
        }
        final SendBirdException result = error;
        post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onUpdated(result);
                }
            }
        });
    }

    /** The blocker stops receiving the blocked user's new messages as events. */
    public static void blockUserWithUserId(String userId, final UserBlockHandler handler) {
        SendBirdException error = null;
        User blocked = null;
        try {
            String me = requireUserId();
            if (userId == null || userId.isEmpty()) {
                throw new SendBirdException("userId must not be empty", ChatServer.ERR_INVALID_PARAMETER);
            }
            blocked = User.fromJson(ChatServer.get().block(me, userId));
        } catch (SendBirdException e) {
            error = e;
        }
        final SendBirdException result = error;
        final User user = blocked;
        post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onBlocked(user, result);
                }
            }
        });
    }

    public static void unblockUserWithUserId(String userId, final UserUnblockHandler handler) {
        SendBirdException error = null;
        try {
            String me = requireUserId();
            if (userId == null || userId.isEmpty()) {
                throw new SendBirdException("userId must not be empty", ChatServer.ERR_INVALID_PARAMETER);
            }
            ChatServer.get().unblock(me, userId);
        } catch (SendBirdException e) {
            error = e;
        }
        final SendBirdException result = error;
        post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onUnblocked(result);
                }
            }
        });
    }
}
