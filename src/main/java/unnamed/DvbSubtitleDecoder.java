/*
 * Decodes DVB subtitle data into bitmap cues. Segments are read one by one into a page
 * composition, regions, colour lookup tables, objects and a display definition kept in the
 * parser's SubtitleService. Each region of the current page is then painted onto one shared bitmap
 * and cut out as a cue. The stored state persists between calls, so a later call can draw tables
 * and objects stored by an earlier one until a reset or a new page state clears them. Tables and
 * objects are looked up first under the subtitle page id and then under the ancillary page id.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DvbSubtitleDecoder extends BaseSubtitleDecoder {
    public final DvbParser parser;

    /**
     * The first byte array in the list must hold at least four bytes: the subtitle page id, then
     * the ancillary page id, each an unsigned 16-bit value.
     */
    public DvbSubtitleDecoder(List list) {
        super(1);
        BoxReader reader = new BoxReader((byte[]) list.get(0));
        int subtitlePageId = reader.readUnsignedShort();
        int ancillaryPageId = reader.readUnsignedShort();
        this.parser = new DvbParser(subtitlePageId, ancillaryPageId);
    }

    @Override
    public final SubtitleResult decode(int length, boolean reset, byte[] data) {
        DvbParser parser = this.parser;
        // A reset drops every stored page, region, table, object and display definition, so
        // nothing from earlier data can be drawn.
        if (reset) {
            SubtitleService service = parser.subtitleService;
            service.regions.clear();
            service.cluts.clear();
            service.objects.clear();
            service.ancillaryCluts.clear();
            service.ancillaryObjects.clear();
            service.displayDefinition = null;
            service.pageComposition = null;
        }
        Paint fillRegionPaint = parser.fillRegionPaint;
        Canvas canvas = parser.canvas;
        SubtitleService service = parser.subtitleService;
        SparseArray ancillaryCluts = service.ancillaryCluts;
        SparseArray ancillaryObjects = service.ancillaryObjects;
        int ancillaryPageId = service.ancillaryPageId;
        SparseArray regions = service.regions;
        SparseArray cluts = service.cluts;
        SparseArray objects = service.objects;
        int subtitlePageId = service.subtitlePageId;
        BitmapRegion reader = new BitmapRegion(length, data);
        // Each segment starts with the sync byte 0x0F.
        while (reader.bitsLeft() >= 48 && reader.readBits(8) == 15) {
            // The segment header is 48 bits: the sync byte, the segment type, a 16-bit page id and
            // a 16-bit data field length in bytes.
            int segmentType = reader.readBits(8);
            int pageId = reader.readBits(16);
            int dataFieldLength = reader.readBits(16);
            // The end of the segment is fixed before the body is read, so the skip after the
            // switch lands on the next header however many bytes a case consumed; e.g. a 10-byte
            // field of which a case reads 4 is finished by skipping 6.
            int dataFieldLimit = reader.getBytePosition() + dataFieldLength;
            // A length that runs past the data makes the reader skip every remaining bit, which
            // also ends the loop because fewer than 48 bits are left.
            if (dataFieldLength * 8 > reader.bitsLeft()) {
                Logger.warn("DvbParser", "Data field length exceeds limit");
                reader.skipBits(reader.bitsLeft());
            } else {
                switch (segmentType) {
                    case 16:
                        if (pageId == subtitlePageId) {
                            PageComposition current = service.pageComposition;
                            // One discarded byte, a 4-bit version, a 2-bit state and 2 padding
                            // bits make up the first 2 bytes of the field.
                            reader.readBits(8);
                            int version = reader.readBits(4);
                            int state = reader.readBits(2);
                            reader.skipBits(2);
                            dataFieldLength -= 2;
                            SparseArray pageRegions = new SparseArray<>();
                            // Each region entry takes 6 bytes (id, a skipped byte, then 16-bit
                            // horizontal and vertical addresses), so a 14-byte field yields 2
                            // regions; a repeated id keeps the last addresses.
                            for (; dataFieldLength > 0; dataFieldLength -= 6) {
                                int regionId = reader.readBits(8);
                                reader.skipBits(8);
                                int horizontalAddress = reader.readBits(16);
                                int verticalAddress = reader.readBits(16);
                                pageRegions.put(regionId, new PageRegion(horizontalAddress, verticalAddress));
                            }
                            PageComposition page = new PageComposition(version, state, pageRegions);
                            // A non-zero state installs the new page and empties the page's
                            // regions, tables and objects while keeping the ancillary ones; the
                            // break leaves the switch.
                            if (state != 0) {
                                service.pageComposition = page;
                                regions.clear();
                                cluts.clear();
                                objects.clear();
                                break;
                            }
                            // With state 0 the new page is stored only when one already exists
                            // with a different version; with no current page nothing is stored.
                            if (current != null && current.version != version) {
                                service.pageComposition = page;
                            }
                        }
                        break;
                    case 17: {
                        PageComposition page = service.pageComposition;
                        // Regions are ignored until a page composition exists. The fixed part read
                        // below is 10 bytes and ends with the pixel codes used for filling at 8-,
                        // 4- and 2-bit depth.
                        if (pageId == subtitlePageId && page != null) {
                            int regionId = reader.readBits(8);
                            reader.skipBits(4);
                            boolean fillFlag = reader.readBit();
                            reader.skipBits(3);
                            int width = reader.readBits(16);
                            int height = reader.readBits(16);
                            reader.readBits(3);
                            int depth = reader.readBits(3);
                            reader.skipBits(2);
                            int clutId = reader.readBits(8);
                            int pixelCode8Bit = reader.readBits(8);
                            int pixelCode4Bit = reader.readBits(4);
                            int pixelCode2Bit = reader.readBits(2);
                            reader.skipBits(2);
                            dataFieldLength -= 10;
                            SparseArray regionObjects = new SparseArray<>();
                            while (dataFieldLength > 0) {
                                int objectId = reader.readBits(16);
                                int objectType = reader.readBits(2);
                                reader.readBits(2);
                                int horizontalPosition = reader.readBits(12);
                                reader.skipBits(4);
                                int verticalPosition = reader.readBits(12);
                                // Each object entry is 6 bytes, plus 2 more bytes read and
                                // discarded when objectType is 1 or 2; e.g. a 24-byte field holds
                                // the 10-byte fixed part, one 6-byte entry and one 8-byte entry.
                                int remaining = dataFieldLength - 6;
                                if (objectType != 1 && objectType != 2) {
                                    dataFieldLength = remaining;
                                } else {
                                    reader.readBits(8);
                                    reader.readBits(8);
                                    dataFieldLength -= 8;
                                }
                                // Objects are keyed by id, so a repeated id keeps the last
                                // position.
                                regionObjects.put(objectId, new RegionObject(horizontalPosition, verticalPosition));
                            }
                            RegionComposition region = new RegionComposition(regionId, fillFlag, width, height, depth,
                                    clutId, pixelCode8Bit, pixelCode4Bit, pixelCode2Bit, regionObjects);
                            if (page.state == 0) {
                                // Objects of the previous version of the region are carried over.
                                RegionComposition existing = (RegionComposition) regions.get(regionId);
                                if (existing != null) {
                                    SparseArray existingObjects = existing.regionObjects;
                                    // Old entries are put after the new ones, so for an id present
                                    // in both, the old position wins.
                                    for (int k = 0; k < existingObjects.size(); k++) {
                                        int keyAt = existingObjects.keyAt(k);
                                        RegionObject regionObject = (RegionObject) existingObjects.valueAt(k);
                                        region.regionObjects.put(keyAt, regionObject);
                                    }
                                }
                            }
                            // Replaces any stored region with the same id.
                            regions.put(region.id, region);
                        }
                        break;
                    }
                    case 18:
                        if (pageId == subtitlePageId) {
                            // When the page id matches both ids, the table goes only to the
                            // subtitle set because that branch breaks first; the same holds for
                            // objects below.
                            ClutDefinition clut = DvbParser.parseClutDefinition(reader, dataFieldLength);
                            cluts.put(clut.id, clut);
                            break;
                        }
                        if (pageId == ancillaryPageId) {
                            ClutDefinition clut = DvbParser.parseClutDefinition(reader, dataFieldLength);
                            ancillaryCluts.put(clut.id, clut);
                        }
                        break;
                    case 19:
                        if (pageId == subtitlePageId) {
                            ObjectData objectData = DvbParser.parseObjectData(reader);
                            objects.put(objectData.id, objectData);
                            break;
                        }
                        if (pageId == ancillaryPageId) {
                            ObjectData objectData = DvbParser.parseObjectData(reader);
                            ancillaryObjects.put(objectData.id, objectData);
                        }
                        break;
                    case 20:
                        if (pageId == subtitlePageId) {
                            // After 4 skipped bits comes the window flag; without a window the
                            // drawable area spans from 0 to the full width and height.
                            reader.skipBits(4);
                            boolean windowed = reader.readBit();
                            reader.skipBits(3);
                            int width = reader.readBits(16);
                            int height = reader.readBits(16);
                            int horizontalMin;
                            int verticalMax;
                            int horizontalMax;
                            int verticalMin;
                            if (windowed) {
                                // The window bounds arrive in the order horizontal minimum,
                                // horizontal maximum, vertical minimum, vertical maximum.
                                horizontalMin = reader.readBits(16);
                                horizontalMax = reader.readBits(16);
                                verticalMin = reader.readBits(16);
                                verticalMax = reader.readBits(16);
                            } else {
                                horizontalMax = width;
                                verticalMax = height;
                                horizontalMin = 0;
                                verticalMin = 0;
                            }
                            service.displayDefinition = new DisplayDefinition(width, height, horizontalMin,
                                    horizontalMax, verticalMin, verticalMax);
                        }
                        break;
                    default:
                        break;
                }
                // Unknown segment types reach here having read nothing, so their whole body is
                // skipped.
                reader.skipBytes(dataFieldLimit - reader.getBytePosition());
            }
        }
        PageComposition page = service.pageComposition;
        List cues;
        if (page == null) {
            // Without a page composition no cues are produced, even if regions or tables were
            // read.
            cues = Collections.EMPTY_LIST;
        } else {
            DisplayDefinition display = service.displayDefinition;
            if (display == null) {
                display = parser.defaultDisplayDefinition;
            }
            int displayHeight = display.height;
            int displayWidth = display.width;
            Bitmap bitmap = parser.bitmap;
            // The bitmap is one pixel larger than the display in each direction and is reused
            // across calls. It is recreated and bound to the canvas only when absent or of another
            // size, e.g. a 719 by 575 display gives a 720 by 576 bitmap.
            if (bitmap == null || displayWidth + 1 != bitmap.getWidth() || displayHeight + 1 != parser.bitmap.getHeight()) {
                canvas.setBitmap(parser.bitmap = Bitmap.createBitmap(displayWidth + 1, displayHeight + 1, Bitmap.Config.ARGB_8888));
            }
            ArrayList cueList = new ArrayList<>();
            SparseArray pageRegions = (SparseArray) page.regions;
            for (int r = 0; r < pageRegions.size(); r++) {
                // Each save is matched by a restore on both the skip path and the normal path, so
                // the clip set for one region does not carry into the next.
                canvas.save();
                PageRegion pageRegion = (PageRegion) pageRegions.valueAt(r);
                RegionComposition region = (RegionComposition) regions.get(pageRegions.keyAt(r));
                if (region == null) {
                    canvas.restore();
                    continue;
                }
                // The region's origin is the page address offset by the display window minimum,
                // and the clip stops at the window maximum.
                int baseX = pageRegion.horizontalAddress + display.horizontalPositionMinimum;
                int baseY = pageRegion.verticalAddress + display.verticalPositionMinimum;
                int regionWidth = region.width;
                int clutId = region.clutId;
                int regionHeight = region.height;
                int right = baseX + regionWidth;
                int clipRight = Math.min(right, display.horizontalPositionMaximum);
                int bottom = baseY + regionHeight;
                canvas.clipRect(baseX, baseY, clipRight, Math.min(bottom, display.verticalPositionMaximum));
                ClutDefinition clut = (ClutDefinition) cluts.get(clutId);
                // Table lookup falls back from the page set to the ancillary set and then to the
                // parser's default table.
                if (clut == null) {
                    clut = (ClutDefinition) ancillaryCluts.get(clutId);
                    if (clut == null) {
                        clut = parser.defaultClutDefinition;
                    }
                }
                int[] clutEntries2Bit = clut.clutEntries2Bit;
                int[] clutEntries4Bit = clut.clutEntries4Bit;
                int[] clutEntries8Bit = clut.clutEntries8Bit;
                SparseArray regionObjects = region.regionObjects;
                for (int k = 0; k < regionObjects.size(); k++) {
                    int objectId = regionObjects.keyAt(k);
                    RegionObject regionObject = (RegionObject) regionObjects.valueAt(k);
                    ObjectData objectData = (ObjectData) objects.get(objectId);
                    if (objectData == null) {
                        objectData = (ObjectData) ancillaryObjects.get(objectId);
                    }
                    if (objectData != null) {
                        // Objects with nonModifyingColorFlag set are painted with a null paint
                        // instead of defaultPaint.
                        Paint paint = objectData.nonModifyingColorFlag ? null : parser.defaultPaint;
                        int depth = region.depth;
                        int x = regionObject.horizontalPosition + baseX;
                        int y = baseY + regionObject.verticalPosition;
                        int[] clutEntries;
                        // Depth 3 selects the 8-bit table and depth 2 the 4-bit one; any other
                        // depth uses the 2-bit table.
                        if (depth == 3) {
                            clutEntries = clutEntries8Bit;
                        } else if (depth == 2) {
                            clutEntries = clutEntries4Bit;
                        } else {
                            clutEntries = clutEntries2Bit;
                        }
                        DvbParser.paintPixelDataSubBlocks(objectData.topFieldData, clutEntries, depth, x, y, paint, canvas);
                        // The bottom field starts one row below the top field at the same x.
                        DvbParser.paintPixelDataSubBlocks(objectData.bottomFieldData, clutEntries, depth, x, y + 1, paint, canvas);
                    }
                }
                // The fill is drawn after the objects, over the unclipped region rectangle, with
                // the table entry at the region's pixel code for its depth; the canvas clip still
                // limits it.
                if (region.fillFlag) {
                    int depth = region.depth;
                    int color;
                    if (depth == 3) {
                        color = clutEntries8Bit[region.pixelCode8Bit];
                    } else {
                        color = depth == 2 ? clutEntries4Bit[region.pixelCode4Bit] : clutEntries2Bit[region.pixelCode2Bit];
                    }
                    fillRegionPaint.setColor(color);
                    canvas.drawRect(baseX, baseY, right, bottom, fillRegionPaint);
                }
                Bitmap pageBitmap = parser.bitmap;
                // A cue is cut only for a non-empty region lying inside the bitmap, and its
                // placement is given as fractions of the display size. For example, a 576 by 80
                // region at 72, 460 on a 720 by 576 display gives position 0.1, line about 0.80,
                // size 0.8 and bitmap height about 0.14.
                if (regionWidth > 0 && regionHeight > 0
                        && right <= pageBitmap.getWidth() && bottom <= pageBitmap.getHeight()) {
                    Bitmap cueBitmap = Bitmap.createBitmap(pageBitmap, baseX, baseY, regionWidth, regionHeight);
                    float width = displayWidth;
                    float height = displayHeight;
                    cueList.add(new com.google.android.exoplayer2.text.Cue.Builder().setBitmap(cueBitmap).setLine(baseY / height, 0).setLineAnchor(0)
                            .setPosition(baseX / width).setPositionAnchor(0).setSize(regionWidth / width).setBitmapHeight(regionHeight / height)
                            .build());
                }
                // Clearing inside the clip empties this region's area of the shared bitmap before
                // the next region or call draws there.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                canvas.restore();
            }
            cues = Collections.unmodifiableList(cueList);
        }
        return new TypedSubtitle(5, cues);
    }
}
