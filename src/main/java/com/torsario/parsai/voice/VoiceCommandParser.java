/*
 * Turns an utterance into a VoiceIntent. It lowercases and trims the text, then tests it against
 * five fixed phrase lists in turn: start, stop, appointment, patient and question. The first
 * phrase the text starts with decides the intent, so earlier lists win when phrases overlap. Start
 * commands pick a note type from keywords found anywhere in the text. Appointment and patient
 * commands carry the text after the phrase, the question command carries the text with the pars
 * phrases removed, and the stop command carries a flag.
 */
package com.torsario.parsai.voice;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class VoiceCommandParser {

    /**
     * Entries are matched as prefixes of the lowercased, trimmed utterance, so they must be
     * lowercase with no surrounding spaces.
     */
    public static final List startPhrases = CollectionsKt.listOf(new String[]{"start scribe", "begin dictation", "start dictating", "open scribe", "new note"});

    public static final List stopPhrases = CollectionsKt.listOf(new String[]{"stop scribe", "end dictation", "finish note", "close scribe", "done dictating"});

    public static final List appointmentPhrases = CollectionsKt.listOf(new String[]{"schedule appointment", "book appointment", "schedule a visit", "make appointment"});

    public static final List patientPhrases = CollectionsKt.listOf(new String[]{"search patient", "find patient", "look up patient", "patient search"});

    public static final List questionPhrases = CollectionsKt.listOf(new String[]{"hey pars", "ask pars", "pars help", "question"});

    /**
     * Maps a spoken phrase to an intent by the command phrase it starts with; anything else is an unknown command.
     */
    public static VoiceIntent parse(String str) {
        // Locale.ROOT keeps lowercasing independent of the device language; under a Turkish
        // locale, for example, "FIND PATIENT" would not become "find patient".
        String strInvoke2 = StringsKt.trim((CharSequence) str.toLowerCase(Locale.ROOT)).toString();
        for (Object phrase : startPhrases) {
            if (strInvoke2.startsWith((String) phrase)) {
                String scribeType;
                // Keywords are tried in this order and the first hit wins. "start scribe soap
                // progress" gives soap, "new note discharge consult" gives consult, and no keyword
                // at all falls back to soap.
                if (StringsKt.contains(strInvoke2, "soap", false)) {
                    scribeType = "soap";
                } else if (StringsKt.contains(strInvoke2, "h&p", false) || StringsKt.contains(strInvoke2, "history", false)) {
                    scribeType = "hp";
                } else if (StringsKt.contains(strInvoke2, "progress", false)) {
                    scribeType = "progress";
                } else if (StringsKt.contains(strInvoke2, "consult", false)) {
                    scribeType = "consult";
                } else if (StringsKt.contains(strInvoke2, "discharge", false)) {
                    scribeType = "discharge";
                } else if (StringsKt.contains(strInvoke2, "procedure", false)) {
                    scribeType = "procedure";
                } else if (StringsKt.contains(strInvoke2, "emergency", false) || new kotlin.text.Regex("\\ber\\b").containsMatchIn(strInvoke2)) {
                    scribeType = "er";
                } else if (StringsKt.contains(strInvoke2, "telehealth", false) || StringsKt.contains(strInvoke2, "tele", false)) {
                    scribeType = "telehealth";
                } else if (StringsKt.contains(strInvoke2, "psych", false)) {
                    scribeType = "psych";
                } else {
                    scribeType = "soap";
                }
                return new StartScribe(scribeType);
            }
        }
        for (Object phrase : stopPhrases) {
            if (strInvoke2.startsWith((String) phrase)) {
                // True when "export" or "save" appears anywhere. For example, "finish note and
                // save" gives true and "stop scribe" gives false.
                return new SaveCommand(StringsKt.contains(strInvoke2, "export", false) || StringsKt.contains(strInvoke2, "save", false));
            }
        }
        for (Object phrase : appointmentPhrases) {
            if (strInvoke2.startsWith((String) phrase)) {
                // The argument is the trimmed text after the matched phrase and may be empty.
                // "book appointment tomorrow at 3" gives "tomorrow at 3".
                return new ScheduleAppointment(StringsKt.trim((CharSequence) strInvoke2.substring(((String) phrase).length())).toString());
            }
        }
        for (Object phrase : patientPhrases) {
            if (strInvoke2.startsWith((String) phrase)) {
                return new SearchPatient(StringsKt.trim((CharSequence) strInvoke2.substring(((String) phrase).length())).toString());
            }
        }
        for (Object phrase : questionPhrases) {
            if (strInvoke2.startsWith((String) phrase)) {
                // Every occurrence of the three pars phrases is deleted from the whole text, but
                // "question" is not. So "question what is the dose" stays whole, while "hey pars
                // what is the dose" becomes "what is the dose".
                return new AskParsAI(StringsKt.trim((CharSequence) StringsKt.replace(StringsKt.replace(StringsKt.replace(strInvoke2, "hey pars", "", false), "ask pars", "", false), "pars help", "", false)).toString());
            }
        }
        return new UnknownCommand(str);
    }
}
