package com.torsario.parsai.chat;

import android.app.Service;

/**
 * Abstract Android service base; it declares only the shared Companion instance.
 */
public abstract class ChatService extends Service {

    @annotations.NonNull
    public static final ChatServiceCompanion Companion = new ChatServiceCompanion();
}
