package com.app.uitilites;

/**
 * The kind of a chat message that is not plain text; Gson reads it from the message's MediaType.
 */
public enum MediaType {
    /**
     * Gson maps these by constant name, so the names must match the JSON text exactly.
     */
    image, audio, document, video, link
}
