/*
 * Scans the token ranges for math delimited by DOLLAR tokens. A matched node covers the opener,
 * the closer and everything between them. Tokens outside matched pairs are grouped into runs of
 * consecutive indices and passed on for further processing. An unmatched DOLLAR stays in those
 * runs as ordinary text.
 */
package app.markdown;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import org.intellij.markdown.IElementType;
import org.intellij.markdown.flavours.gfm.GFMElementTypes;
import org.intellij.markdown.flavours.gfm.GFMTokenTypes;
import org.intellij.markdown.parser.sequentialparsers.SequentialParser;
import org.intellij.markdown.parser.sequentialparsers.SequentialParser.Node;
import org.intellij.markdown.parser.sequentialparsers.SequentialParser.ParsingResultBuilder;
import org.intellij.markdown.parser.sequentialparsers.TokensCache;
import org.intellij.markdown.parser.sequentialparsers.TokensCache.Iterator;

/**
 * Pairs DOLLAR delimiters of equal length. A length of 1 gives an INLINE_MATH node and any other
 * length a BLOCK_MATH node.
 */
public final class StrikethroughProcessor implements SequentialParser {
    @Override
    public final ParsingResultBuilder parse(TokensCache cache, List list) {
        ParsingResultBuilder processingResult = new ParsingResultBuilder();
        ArrayList arrayList = new ArrayList<>();
        Iterator current = cache.new RangesListIterator(list);
        // -239 marks that no range has been started yet
        int previous = -239;
        int rangeStart = -239;
        scan:
        while (current.getType() != null) {
            IElementType type = current.getType();
            IElementType delimiter = GFMTokenTypes.DOLLAR;
            boolean isDelimiter = Intrinsics.areEqual(type, delimiter);
            int index = current.getIndex();
            if (isDelimiter) {
                Iterator closing = current.advance();
                // Length is the token's character count, so a single-dollar opener steps over a
                // later double-dollar token and keeps searching.
                int length = current.getLength();
                // Look for a closing delimiter of the same length
                while (true) {
                    if (closing.getType() != null) {
                        // A token of another type, or a DOLLAR of a different length, is stepped
                        // over.
                        if (!Intrinsics.areEqual(closing.getType(), delimiter) || closing.getLength() != length) {
                            closing = closing.advance();
                            continue;
                        }
                    } else {
                        // The end of input was reached with no closer, so the opener falls through
                        // to the run handling below.
                        closing = null;
                    }
                    if (closing != null) {
                        int openLength = current.getLength();
                        int closingIndex = closing.getIndex();
                        if (openLength == 1) {
                            // Example: a single dollar at index 3, closed at 7, gives INLINE_MATH
                            // from 3 to 8, and scanning resumes at 8.
                            processingResult.withNode(new Node(new IntRange(index, ++closingIndex), GFMElementTypes.INLINE_MATH));
                        } else {
                            processingResult.withNode(new Node(new IntRange(index, ++closingIndex), GFMElementTypes.BLOCK_MATH));
                        }
                        // Restarts the outer loop after the closer. previous is left unchanged, so
                        // the next kept token starts a new run.
                        current = closing.advance();
                        continue scan;
                    }
                    break;
                }
            }
            // A non-consecutive index closes the open run and starts another at this token.
            if (previous + 1 != index) {
                if (rangeStart != -239) {
                    arrayList.add(new IntRange(rangeStart, previous));
                }
                rangeStart = index;
            }
            current = current.advance();
            previous = index;
        }
        if (rangeStart != -239) {
            arrayList.add(new IntRange(rangeStart, previous));
        }
        processingResult.withFurtherProcessing(arrayList);
        return processingResult;
    }
}
