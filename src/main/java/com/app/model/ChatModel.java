package com.app.model;

import com.app.appbase.AppBaseModel;
import com.app.uitilites.MediaType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A chat message as the reader gets it: FromMe is 2 for the reader's own messages and 1 for the
 * others' (the adapters' VIEW_TYPE_MY and VIEW_TYPE_USER), MediaType is null for text,
 * ReceiverName is the sender's name as shown to the reader, and for documents MessageType is the
 * file extension. SentDate is "yyyy-MM-dd HH:mm" and SentTime "HH:mm".
 */
public class ChatModel extends AppBaseModel {

    private String Message;
    private String MessageType;
    private MediaType MediaType;
    /**
     * 0 when the key is absent, which matches neither 1 nor 2.
     */
    private int FromMe;
    private String ReceiverName;
    private String SentDate;
    private String SentTime;

    public String getMessage() {
        return getValidString(Message);
    }

    public String getMessageType() {
        return getValidString(MessageType);
    }

    public MediaType getMediaType() {
        // Null means a text message.
        return MediaType;
    }

    public int getFrom_me() {
        return FromMe;
    }

    public String getReceiverName() {
        return getValidString(ReceiverName);
    }

    public String getSentDate() {
        return getValidString(SentDate);
    }

    public String getSentTime() {
        return getValidString(SentTime);
    }

    /**
     * The sent date in milliseconds, 0 when it can't be read.
     */
    public long getCurrentMills(String sentDate) {
        try {
            // Parsed in the device's time zone to the minute, so the seconds are always 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(sentDate).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * "HH:mm" shown as e.g. "9:05 AM"; other text is shown as it came.
     */
    public String getTime(String sentTime) {
        try {
            // For example, "21:30" gives "9:30 PM". Locale.US keeps AM/PM in English.
            return new SimpleDateFormat("h:mm a", Locale.US).format(new SimpleDateFormat("HH:mm", Locale.US).parse(sentTime));
        } catch (ParseException e) {
            return sentTime;
        }
    }

    /**
     * The last part of a file's path or url.
     */
    public String getFileName(String path) {
        // With no '/', the whole string is returned. A trailing '/' gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
