package app.markdown;

import androidx.activity.t0_2;

import com.google.android.gms.internal.mlkit_vision_common.g6;

import java.util.ArrayList;

import kotlin.Pair;

import parser.AttachmentInfo;
import parser.Delimiter;
import parser.ParsedNode;
import parser.ProcessingResult;
import parser.TokenCache;

import ranges.IndexRange;

import types.MarkdownTypes;
import types.NodeType;
import types.TokenType;

import util.Equality;

/**
 * Groups emphasis delimiters into runs and then turns matched openers into EMPHASIS or STRONG
 * nodes.
 */
public final class DelimiterRunProcessor extends g6 {
    @Override
    public final void d(ArrayList delimiters, ProcessingResult tokens) {
        // Walks the delimiters from last to first. An empty list returns at once.
        int size = delimiters.size() - 1;
        if (size < 0) {
            return;
        }
        boolean skipNext = false;
        while (true) {
            int nextIndex = size - 1;
            // The delimiter just consumed by a strong pair is skipped, not processed again.
            if (skipNext) {
                skipNext = false;
            } else {
                Delimiter delimiter = (Delimiter) delimiters.get(size);
                if (Equality.areEqual(delimiter.type, MarkdownTypes.EMPHASIS_DELIMITER)) {
                    int closerIndex = delimiter.closerIndex;
                    // A closerIndex of -1 means the delimiter has no closer, and no node is added.
                    if (closerIndex != -1) {
                        // A doubled delimiter makes strong text and consumes the next delimiter too
                        skipNext = t0_2.f(delimiters, size, closerIndex);
                        Delimiter closer = (Delimiter) delimiters.get(delimiter.closerIndex);
                        int position = delimiter.position;
                        if (skipNext) {
                            // Strong text widens the range by one on each side. For example,
                            // opener 5 and closer 9 give (4, 11), while emphasis gives (5, 10).
                            tokens.addNode(new ParsedNode(new IndexRange(position - 1, closer.position + 2, 1), MarkdownTypes.STRONG));
                        } else {
                            tokens.addNode(new ParsedNode(new IndexRange(position, closer.position + 1, 1), MarkdownTypes.EMPHASIS));
                        }
                    }
                }
            }
            // Stops once index 0 has been handled.
            if (nextIndex < 0) {
                return;
            } else {
                size = nextIndex;
            }
        }
    }

    @Override
    public final int e(TokenCache cache, AttachmentInfo scribeSession, ArrayList delimiters) {
        NodeType type = scribeSession.type();
        TokenType delimiterType = MarkdownTypes.EMPHASIS_DELIMITER;
        if (!Equality.areEqual(type, delimiterType)) {
            return 0;
        }
        int start = scribeSession.tokenAt(0).start;
        char marker = scribeSession.cache.charAt(start);
        AttachmentInfo last = scribeSession;
        int count = 1;
        // Join up to 50 following delimiters with the same character into one run
        for (int i = 0; i < 50 && Equality.areEqual(last.nextType(), delimiterType); i++) {
            AttachmentInfo next = last.advance();
            int nextStart = next.tokenAt(0).start;
            // A different marker character ends the run. For example, "*_" gives two runs.
            if (next.cache.charAt(nextStart) != marker) {
                break;
            }
            last = last.advance();
            count++;
        }
        // The run's flags are computed once, with a flag for '*' versus other markers, and every
        // delimiter in the run shares them.
        Pair pair = g6.a(scribeSession, last, marker == '*');
        boolean canOpen = ((Boolean) pair.component1()).booleanValue();
        boolean canClose = ((Boolean) pair.component2()).booleanValue();
        for (int i2 = 0; i2 < count; i2++) {
            // Adds one entry per token, each recording the whole run length. For example, a run of
            // 3 at index 10 gives positions 10, 11 and 12, each with count 3.
            delimiters.add(new Delimiter(delimiterType, scribeSession.index + i2, count, canOpen, canClose, marker));
        }
        return count;
    }
}
