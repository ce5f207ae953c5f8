package app.markdown;

import java.util.ArrayList;
import java.util.List;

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
 * Turns autolink opener/closer pairs into AUTOLINK nodes and reports all other token indices as
 * runs of consecutive indices.
 */
public final class TokenPairProcessor implements TokenProcessor {
    public final List tokens;

    public TokenPairProcessor(List list) {
        this.tokens = list;
    }

    @Override
    public final ProcessingResult process(TokenCache cache, List list) {
        ProcessingResult processingResult = new ProcessingResult();
        ArrayList arrayList = new ArrayList<>();
        ScribeSession2 current = new ScribeSession2(cache, list);
        // -239 marks that no range has been started yet
        int previous = -239;
        int rangeStart = -239;
        for (; current.type() != null; current = current.advance()) {
            boolean isOpen = Equality.areEqual(current.type(), MarkdownTypes.AUTOLINK_OPEN);
            int index = current.index;
            if (isOpen) {
                NodeType next = current.nextType();
                // An opener counts only when the type right after it is one of the configured
                // tokens.
                if (next != null && tokens.contains(next)) {
                    TokenType close;
                    while (true) {
                        NodeType type = current.type();
                        close = MarkdownTypes.AUTOLINK_CLOSE;
                        // Scans forward to the closer, or to the end when none follows.
                        if (Equality.areEqual(type, close) || current.type() == null) {
                            break;
                        }
                        current = current.advance();
                    }
                    // An unmatched opener adds no node, and the tokens scanned past are left out
                    // of the ranges too.
                    if (Equality.areEqual(current.type(), close)) {
                        // Spans opener through closer. For example, an opener at 4 and a closer at
                        // 7 give (4, 8).
                        processingResult.addNode(new ParsedNode(new IndexRange(index, current.index + 1, 1), MarkdownTypes.AUTOLINK));
                    }
                    continue;
                }
            }
            // A gap starts a new run. For example, indices 2, 3, 4, 8, 9 give runs (2, 4) and (8,
            // 9).
            if (previous + 1 != index) {
                if (rangeStart != -239) {
                    arrayList.add(new IndexRange(rangeStart, previous, 1));
                }
                rangeStart = index;
            }
            previous = index;
        }
        // Flushes the last open run. With no plain tokens, no range is added.
        if (rangeStart != -239) {
            arrayList.add(new IndexRange(rangeStart, previous, 1));
        }
        processingResult.addRanges(arrayList);
        return processingResult;
    }
}
