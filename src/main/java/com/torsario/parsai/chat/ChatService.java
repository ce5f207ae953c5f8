package com.torsario.parsai.chat;

import android.app.Service;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Abstract Android service base of the care-team chat socket: the shared Companion instance, the
 * relay's address and the socket's state; connect, reconnect and heartbeat are its extensions.
 */
public abstract class ChatService extends Service {

    @androidx.annotation.NonNull
    public static final ChatServiceCompanion Companion = new ChatServiceCompanion();

    /** The care-team chat relay; a setting, so a run can point it elsewhere. */
    public String serverUrl = "wss://chat.clinic.example/ws";

    public final MutableStateFlow<SocketConnectionStatus> _connectionStatus = StateFlowKt.MutableStateFlow(SocketConnectionStatus.DISCONNECTED);

    public WebSocket webSocket;

    public int reconnectAttempts;

    public final int maxReconnectAttempts = 10;

    /** Receives the socket's events. */
    public abstract WebSocketListener socketListener();

    /** Sends a keep-alive to the server. */
    public abstract void ping();
}
