package app.markdown;

import java.util.ArrayList;
import java.util.List;

import parser.AttachmentInfo;
import parser.ParsedNode;
import parser.ProcessingResult;
import parser.ScribeSession2;
import parser.TokenCache;
import parser.TokenProcessor;

import ranges.IndexRange;

import types.MarkdownTypes;
import types.NodeType;
import types.TokenType;

import util.Equality;

/**
 * Turns matching code delimiters into CODE_SPAN nodes. Every other token index is reported in runs
 * of consecutive indices.
 */
public final class EmphasisProcessor implements TokenProcessor {
    @Override
    public final ProcessingResult process(TokenCache cache, List list) {
        ProcessingResult processingResult = new ProcessingResult();
        ArrayList arrayList = new ArrayList<>();
        AttachmentInfo current = new ScribeSession2(cache, list);
        // -239 marks that no range has been started yet
        int previous = -239;
        int rangeStart = -239;
        while (current.type() != null) {
            NodeType type = current.type();
            TokenType delimiter = MarkdownTypes.CODE_DELIMITER;
            boolean isDelimiter = Equality.areEqual(type, delimiter);
            TokenType escapedDelimiter = MarkdownTypes.ESCAPED_CODE_DELIMITER;
            int index = current.index;
            if (isDelimiter || Equality.areEqual(current.type(), escapedDelimiter)) {
                AttachmentInfo closing = current.advance();
                // An escaped opener has its length reduced by 2 before matching. For example, an
                // escaped length of 4 needs a closer of effective length 2.
                int skipped = Equality.areEqual(current.type(), escapedDelimiter) ? 2 : 0;
                int length = current.length() - skipped;
                // Look for a closing delimiter of the same length
                while (true) {
                    if (closing.type() == null) {
                        // No closer of equal length remains, so the opener falls through and is
                        // counted as a plain token.
                        closing = null;
                        break;
                    }
                    if (Equality.areEqual(closing.type(), delimiter) || Equality.areEqual(closing.type(), escapedDelimiter)) {
                        // An escaped closer has its length reduced by 1. For example, an escaped
                        // closer of length 3 matches an opener of effective length 2.
                        int closingSkipped = Equality.areEqual(closing.type(), escapedDelimiter) ? 1 : 0;
                        if (closing.length() - closingSkipped == length) {
                            break;
                        }
                    }
                    closing = closing.advance();
                }
                if (closing != null) {
                    // Spans opener through closer. For example, 3 and 6 give (3, 7).
                    processingResult.addNode(new ParsedNode(new IndexRange(index, closing.index + 1, 1), MarkdownTypes.CODE_SPAN));
                    // Resumes after the closer, so tokens inside the span never join a run.
                    current = closing.advance();
                    continue;
                }
            }
            // A gap starts a new run. For example, indices 1, 2, 5 give (1, 2) and (5, 5).
            if (previous + 1 != index) {
                if (rangeStart != -239) {
                    arrayList.add(new IndexRange(rangeStart, previous, 1));
                }
                rangeStart = index;
            }
            current = current.advance();
            previous = index;
        }
        // Flushes the last open run.
        if (rangeStart != -239) {
            arrayList.add(new IndexRange(rangeStart, previous, 1));
        }
        processingResult.addRanges(arrayList);
        return processingResult;
    }
}
