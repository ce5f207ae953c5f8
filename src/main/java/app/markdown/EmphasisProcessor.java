/*
 * Finds code spans. Each BACKTICK or ESCAPED_BACKTICKS token is paired with the next such token of
 * equal effective length, and the pair together with everything between becomes a CODE_SPAN node.
 * Tokens outside spans are gathered into runs of consecutive indices and handed on for further
 * processing. A span, or a gap between the input ranges, splits those runs.
 */
package app.markdown;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import org.intellij.markdown.IElementType;
import org.intellij.markdown.MarkdownElementTypes;
import org.intellij.markdown.MarkdownTokenTypes;
import org.intellij.markdown.parser.sequentialparsers.SequentialParser;
import org.intellij.markdown.parser.sequentialparsers.SequentialParser.Node;
import org.intellij.markdown.parser.sequentialparsers.SequentialParser.ParsingResultBuilder;
import org.intellij.markdown.parser.sequentialparsers.TokensCache;
import org.intellij.markdown.parser.sequentialparsers.TokensCache.Iterator;

public final class EmphasisProcessor implements SequentialParser {
    @Override
    public final ParsingResultBuilder parse(TokensCache cache, List list) {
        ParsingResultBuilder processingResult = new ParsingResultBuilder();
        ArrayList arrayList = new ArrayList<>();
        Iterator current = cache.new RangesListIterator(list);
        // -239 marks that no range has been started yet
        int previous = -239;
        int rangeStart = -239;
        while (current.getType() != null) {
            IElementType type = current.getType();
            IElementType delimiter = MarkdownTokenTypes.BACKTICK;
            boolean isDelimiter = Intrinsics.areEqual(type, delimiter);
            IElementType escapedDelimiter = MarkdownTokenTypes.ESCAPED_BACKTICKS;
            int index = current.getIndex();
            if (isDelimiter || Intrinsics.areEqual(current.getType(), escapedDelimiter)) {
                Iterator closing = current.advance();
                // An escaped opener counts two fewer characters and an escaped closer one fewer.
                // So an escaped opener of length 3 matches a plain closer of length 1.
                int skipped = Intrinsics.areEqual(current.getType(), escapedDelimiter) ? 2 : 0;
                int length = current.getLength() - skipped;
                // Look for a closing delimiter of the same length
                while (true) {
                    // Reaching the end without a match leaves the opener as ordinary text.
                    if (closing.getType() == null) {
                        closing = null;
                        break;
                    }
                    if (Intrinsics.areEqual(closing.getType(), delimiter) || Intrinsics.areEqual(closing.getType(), escapedDelimiter)) {
                        int closingSkipped = Intrinsics.areEqual(closing.getType(), escapedDelimiter) ? 1 : 0;
                        if (closing.getLength() - closingSkipped == length) {
                            break;
                        }
                    }
                    closing = closing.advance();
                }
                if (closing != null) {
                    // The node ends one past the closer's index. Scanning resumes after the
                    // closer, so no token in the span enters the further-processing runs.
                    processingResult.withNode(new Node(new IntRange(index, closing.getIndex() + 1), MarkdownElementTypes.CODE_SPAN));
                    current = closing.advance();
                    continue;
                }
            }
            // Example: tokens 0 to 9 with a span over 2 to 4 give runs 0 to 1 and 5 to 9, because
            // index 5 does not follow previous 1.
            if (previous + 1 != index) {
                if (rangeStart != -239) {
                    arrayList.add(new IntRange(rangeStart, previous));
                }
                rangeStart = index;
            }
            current = current.advance();
            previous = index;
        }
        // Closes the run still open. An empty input never starts a run and so adds none.
        if (rangeStart != -239) {
            arrayList.add(new IntRange(rangeStart, previous));
        }
        processingResult.withFurtherProcessing(arrayList);
        return processingResult;
    }
}
