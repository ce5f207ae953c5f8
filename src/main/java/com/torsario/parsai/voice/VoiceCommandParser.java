package com.torsario.parsai.voice;

import java.util.List;
import java.util.Locale;

/**
 * Phrase lists are tried in field order: start, stop, appointment, patient, question. The first
 * list with a phrase the input starts with decides the intent.
 */
public abstract class VoiceCommandParser {

    public static final List startPhrases = kotlin.collections.h0_2.h(new String[]{"start scribe", "begin dictation", "start dictating", "open scribe", "new note"});

    public static final List stopPhrases = kotlin.collections.h0_2.h(new String[]{"stop scribe", "end dictation", "finish note", "close scribe", "done dictating"});

    public static final List appointmentPhrases = kotlin.collections.h0_2.h(new String[]{"schedule appointment", "book appointment", "schedule a visit", "make appointment"});

    public static final List patientPhrases = kotlin.collections.h0_2.h(new String[]{"search patient", "find patient", "look up patient", "patient search"});

    public static final List questionPhrases = kotlin.collections.h0_2.h(new String[]{"hey pars", "ask pars", "pars help", "question"});

    /**
     * Maps a spoken phrase to an intent by the command phrase it starts with; anything else is an unknown command.
     */
    public static VoiceIntent parse(String str) {
        // Lower-casing with Locale.ROOT keeps matching independent of the device locale. str must
        // be non-null.
        String strInvoke2 = kotlin.text.v_2.U(str.toLowerCase(Locale.ROOT)).toString();
        for (Object phrase : startPhrases) {
            if (strInvoke2.startsWith((String) phrase)) {
                String scribeType;
                // Keyword tests run in this order, and the first that passes picks the type. If
                // none passes, the type is also "soap".
                if (kotlin.text.v_2.r(strInvoke2, "soap", false)) {
                    scribeType = "soap";
                } else if (kotlin.text.v_2.r(strInvoke2, "h&p", false) || kotlin.text.v_2.r(strInvoke2, "history", false)) {
                    scribeType = "hp";
                } else if (kotlin.text.v_2.r(strInvoke2, "progress", false)) {
                    scribeType = "progress";
                } else if (kotlin.text.v_2.r(strInvoke2, "consult", false)) {
                    scribeType = "consult";
                } else if (kotlin.text.v_2.r(strInvoke2, "discharge", false)) {
                    scribeType = "discharge";
                } else if (kotlin.text.v_2.r(strInvoke2, "procedure", false)) {
                    scribeType = "procedure";
                } else if (kotlin.text.v_2.r(strInvoke2, "emergency", false) || kotlin.text.v_2.r(strInvoke2, "er", false)) {
                    scribeType = "er";
                } else if (kotlin.text.v_2.r(strInvoke2, "telehealth", false) || kotlin.text.v_2.r(strInvoke2, "tele", false)) {
                    scribeType = "telehealth";
                } else if (kotlin.text.v_2.r(strInvoke2, "psych", false)) {
                    scribeType = "psych";
                } else {
                    scribeType = "soap";
                }
                return new StartScribe(scribeType);
            }
        }
        for (Object phrase : stopPhrases) {
            if (strInvoke2.startsWith((String) phrase)) {
                // The flag comes from the "export" and "save" keywords.
                return new SaveCommand(kotlin.text.v_2.r(strInvoke2, "export", false) || kotlin.text.v_2.r(strInvoke2, "save", false));
            }
        }
        for (Object phrase : appointmentPhrases) {
            if (strInvoke2.startsWith((String) phrase)) {
                return new ScheduleAppointment(kotlin.text.v_2.U(kotlin.text.v_2.P(strInvoke2, "appointment")).toString());
            }
        }
        for (Object phrase : patientPhrases) {
            if (strInvoke2.startsWith((String) phrase)) {
                return new SearchPatient(kotlin.text.v_2.U(kotlin.text.v_2.P(strInvoke2, "patient")).toString());
            }
        }
        for (Object phrase : questionPhrases) {
            if (strInvoke2.startsWith((String) phrase)) {
                return new AskParsAI(kotlin.text.v_2.U(kotlin.text.u_2.q(kotlin.text.u_2.q(kotlin.text.u_2.q(strInvoke2, "hey pars", "", false), "ask pars", "", false), "pars help", "", false)).toString());
            }
        }
        // Gets the caller's original string, not the lowered text.
        return new UnknownCommand(str);
    }
}
