/*
 * Abstract base for parsed commands such as UnknownCommand; declares no members.
 */
package com.torsario.parsai.voice;

public abstract class VoiceIntent {
}
