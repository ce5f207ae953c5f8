package app.markdown;

import androidx.activity.t0_2;

import java.util.ArrayList;
import java.util.List;

import parser.AttachmentInfo;
import parser.Diagnosis;
import parser.ParsedNode;
import parser.ProcessingResult;
import parser.ScribeSession2;
import parser.TokenCache;
import parser.TokenProcessor;

import ranges.IndexRange;

import types.MarkdownTypes;

import util.Equality;

/**
 * Turns an image mark followed by a link opener into an IMAGE node plus the link's result. Every
 * other index is reported in consecutive runs.
 */
public final class ImageProcessor implements TokenProcessor {
    @Override
    public final ProcessingResult process(TokenCache cache, List list) {
        ProcessingResult processingResult = new ProcessingResult();
        ArrayList arrayList = new ArrayList<>();
        AttachmentInfo current = new ScribeSession2(cache, list);
        // -239 marks that no range has been started yet
        int previous = -239;
        int rangeStart = -239;
        while (current.type() != null) {
            boolean isImageMark = Equality.areEqual(current.type(), MarkdownTypes.IMAGE_MARK);
            int index = current.index;
            if (isImageMark && Equality.areEqual(current.nextType(), MarkdownTypes.LINK_OPEN)) {
                // If the first parse of the link after the mark yields null, the second one is
                // tried. The image is dropped only when both fail.
                Diagnosis h = t0_2.l(current.advance());
                if (h == null) {
                    h = t0_2.o(current.advance());
                }
                if (h != null) {
                    AttachmentInfo end = h.end;
                    // Spans mark through link end. For example, mark 2 and link end 9 give (2,
                    // 10).
                    processingResult.addNode(new ParsedNode(new IndexRange(index, end.index + 1, 1), MarkdownTypes.IMAGE));
                    processingResult.addResult(h);
                    // Resumes after the link, so its tokens never join a run.
                    current = end.advance();
                    continue;
                }
            }
            // A gap starts a new run. For example, indices 0, 1, 4 give (0, 1) and (4, 4).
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
