/*
 * Sorts a free-text query into INFO or ACTION using keyword rules on a lower-cased, trimmed copy.
 * Informational phrases are checked first and win over verbs. Then the first word, and then any of
 * the first three words, is matched against a set of action verbs; anything else ends as INFO.
 */
package com.torsario.parsai.ai;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.text.Regex;

public abstract class AIQueryClassifier {

    /**
     * Matched as whole words after splitting, so "fixing" or "tests" does not count as "fix" or
     * "test".
     */
    public static final Set<String> actionVerbs = kotlin.collections.ArraysKt.toSet(new String[]{
            "fix", "create", "write", "generate", "build", "make", "add",
            "remove", "delete", "update", "modify", "change", "refactor",
            "save", "export", "deploy", "run", "execute", "test", "debug"
    });

    public static final List<String> infoPhrases = kotlin.collections.CollectionsKt.listOf(new String[]{
            "what is", "what are", "how does", "why is", "explain",
            "describe", "define", "tell me about", "help me understand"
    });

    public static AIQueryType classify(String query) {
        String lowerCase = query.toLowerCase(Locale.ROOT);
        String trimmed = kotlin.text.StringsKt.trim((CharSequence) lowerCase).toString();

        Iterable<String> phrases = infoPhrases;
        boolean isInfoPhrase = false;
        if (!(phrases instanceof Collection) || !((Collection<?>) phrases).isEmpty()) {
            for (String phrase : phrases) {
                // contains already covers startsWith, so a phrase anywhere counts: "can you
                // explain this" is INFO, and so is "fix what is broken", because phrases are
                // checked before verbs.
                if (trimmed.startsWith(phrase) || kotlin.text.StringsKt.contains(trimmed, phrase, false)) {
                    isInfoPhrase = true;
                    break;
                }
            }
        }
        if (isInfoPhrase) {
            return AIQueryType.INFO;
        }

        // Splits on runs of whitespace and commas, so "fix, the bug" gives [fix, the, bug].
        List<String> words = new Regex("[\\s,]+").split(trimmed, 0);

        // The three-word check below also covers the first word, so this step only returns early.
        boolean anyActionVerb = actionVerbs.contains(kotlin.collections.CollectionsKt.firstOrNull(words));
        if (anyActionVerb) {
            return AIQueryType.ACTION;
        }

        // only the first three words are checked for an action verb
        Iterable firstWords = (Iterable) kotlin.collections.CollectionsKt.take((Iterable) words, 3);
        boolean hasLeadingVerb = false;
        if (!(firstWords instanceof Collection) || !((Collection<?>) firstWords).isEmpty()) {
            for (Object element : firstWords) {
                String word = (String) element;
                if (actionVerbs.contains(word)) {
                    hasLeadingVerb = true;
                    break;
                }
            }
        }
        if (hasLeadingVerb) {
            return AIQueryType.ACTION;
        }

        boolean endsWithQuestion = trimmed.endsWith("?");
        // Both branches return INFO, so a trailing question mark does not change the result; every
        // query that reaches this point is INFO.
        return endsWithQuestion ? AIQueryType.INFO : AIQueryType.INFO;
    }
}
