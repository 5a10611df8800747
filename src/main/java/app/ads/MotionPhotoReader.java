/*
 * Reads a JPEG that may carry an embedded MP4 and hands the video part to an Mp4Reader. sniff
 * checks the leading markers. read is a state machine. State 0 reads a marker, 1 reads a segment
 * length, and 2 reads or skips the segment body, where XMP text can yield a MotionPhotoInfo and so
 * mp4Start. State 4 seeks to mp4Start and probes for MP4 data, 5 delegates to the inner reader
 * through an offset view, and 6 reports the end. finishImageOnly ends parsing without video, and
 * seek to 0 restarts marker parsing.
 */
package app.ads;

import app.util.CommonUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class MotionPhotoReader implements ContainerExtractor {
    /**
     * Set by init; finishImageOnly and state 4 null-check it, so init must come before those are
     * reached.
     */
    public OutputSink output;
    /**
     * Bytes in the current segment after its two-byte length field.
     */
    public int segmentLength;
    /**
     * Takes 0, 1, 2, 4, 5 or 6; any other value makes read throw IllegalStateException.
     */
    public int state;
    public MotionPhotoInfo motionPhoto;
    public Mp4Reader mp4Extractor;
    /**
     * Stays -1 until XMP metadata gives a video start; state 0 uses it to choose between probing
     * the video and finishing as an image only.
     */
    public long mp4Start = -1;
    /**
     * Last marker read; state 2 uses it to decide whether to parse or skip the segment.
     */
    public int marker;
    public OffsetInput sliceReader;
    /**
     * Input seen by state 5, so a different input object gets a fresh OffsetInput.
     */
    public InputSource input;
    /**
     * Six bytes covers the largest read here, the 6-byte check in sniff.
     */
    public final ByteScanner scratch = new ByteScanner(6);

    /**
     * Uses peek rather than read, so sniff can step through the header with successive calls
     * without moving the read position.
     */
    public final int readUnsignedShort(InputSource input) {
        scratch.reset(2);
        byte[] bytes = scratch.data;
        StreamInput extractorInput = (StreamInput) input;
        extractorInput.peek(bytes, 0, 2, false);
        return scratch.readUnsignedShort();
    }

    @Override
    public final boolean sniff(InputSource input) {
        // The file must open with the 16-bit value 65496.
        if (readUnsignedShort(input) != 65496) return false;
        marker = readUnsignedShort(input);
        // A 65504 segment is skipped before the check: its length field counts itself, so a length
        // of 16 skips 14 more bytes to reach the next marker.
        if (marker == 65504) {
            scratch.reset(2);
            byte[] bytes = scratch.data;
            StreamInput extractorInput = (StreamInput) input;
            extractorInput.peek(bytes, 0, 2, false);
            extractorInput.advancePeek(scratch.readUnsignedShort() - 2, false);
            marker = readUnsignedShort(input);
        }
        // Accepts only a 65505 segment. After its 2 length bytes, the next four bytes must read as
        // 1165519206 and the two after that as zero.
        if (marker != 65505) return false;
        ((StreamInput) input).advancePeek(2, false);
        scratch.reset(6);
        ((StreamInput) input).peek(scratch.data, 0, 6, false);
        return scratch.readUnsignedInt() == 1165519206 && scratch.readUnsignedShort() == 0;
    }

    @Override
    public final void init(OutputSink extractorOutput) {
        output = extractorOutput;
    }

    @Override
    public final int read(InputSource currentInput, SeekPosition positionHolder) throws IOException {
        switch (state) {
            case 0:
                scratch.reset(2);
                byte[] markerBytes = scratch.data;
                StreamInput markerInput = (StreamInput) currentInput;
                markerInput.read(markerBytes, 0, 2, false);
                marker = scratch.readUnsignedShort();
                // At 65498, either probe the video if XMP gave a start, or finish as an image
                // only.
                if (marker == 65498) {
                    if (mp4Start != -1) state = 4;
                    else finishImageOnly();
                } else if ((marker < 65488 || marker > 65497) && marker != 65281) {
                    state = 1;
                }
                return 0;

            case 1:
                scratch.reset(2);
                byte[] bytes = scratch.data;
                StreamInput extractorInput = (StreamInput) currentInput;
                extractorInput.read(bytes, 0, 2, false);
                // The length field includes its own two bytes, so a value of 18 leaves 16 bytes of
                // body.
                segmentLength = scratch.readUnsignedShort() - 2;
                state = 2;
                return 0;

            case 2:
                // Only 65505 segments are read and parsed; every other segment is skipped at the
                // else branch.
                if (marker == 65505) {
                    ByteScanner parsableByteArray = new ByteScanner(segmentLength);
                    byte[] segmentBytes = parsableByteArray.data;
                    int length = segmentLength;
                    StreamInput segmentInput = (StreamInput) currentInput;
                    segmentInput.read(segmentBytes, 0, length, false);
                    // Parsing happens only while no motion photo is known and the body begins with
                    // the XMP namespace string; the next string is the XMP packet.
                    if (motionPhoto == null && "http://ns.adobe.com/xap/1.0/".equals(parsableByteArray.readString())) {
                        String xmpString = parsableByteArray.readString();
                        MotionPhotoInfo metadata = null;
                        if (xmpString != null) {
                            long inputLength = segmentInput.length;
                            MotionPhotoDescriptor xmp = null;
                            // Needs the total input length, because item offsets are counted back
                            // from the end of the file.
                            if (inputLength != -1) {
                                try {
                                    XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
                                    XmlPullParser parser = xmlPullParserFactory.newPullParser();
                                    parser.setInput(new StringReader(xmpString));
                                    parser.next();
                                    xmpParse:
                                    if (CommonUtils.isStartTag(parser, "x:xmpmeta")) {
                                        // This sentinel stands for no timestamp; a parsed -1 is
                                        // turned into it too.
                                        long motionPhotoPresentationTimestamp = -9223372036854775807L;
                                        ItemList containerItems = ArrayItemList.EMPTY;
                                        elements:
                                        do {
                                            parser.next();
                                            // Description attributes: the first present flag
                                            // attribute decides. A value of 1 reads a timestamp
                                            // and an offset, and any other value or no flag at all
                                            // leaves xmp null.
                                            if (CommonUtils.isStartTag(parser, "rdf:Description")) {

                                                int mPTimestampFieldsLength = MotionPhotoXmpKeys.flagAttributes.length;
                                                for (int i = 0; i < mPTimestampFieldsLength; i++) {
                                                    String microVideoPresentationTimestampValue = CommonUtils.getAttributeValue(parser, MotionPhotoXmpKeys.flagAttributes[i]);
                                                    if (microVideoPresentationTimestampValue != null) {
                                                        // A non-numeric value throws NumberFormatException,
                                                        // which the catch below turns into a warning.
                                                        long microVideoPresentationTimestamp = Integer.parseInt(microVideoPresentationTimestampValue);
                                                        if (microVideoPresentationTimestamp == 1) {
                                                            int offsetFieldsLength = MotionPhotoXmpKeys.timestampAttributes.length;
                                                            for (int ia = 0; ia < offsetFieldsLength; ia++) {
                                                                String motionPhotoPresentationTimestampValue = CommonUtils.getAttributeValue(parser, MotionPhotoXmpKeys.timestampAttributes[ia]);
                                                                if (motionPhotoPresentationTimestampValue != null) {
                                                                    motionPhotoPresentationTimestamp = Long.parseLong(motionPhotoPresentationTimestampValue);
                                                                    if (motionPhotoPresentationTimestamp == -1) motionPhotoPresentationTimestamp = -9223372036854775807L;
                                                                    break;
                                                                }
                                                                motionPhotoPresentationTimestamp = -9223372036854775807L;
                                                            }

                                                            // The first present offset attribute builds an image
                                                            // entry with length 0 and a video entry whose length
                                                            // is that offset, so the video is the last bytes of
                                                            // the file. For example, an offset of 300 in a
                                                            // 1000-byte file places it at 700.
                                                            offsetFieldsLength = MotionPhotoXmpKeys.offsetAttributes.length;
                                                            for (int ib = 0; ib < offsetFieldsLength; ib++) {
                                                                String motionPhotoPresentationTimestampValue = CommonUtils.getAttributeValue(parser, MotionPhotoXmpKeys.offsetAttributes[ib]);
                                                                if (motionPhotoPresentationTimestampValue != null) {
                                                                    long videoStart = Long.parseLong(motionPhotoPresentationTimestampValue);
                                                                    containerItems = ItemList.of(
                                                                            new ContainerEntry(0L, 0L, "image/jpeg"),
                                                                            new ContainerEntry(videoStart, 0L, "video/mp4")
                                                                    );
                                                                    break;
                                                                }
                                                                containerItems = ArrayItemList.EMPTY;
                                                            }
                                                            // Jumps to the loop condition, so parsing goes on
                                                            // until x:xmpmeta ends and a later directory can
                                                            // replace these items.
                                                            continue elements;
                                                        }
                                                        // The motion photo flag is not set: no motion photo.
                                                        break xmpParse;
                                                    }

                                                }
                                                // The motion photo flag is missing: no motion photo.
                                                break xmpParse;
                                            }

                                            String containerTag;
                                            String containerItemTag;
                                            // Directories come under two prefixes, and each sets
                                            // matching tag names for its items.
                                            if (CommonUtils.isStartTag(parser, "Container:Directory")) {
                                                containerTag = "Container";
                                                containerItemTag = "Item";
                                            } else if (CommonUtils.isStartTag(parser, "GContainer:Directory")) {
                                                containerTag = "GContainer";
                                                containerItemTag = "GContainerItem";
                                            } else {
                                                continue;
                                            }

                                            ItemListBuilder containerItemsBuilder = new ItemListBuilder();
                                            while (true) {
                                                String itemNameTag = containerTag + ":Item";
                                                parser.next();
                                                if (CommonUtils.isStartTag(parser, itemNameTag)) {
                                                    String mime = containerItemTag + ":Mime";
                                                    String semantic = containerItemTag + ":Semantic";
                                                    String length1 = containerItemTag + ":Length";
                                                    String padding = containerItemTag + ":Padding";
                                                    String mimeValue = CommonUtils.getAttributeValue(parser, mime);
                                                    String semanticValue = CommonUtils.getAttributeValue(parser, semantic);
                                                    String lengthValue = CommonUtils.getAttributeValue(parser, length1);
                                                    String paddingValue = CommonUtils.getAttributeValue(parser, padding);
                                                    // An item without mime or semantic discards the
                                                    // whole list.
                                                    if (mimeValue == null || semanticValue == null) {
                                                        containerItems = ArrayItemList.EMPTY;
                                                        break;
                                                    }

                                                    // Missing length or padding counts as 0.
                                                    long lengthVal = (lengthValue != null) ? Long.parseLong(lengthValue) : 0L;
                                                    long paddingVal = (paddingValue != null) ? Long.parseLong(paddingValue) : 0L;
                                                    containerItemsBuilder.add(new ContainerEntry(lengthVal, paddingVal, mimeValue));
                                                }
                                                if (CommonUtils.isEndTag(parser, containerTag + ":Directory")) {
                                                    containerItems = containerItemsBuilder.build();
                                                    break;
                                                }
                                            }
                                        } while (!CommonUtils.isEndTag(parser, "x:xmpmeta"));
                                        // An empty item list leaves xmp null, so no motion photo
                                        // is found in this segment.
                                        if (!containerItems.isEmpty()) {
                                            xmp = new MotionPhotoDescriptor(motionPhotoPresentationTimestamp, containerItems);
                                        }
                                    } else {
                                        // Caught just below, so a packet without x:xmpmeta is only
                                        // logged.
                                        throw MalformedDataException.create("Couldn't find xmp metadata", null);
                                    }
                                } catch (XmlPullParserException | MalformedDataException | NumberFormatException exception) {
                                    // Any parse error here leaves xmp null, and this segment is
                                    // treated as having no motion photo.
                                    LogUtil.warn("MotionPhotoXmpParser", "Ignoring unexpected XMP metadata");
                                }

                                // At least two items are required, one image and at least one
                                // more.
                                if (xmp != null && ((List) xmp.items).size() >= 2) {
                                    long mp4Length = -1L;
                                    long presentationTimestampUs = -1L;
                                    long videoStartPosition = -1L;
                                    long videoSize = -1L;
                                    boolean foundMp4 = false;
                                    long position = inputLength;
                                    // Walks the items from last to first, starting at the end of
                                    // the file. Each entry after the first ends at position and
                                    // starts length bytes earlier. With 1000 bytes and items
                                    // jpeg(0) and mp4(300), the mp4 spans 700 to 1000 and the jpeg
                                    // ends at 700.
                                    for (int i = ((List) xmp.items).size() - 1; i >= 0; --i) {
                                        ContainerEntry data = (ContainerEntry) ((List) xmp.items).get(i);
                                        foundMp4 |= "video/mp4".equals(data.mime);
                                        long currentEntryLength;
                                        // The first item starts at 0 and ends its padding before
                                        // where the next item starts.
                                        if (i == 0) {
                                            currentEntryLength = position - data.padding;
                                            position = 0L;
                                        } else {
                                            currentEntryLength = position;
                                            position -= data.length;
                                        }
                                        long startPosition = position;
                                        // foundMp4 stays set from a video/mp4 entry until an entry
                                        // with non-zero extent is met. That entry becomes the
                                        // video, so a zero-length mp4 item passes to the entry
                                        // before it.
                                        if (foundMp4 && startPosition != currentEntryLength) {
                                            videoStartPosition = startPosition;
                                            videoSize = currentEntryLength - startPosition;
                                            foundMp4 = false;
                                        }
                                        // For the first item, mp4Length gets its start, which is
                                        // always 0, and presentationTimestampUs gets its end.
                                        if (i == 0) {
                                            presentationTimestampUs = currentEntryLength;
                                            mp4Length = startPosition;
                                        }
                                    }

                                    // All four values must have been set; otherwise the metadata
                                    // stays null.
                                    if (videoSize != -1 && videoStartPosition != -1 && mp4Length != -1 && presentationTimestampUs != -1) {
                                        long motionPhotoPresentationTimestamp = xmp.presentationTimestampUs;
                                        metadata = new MotionPhotoInfo(mp4Length, presentationTimestampUs, motionPhotoPresentationTimestamp, videoStartPosition, videoSize);
                                    }
                                }
                            }
                            // Assigned even when null, so a later XMP segment can still be tried.
                            motionPhoto = metadata;
                            if (metadata != null) mp4Start = metadata.videoStartPosition;
                        }

                    }
                } else {
                    int skipLength = segmentLength;
                    StreamInput skipInput = (StreamInput) currentInput;
                    skipInput.skip(skipLength);
                }
                // Back to state 0 for the next marker, whether the segment was parsed or skipped.
                state = 0;
                return 0;

            case 4:
                StreamInput mp4Input = (StreamInput) currentInput;
                long inputPosition = mp4Input.position;
                // Asks the caller to reposition to mp4Start by returning 1. The next call finds
                // the input there and goes on.
                if (inputPosition != mp4Start) {
                    positionHolder.position = mp4Start;
                    return 1;
                }
                // A false peek result skips the probe and ends as an image only.
                if (mp4Input.peek(scratch.data, 0, 1, true)) {
                    // Resets the peek offset so the inner reader's sniff starts at mp4Start.
                    mp4Input.peekOffset = 0;
                    // Created once and kept; seek to position 0 clears it.
                    if (mp4Extractor == null) mp4Extractor = new Mp4Reader(8, ParserFactories.defaultFactory);
                    sliceReader = new OffsetInput(mp4Input, mp4Start);
                    if (mp4Extractor.sniff(sliceReader)) {
                        // Output goes through an OffsetOutput based at mp4Start, and the image
                        // track below carries the motion photo metadata in its format.
                        mp4Extractor.init(new OffsetOutput(mp4Start, Objects.requireNonNull(output)));
                        MotionPhotoInfo motionPhotoMetadata = motionPhoto;
                        motionPhotoMetadata.getClass();
                        OutputSink extractorOutput = output;
                        extractorOutput.getClass();
                        TrackSink imageTrack = extractorOutput.addTrack(1024, 4);
                        FormatBuilder format = new FormatBuilder();
                        format.mimeType = MimeTypeUtil.normalize("image/jpeg");
                        MetadataEntry[] entries = new MetadataEntry[1];
                        entries[0] = motionPhotoMetadata;
                        format.metadata = new MetadataList(-9223372036854775807L, entries);
                        imageTrack.setFormat(new TrackFormat(format));
                        state = 5;
                        return 0;
                    }
                }
                // Reached when no data follows mp4Start or the inner reader rejects it.
                finishImageOnly();
                return 0;

            case 5:
                // Rebuilds the offset view when none exists or the caller passes a new input
                // object.
                if (sliceReader == null || currentInput != input) {
                    input = currentInput;
                    sliceReader = new OffsetInput((StreamInput) currentInput, mp4Start);
                }
                Mp4Reader extractor = mp4Extractor;
                extractor.getClass();
                int result = extractor.read(sliceReader, positionHolder);
                // The inner reader sees the input through an offset view based at mp4Start, so
                // mp4Start is added to a requested seek position.
                if (result == 1) positionHolder.position += mp4Start;
                return result;

            case 6:
                // State 6 is final; read reports -1 from here on.
                return -1;

            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Finishes tracks, sets a seek map with the no-timestamp sentinel and 0, and moves to state 6.
     */
    public final void finishImageOnly() {
        OutputSink extractorOutput = output;
        extractorOutput.getClass();
        extractorOutput.finishTracks();
        output.setSeekMap(new SeekMapInfo(-9223372036854775807L, 0L));
        state = 6;
    }

    @Override
    public final List getTracks() {
        return ArrayItemList.EMPTY;
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Position 0 restarts marker parsing and drops the inner reader, but mp4Start and
        // motionPhoto are kept. Other positions are forwarded only in state 5 and ignored
        // otherwise.
        if (position == 0) {
            state = 0;
            mp4Extractor = null;
        } else {
            if (state == 5) {
                Mp4Reader extractor = mp4Extractor;
                extractor.getClass();
                extractor.seek(position, timeUs);
            }

        }
    }
}
