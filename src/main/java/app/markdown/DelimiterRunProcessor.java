/*
 * Emphasis handling in two passes. First, scan turns a run of same-character EMPH tokens into one
 * Info entry per token, recording whether the run can open or close. Later, process turns the
 * matched entries into EMPH or STRONG nodes. process acts only on entries whose closer index is no
 * longer the -1 that scan writes.
 */
package app.markdown;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import org.intellij.markdown.IElementType;
import org.intellij.markdown.MarkdownElementTypes;
import org.intellij.markdown.MarkdownTokenTypes;
import org.intellij.markdown.parser.sequentialparsers.DelimiterParser;
import org.intellij.markdown.parser.sequentialparsers.DelimiterParser.Info;
import org.intellij.markdown.parser.sequentialparsers.SequentialParser.Node;
import org.intellij.markdown.parser.sequentialparsers.SequentialParser.ParsingResultBuilder;
import org.intellij.markdown.parser.sequentialparsers.TokensCache;
import org.intellij.markdown.parser.sequentialparsers.TokensCache.Iterator;
import org.intellij.markdown.parser.sequentialparsers.impl.EmphStrongDelimiterParser;

public final class DelimiterRunProcessor extends DelimiterParser {
    @Override
    public final void process(TokensCache cache, Iterator iterator, List delimiters, ParsingResultBuilder tokens) {
        // Walks the delimiters from last to first. An empty list gives -1, and the method returns
        // at once.
        int size = delimiters.size() - 1;
        if (size < 0) {
            return;
        }
        boolean skipNext = false;
        while (true) {
            int nextIndex = size - 1;
            // The entry visited right after a STRONG match is passed over without its type being
            // checked.
            if (skipNext) {
                skipNext = false;
            } else {
                Info delimiter = (Info) delimiters.get(size);
                if (Intrinsics.areEqual(delimiter.getTokenType(), MarkdownTokenTypes.EMPH)) {
                    int closerIndex = delimiter.getCloserIndex();
                    if (closerIndex != -1) {
                        // A doubled delimiter makes strong text and consumes the next delimiter too
                        skipNext = EmphStrongDelimiterParser.Companion.areAdjacentSameMarkers(delimiters, size, closerIndex);
                        Info closer = (Info) delimiters.get(delimiter.getCloserIndex());
                        int position = delimiter.getPosition();
                        // Example: an opener at position 5 paired with a closer at 9 gives STRONG
                        // from 4 to 11 when the markers are doubled, widening by one on each side.
                        // Otherwise it gives EMPH from 5 to 10.
                        if (skipNext) {
                            tokens.withNode(new Node(new IntRange(position - 1, closer.getPosition() + 2), MarkdownElementTypes.STRONG));
                        } else {
                            tokens.withNode(new Node(new IntRange(position, closer.getPosition() + 1), MarkdownElementTypes.EMPH));
                        }
                    }
                }
            }
            // Stops once index 0 has been visited.
            if (nextIndex < 0) {
                return;
            } else {
                size = nextIndex;
            }
        }
    }

    @Override
    public final int scan(TokensCache cache, Iterator scribeSession, List delimiters) {
        // Returns 0 and consumes nothing unless the current token is EMPH.
        IElementType type = scribeSession.getType();
        IElementType delimiterType = MarkdownTokenTypes.EMPH;
        if (!Intrinsics.areEqual(type, delimiterType)) {
            return 0;
        }
        int start = scribeSession.getStart();
        char marker = cache.getRawCharAt(start);
        Iterator last = scribeSession;
        int count = 1;
        // Join up to 50 following delimiters with the same character into one run
        for (int i = 0; i < 50 && Intrinsics.areEqual(last.rawLookup(1), delimiterType); i++) {
            // next is only peeked to compare its first character, while last advances separately.
            // A different marker therefore ends the run without consuming that token.
            Iterator next = last.advance();
            int nextStart = next.getStart();
            if (cache.getRawCharAt(nextStart) != marker) {
                break;
            }
            last = last.advance();
            count++;
        }
        // The flag is true only for '*' runs. The check receives the iterators for the run's first
        // and last tokens.
        Pair pair = canOpenClose(cache, scribeSession, last, marker == '*');
        boolean canOpen = ((Boolean) pair.component1()).booleanValue();
        boolean canClose = ((Boolean) pair.component2()).booleanValue();
        for (int i2 = 0; i2 < count; i2++) {
            // Adds one entry per token, all sharing the run length and flags. Example: a '**' run
            // at index 5 adds entries for indices 5 and 6 with length 2, and 2 is returned as the
            // count of tokens consumed.
            delimiters.add(new Info(delimiterType, scribeSession.getIndex() + i2, count, canOpen, canClose, marker, -1));
        }
        return count;
    }
}
