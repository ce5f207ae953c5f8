/*
 * Abstract base with no members, extended by Joined, Left, ParticipantJoined, ParticipantLeft,
 * ScribeStarted and ScribeStopped.
 */
package com.torsario.parsai.telemedicine;

public abstract class CallEvent {

}
