/*
 * Stand-in for a CUA node's Work service: the work files of each node class under
 * <node class>/work/ of the data folder, an application's under <node class>/applications/<id>/,
 * publications under publication/<status>/ of either; transfers are handed to transfers/ and ftps/
 * (the real node sends them on to other machines).
 */
package selveria.cfmu.cua.standin;

import selveria.cfmu.common.iem.FilePublicationStatus;
import selveria.cfmu.common.iem.FileVirusScanSignature;
import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.client.RemoteClientContext;
import selveria.cfmu.cua.client.domain.store.Work;
import selveria.cfmu.cua.config.NodeClass;
import selveria.cfmu.cua.store.DirectoryContentResult;
import selveria.cfmu.cua.store.FileStatus;
import selveria.cfmu.cua.store.LoadResult;
import selveria.cfmu.cua.store.RetrieveResult;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import static selveria.cfmu.cua.standin.NodeServer.attempt;
import static selveria.cfmu.cua.standin.NodeServer.changedAfter;
import static selveria.cfmu.cua.standin.NodeServer.load;

final class WorkNode implements Work {

    private final Path data;

    WorkNode(Path data) {
        this.data = data;
    }

    private Path work(NodeClass nodeClass) {
        return data.resolve(nodeClass.getName()).resolve("work");
    }

    private Path application(NodeClass nodeClass, String applicationId) {
        return data.resolve(nodeClass.getName()).resolve("applications").resolve(applicationId);
    }

    private static Void write(Path file, byte[] content) throws IOException {
        Files.createDirectories(file.getParent());
        Files.write(file, content);
        return null;
    }

    private static MethodResult<Void> writeSigned(Path file, byte[] content, FileVirusScanSignature signature) {
        if (signature == null || !new FileVirusScanSignature(content).getDigest().equals(signature.getDigest())) {
            return MethodResult.failure("The virus scan signature does not match the content of " + file.getFileName());
        }
        return attempt(() -> write(file, content));
    }

    private static Void copy(Path source, Path destination, boolean deleteSource) throws IOException {
        Files.createDirectories(destination.getParent());
        if (deleteSource) {
            Files.move(source, destination, StandardCopyOption.REPLACE_EXISTING);
        } else {
            Files.copy(source, destination, StandardCopyOption.REPLACE_EXISTING);
        }
        return null;
    }

    private static FileStatus status(Path file) throws IOException {
        return new FileStatus(file.getFileName().toString(), Files.isDirectory(file), Files.size(file),
                Files.getLastModifiedTime(file).toMillis());
    }

    public MethodResult<Void> copyWorkFile(NodeClass nodeClass, String source, String destination, boolean deleteSource,
                                           RemoteClientContext context) {
        return attempt(() -> copy(work(nodeClass).resolve(source), work(nodeClass).resolve(destination), deleteSource));
    }

    public MethodResult<Void> createWorkFile(NodeClass nodeClass, String path, boolean directory, RemoteClientContext context) {
        Path file = work(nodeClass).resolve(path);
        return attempt(() -> {
            Files.createDirectories(directory ? file : file.getParent());
            if (!directory) {
                Files.createFile(file);
            }
            return null;
        });
    }

    public MethodResult<Void> deleteWorkFile(NodeClass nodeClass, String path, RemoteClientContext context) {
        return attempt(() -> {
            Files.delete(work(nodeClass).resolve(path));
            return null;
        });
    }

    public MethodResult<Void> deleteWorkFileIfExists(NodeClass nodeClass, String path, RemoteClientContext context) {
        return attempt(() -> {
            Files.deleteIfExists(work(nodeClass).resolve(path));
            return null;
        });
    }

    public MethodResult<DirectoryContentResult> getWorkDirContent(NodeClass nodeClass, String path, long lastLoad,
                                                                  RemoteClientContext context) {
        Path directory = work(nodeClass).resolve(path);
        return attempt(() -> {
            if (!changedAfter(directory, lastLoad)) {
                return new DirectoryContentResult(null);
            }
            List<FileStatus> entries = new ArrayList<>();
            try (Stream<Path> files = Files.list(directory).sorted()) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    entries.add(status(file));
                }
            }
            return new DirectoryContentResult(entries);
        });
    }

    public MethodResult<RetrieveResult<FileStatus>> getWorkFileStatus(NodeClass nodeClass, String path, long lastLoad,
                                                                      RemoteClientContext context) {
        Path file = work(nodeClass).resolve(path);
        return attempt(() -> new RetrieveResult<>(changedAfter(file, lastLoad) ? status(file) : null));
    }

    public MethodResult<LoadResult> loadApplicationFileResource(NodeClass nodeClass, FilePublicationStatus status, String path,
                                                                String applicationId, long lastLoad, RemoteClientContext context) {
        return load(application(nodeClass, applicationId).resolve("publication").resolve(status.name()).resolve(path), lastLoad);
    }

    public MethodResult<LoadResult> loadFileResource(NodeClass nodeClass, FilePublicationStatus status, String path,
                                                     long lastLoad, RemoteClientContext context) {
        return load(work(nodeClass).resolve("publication").resolve(status.name()).resolve(path), lastLoad);
    }

    public MethodResult<LoadResult> readWorkFile(NodeClass nodeClass, String path, long lastLoad, RemoteClientContext context) {
        return load(work(nodeClass).resolve(path), lastLoad);
    }

    public MethodResult<Void> transferFile(NodeClass nodeClass, String transferTaskname, String path,
                                           RemoteClientContext context) {
        Path file = work(nodeClass).resolve(path);
        return attempt(() -> copy(file, data.resolve("transfers").resolve(transferTaskname).resolve(file.getFileName()), false));
    }

    public MethodResult<Void> transferFileToFtps(NodeClass nodeClass, String ftpService, String path, String ftpsFileType,
                                                 RemoteClientContext context) {
        Path file = work(nodeClass).resolve(path);
        return attempt(() -> copy(file, data.resolve("ftps").resolve(ftpService).resolve(ftpsFileType).resolve(file.getFileName()), false));
    }

    public MethodResult<Void> writeApplicationSignedWorkFile(NodeClass nodeClass, String path, String applicationId,
                                                             byte[] content, FileVirusScanSignature signature,
                                                             RemoteClientContext context) {
        return writeSigned(application(nodeClass, applicationId).resolve(path), content, signature);
    }

    public MethodResult<Void> writeApplicationWorkFile(NodeClass nodeClass, String path, String applicationId,
                                                       byte[] content, RemoteClientContext context) {
        return attempt(() -> write(application(nodeClass, applicationId).resolve(path), content));
    }

    public MethodResult<Void> writeSignedWorkFile(NodeClass nodeClass, String path, byte[] content,
                                                  FileVirusScanSignature signature, RemoteClientContext context) {
        return writeSigned(work(nodeClass).resolve(path), content, signature);
    }

    public MethodResult<Void> writeWorkFile(NodeClass nodeClass, String path, byte[] content, RemoteClientContext context) {
        return attempt(() -> write(work(nodeClass).resolve(path), content));
    }
}
