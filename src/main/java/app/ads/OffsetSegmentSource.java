/*
 * Shifts segment positions by a live offset. shiftSegment reads the pair at timeStep from the
 * original source and adds offset.positionOffset to both positions, keeping both times. For
 * example, positions 100 and 200 with an offset of 50 become 150 and 250.
 */
package app.ads;

public final class OffsetSegmentSource extends ForwardingSegmentSource {

    public final SegmentSource original;

    public final OffsetSource offset;

    public OffsetSegmentSource(OffsetSource offset, SegmentSource wrapped, SegmentSource original) {
        super(wrapped);
        this.original = original;
        this.offset = offset;
    }

    @Override
    public final SegmentPair shiftSegment(long timeStep) {
        SegmentPair originalSegment = this.original.segmentsAt(timeStep);
        SegmentPoint start = originalSegment.first;
        long startMs = start.position;
        // The offset is read on every call, so changes to it apply to the next shift.
        long offset = this.offset.positionOffset;
        SegmentPoint newStart = new SegmentPoint(start.time, startMs + offset);

        SegmentPoint end = originalSegment.second;
        SegmentPoint newEnd = new SegmentPoint(end.time, end.position + offset);
        return new SegmentPair(newStart, newEnd);
    }
}
