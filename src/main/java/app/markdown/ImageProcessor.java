/*
 * Recognises images. An EXCLAMATION_MARK whose raw next token is LBRACKET is tried first as an
 * inline link, then as a reference link, both starting from the bracket. A match becomes an IMAGE
 * node that includes the mark, and the link parser's own result is merged in. Every other token
 * goes into runs of consecutive indices for further processing.
 */
package app.markdown;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import org.intellij.markdown.MarkdownElementTypes;
import org.intellij.markdown.MarkdownTokenTypes;
import org.intellij.markdown.parser.sequentialparsers.LocalParsingResult;
import org.intellij.markdown.parser.sequentialparsers.SequentialParser;
import org.intellij.markdown.parser.sequentialparsers.SequentialParser.Node;
import org.intellij.markdown.parser.sequentialparsers.SequentialParser.ParsingResultBuilder;
import org.intellij.markdown.parser.sequentialparsers.TokensCache;
import org.intellij.markdown.parser.sequentialparsers.TokensCache.Iterator;
import org.intellij.markdown.parser.sequentialparsers.impl.InlineLinkParser;
import org.intellij.markdown.parser.sequentialparsers.impl.ReferenceLinkParser;

public final class ImageProcessor implements SequentialParser {
    @Override
    public final ParsingResultBuilder parse(TokensCache cache, List list) {
        ParsingResultBuilder processingResult = new ParsingResultBuilder();
        ArrayList arrayList = new ArrayList<>();
        Iterator current = cache.new RangesListIterator(list);
        // -239 marks that no range has been started yet
        int previous = -239;
        int rangeStart = -239;
        while (current.getType() != null) {
            boolean isImageMark = Intrinsics.areEqual(current.getType(), MarkdownTokenTypes.EXCLAMATION_MARK);
            int index = current.getIndex();
            if (isImageMark && Intrinsics.areEqual(current.rawLookup(1), MarkdownTokenTypes.LBRACKET)) {
                LocalParsingResult h = InlineLinkParser.Companion.parseInlineLink(current.advance());
                if (h == null) {
                    // The inline form takes priority; the reference form is tried only when the
                    // inline parse returns null.
                    h = ReferenceLinkParser.Companion.parseReferenceLink(current.advance());
                }
                if (h != null) {
                    Iterator end = h.getIteratorPosition();
                    // Example: a mark at 3 whose link ends at 8 gives an IMAGE node from 3 to 9,
                    // and scanning resumes at 9.
                    processingResult.withNode(new Node(new IntRange(index, end.getIndex() + 1), MarkdownElementTypes.IMAGE));
                    processingResult.withOtherParsingResult(h);
                    current = end.advance();
                    continue;
                }
            }
            // When no image is found, the mark itself stays in the runs as ordinary text.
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
