package app.markdown;

import androidx.activity.t0_2;

import java.util.ArrayList;
import java.util.List;

import parser.AttachmentInfo;
import parser.Diagnosis;
import parser.ProcessingResult;
import parser.ScribeSession2;
import parser.TokenCache;
import parser.TokenProcessor;

import ranges.IndexRange;

import types.MarkdownTypes;

import util.Equality;

/**
 * Records each full reference link result. Every token index outside a link is reported in runs of
 * consecutive indices.
 */
public final class FullReferenceLinkProcessor implements TokenProcessor {
    @Override
    public final ProcessingResult process(TokenCache cache, List list) {
        ProcessingResult processingResult = new ProcessingResult();
        ArrayList arrayList = new ArrayList<>();
        AttachmentInfo current = new ScribeSession2(cache, list);
        // -239 marks that no range has been started yet
        int previous = -239;
        int rangeStart = -239;
        while (current.type() != null) {
            if (Equality.areEqual(current.type(), MarkdownTypes.LINK_OPEN)) {
                Diagnosis fullReferenceLinkDest = t0_2.o(current);
                if (fullReferenceLinkDest != null) {
                    // Resumes after the link end, so link tokens never join a run. A null result
                    // leaves the opener as a plain token.
                    current = fullReferenceLinkDest.end.advance();
                    processingResult.addResult(fullReferenceLinkDest);
                    continue;
                }
            }
            int expected = previous + 1;
            int index = current.index;
            // A gap starts a new run. For example, indices 0, 1, 5 give (0, 1) and (5, 5).
            if (expected != index) {
                if (rangeStart != -239) {
                    arrayList.add(new IndexRange(rangeStart, previous, 1));
                }
                rangeStart = index;
            }
            current = current.advance();
            previous = index;
        }
        // Flushes the last open run. An input made only of links adds no range.
        if (rangeStart != -239) {
            arrayList.add(new IndexRange(rangeStart, previous, 1));
        }
        processingResult.addRanges(arrayList);
        return processingResult;
    }
}
