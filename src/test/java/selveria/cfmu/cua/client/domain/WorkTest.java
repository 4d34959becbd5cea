/*
 * Tests each Work call against the node, checking both the MethodResult and the files that appear
 * in the shared data folder. Work-area paths for class STORE land under STORE/work, and
 * application paths under STORE/applications followed by the application id. valid is also used by
 * ServicesTest to unwrap a result that must succeed.
 */
package selveria.cfmu.cua.client.domain;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import selveria.cfmu.common.iem.FilePublicationStatus;
import selveria.cfmu.common.iem.FileVirusScanSignature;
import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.client.domain.store.Work;
import selveria.cfmu.cua.store.FileStatus;
import selveria.cfmu.cua.store.LoadResult;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WorkTest extends NodeTestSupport {

    /**
     * Seven bytes in UTF-8; the status test compares the reported size with this length.
     */
    static final byte[] CONTENT = "content".getBytes(StandardCharsets.UTF_8);

    /**
     * Set in work, which JUnit runs after the inherited startNode, so client already exists by
     * then.
     */
    Work work;

    @BeforeEach
    void work() {
        work = client.getWork();
    }

    /**
     * Fails with the node's errors when the result is invalid; the message supplier is evaluated
     * only on failure. Otherwise it returns the payload.
     */
    static <T> T valid(MethodResult<T> result) {
        assertTrue(result.isValid(), () -> result.getErrors().toString());
        return result.getResult();
    }

    /**
     * Maps a work-relative path to its place in the data folder, so effects can be checked on disk
     * without the client.
     */
    Path workFile(String path) {
        return data.resolve("STORE/work").resolve(path);
    }

    @Test
    void writeCreateReadAndList() throws Exception {
        // dir does not exist yet; the write creates it.
        valid(work.writeWorkFile(STORE, "dir/a.txt", CONTENT, context));
        valid(work.createWorkFile(STORE, "dir/sub", true, context));
        // false makes an empty file rather than a directory.
        valid(work.createWorkFile(STORE, "dir/empty.txt", false, context));

        LoadResult read = valid(work.readWorkFile(STORE, "dir/a.txt", 0, context));
        assertArrayEquals(CONTENT, read.getContent());
        FileStatus status = valid(work.getWorkFileStatus(STORE, "dir/a.txt", 0, context)).getItem();
        assertEquals(CONTENT.length, status.getSize());
        assertFalse(status.isDirectory());
        List<FileStatus> entries = valid(work.getWorkDirContent(STORE, "dir", 0, context)).getEntries();
        assertEquals(List.of("a.txt", "empty.txt", "sub"), entries.stream().map(FileStatus::getName).toList());
        // Index 2 is sub, the last of the three names in the expected order.
        assertTrue(entries.get(2).isDirectory());
    }

    @Test
    void lastLoadAfterTheLastChangeBringsNoData() throws Exception {
        valid(work.writeWorkFile(STORE, "dir/a.txt", CONTENT, context));
        // The cutoff is the node's own lastModified, so the test does not depend on the local
        // clock.
        long lastModified = valid(work.readWorkFile(STORE, "dir/a.txt", 0, context)).getLastModified();

        // Equal to lastModified means unchanged, so there is no content.
        assertNull(valid(work.readWorkFile(STORE, "dir/a.txt", lastModified, context)).getContent());
        // One millisecond earlier, the file counts as changed and comes back in full.
        assertArrayEquals(CONTENT, valid(work.readWorkFile(STORE, "dir/a.txt", lastModified - 1, context)).getContent());
        assertNull(valid(work.getWorkFileStatus(STORE, "dir/a.txt", lastModified, context)).getItem());
        // No directory changes after Long.MAX_VALUE, so the entries are null.
        assertNull(valid(work.getWorkDirContent(STORE, "dir", Long.MAX_VALUE, context)).getEntries());
    }

    @Test
    void deleteOfAMissingFileFailsWhereDeleteIfExistsDoesNot() throws Exception {
        valid(work.writeWorkFile(STORE, "a.txt", CONTENT, context));
        valid(work.deleteWorkFile(STORE, "a.txt", context));
        assertFalse(Files.exists(workFile("a.txt")));

        // The second delete finds nothing, which makes the result invalid, while the if-exists
        // form still succeeds.
        assertFalse(work.deleteWorkFile(STORE, "a.txt", context).isValid());
        valid(work.deleteWorkFileIfExists(STORE, "a.txt", context));
    }

    @Test
    void copyKeepsTheSourceAndMoveDoesNot() throws Exception {
        valid(work.writeWorkFile(STORE, "a.txt", CONTENT, context));
        valid(work.copyWorkFile(STORE, "a.txt", "copies/b.txt", false, context));
        assertTrue(Files.exists(workFile("a.txt")));
        // true moves the file: the source is gone afterwards, and both destinations hold the
        // content.
        valid(work.copyWorkFile(STORE, "a.txt", "moved/c.txt", true, context));
        assertFalse(Files.exists(workFile("a.txt")));
        assertArrayEquals(CONTENT, Files.readAllBytes(workFile("copies/b.txt")));
        assertArrayEquals(CONTENT, Files.readAllBytes(workFile("moved/c.txt")));
    }

    @Test
    void signedWritesAreStoredOnlyWhenTheDigestMatches() throws Exception {
        // The signature is built from CONTENT, so only those bytes match it.
        FileVirusScanSignature signature = new FileVirusScanSignature(CONTENT);
        valid(work.writeSignedWorkFile(STORE, "signed.txt", CONTENT, signature, context));
        // The same name in an application area is a separate file from the one in the work area.
        valid(work.writeApplicationSignedWorkFile(STORE, "signed.txt", "app", CONTENT, signature, context));
        assertArrayEquals(CONTENT, Files.readAllBytes(workFile("signed.txt")));
        assertArrayEquals(CONTENT, Files.readAllBytes(data.resolve("STORE/applications/app/signed.txt")));

        byte[] other = "other".getBytes(StandardCharsets.UTF_8);
        // Other bytes under CONTENT's signature are refused, and nothing is written.
        assertFalse(work.writeSignedWorkFile(STORE, "other.txt", other, signature, context).isValid());
        // The refused application write leaves the earlier file with its old content, as the check
        // below confirms.
        assertFalse(work.writeApplicationSignedWorkFile(STORE, "signed.txt", "app", other, signature, context).isValid());
        assertFalse(Files.exists(workFile("other.txt")));
        assertArrayEquals(CONTENT, Files.readAllBytes(data.resolve("STORE/applications/app/signed.txt")));
    }

    @Test
    void applicationWritesAndPublicationResources() throws Exception {
        // The path is relative to the application's area, so the file sits in that area's
        // PUBLISHED publication directory.
        valid(work.writeApplicationWorkFile(STORE, "publication/PUBLISHED/app.txt", "app", CONTENT, context));
        assertArrayEquals(CONTENT, valid(work.loadApplicationFileResource(STORE, FilePublicationStatus.PUBLISHED,
                "app.txt", "app", 0, context)).getContent());

        valid(work.writeWorkFile(STORE, "publication/UNPUBLISHED/node.txt", CONTENT, context));
        assertArrayEquals(CONTENT, valid(work.loadFileResource(STORE, FilePublicationStatus.UNPUBLISHED,
                "node.txt", 0, context)).getContent());
        // node.txt lies only in the UNPUBLISHED directory, so asking for PUBLISHED is invalid.
        assertFalse(work.loadFileResource(STORE, FilePublicationStatus.PUBLISHED, "node.txt", 0, context).isValid());
    }

    @Test
    void transfersHandTheWorkFileOn() throws Exception {
        valid(work.writeWorkFile(STORE, "out/report.txt", CONTENT, context));
        // Both transfers read the same work file; the test expects copies in both places
        // afterwards.
        valid(work.transferFile(STORE, "daily", "out/report.txt", context));
        valid(work.transferFileToFtps(STORE, "partner", "out/report.txt", "REPORT", context));
        assertArrayEquals(CONTENT, Files.readAllBytes(data.resolve("transfers/daily/report.txt")));
        assertArrayEquals(CONTENT, Files.readAllBytes(data.resolve("ftps/partner/REPORT/report.txt")));
    }
}
