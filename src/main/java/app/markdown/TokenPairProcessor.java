/*
 * Builds AUTOLINK nodes. An LT whose raw next token type is in the configured list is matched with
 * the next GT, and the node covers both. Tokens not consumed this way are grouped into runs of
 * consecutive indices and passed on for further processing.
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
import org.intellij.markdown.parser.sequentialparsers.TokensCache.RangesListIterator;

public final class TokenPairProcessor implements SequentialParser {
    /**
     * Token types that may directly follow LT to start an autolink. The list is held as given, not
     * copied.
     */
    public final List tokens;

    public TokenPairProcessor(List list) {
        this.tokens = list;
    }

    @Override
    public final ParsingResultBuilder parse(TokensCache cache, List list) {
        ParsingResultBuilder processingResult = new ParsingResultBuilder();
        ArrayList arrayList = new ArrayList<>();
        RangesListIterator current = cache.new RangesListIterator(list);
        // -239 marks that no range has been started yet
        int previous = -239;
        int rangeStart = -239;
        for (; current.getType() != null; current = current.advance()) {
            boolean isOpen = Intrinsics.areEqual(current.getType(), MarkdownTokenTypes.LT);
            int index = current.getIndex();
            if (isOpen) {
                IElementType next = current.rawLookup(1);
                // An LT followed by any other type, or by nothing, is kept as ordinary text.
                if (next != null && tokens.contains(next)) {
                    IElementType close;
                    // Advances current itself, so after this loop the for statement's advance
                    // steps past the GT.
                    while (true) {
                        IElementType type = current.getType();
                        close = MarkdownTokenTypes.GT;
                        if (Intrinsics.areEqual(type, close) || current.getType() == null) {
                            break;
                        }
                        current = current.advance();
                    }
                    // Example: an LT at 2 and a GT at 6 give AUTOLINK from 2 to 7. If the end is
                    // reached first, no node is made. In both cases the scanned tokens are not
                    // added to any run.
                    if (Intrinsics.areEqual(current.getType(), close)) {
                        processingResult.withNode(new Node(new IntRange(index, current.getIndex() + 1), MarkdownElementTypes.AUTOLINK));
                    }
                    continue;
                }
            }
            if (previous + 1 != index) {
                if (rangeStart != -239) {
                    arrayList.add(new IntRange(rangeStart, previous));
                }
                rangeStart = index;
            }
            // previous moves only for kept tokens, so the first token after an autolink starts a
            // new run.
            previous = index;
        }
        if (rangeStart != -239) {
            arrayList.add(new IntRange(rangeStart, previous));
        }
        processingResult.withFurtherProcessing(arrayList);
        return processingResult;
    }
}
