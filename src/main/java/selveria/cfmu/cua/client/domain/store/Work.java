/*
 * Declares the remote file operations on a node class's work area and on the application areas
 * within it, together with handing files on to transfer tasks and FTPS services. Each call returns
 * a MethodResult whose validity reports failures on the node, such as a missing file or a
 * signature that does not match. A failure to reach any node is thrown instead, as
 * RemoteCUAException. Reads take a lastLoad so a caller can poll: it passes back the lastModified
 * it got before and receives no data while nothing has changed.
 */
package selveria.cfmu.cua.client.domain.store;

import selveria.cfmu.common.iem.FilePublicationStatus;
import selveria.cfmu.common.iem.FileVirusScanSignature;
import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.RemoteCUAException;
import selveria.cfmu.cua.client.RemoteClientContext;
import selveria.cfmu.cua.config.NodeClass;
import selveria.cfmu.cua.store.DirectoryContentResult;
import selveria.cfmu.cua.store.FileStatus;
import selveria.cfmu.cua.store.LoadResult;
import selveria.cfmu.cua.store.RetrieveResult;

/**
 * The work files of a node class, by path relative to its work directory, or to an application's.
 * Every lastLoad (milliseconds) asks for the data only where it changed after that time; 0 always
 * loads.
 */
public interface Work {

    /**
     * With _deleteSource true the copy becomes a move. WorkTest expects missing destination
     * directories such as copies/ to be created.
     */
    MethodResult<Void> copyWorkFile(NodeClass _nodeClass, String _sourcePathRelativeToNodeWorkDirectory,
            String _destinationPathRelativeToNodeWorkDirectory, boolean _deleteSource, RemoteClientContext context)
            throws RemoteCUAException;

    /**
     * _directory chooses between making a directory and making an empty file at the path.
     */
    MethodResult<Void> createWorkFile(NodeClass _nodeClass, String _pathRelativeToNodeWorkDirectory, boolean _directory,
            RemoteClientContext context) throws RemoteCUAException;

    /**
     * The result is invalid when the path does not exist; deleteWorkFileIfExists returns a valid
     * result in that case.
     */
    MethodResult<Void> deleteWorkFile(NodeClass _nodeClass, String _pathRelativeToNodeWorkDirectory,
            RemoteClientContext context) throws RemoteCUAException;

    MethodResult<Void> deleteWorkFileIfExists(NodeClass _nodeClass, String _pathRelativeToNodeWorkDirectory,
            RemoteClientContext context) throws RemoteCUAException;

    /**
     * The entries are null when nothing in the directory changed after _lastLoad. For a folder
     * holding a.txt, empty.txt and sub, WorkTest expects that order, with sub flagged as a
     * directory.
     */
    MethodResult<DirectoryContentResult> getWorkDirContent(NodeClass _nodeClass, String _pathRelativeToNodeWorkDirectory,
            long _lastLoad, RemoteClientContext context) throws RemoteCUAException;

    /**
     * The item is null when the file is unchanged; passing exactly the lastModified from an
     * earlier read already counts as unchanged.
     */
    MethodResult<RetrieveResult<FileStatus>> getWorkFileStatus(NodeClass _nodeClass, String _pathRelativeToNodeWorkDirectory,
            long _lastLoad, RemoteClientContext context) throws RemoteCUAException;

    /**
     * The path is relative to the publication directory for _status inside the application's area.
     * WorkTest writes publication/PUBLISHED/app.txt for application app, then loads it as app.txt
     * with PUBLISHED.
     */
    MethodResult<LoadResult> loadApplicationFileResource(NodeClass _nodeClass, FilePublicationStatus _status,
            String _pathRelativeToNodeWorkPublicationDirectory, String _applicationId, long _lastLoad,
            RemoteClientContext context) throws RemoteCUAException;

    /**
     * The same lookup in the node class's own work area. WorkTest loads
     * publication/UNPUBLISHED/node.txt as node.txt with UNPUBLISHED; asking for it with PUBLISHED
     * is invalid.
     */
    MethodResult<LoadResult> loadFileResource(NodeClass _nodeClass, FilePublicationStatus _status,
            String _pathRelativeToNodeWorkPublicationDirectory, long _lastLoad, RemoteClientContext context)
            throws RemoteCUAException;

    /**
     * Content comes back only when the file changed strictly after _lastLoad. With lastModified L
     * from an earlier read, L gives null content and L - 1 gives the bytes.
     */
    MethodResult<LoadResult> readWorkFile(NodeClass _nodeClass, String _pathRelativeToNodeWorkDirectory, long _lastLoad,
            RemoteClientContext context) throws RemoteCUAException;

    /**
     * WorkTest expects out/report.txt sent with task daily to appear as transfers/daily/report.txt
     * in the data folder, keeping only the file name.
     */
    MethodResult<Void> transferFile(NodeClass _nodeClass, String _transferTaskname, String _pathRelativeToNodeWorkDir,
            RemoteClientContext context) throws RemoteCUAException;

    /**
     * The file type adds a folder level: service partner with type REPORT puts the file at
     * ftps/partner/REPORT/report.txt.
     */
    MethodResult<Void> transferFileToFtps(NodeClass _nodeClass, String _ftpService, String _pathRelativeToNodeWorkDir,
            String _ftpsFileType, RemoteClientContext context) throws RemoteCUAException;

    /**
     * The signature is checked against _content before anything is written. On a mismatch the
     * result is invalid and a file already at the path keeps its old content.
     */
    MethodResult<Void> writeApplicationSignedWorkFile(NodeClass _nodeClass, String _pathRelativeToNodeWorkDirectory,
            String _applicationId, byte[] _content, FileVirusScanSignature _signature, RemoteClientContext context)
            throws RemoteCUAException;

    MethodResult<Void> writeApplicationWorkFile(NodeClass _nodeClass, String _pathRelativeToNodeWorkDirectory,
            String _applicationId, byte[] _content, RemoteClientContext context) throws RemoteCUAException;

    MethodResult<Void> writeSignedWorkFile(NodeClass _nodeClass, String _pathRelativeToNodeWorkDirectory, byte[] _content,
            FileVirusScanSignature _signature, RemoteClientContext context) throws RemoteCUAException;

    /**
     * Parent directories are created as needed; dir/a.txt can be written into a work area that has
     * no dir yet.
     */
    MethodResult<Void> writeWorkFile(NodeClass _nodeClass, String _pathRelativeToNodeWorkDirectory, byte[] _content,
            RemoteClientContext context) throws RemoteCUAException;
}
