/*
 * At each LBRACKET an inline link is tried. A match has its parse result merged, and scanning
 * resumes after the link's last token. All other tokens are collected into runs of consecutive
 * indices for further processing, and a skipped link splits the run around it.
 */
package app.markdown;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import org.intellij.markdown.MarkdownTokenTypes;
import org.intellij.markdown.parser.sequentialparsers.LocalParsingResult;
import org.intellij.markdown.parser.sequentialparsers.SequentialParser;
import org.intellij.markdown.parser.sequentialparsers.SequentialParser.ParsingResultBuilder;
import org.intellij.markdown.parser.sequentialparsers.TokensCache;
import org.intellij.markdown.parser.sequentialparsers.TokensCache.Iterator;
import org.intellij.markdown.parser.sequentialparsers.impl.InlineLinkParser;

public final class InlineLinkProcessor implements SequentialParser {
    @Override
    public final ParsingResultBuilder parse(TokensCache cache, List list) {
        ParsingResultBuilder processingResult = new ParsingResultBuilder();
        ArrayList arrayList = new ArrayList<>();
        Iterator current = cache.new RangesListIterator(list);
        // -239 marks that no range has been started yet
        int previous = -239;
        int rangeStart = -239;
        while (current.getType() != null) {
            if (Intrinsics.areEqual(current.getType(), MarkdownTokenTypes.LBRACKET)) {
                LocalParsingResult h = InlineLinkParser.Companion.parseInlineLink(current);
                // Null means no inline link starts at this bracket, so the bracket is kept as
                // text.
                if (h != null) {
                    current = h.getIteratorPosition().advance();
                    processingResult.withOtherParsingResult(h);
                    continue;
                }
            }
            // A jump in index, caused by a skipped link or a gap between input ranges, closes the
            // current run at previous and opens a new one here.
            int expected = previous + 1;
            int index = current.getIndex();
            if (expected != index) {
                if (rangeStart != -239) {
                    arrayList.add(new IntRange(rangeStart, previous));
                }
                rangeStart = index;
            }
            current = current.advance();
            previous = index;
        }
        // Adds the run still open at the end, if any token was kept.
        if (rangeStart != -239) {
            arrayList.add(new IntRange(rangeStart, previous));
        }
        processingResult.withFurtherProcessing(arrayList);
        return processingResult;
    }
}
