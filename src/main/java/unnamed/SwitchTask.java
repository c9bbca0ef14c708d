package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import android.view.View;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;

import com.welredor.android.identify.api.model.IdentifyResponse;

import io.piano.android.consents.models.Consent;
import io.piano.android.cxense.model.ConversionEvent;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import tv.melsadex.sdk.engine.bridges.OpenMeasurementBridge;
import tv.melsadex.sdk.utils.videoplayer.ProgressBar;

/**
 * Runs one of several unrelated actions on payload, chosen by kind. Payload must have the type the
 * chosen case casts it to, or invoke throws ClassCastException.
 */
public final class SwitchTask implements ResultSupplier
{
    public final int kind;
    public final Object payload;
    
    public SwitchTask(int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // Never returns normally. The RuntimeException return type lets callers write "throw
        // rethrow(e)", so the compiler sees that path end. Java erases T, so the cast checks
        // nothing.
        throw (T) t;
    }
    
    /**
     * Any Throwable from a case, checked exceptions included, leaves through rethrow unchanged
     * rather than wrapped.
     */
    @Override
    public final Object invoke() {
        try {
            final int kind = this.kind;
            final Unit unit = Unit.INSTANCE;
            final Object payload = this.payload;
            switch (kind) {
                // Every kind without its own case, including values outside 0 to 14, lands here.
                default: {
                    final SerialDescriptorImpl serialDescriptorImpl = (SerialDescriptorImpl)payload;
                    return ComparatorFactory.render(serialDescriptorImpl, serialDescriptorImpl.typeParameters);
                }
                case 14: {
                    final LazyTransform source = (LazyTransform)payload;
                    final LazyTransform mapped = new LazyTransform(source, new MultiQueryFunction(13));
                    // A TreeSet sorts the mapped values and drops duplicates. The values must be
                    // mutually comparable or add throws ClassCastException.
                    final TreeSet set = new TreeSet<>();
                    final LazyTransformIterator iterator = (LazyTransformIterator)mapped.iterator();
                    while (iterator.hasNext()) {
                        set.add(iterator.next());
                    }
                    return "SegmentEventProcessor::mapToEventEntities - new entries: " + set;
                }
                case 13: {
                    final ClasspathRoots roots = (ClasspathRoots)payload;
                    final ClassLoader classLoader = roots.classLoader;
                    final FileAccess fileSystem = roots.fileSystem;
                    // Directory roots of the class path
                    final Iterable<URL> directoryUrls = Collections.list(classLoader.getResources(""));
                    final ArrayList<Pair2> list = new ArrayList<Pair2>();
                    for (final URL url : directoryUrls) {
                        Pair2 root;
                        // Only file: URLs become directory roots. Any other protocol is skipped,
                        // since File(URI) accepts only file URIs.
                        if (!StringUtils3.areEqual(url.getProtocol(), "file")) {
                            root = null;
                        } else {
                            root = new Pair2(fileSystem, PathUtils.toPath(new File(url.toURI())));
                        }
                        if (root != null) {
                            list.add(root);
                        }
                    }
                    // Jar roots of the class path, found through their manifests
                    final Iterable<URL> manifestUrls = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"));
                    final ArrayList<Pair2> jarRoots = new ArrayList<Pair2>();
                    for (final URL url : manifestUrls) {
                        final String s = url.toString();
                        Pair2 root = null;
                        // Only manifests inside jars on local files are handled. Other manifest
                        // URLs add no root.
                        if (StringPrefix.startsWith(s, "jar:file:", false)) {
                            final int separator = StringSearch.lastIndexOf("!", 6, s);
                            if (separator != -1) {
                                // substring(4, separator) drops the "jar:" prefix and everything
                                // from the last "!". For example,
                                // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives "file:/a/b.jar".
                                final FilePath jarPath = PathUtils.toPath(new File(URI.create(s.substring(4, separator))));
                                // The handle is closed on every path below.
                                final RandomAccessHandle handle = fileSystem.openReadOnly(jarPath);
                                final ZipArchive archive;
                                try {
                                    final long size = handle.size();
                                    // 22 bytes is the smallest end-of-central-directory record,
                                    // which is one with an empty comment. Any shorter file cannot
                                    // be a zip.
                                    long scanOffset = size - 22L;
                                    if (scanOffset < 0L) {
                                        throw new IOException("not a zip: size=" + handle.size());
                                    }
                                    // The record can be followed by a comment of at most 65535
                                    // bytes, so the scan goes back at most 22 + 65535 = 65558
                                    // bytes from the end.
                                    final long stopOffset = Math.max(size - 65558L, 0L);
                                    // Scan backwards for the end of central directory record
                                    LittleEndianReader eocdReader;
                                    int diskNumber;
                                    int centralDirectoryDisk;
                                    long diskEntryCount;
                                    long totalEntryCount;
                                    while (true) {
                                        // Each candidate offset gets a fresh reader, which is
                                        // closed before moving on.
                                        eocdReader = new LittleEndianReader(handle.source(scanOffset));
                                        try {
                                            if (eocdReader.readIntLe() == 101010256) {
                                                diskNumber = eocdReader.readShortLe() & 0xffff;
                                                centralDirectoryDisk = eocdReader.readShortLe() & 0xffff;
                                                diskEntryCount = eocdReader.readShortLe() & 0xffff;
                                                totalEntryCount = eocdReader.readShortLe() & 0xffff;
                                                // On a match the reader stays open so the rest of
                                                // the record can be read from it.
                                                break;
                                            }
                                        } catch (Throwable e) {
                                            eocdReader.close();
                                            throw e;
                                        }
                                        eocdReader.close();
                                        // Steps back one byte at a time, so a record with a long
                                        // comment needs many probes.
                                        scanOffset--;
                                        if (scanOffset < stopOffset) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    int commentLength;
                                    ZipRecord record;
                                    try {
                                        // Multi-disk archives are rejected. The entries on this
                                        // disk must be all the entries.
                                        if (diskEntryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                            throw new IOException("unsupported zip: spanned");
                                        }
                                        // Skips the central directory size, which is not needed.
                                        eocdReader.skip(4L);
                                        // Masked so an offset of 2 GiB or more stays positive.
                                        final long centralDirectoryOffset = eocdReader.readIntLe() & 0xffffffffL;
                                        commentLength = eocdReader.readShortLe() & 0xffff;
                                        record = new ZipRecord(diskEntryCount, commentLength, centralDirectoryOffset);
                                        // Reads past the comment. The text itself is not kept.
                                        eocdReader.readUtf8(commentLength);
                                    } catch (Throwable e) {
                                        eocdReader.close();
                                        throw e;
                                    }
                                    eocdReader.close();
                                    // Zip64 end of central directory locator
                                    final long locatorOffset = scanOffset - 20L;
                                    if (locatorOffset > 0L) {
                                        final LittleEndianReader locatorReader = new LittleEndianReader(handle.source(locatorOffset));
                                        try {
                                            if (locatorReader.readIntLe() == 117853008) {
                                                final int zip64Disk = locatorReader.readIntLe();
                                                final long zip64Offset = locatorReader.readLongLe();
                                                // Exactly one disk is accepted.
                                                if (locatorReader.readIntLe() != 1 || zip64Disk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                final LittleEndianReader zip64Reader = new LittleEndianReader(handle.source(zip64Offset));
                                                try {
                                                    final int signature = zip64Reader.readIntLe();
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected "
                                                                + ZipUtils.toHex(101075792) + " but was "
                                                                + ZipUtils.toHex(signature));
                                                    }
                                                    // Skips the zip64 record size and the two version
                                                    // fields: 8 + 2 + 2 = 12 bytes.
                                                    zip64Reader.skip(12L);
                                                    final int zip64DiskNumber = zip64Reader.readIntLe();
                                                    final int zip64DirectoryDisk = zip64Reader.readIntLe();
                                                    final long zip64DiskEntries = zip64Reader.readLongLe();
                                                    if (zip64DiskEntries != zip64Reader.readLongLe() || zip64DiskNumber != 0 || zip64DirectoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // Skips the central directory size.
                                                    zip64Reader.skip(8L);
                                                    final long zip64DirectoryOffset = zip64Reader.readLongLe();
                                                    // The 64-bit count and offset replace the 16- and
                                                    // 32-bit ones from the end record. The comment
                                                    // length is carried over.
                                                    record = new ZipRecord(zip64DiskEntries, commentLength, zip64DirectoryOffset);
                                                } catch (Throwable e) {
                                                    try {
                                                        zip64Reader.close();
                                                    } catch (Throwable closeError) {
                                                        // A failing close is attached to the original error,
                                                        // so the first failure is the one reported.
                                                        kotlin.ExceptionsKt.addSuppressed(e, closeError);
                                                    }
                                                    throw e;
                                                }
                                                zip64Reader.close();
                                            }
                                        } catch (Throwable e) {
                                            try {
                                                locatorReader.close();
                                            } catch (Throwable closeError) {
                                                kotlin.ExceptionsKt.addSuppressed(e, closeError);
                                            }
                                            throw e;
                                        }
                                        locatorReader.close();
                                    }
                                    // Central directory entries
                                    final ArrayList<ArchiveEntry> entries = new ArrayList<>();
                                    final LittleEndianReader directoryReader = new LittleEndianReader(handle.source(record.centralDirectoryOffset));
                                    try {
                                        final long entryCount = record.entryCount;
                                        for (long index = 0L; index < entryCount; index++) {
                                            final ArchiveEntry entry = ZipUtils.readEntry(directoryReader);
                                            // Every local header must lie before the central
                                            // directory, so an entry cannot point into the
                                            // directory itself.
                                            if (entry.offset >= record.centralDirectoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            // All entryCount entries are read to advance the
                                            // reader. Only accepted ones are indexed.
                                            if (EntryFilter.accepts(entry.path)) {
                                                entries.add(entry);
                                            }
                                        }
                                    } catch (Throwable e) {
                                        try {
                                            directoryReader.close();
                                        } catch (Throwable closeError) {
                                            kotlin.ExceptionsKt.addSuppressed(e, closeError);
                                        }
                                        throw e;
                                    }
                                    directoryReader.close();
                                    final LinkedHashMap index = ZipUtils.buildIndex(entries);
                                    archive = new ZipArchive(jarPath, fileSystem, index);
                                } catch (Throwable e) {
                                    try {
                                        handle.close();
                                    } catch (Throwable closeError) {
                                        kotlin.ExceptionsKt.addSuppressed(e, closeError);
                                    }
                                    throw e;
                                }
                                // After a successful read the archive is already built, so an
                                // error on close is ignored.
                                try {
                                    handle.close();
                                } catch (Throwable ignored) {}
                                root = new Pair2(archive, ClasspathRoots.ROOT);
                            }
                        }
                        if (root != null) {
                            jarRoots.add(root);
                        }
                    }
                    // Directory roots come before jar roots in the result.
                    return CollectionsKt.plus(list, jarRoots);
                }
                case 12: {
                    final CompaniesRankingFragment companiesRankingFragment = (CompaniesRankingFragment)payload;
                    // Of the first non-paywall rows, up to five are removed. Rows with the id
                    // "PAYWALL_PREMIUM" are never removed.
                    companiesRankingFragment.updateFilterButton(false);
                    final RankingCompaniesAdapter personalAdapter = companiesRankingFragment.adapter;
                    if (personalAdapter != null) {
                        final Iterable<CompanyRanking> companies = personalAdapter.items;
                        final ArrayList destination = new ArrayList<CompanyRanking>();
                        for (final Object next : companies) {
                            if (!StringUtils3.areEqual(((CompanyRanking)next).getCompanyId(), "PAYWALL_PREMIUM")) {
                                destination.add(next);
                            }
                        }
                        final List objects = CollectionsKt.take(destination, 5);
                        if (!objects.isEmpty()) {
                            // Removed from both lists so the filtered view and the full set stay
                            // in step. Adapters are notified only when something was removed.
                            personalAdapter.items.removeAll(objects);
                            personalAdapter.allItems.removeAll(objects);
                            personalAdapter.onItemsChanged();
                            personalAdapter.notifyDataSetChanged();
                        }
                    }
                    return unit;
                }
                case 11: {
                    ((ProgressBar)payload).setVisibility(8);
                    return unit;
                }
                case 10: {
                    return OpenMeasurementBridge.b((OpenMeasurementBridge)payload);
                }
                case 9: {
                    return "result: " + (StateResult)payload;
                }
                case 8: {
                    return new StreamWrapper(((StreamOwner)payload).stream, null);
                }
                case 7: {
                    final StatusSource status = ((DataBaseManager)payload).state;
                    final boolean p = status.isActive();
                    boolean b = true;
                    // b ends up as (!p || paused). For example, active and not paused gives false.
                    // Inactive, or active but paused, gives true.
                    if ((!p || status.isPaused()) ^ true) {
                        b = false;
                    }
                    return b;
                }
                case 6: {
                    return ((com.squareup.moshi.Moshi)payload).adapter(MapHelper.parameterizedType(Map.class, ConsentKey.class, Consent.class), java.util.Collections.emptySet(), null);
                }
                case 5: {
                    return new ConversionEventHandler(((ConversionModule)payload).moshi.a(ConversionEvent.class));
                }
                case 4: {
                    return CredentialProviderBeginSignInController.$r8$lambda$OYhwB46TeeE95vp_UZIRG4p_SnE((CredentialProviderBeginSignInController)payload);
                }
                case 3: {
                    ((AppCompatActivity)payload).reportFullyDrawn();
                    return unit;
                }
                case 2: {
                    final UserResponseCodeUtil screen = (UserResponseCodeUtil)payload;
                    // The revealed flag is set before refreshContent runs. The placeholder is
                    // hidden before the content is shown.
                    screen.revealed = true;
                    final View placeholderView = screen.placeholderView;
                    if (placeholderView != null) {
                        placeholderView.setVisibility(8);
                    }
                    screen.refreshContent();
                    final View contentView = screen.contentView;
                    if (contentView != null) {
                        contentView.setVisibility(0);
                    }
                    return unit;
                }
                case 1: {
                    return "Identified alias: ".concat(((IdentifyResponse)payload).a);
                }
                case 0: {
                    final List list = (List)((ActivationSource)payload).getCurrentActivations().get("dfp");
                    // A missing "dfp" entry yields EmptyItemList.INSTANCE, so the result is never
                    // null.
                    return list == null ? EmptyItemList.INSTANCE : list;
                }
            }
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
