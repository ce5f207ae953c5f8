package app.markdown;

import java.util.ArrayList;
import java.util.List;

import org.intellij.markdown.flavours.gfm.b_2;

import parser.AttachmentInfo;
import parser.ParsedNode;
import parser.ProcessingResult;
import parser.ScribeSession2;
import parser.TokenCache;
import parser.TokenProcessor;

import ranges.IndexRange;

import types.NodeType;
import types.TokenType;

import util.Equality;

/**
 * Pairs b_2.l delimiters of equal length. A length of 1 gives a b_2.e node and any other length a
 * b_2.f node.
 */
public final class StrikethroughProcessor implements TokenProcessor {
    @Override
    public final ProcessingResult process(TokenCache cache, List list) {
        ProcessingResult processingResult = new ProcessingResult();
        ArrayList arrayList = new ArrayList<>();
        AttachmentInfo current = new ScribeSession2(cache, list);
        // -239 marks that no range has been started yet
        int previous = -239;
        int rangeStart = -239;
        scan:
        while (current.type() != null) {
            NodeType type = current.type();
            TokenType delimiter = b_2.l;
            boolean isDelimiter = Equality.areEqual(type, delimiter);
            int index = current.index;
            if (isDelimiter) {
                AttachmentInfo closing = current.advance();
                // Only a closer of this exact length matches. For example, an opener of length 2
                // skips closers of length 1.
                int length = current.length();
                // Look for a closing delimiter of the same length
                while (true) {
                    if (closing.type() != null) {
                        if (!Equality.areEqual(closing.type(), delimiter) || closing.length() != length) {
                            closing = closing.advance();
                            continue;
                        }
                    } else {
                        // The end was reached without a match, so the break below lets the opener
                        // count as a plain token.
                        closing = null;
                    }
                    if (closing != null) {
                        int openLength = current.length();
                        int closingIndex = closing.index;
                        if (openLength == 1) {
                            // Spans opener through closer. For example, 5 and 8 give (5, 9).
                            processingResult.addNode(new ParsedNode(new IndexRange(index, ++closingIndex, 1), b_2.e));
                        } else {
                            processingResult.addNode(new ParsedNode(new IndexRange(index, ++closingIndex, 1), b_2.f));
                        }
                        // Resumes the outer scan after the closer, so the enclosed tokens never
                        // join a run.
                        current = closing.advance();
                        continue scan;
                    }
                    break;
                }
            }
            // A gap starts a new run. For example, indices 2, 3, 6 give (2, 3) and (6, 6).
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
