/*
 * Pins VoiceCommandParser.parse, a pure mapping from a spoken phrase to a VoiceIntent, with plain
 * JUnit and no Android runtime. Each case asserts data-class equality, so both the command kind
 * and its exact argument text must match.
 */
package com.torsario.parsai.voice

import org.junit.Assert.assertEquals
import org.junit.Test

/** The spoken-command rules: phrase lists in order, note types by keyword, the rest as arguments. */
class VoiceCommandParserTest {
    @Test
    fun startPhrasesPickTheNoteTypeByKeyword() {
        // A start phrase with no known keyword defaults to soap.
        assertEquals(StartScribe("soap"), VoiceCommandParser.parse("Start scribe"))
        // Keywords of several words count too: history and physical maps to hp.
        assertEquals(StartScribe("hp"), VoiceCommandParser.parse("begin dictation history and physical"))
        assertEquals(StartScribe("progress"), VoiceCommandParser.parse("new note progress"))
        assertEquals(StartScribe("discharge"), VoiceCommandParser.parse("open scribe discharge summary"))
        assertEquals(StartScribe("telehealth"), VoiceCommandParser.parse("start dictating telehealth visit"))
        // "er" counts as a word, not as letters of one.
        assertEquals(StartScribe("er"), VoiceCommandParser.parse("new note er"))
        // Words that merely contain the letters er fall back to soap.
        assertEquals(StartScribe("soap"), VoiceCommandParser.parse("start scribe for Peter after fever"))
    }

    @Test
    fun stopPhrasesSaveOnlyWhenAsked() {
        // A stop phrase alone does not save; adding export to it sets the flag to true.
        assertEquals(SaveCommand(false), VoiceCommandParser.parse("stop scribe"))
        assertEquals(SaveCommand(true), VoiceCommandParser.parse("finish note and export"))
    }

    @Test
    fun otherCommandsKeepTheirArgument() {
        // The argument is the rest of the phrase after the command words, lowercased: Monday
        // becomes monday.
        assertEquals(ScheduleAppointment("for monday"), VoiceCommandParser.parse("schedule appointment for Monday"))
        assertEquals(SearchPatient("john smith"), VoiceCommandParser.parse("find patient John Smith"))
        // The word order can vary: patient search works as well as find patient.
        assertEquals(SearchPatient("delgado"), VoiceCommandParser.parse("patient search Delgado"))
        // schedule a visit is another phrase for the same command.
        assertEquals(ScheduleAppointment("for friday"), VoiceCommandParser.parse("schedule a visit for Friday"))
        // Matching ignores case and surrounding spaces; the question is trimmed and lowercased.
        assertEquals(AskParsAI("what is the dose"), VoiceCommandParser.parse("  Hey PARS what is the dose "))
    }

    @Test
    fun anythingElseIsUnknownWithTheOriginalText() {
        // A command phrase must open the text; otherwise the original text, with its case kept,
        // comes back as unknown.
        assertEquals(UnknownCommand("Please stop scribe"), VoiceCommandParser.parse("Please stop scribe"))
        // Empty input gives UnknownCommand with empty text rather than failing.
        assertEquals(UnknownCommand(""), VoiceCommandParser.parse(""))
    }
}
