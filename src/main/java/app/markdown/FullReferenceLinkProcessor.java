/*
 * At each LBRACKET the reference link parser is tried; on success its result is merged and
 * scanning resumes after the link. All other tokens are grouped into runs of consecutive indices
 * for further processing. The link's tokens drop out of those runs and split them.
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
import org.intellij.markdown.parser.sequentialparsers.impl.ReferenceLinkParser;

public final class FullReferenceLinkProcessor implements SequentialParser {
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
                LocalParsingResult fullReferenceLinkDest = ReferenceLinkParser.Companion.parseReferenceLink(current);
                // A null result means no link starts here, and the bracket is treated as ordinary
                // text.
                if (fullReferenceLinkDest != null) {
                    // Resumes one past the link's last token. previous is not updated, so the next
                    // kept token starts a new run.
                    current = fullReferenceLinkDest.getIteratorPosition().advance();
                    processingResult.withOtherParsingResult(fullReferenceLinkDest);
                    continue;
                }
            }
            // Example: with previous at 3, index 4 extends the run. Index 7, after a skipped link,
            // closes the run ending at 3 and starts a new one at 7.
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
        // An empty token list never sets rangeStart, so no run is added.
        if (rangeStart != -239) {
            arrayList.add(new IntRange(rangeStart, previous));
        }
        processingResult.withFurtherProcessing(arrayList);
        return processingResult;
    }
}
