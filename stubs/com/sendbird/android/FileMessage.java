// Stand-in for the SendBird SDK, written from the app's callers: a file (image/video) message with thumbnails.
package com.sendbird.android;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adds file fields to BaseMessage's JSON round trip: readJson reads url, name, mime_type, size and
 * a thumbnails array into a new list, and toJson writes them back. getRequestState maps the stored
 * state string to the enum, so any value other than "failed" or "pending" gives SUCCEEDED.
 * getThumbnails returns a read-only view of the list.
 */
public class FileMessage extends BaseMessage {
    public enum RequestState {
        PENDING,
        FAILED,
        SUCCEEDED
    }

    /** Bounding box of a thumbnail to make when sending. */
    public static class ThumbnailSize {
        private final int mMaxWidth;
        private final int mMaxHeight;

        public ThumbnailSize(int maxWidth, int maxHeight) {
            mMaxWidth = maxWidth;
            mMaxHeight = maxHeight;
        }

        int getMaxWidth() {
            return mMaxWidth;
        }

        int getMaxHeight() {
            return mMaxHeight;
        }
    }

    /** A thumbnail the service made from the sent file. */
    public static class Thumbnail {
        final int mMaxWidth;
        final int mMaxHeight;
        final int mRealWidth;
        final int mRealHeight;
        final String mUrl;

        Thumbnail(int maxWidth, int maxHeight, int realWidth, int realHeight, String url) {
            mMaxWidth = maxWidth;
            mMaxHeight = maxHeight;
            mRealWidth = realWidth;
            mRealHeight = realHeight;
            mUrl = url;
        }

        static Thumbnail fromJson(JSONObject json) {
            return new Thumbnail(json.optInt("max_width"), json.optInt("max_height"),
                    json.optInt("real_width"), json.optInt("real_height"), Json.str(json, "url", ""));
        }

        JSONObject toJson() {
            JSONObject json = new JSONObject();
            Json.put(json, "max_width", mMaxWidth);
            Json.put(json, "max_height", mMaxHeight);
            Json.put(json, "real_width", mRealWidth);
            Json.put(json, "real_height", mRealHeight);
            Json.put(json, "url", mUrl);
            return json;
        }

        public String getUrl() {
            return mUrl;
        }
    }

    String mUrl = "";
    String mName = "";
    String mType = "";
    int mSize;
    List<Thumbnail> mThumbnails = new ArrayList<>();

    FileMessage() {
    }

    @Override
    String type() {
        return "file";
    }

    @Override
    void readJson(JSONObject json) {
        super.readJson(json);
        mUrl = Json.str(json, "url", "");
        mName = Json.str(json, "name", "");
        mType = Json.str(json, "mime_type", "");
        mSize = json.optInt("size", 0);
        mThumbnails = new ArrayList<>();
        JSONArray thumbnails = Json.arr(json, "thumbnails");
        if (thumbnails != null) {
            for (int i = 0; i < thumbnails.length(); i++) {
                mThumbnails.add(Thumbnail.fromJson(Json.at(thumbnails, i)));
            }
        }
    }

    @Override
    JSONObject toJson() {
        JSONObject json = super.toJson();
        Json.put(json, "url", mUrl);
        Json.put(json, "name", mName);
        Json.put(json, "mime_type", mType);
        Json.put(json, "size", mSize);
        JSONArray thumbnails = new JSONArray();
        for (Thumbnail thumbnail : mThumbnails) {
            thumbnails.put(thumbnail.toJson());
        }
        Json.put(json, "thumbnails", thumbnails);
        return json;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public RequestState getRequestState() {
        if ("failed".equals(mRequestState)) {
            return RequestState.FAILED;
        }
        if ("pending".equals(mRequestState)) {
            return RequestState.PENDING;
        }
        return RequestState.SUCCEEDED;
    }

    /** Where the uploaded file can be read (a file:// URI of the service's copy); empty while pending. */
    public String getUrl() {
        return mUrl;
    }

    /** MIME type given when sending, e.g. "image/jpeg". */
    public String getType() {
        return mType;
    }

    public List<Thumbnail> getThumbnails() {
        return Collections.unmodifiableList(mThumbnails);
    }
}
