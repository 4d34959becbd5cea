/*
 * Client-side proxy for the Work operations. Each public method hands its parameters to its own
 * inner Runner. The runner turns every argument into a byte array and calls the inherited run with
 * the interface name "Work", the operation's id string, the array, the caller's
 * RemoteClientContext and ExchangeModelType.IEM. One runner per operation is created with the stub
 * and reused on every call, so the only per-call state added here is the local argument array.
 * Arguments fill the array in the same order as the method parameters, except the context, which
 * is passed on separately and never marshalled.
 */
package selveria.cfmu.cua.client.domain.store;

import selveria.cfmu.common.em.engine.ExchangeModelType;
import selveria.cfmu.common.iem.FilePublicationStatus;
import selveria.cfmu.common.iem.FileVirusScanSignature;
import selveria.cfmu.common.iem.marshaller.ArrayTypeMarshaller;
import selveria.cfmu.common.iem.marshaller.BooleanTypeMarshaller;
import selveria.cfmu.common.iem.marshaller.ByteTypeMarshaller;
import selveria.cfmu.common.iem.marshaller.EnumTypeMarshaller;
import selveria.cfmu.common.iem.marshaller.FilePublicationStatusMarshaller;
import selveria.cfmu.common.iem.marshaller.FreeTypeMarshaller;
import selveria.cfmu.common.iem.marshaller.LongTypeMarshaller;
import selveria.cfmu.common.iem.marshaller.MarshallingContext;
import selveria.cfmu.common.iem.marshaller.StringTypeMarshaller;
import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.RemoteCUAException;
import selveria.cfmu.cua.client.AbstractLoadBalancer;
import selveria.cfmu.cua.client.RemoteClientContext;
import selveria.cfmu.cua.client.RemoteClientStub;
import selveria.cfmu.cua.config.NodeClass;
import selveria.cfmu.cua.store.DirectoryContentResult;
import selveria.cfmu.cua.store.FileStatus;
import selveria.cfmu.cua.store.LoadResult;
import selveria.cfmu.cua.store.RetrieveResult;

/**
 * Implements each Work method by delegation: the public methods forward their parameters unchanged
 * to the matching runner and return its MethodResult, adding no logic of their own.
 */
public class Work_RemoteClientStub
    extends RemoteClientStub
    implements Work
{
    /**
     * Name returned by getStubName; the same text as the simple class name.
     */
    private static final String STUB_NAME = "Work_RemoteClientStub";

    /**
     * Interface name passed as the first argument of every remote run call, so all fifteen
     * operations of this stub are addressed under one interface.
     */
    private static final String INTERFACE_NAME = "Work";

    /**
     * Operation ids, one per Work method. Each string equals the name of the public method that
     * uses it, and each is passed by exactly one runner as the second argument of run. Renaming a
     * Java method does not change what is sent unless its id string is changed too.
     */
    private static final String copyWorkFile_id = "copyWorkFile";
    private static final String createWorkFile_id = "createWorkFile";
    private static final String deleteWorkFile_id = "deleteWorkFile";
    private static final String deleteWorkFileIfExists_id = "deleteWorkFileIfExists";
    private static final String getWorkDirContent_id = "getWorkDirContent";
    private static final String getWorkFileStatus_id = "getWorkFileStatus";
    private static final String loadApplicationFileResource_id = "loadApplicationFileResource";
    private static final String loadFileResource_id = "loadFileResource";
    private static final String readWorkFile_id = "readWorkFile";
    private static final String transferFile_id = "transferFile";
    private static final String transferFileToFtps_id = "transferFileToFtps";
    private static final String writeApplicationSignedWorkFile_id = "writeApplicationSignedWorkFile";
    private static final String writeApplicationWorkFile_id = "writeApplicationWorkFile";
    private static final String writeSignedWorkFile_id = "writeSignedWorkFile";
    private static final String writeWorkFile_id = "writeWorkFile";

    /**
     * Overrides the superclass hook with the fixed STUB_NAME, so every instance reports the same
     * name whatever clientName it was built with.
     */
    protected String getStubName()
    {
        return STUB_NAME;
    }

    /**
     * Passes clientName and loadBalancer straight to RemoteClientStub. The runner fields below are
     * instance field initializers, so Java runs them after this super call returns. Each runner
     * therefore receives a fully constructed superclass when it hands Work_RemoteClientStub.this
     * to Runner.
     */
    public Work_RemoteClientStub(String clientName,
                                 AbstractLoadBalancer loadBalancer)
    {
        super(clientName, loadBalancer);
    }

    /**
     * Runner for copyWorkFile, typed Void because the operation yields nothing beyond the
     * MethodResult wrapper. As a non-static inner class it is bound to the stub instance that
     * created it.
     */
    private final class CopyWorkFile_Runner
        extends Runner<Void>
    {
        /**
         * Built per runner around NodeClass.class, unlike the string and boolean marshallers,
         * which are shared singleton instances.
         */
        private final FreeTypeMarshaller _nodeClassTypeMarshaller;

        private final StringTypeMarshaller _sourcePathRelativeToNodeWorkDirectoryTypeMarshaller;

        private final StringTypeMarshaller _destinationPathRelativeToNodeWorkDirectoryTypeMarshaller;

        private final BooleanTypeMarshaller _deleteSourceTypeMarshaller;

        /**
         * Passes the enclosing stub to Runner explicitly and fixes the four marshallers, in
         * parameter order, for the life of the stub.
         */
        private CopyWorkFile_Runner()
        {
            super(Work_RemoteClientStub.this);
            this._nodeClassTypeMarshaller = new FreeTypeMarshaller(NodeClass.class);

            this._sourcePathRelativeToNodeWorkDirectoryTypeMarshaller = StringTypeMarshaller.instance;

            this._destinationPathRelativeToNodeWorkDirectoryTypeMarshaller = StringTypeMarshaller.instance;

            this._deleteSourceTypeMarshaller = BooleanTypeMarshaller.instance;
        }

        /**
         * Builds a four-slot array: slot 0 node class, 1 source path, 2 destination path, 3 the
         * deleteSource flag. For example, copyWorkFile(nc, "in/a.dat", "out/a.dat", true, ctx)
         * produces four encoded arrays in that order, then calls run("Work", "copyWorkFile",
         * arguments, ctx, IEM). Both paths are plain strings, so swapping slots 1 and 2 would
         * compile and send the paths reversed.
         */
        MethodResult<Void> run(final NodeClass _nodeClass,
                               final String _sourcePathRelativeToNodeWorkDirectory,
                               final String _destinationPathRelativeToNodeWorkDirectory,
                               final boolean _deleteSource,
                               final RemoteClientContext context)
                throws RemoteCUAException
        {

            // The array length equals the number of payload parameters; the RemoteClientContext
            // takes no slot because run receives it as its own argument.
            byte[][] arguments = new byte[4][];

            // Each reference-typed argument gets a new MarshallingContext for the IEM exchange
            // model; no context is reused between arguments or between calls.
            arguments[0] = _nodeClassTypeMarshaller.marshall(_nodeClass, new MarshallingContext(ExchangeModelType.IEM));

            arguments[1] = _sourcePathRelativeToNodeWorkDirectoryTypeMarshaller.marshall(_sourcePathRelativeToNodeWorkDirectory, new MarshallingContext(ExchangeModelType.IEM));

            arguments[2] = _destinationPathRelativeToNodeWorkDirectoryTypeMarshaller.marshall(_destinationPathRelativeToNodeWorkDirectory, new MarshallingContext(ExchangeModelType.IEM));

            // The boolean goes through marshallPrimitive with a null context, so unlike the
            // reference-typed slots no MarshallingContext is built for it.
            arguments[3] = _deleteSourceTypeMarshaller.marshallPrimitive(_deleteSource, null);

            // This five-argument call resolves by its argument types (String, String, byte[][],
            // context, model type) to the inherited run, not to this runner's own run. Its
            // MethodResult is returned to the caller unchanged.
            return run(INTERFACE_NAME, copyWorkFile_id, arguments, context, ExchangeModelType.IEM);
        }
    }

    /**
     * Created once per stub during field initialization and reused for every copyWorkFile call;
     * the fields this runner declares are final marshallers, so calls share no argument data
     * through it.
     */
    private final CopyWorkFile_Runner copyWorkFile_Runner = new CopyWorkFile_Runner();

    /**
     * Forwards all parameters, context last, to the copy runner. There is no catch here, so any
     * RemoteCUAException from the runner reaches the caller.
     */
    public MethodResult<Void> copyWorkFile(final NodeClass _nodeClass,
                                           final String _sourcePathRelativeToNodeWorkDirectory,
                                           final String _destinationPathRelativeToNodeWorkDirectory,
                                           final boolean _deleteSource,
                                           final RemoteClientContext context)
            throws RemoteCUAException
    {
        return copyWorkFile_Runner.run(_nodeClass,
                        _sourcePathRelativeToNodeWorkDirectory,
                        _destinationPathRelativeToNodeWorkDirectory,
                        _deleteSource,
                        context);
    }


    /**
     * Runner for createWorkFile, carrying a node class, a path relative to the node work directory
     * and a directory flag.
     */
    private final class CreateWorkFile_Runner
        extends Runner<Void>
    {
        private final FreeTypeMarshaller _nodeClassTypeMarshaller;

        private final StringTypeMarshaller _pathRelativeToNodeWorkDirectoryTypeMarshaller;

        private final BooleanTypeMarshaller _directoryTypeMarshaller;

        /**
         * Same marshaller scheme as the copy runner: a new FreeTypeMarshaller for NodeClass, and
         * shared singletons for the string and the boolean.
         */
        private CreateWorkFile_Runner()
        {
            super(Work_RemoteClientStub.this);
            this._nodeClassTypeMarshaller = new FreeTypeMarshaller(NodeClass.class);

            this._pathRelativeToNodeWorkDirectoryTypeMarshaller = StringTypeMarshaller.instance;

            this._directoryTypeMarshaller = BooleanTypeMarshaller.instance;
        }

        /**
         * For createWorkFile(nc, "tmp/out", true, ctx), slots 0 to 2 hold the encoded nc,
         * "tmp/out" and true, and the call goes out under createWorkFile_id. The boolean is the
         * only argument encoded without a MarshallingContext.
         */
        MethodResult<Void> run(final NodeClass _nodeClass,
                               final String _pathRelativeToNodeWorkDirectory,
                               final boolean _directory,
                               final RemoteClientContext context)
                throws RemoteCUAException
        {

            byte[][] arguments = new byte[3][];

            arguments[0] = _nodeClassTypeMarshaller.marshall(_nodeClass, new MarshallingContext(ExchangeModelType.IEM));

            arguments[1] = _pathRelativeToNodeWorkDirectoryTypeMarshaller.marshall(_pathRelativeToNodeWorkDirectory, new MarshallingContext(ExchangeModelType.IEM));

            arguments[2] = _directoryTypeMarshaller.marshallPrimitive(_directory, null);

            return run(INTERFACE_NAME, createWorkFile_id, arguments, context, ExchangeModelType.IEM);
        }
    }

    /**
     * Single reusable runner for createWorkFile, built while the stub's fields are initialized.
     */
    private final CreateWorkFile_Runner createWorkFile_Runner = new CreateWorkFile_Runner();

    /**
     * Delegates to createWorkFile_Runner with the parameters in declared order.
     */
    public MethodResult<Void> createWorkFile(final NodeClass _nodeClass,
                                             final String _pathRelativeToNodeWorkDirectory,
                                             final boolean _directory,
                                             final RemoteClientContext context)
            throws RemoteCUAException
    {
        return createWorkFile_Runner.run(_nodeClass,
                        _pathRelativeToNodeWorkDirectory,
                        _directory,
                        context);
    }


    /**
     * Runner for deleteWorkFile. It has only two payload slots, node class and relative path, each
     * marshalled with its own IEM context.
     */
    private final class DeleteWorkFile_Runner
        extends Runner<Void>
    {
        private final FreeTypeMarshaller _nodeClassTypeMarshaller;

        private final StringTypeMarshaller _pathRelativeToNodeWorkDirectoryTypeMarshaller;

        /**
         * Same marshaller scheme as the other runners, minus any primitive marshaller, since this
         * operation has no primitive argument.
         */
        private DeleteWorkFile_Runner()
        {
            super(Work_RemoteClientStub.this);
            this._nodeClassTypeMarshaller = new FreeTypeMarshaller(NodeClass.class);

            this._pathRelativeToNodeWorkDirectoryTypeMarshaller = StringTypeMarshaller.instance;
        }

        /**
         * Builds a two-slot array: slot 0 node class, slot 1 path. The layout is identical to the
         * deleteWorkFileIfExists runner; only the operation id passed to run tells the two
         * operations apart.
         */
        MethodResult<Void> run(final NodeClass _nodeClass,
                               final String _pathRelativeToNodeWorkDirectory,
                               final RemoteClientContext context)
                throws RemoteCUAException
        {

            byte[][] arguments = new byte[2][];

            arguments[0] = _nodeClassTypeMarshaller.marshall(_nodeClass, new MarshallingContext(ExchangeModelType.IEM));

            arguments[1] = _pathRelativeToNodeWorkDirectoryTypeMarshaller.marshall(_pathRelativeToNodeWorkDirectory, new MarshallingContext(ExchangeModelType.IEM));

            // Sent under deleteWorkFile_id. Passing deleteWorkFileIfExists_id here instead would
            // route the same bytes to the other operation.
            return run(INTERFACE_NAME, deleteWorkFile_id, arguments, context, ExchangeModelType.IEM);
        }
    }

    /**
     * Reused for every deleteWorkFile call on this stub.
     */
    private final DeleteWorkFile_Runner deleteWorkFile_Runner = new DeleteWorkFile_Runner();

    /**
     * Delegates to the delete runner with the node class and path.
     */
    public MethodResult<Void> deleteWorkFile(final NodeClass _nodeClass,
                                             final String _pathRelativeToNodeWorkDirectory,
                                             final RemoteClientContext context)
            throws RemoteCUAException
    {
        return deleteWorkFile_Runner.run(_nodeClass,
                        _pathRelativeToNodeWorkDirectory,
                        context);
    }


    /**
     * Runner for deleteWorkFileIfExists; its structure matches the deleteWorkFile runner slot for
     * slot.
     */
    private final class DeleteWorkFileIfExists_Runner
        extends Runner<Void>
    {
        private final FreeTypeMarshaller _nodeClassTypeMarshaller;

        private final StringTypeMarshaller _pathRelativeToNodeWorkDirectoryTypeMarshaller;

        private DeleteWorkFileIfExists_Runner()
        {
            super(Work_RemoteClientStub.this);
            this._nodeClassTypeMarshaller = new FreeTypeMarshaller(NodeClass.class);

            this._pathRelativeToNodeWorkDirectoryTypeMarshaller = StringTypeMarshaller.instance;
        }

        /**
         * Marshals node class then path into slots 0 and 1, then dispatches with
         * deleteWorkFileIfExists_id.
         */
        MethodResult<Void> run(final NodeClass _nodeClass,
                               final String _pathRelativeToNodeWorkDirectory,
                               final RemoteClientContext context)
                throws RemoteCUAException
        {

            byte[][] arguments = new byte[2][];

            arguments[0] = _nodeClassTypeMarshaller.marshall(_nodeClass, new MarshallingContext(ExchangeModelType.IEM));

            arguments[1] = _pathRelativeToNodeWorkDirectoryTypeMarshaller.marshall(_pathRelativeToNodeWorkDirectory, new MarshallingContext(ExchangeModelType.IEM));

            return run(INTERFACE_NAME, deleteWorkFileIfExists_id, arguments, context, ExchangeModelType.IEM);
        }
    }

    /**
     * Reused for every deleteWorkFileIfExists call on this stub.
     */
    private final DeleteWorkFileIfExists_Runner deleteWorkFileIfExists_Runner = new DeleteWorkFileIfExists_Runner();

    /**
     * Delegates to the if-exists runner with the parameters in declared order.
     */
    public MethodResult<Void> deleteWorkFileIfExists(final NodeClass _nodeClass,
                                                     final String _pathRelativeToNodeWorkDirectory,
                                                     final RemoteClientContext context)
            throws RemoteCUAException
    {
        return deleteWorkFileIfExists_Runner.run(_nodeClass,
                        _pathRelativeToNodeWorkDirectory,
                        context);
    }


    /**
     * Runner for getWorkDirContent, typed DirectoryContentResult so the inherited run yields a
     * MethodResult of that type.
     */
    private final class GetWorkDirContent_Runner
        extends Runner<DirectoryContentResult>
    {
        private final FreeTypeMarshaller _nodeClassTypeMarshaller;

        private final StringTypeMarshaller _pathRelativeToNodeWorkDirectoryTypeMarshaller;

        /**
         * Shared LongTypeMarshaller instance, used through marshallPrimitive for the lastLoad
         * long.
         */
        private final LongTypeMarshaller _lastLoadTypeMarshaller;

        private GetWorkDirContent_Runner()
        {
            super(Work_RemoteClientStub.this);
            this._nodeClassTypeMarshaller = new FreeTypeMarshaller(NodeClass.class);

            this._pathRelativeToNodeWorkDirectoryTypeMarshaller = StringTypeMarshaller.instance;

            this._lastLoadTypeMarshaller = LongTypeMarshaller.instance;
        }

        /**
         * Three slots: node class, path, then lastLoad. For getWorkDirContent(nc, "reports", 0L,
         * ctx), slot 2 is marshallPrimitive(0L, null) and the call goes out under
         * getWorkDirContent_id. The getWorkFileStatus and readWorkFile runners use the same
         * layout; only the id and the result type differ.
         */
        MethodResult<DirectoryContentResult> run(final NodeClass _nodeClass,
                                                 final String _pathRelativeToNodeWorkDirectory,
                                                 final long _lastLoad,
                                                 final RemoteClientContext context)
                throws RemoteCUAException
        {

            byte[][] arguments = new byte[3][];

            arguments[0] = _nodeClassTypeMarshaller.marshall(_nodeClass, new MarshallingContext(ExchangeModelType.IEM));

            arguments[1] = _pathRelativeToNodeWorkDirectoryTypeMarshaller.marshall(_pathRelativeToNodeWorkDirectory, new MarshallingContext(ExchangeModelType.IEM));

            arguments[2] = _lastLoadTypeMarshaller.marshallPrimitive(_lastLoad, null);

            return run(INTERFACE_NAME, getWorkDirContent_id, arguments, context, ExchangeModelType.IEM);
        }
    }

    /**
     * Reused for every getWorkDirContent call on this stub.
     */
    private final GetWorkDirContent_Runner getWorkDirContent_Runner = new GetWorkDirContent_Runner();

    /**
     * Delegates to the directory-content runner, passing lastLoad through unchanged.
     */
    public MethodResult<DirectoryContentResult> getWorkDirContent(final NodeClass _nodeClass,
                                                                  final String _pathRelativeToNodeWorkDirectory,
                                                                  final long _lastLoad,
                                                                  final RemoteClientContext context)
            throws RemoteCUAException
    {
        return getWorkDirContent_Runner.run(_nodeClass,
                        _pathRelativeToNodeWorkDirectory,
                        _lastLoad,
                        context);
    }


    /**
     * Runner for getWorkFileStatus, whose result type is a RetrieveResult wrapping a FileStatus.
     */
    private final class GetWorkFileStatus_Runner
        extends Runner<RetrieveResult<FileStatus>>
    {
        private final FreeTypeMarshaller _nodeClassTypeMarshaller;

        private final StringTypeMarshaller _pathRelativeToNodeWorkDirectoryTypeMarshaller;

        private final LongTypeMarshaller _lastLoadTypeMarshaller;

        /**
         * Uses the same three marshallers as the directory-content runner: a new NodeClass
         * marshaller plus shared string and long singletons.
         */
        private GetWorkFileStatus_Runner()
        {
            super(Work_RemoteClientStub.this);
            this._nodeClassTypeMarshaller = new FreeTypeMarshaller(NodeClass.class);

            this._pathRelativeToNodeWorkDirectoryTypeMarshaller = StringTypeMarshaller.instance;

            this._lastLoadTypeMarshaller = LongTypeMarshaller.instance;
        }

        /**
         * Same three-slot layout as getWorkDirContent, with lastLoad in slot 2 via
         * marshallPrimitive and a null context, dispatched under getWorkFileStatus_id.
         */
        MethodResult<RetrieveResult<FileStatus>> run(final NodeClass _nodeClass,
                                                     final String _pathRelativeToNodeWorkDirectory,
                                                     final long _lastLoad,
                                                     final RemoteClientContext context)
                throws RemoteCUAException
        {

            byte[][] arguments = new byte[3][];

            arguments[0] = _nodeClassTypeMarshaller.marshall(_nodeClass, new MarshallingContext(ExchangeModelType.IEM));

            arguments[1] = _pathRelativeToNodeWorkDirectoryTypeMarshaller.marshall(_pathRelativeToNodeWorkDirectory, new MarshallingContext(ExchangeModelType.IEM));

            arguments[2] = _lastLoadTypeMarshaller.marshallPrimitive(_lastLoad, null);

            return run(INTERFACE_NAME, getWorkFileStatus_id, arguments, context, ExchangeModelType.IEM);
        }
    }

    /**
     * Reused for every getWorkFileStatus call on this stub.
     */
    private final GetWorkFileStatus_Runner getWorkFileStatus_Runner = new GetWorkFileStatus_Runner();

    /**
     * Delegates to the status runner; the generic result type comes from that runner's Runner type
     * argument.
     */
    public MethodResult<RetrieveResult<FileStatus>> getWorkFileStatus(final NodeClass _nodeClass,
                                                                      final String _pathRelativeToNodeWorkDirectory,
                                                                      final long _lastLoad,
                                                                      final RemoteClientContext context)
            throws RemoteCUAException
    {
        return getWorkFileStatus_Runner.run(_nodeClass,
                        _pathRelativeToNodeWorkDirectory,
                        _lastLoad,
                        context);
    }


    /**
     * Runner for loadApplicationFileResource, the five-slot loader. Besides the node class, path
     * and lastLoad, it carries a FilePublicationStatus and an application id.
     */
    private final class LoadApplicationFileResource_Runner
        extends Runner<LoadResult>
    {
        private final FreeTypeMarshaller _nodeClassTypeMarshaller;

        /**
         * Enum marshaller built new for this runner around the shared
         * FilePublicationStatusMarshaller instance.
         */
        private final EnumTypeMarshaller _statusTypeMarshaller;

        /**
         * Shares the singleton StringTypeMarshaller with the application id field below, so the
         * two string slots are told apart only by position.
         */
        private final StringTypeMarshaller _pathRelativeToNodeWorkPublicationDirectoryTypeMarshaller;

        private final StringTypeMarshaller _applicationIdTypeMarshaller;

        private final LongTypeMarshaller _lastLoadTypeMarshaller;

        private LoadApplicationFileResource_Runner()
        {
            super(Work_RemoteClientStub.this);
            this._nodeClassTypeMarshaller = new FreeTypeMarshaller(NodeClass.class);

            this._statusTypeMarshaller = new EnumTypeMarshaller(FilePublicationStatusMarshaller.instance);

            this._pathRelativeToNodeWorkPublicationDirectoryTypeMarshaller = StringTypeMarshaller.instance;

            this._applicationIdTypeMarshaller = StringTypeMarshaller.instance;

            this._lastLoadTypeMarshaller = LongTypeMarshaller.instance;
        }

        /**
         * Slot order: 0 node class, 1 status, 2 path relative to the publication directory, 3
         * application id, 4 lastLoad. Slots 2 and 3 are both strings encoded by the same
         * marshaller, so swapping them compiles and sends each value in the other's place.
         * Example: (nc, status, "pub/x.xml", "app1", 42L, ctx) yields five encoded arrays in that
         * order under loadApplicationFileResource_id.
         */
        MethodResult<LoadResult> run(final NodeClass _nodeClass,
                                     final FilePublicationStatus _status,
                                     final String _pathRelativeToNodeWorkPublicationDirectory,
                                     final String _applicationId,
                                     final long _lastLoad,
                                     final RemoteClientContext context)
                throws RemoteCUAException
        {



            byte[][] arguments = new byte[5][];

            arguments[0] = _nodeClassTypeMarshaller.marshall(_nodeClass, new MarshallingContext(ExchangeModelType.IEM));

            arguments[1] = _statusTypeMarshaller.marshall(_status, new MarshallingContext(ExchangeModelType.IEM));

            arguments[2] = _pathRelativeToNodeWorkPublicationDirectoryTypeMarshaller.marshall(_pathRelativeToNodeWorkPublicationDirectory, new MarshallingContext(ExchangeModelType.IEM));

            arguments[3] = _applicationIdTypeMarshaller.marshall(_applicationId, new MarshallingContext(ExchangeModelType.IEM));

            arguments[4] = _lastLoadTypeMarshaller.marshallPrimitive(_lastLoad, null);

            return run(INTERFACE_NAME, loadApplicationFileResource_id, arguments, context, ExchangeModelType.IEM);
        }
    }

    /**
     * Reused for every loadApplicationFileResource call on this stub.
     */
    private final LoadApplicationFileResource_Runner loadApplicationFileResource_Runner = new LoadApplicationFileResource_Runner();

    /**
     * Delegates all five payload parameters and the context to the application resource runner.
     */
    public MethodResult<LoadResult> loadApplicationFileResource(final NodeClass _nodeClass,
                                                                final FilePublicationStatus _status,
                                                                final String _pathRelativeToNodeWorkPublicationDirectory,
                                                                final String _applicationId,
                                                                final long _lastLoad,
                                                                final RemoteClientContext context)
            throws RemoteCUAException
    {
        return loadApplicationFileResource_Runner.run(_nodeClass,
                        _status,
                        _pathRelativeToNodeWorkPublicationDirectory,
                        _applicationId,
                        _lastLoad,
                        context);
    }


    /**
     * Runner for loadFileResource: the loadApplicationFileResource layout without the application
     * id, so lastLoad moves from slot 4 to slot 3.
     */
    private final class LoadFileResource_Runner
        extends Runner<LoadResult>
    {
        private final FreeTypeMarshaller _nodeClassTypeMarshaller;

        private final EnumTypeMarshaller _statusTypeMarshaller;

        private final StringTypeMarshaller _pathRelativeToNodeWorkPublicationDirectoryTypeMarshaller;

        private final LongTypeMarshaller _lastLoadTypeMarshaller;

        /**
         * Builds its own enum marshaller over FilePublicationStatusMarshaller.instance rather than
         * sharing the application runner's one.
         */
        private LoadFileResource_Runner()
        {
            super(Work_RemoteClientStub.this);
            this._nodeClassTypeMarshaller = new FreeTypeMarshaller(NodeClass.class);

            this._statusTypeMarshaller = new EnumTypeMarshaller(FilePublicationStatusMarshaller.instance);

            this._pathRelativeToNodeWorkPublicationDirectoryTypeMarshaller = StringTypeMarshaller.instance;

            this._lastLoadTypeMarshaller = LongTypeMarshaller.instance;
        }

        /**
         * Four slots: node class, status, publication-relative path and lastLoad. The status goes
         * through the EnumTypeMarshaller with its own IEM context; only lastLoad uses
         * marshallPrimitive.
         */
        MethodResult<LoadResult> run(final NodeClass _nodeClass,
                                     final FilePublicationStatus _status,
                                     final String _pathRelativeToNodeWorkPublicationDirectory,
                                     final long _lastLoad,
                                     final RemoteClientContext context)
                throws RemoteCUAException
        {

            byte[][] arguments = new byte[4][];

            arguments[0] = _nodeClassTypeMarshaller.marshall(_nodeClass, new MarshallingContext(ExchangeModelType.IEM));

            arguments[1] = _statusTypeMarshaller.marshall(_status, new MarshallingContext(ExchangeModelType.IEM));

            arguments[2] = _pathRelativeToNodeWorkPublicationDirectoryTypeMarshaller.marshall(_pathRelativeToNodeWorkPublicationDirectory, new MarshallingContext(ExchangeModelType.IEM));

            arguments[3] = _lastLoadTypeMarshaller.marshallPrimitive(_lastLoad, null);

            return run(INTERFACE_NAME, loadFileResource_id, arguments, context, ExchangeModelType.IEM);
        }
    }

    /**
     * Reused for every loadFileResource call on this stub.
     */
    private final LoadFileResource_Runner loadFileResource_Runner = new LoadFileResource_Runner();

    /**
     * Delegates to the resource runner in declared order.
     */
    public MethodResult<LoadResult> loadFileResource(final NodeClass _nodeClass,
                                                     final FilePublicationStatus _status,
                                                     final String _pathRelativeToNodeWorkPublicationDirectory,
                                                     final long _lastLoad,
                                                     final RemoteClientContext context)
            throws RemoteCUAException
    {
        return loadFileResource_Runner.run(_nodeClass,
                        _status,
                        _pathRelativeToNodeWorkPublicationDirectory,
                        _lastLoad,
                        context);
    }


    /**
     * Runner for readWorkFile. It returns a LoadResult like the two resource loaders, but takes a
     * path relative to the node work directory instead of the publication directory and has no
     * status.
     */
    private final class ReadWorkFile_Runner
        extends Runner<LoadResult>
    {
        private final FreeTypeMarshaller _nodeClassTypeMarshaller;

        private final StringTypeMarshaller _pathRelativeToNodeWorkDirectoryTypeMarshaller;

        private final LongTypeMarshaller _lastLoadTypeMarshaller;

        private ReadWorkFile_Runner()
        {
            super(Work_RemoteClientStub.this);
            this._nodeClassTypeMarshaller = new FreeTypeMarshaller(NodeClass.class);

            this._pathRelativeToNodeWorkDirectoryTypeMarshaller = StringTypeMarshaller.instance;

            this._lastLoadTypeMarshaller = LongTypeMarshaller.instance;
        }

        /**
         * Three slots: node class, path, and lastLoad as a primitive long, dispatched under
         * readWorkFile_id.
         */
        MethodResult<LoadResult> run(final NodeClass _nodeClass,
                                     final String _pathRelativeToNodeWorkDirectory,
                                     final long _lastLoad,
                                     final RemoteClientContext context)
                throws RemoteCUAException
        {

            byte[][] arguments = new byte[3][];

            arguments[0] = _nodeClassTypeMarshaller.marshall(_nodeClass, new MarshallingContext(ExchangeModelType.IEM));

            arguments[1] = _pathRelativeToNodeWorkDirectoryTypeMarshaller.marshall(_pathRelativeToNodeWorkDirectory, new MarshallingContext(ExchangeModelType.IEM));

            arguments[2] = _lastLoadTypeMarshaller.marshallPrimitive(_lastLoad, null);

            return run(INTERFACE_NAME, readWorkFile_id, arguments, context, ExchangeModelType.IEM);
        }
    }

    /**
     * Reused for every readWorkFile call on this stub.
     */
    private final ReadWorkFile_Runner readWorkFile_Runner = new ReadWorkFile_Runner();

    /**
     * Delegates to the read runner, passing lastLoad through unchanged.
     */
    public MethodResult<LoadResult> readWorkFile(final NodeClass _nodeClass,
                                                 final String _pathRelativeToNodeWorkDirectory,
                                                 final long _lastLoad,
                                                 final RemoteClientContext context)
            throws RemoteCUAException
    {
        return readWorkFile_Runner.run(_nodeClass,
                        _pathRelativeToNodeWorkDirectory,
                        _lastLoad,
                        context);
    }


    /**
     * Runner for transferFile. All three payload arguments are reference types, so each slot gets
     * a new MarshallingContext and none uses marshallPrimitive.
     */
    private final class TransferFile_Runner
        extends Runner<Void>
    {
        private final FreeTypeMarshaller _nodeClassTypeMarshaller;

        private final StringTypeMarshaller _transferTasknameTypeMarshaller;

        private final StringTypeMarshaller _pathRelativeToNodeWorkDirTypeMarshaller;

        private TransferFile_Runner()
        {
            super(Work_RemoteClientStub.this);
            this._nodeClassTypeMarshaller = new FreeTypeMarshaller(NodeClass.class);

            this._transferTasknameTypeMarshaller = StringTypeMarshaller.instance;

            this._pathRelativeToNodeWorkDirTypeMarshaller = StringTypeMarshaller.instance;
        }

        /**
         * Slot 0 node class, 1 transfer task name, 2 path relative to the node work directory. The
         * task name and the path use the same string marshaller, so their order in the array is
         * fixed only by the index written here.
         */
        MethodResult<Void> run(final NodeClass _nodeClass,
                               final String _transferTaskname,
                               final String _pathRelativeToNodeWorkDir,
                               final RemoteClientContext context)
                throws RemoteCUAException
        {

            byte[][] arguments = new byte[3][];

            arguments[0] = _nodeClassTypeMarshaller.marshall(_nodeClass, new MarshallingContext(ExchangeModelType.IEM));

            arguments[1] = _transferTasknameTypeMarshaller.marshall(_transferTaskname, new MarshallingContext(ExchangeModelType.IEM));

            arguments[2] = _pathRelativeToNodeWorkDirTypeMarshaller.marshall(_pathRelativeToNodeWorkDir, new MarshallingContext(ExchangeModelType.IEM));

            return run(INTERFACE_NAME, transferFile_id, arguments, context, ExchangeModelType.IEM);
        }
    }

    /**
     * Reused for every transferFile call on this stub.
     */
    private final TransferFile_Runner transferFile_Runner = new TransferFile_Runner();

    /**
     * Delegates to the transfer runner with task name before path, matching the slot order.
     */
    public MethodResult<Void> transferFile(final NodeClass _nodeClass,
                                           final String _transferTaskname,
                                           final String _pathRelativeToNodeWorkDir,
                                           final RemoteClientContext context)
            throws RemoteCUAException
    {
        return transferFile_Runner.run(_nodeClass,
                        _transferTaskname,
                        _pathRelativeToNodeWorkDir,
                        context);
    }


    /**
     * Runner for transferFileToFtps, which sends three string arguments after the node class.
     */
    private final class TransferFileToFtps_Runner
        extends Runner<Void>
    {
        private final FreeTypeMarshaller _nodeClassTypeMarshaller;

        private final StringTypeMarshaller _ftpServiceTypeMarshaller;

        private final StringTypeMarshaller _pathRelativeToNodeWorkDirTypeMarshaller;

        private final StringTypeMarshaller _ftpsFileTypeTypeMarshaller;

        /**
         * All three string fields point at the same StringTypeMarshaller instance; only the
         * NodeClass marshaller is created here.
         */
        private TransferFileToFtps_Runner()
        {
            super(Work_RemoteClientStub.this);
            this._nodeClassTypeMarshaller = new FreeTypeMarshaller(NodeClass.class);

            this._ftpServiceTypeMarshaller = StringTypeMarshaller.instance;

            this._pathRelativeToNodeWorkDirTypeMarshaller = StringTypeMarshaller.instance;

            this._ftpsFileTypeTypeMarshaller = StringTypeMarshaller.instance;
        }

        /**
         * Four slots: 0 node class, 1 FTP service, 2 path, 3 FTPS file type, each marshalled with
         * a fresh IEM context. With three strings in a row, a call such as (nc, "svcA",
         * "out/f.txt", "BIN", ctx) depends purely on position: slot 1 "svcA", slot 2 "out/f.txt",
         * slot 3 "BIN".
         */
        MethodResult<Void> run(final NodeClass _nodeClass,
                               final String _ftpService,
                               final String _pathRelativeToNodeWorkDir,
                               final String _ftpsFileType,
                               final RemoteClientContext context)
                throws RemoteCUAException
        {

            byte[][] arguments = new byte[4][];

            arguments[0] = _nodeClassTypeMarshaller.marshall(_nodeClass, new MarshallingContext(ExchangeModelType.IEM));

            arguments[1] = _ftpServiceTypeMarshaller.marshall(_ftpService, new MarshallingContext(ExchangeModelType.IEM));

            arguments[2] = _pathRelativeToNodeWorkDirTypeMarshaller.marshall(_pathRelativeToNodeWorkDir, new MarshallingContext(ExchangeModelType.IEM));

            arguments[3] = _ftpsFileTypeTypeMarshaller.marshall(_ftpsFileType, new MarshallingContext(ExchangeModelType.IEM));

            return run(INTERFACE_NAME, transferFileToFtps_id, arguments, context, ExchangeModelType.IEM);
        }
    }

    /**
     * Reused for every transferFileToFtps call on this stub.
     */
    private final TransferFileToFtps_Runner transferFileToFtps_Runner = new TransferFileToFtps_Runner();

    /**
     * Delegates the service, path and file type to the FTPS runner in declared order.
     */
    public MethodResult<Void> transferFileToFtps(final NodeClass _nodeClass,
                                                 final String _ftpService,
                                                 final String _pathRelativeToNodeWorkDir,
                                                 final String _ftpsFileType,
                                                 final RemoteClientContext context)
            throws RemoteCUAException
    {
        return transferFileToFtps_Runner.run(_nodeClass,
                        _ftpService,
                        _pathRelativeToNodeWorkDir,
                        _ftpsFileType,
                        context);
    }


    /**
     * Runner for writeApplicationSignedWorkFile, the widest write. It carries a node class, path,
     * application id, content bytes and a FileVirusScanSignature.
     */
    private final class WriteApplicationSignedWorkFile_Runner
        extends Runner<Void>
    {
        private final FreeTypeMarshaller _nodeClassTypeMarshaller;

        private final StringTypeMarshaller _pathRelativeToNodeWorkDirectoryTypeMarshaller;

        private final StringTypeMarshaller _applicationIdTypeMarshaller;

        /**
         * An ArrayTypeMarshaller over the shared ByteTypeMarshaller, built new for this runner and
         * used for the byte[] content.
         */
        private final ArrayTypeMarshaller _contentTypeMarshaller;

        /**
         * A FreeTypeMarshaller built around FileVirusScanSignature.class, the same kind of
         * marshaller as used for NodeClass.
         */
        private final FreeTypeMarshaller _signatureTypeMarshaller;

        private WriteApplicationSignedWorkFile_Runner()
        {
            super(Work_RemoteClientStub.this);
            this._nodeClassTypeMarshaller = new FreeTypeMarshaller(NodeClass.class);

            this._pathRelativeToNodeWorkDirectoryTypeMarshaller = StringTypeMarshaller.instance;

            this._applicationIdTypeMarshaller = StringTypeMarshaller.instance;

            this._contentTypeMarshaller = new ArrayTypeMarshaller(ByteTypeMarshaller.instance);

            this._signatureTypeMarshaller = new FreeTypeMarshaller(FileVirusScanSignature.class);
        }

        /**
         * Five slots: 0 node class, 1 path, 2 application id, 3 content, 4 signature, dispatched
         * under writeApplicationSignedWorkFile_id. Dropping slot 4 gives exactly the
         * writeApplicationWorkFile layout, and dropping slot 2 instead gives the
         * writeSignedWorkFile layout.
         */
        MethodResult<Void> run(final NodeClass _nodeClass,
                               final String _pathRelativeToNodeWorkDirectory,
                               final String _applicationId,
                               final byte[] _content,
                               final FileVirusScanSignature _signature,
                               final RemoteClientContext context)
                throws RemoteCUAException
        {



            byte[][] arguments = new byte[5][];

            arguments[0] = _nodeClassTypeMarshaller.marshall(_nodeClass, new MarshallingContext(ExchangeModelType.IEM));

            arguments[1] = _pathRelativeToNodeWorkDirectoryTypeMarshaller.marshall(_pathRelativeToNodeWorkDirectory, new MarshallingContext(ExchangeModelType.IEM));

            arguments[2] = _applicationIdTypeMarshaller.marshall(_applicationId, new MarshallingContext(ExchangeModelType.IEM));

            arguments[3] = _contentTypeMarshaller.marshall(_content, new MarshallingContext(ExchangeModelType.IEM));

            arguments[4] = _signatureTypeMarshaller.marshall(_signature, new MarshallingContext(ExchangeModelType.IEM));

            return run(INTERFACE_NAME, writeApplicationSignedWorkFile_id, arguments, context, ExchangeModelType.IEM);
        }
    }

    /**
     * Reused for every writeApplicationSignedWorkFile call on this stub.
     */
    private final WriteApplicationSignedWorkFile_Runner writeApplicationSignedWorkFile_Runner = new WriteApplicationSignedWorkFile_Runner();

    /**
     * Delegates content and signature, after path and application id, to the signed application
     * runner.
     */
    public MethodResult<Void> writeApplicationSignedWorkFile(final NodeClass _nodeClass,
                                                             final String _pathRelativeToNodeWorkDirectory,
                                                             final String _applicationId,
                                                             final byte[] _content,
                                                             final FileVirusScanSignature _signature,
                                                             final RemoteClientContext context)
            throws RemoteCUAException
    {
        return writeApplicationSignedWorkFile_Runner.run(_nodeClass,
                        _pathRelativeToNodeWorkDirectory,
                        _applicationId,
                        _content,
                        _signature,
                        context);
    }


    /**
     * Runner for writeApplicationWorkFile: the first four slots of the signed variant, without the
     * signature.
     */
    private final class WriteApplicationWorkFile_Runner
        extends Runner<Void>
    {
        private final FreeTypeMarshaller _nodeClassTypeMarshaller;

        private final StringTypeMarshaller _pathRelativeToNodeWorkDirectoryTypeMarshaller;

        private final StringTypeMarshaller _applicationIdTypeMarshaller;

        private final ArrayTypeMarshaller _contentTypeMarshaller;

        /**
         * Builds a new byte-array marshaller but reuses the singleton string marshaller for both
         * the path and the application id.
         */
        private WriteApplicationWorkFile_Runner()
        {
            super(Work_RemoteClientStub.this);
            this._nodeClassTypeMarshaller = new FreeTypeMarshaller(NodeClass.class);

            this._pathRelativeToNodeWorkDirectoryTypeMarshaller = StringTypeMarshaller.instance;

            this._applicationIdTypeMarshaller = StringTypeMarshaller.instance;

            this._contentTypeMarshaller = new ArrayTypeMarshaller(ByteTypeMarshaller.instance);
        }

        /**
         * Four slots: node class, path, application id, then the content bytes through the
         * byte-array marshaller, sent under writeApplicationWorkFile_id.
         */
        MethodResult<Void> run(final NodeClass _nodeClass,
                               final String _pathRelativeToNodeWorkDirectory,
                               final String _applicationId,
                               final byte[] _content,
                               final RemoteClientContext context)
                throws RemoteCUAException
        {



            byte[][] arguments = new byte[4][];

            arguments[0] = _nodeClassTypeMarshaller.marshall(_nodeClass, new MarshallingContext(ExchangeModelType.IEM));

            arguments[1] = _pathRelativeToNodeWorkDirectoryTypeMarshaller.marshall(_pathRelativeToNodeWorkDirectory, new MarshallingContext(ExchangeModelType.IEM));

            arguments[2] = _applicationIdTypeMarshaller.marshall(_applicationId, new MarshallingContext(ExchangeModelType.IEM));

            arguments[3] = _contentTypeMarshaller.marshall(_content, new MarshallingContext(ExchangeModelType.IEM));

            return run(INTERFACE_NAME, writeApplicationWorkFile_id, arguments, context, ExchangeModelType.IEM);
        }
    }

    /**
     * Reused for every writeApplicationWorkFile call on this stub.
     */
    private final WriteApplicationWorkFile_Runner writeApplicationWorkFile_Runner = new WriteApplicationWorkFile_Runner();

    /**
     * Delegates to the application write runner in declared order.
     */
    public MethodResult<Void> writeApplicationWorkFile(final NodeClass _nodeClass,
                                                       final String _pathRelativeToNodeWorkDirectory,
                                                       final String _applicationId,
                                                       final byte[] _content,
                                                       final RemoteClientContext context)
            throws RemoteCUAException
    {
        return writeApplicationWorkFile_Runner.run(_nodeClass,
                        _pathRelativeToNodeWorkDirectory,
                        _applicationId,
                        _content,
                        context);
    }


    /**
     * Runner for writeSignedWorkFile: node class, path, content and signature, with no application
     * id.
     */
    private final class WriteSignedWorkFile_Runner
        extends Runner<Void>
    {
        private final FreeTypeMarshaller _nodeClassTypeMarshaller;

        private final StringTypeMarshaller _pathRelativeToNodeWorkDirectoryTypeMarshaller;

        private final ArrayTypeMarshaller _contentTypeMarshaller;

        private final FreeTypeMarshaller _signatureTypeMarshaller;

        /**
         * Creates its own content and signature marshallers, so no marshaller object is shared
         * with the application signed runner except the singletons.
         */
        private WriteSignedWorkFile_Runner()
        {
            super(Work_RemoteClientStub.this);
            this._nodeClassTypeMarshaller = new FreeTypeMarshaller(NodeClass.class);

            this._pathRelativeToNodeWorkDirectoryTypeMarshaller = StringTypeMarshaller.instance;

            this._contentTypeMarshaller = new ArrayTypeMarshaller(ByteTypeMarshaller.instance);

            this._signatureTypeMarshaller = new FreeTypeMarshaller(FileVirusScanSignature.class);
        }

        /**
         * Slot 2 holds the content and slot 3 the signature. Compared with
         * writeApplicationSignedWorkFile, each sits one index lower because there is no
         * application id slot.
         */
        MethodResult<Void> run(final NodeClass _nodeClass,
                               final String _pathRelativeToNodeWorkDirectory,
                               final byte[] _content,
                               final FileVirusScanSignature _signature,
                               final RemoteClientContext context)
                throws RemoteCUAException
        {



            byte[][] arguments = new byte[4][];

            arguments[0] = _nodeClassTypeMarshaller.marshall(_nodeClass, new MarshallingContext(ExchangeModelType.IEM));

            arguments[1] = _pathRelativeToNodeWorkDirectoryTypeMarshaller.marshall(_pathRelativeToNodeWorkDirectory, new MarshallingContext(ExchangeModelType.IEM));

            arguments[2] = _contentTypeMarshaller.marshall(_content, new MarshallingContext(ExchangeModelType.IEM));

            arguments[3] = _signatureTypeMarshaller.marshall(_signature, new MarshallingContext(ExchangeModelType.IEM));

            return run(INTERFACE_NAME, writeSignedWorkFile_id, arguments, context, ExchangeModelType.IEM);
        }
    }

    /**
     * Reused for every writeSignedWorkFile call on this stub.
     */
    private final WriteSignedWorkFile_Runner writeSignedWorkFile_Runner = new WriteSignedWorkFile_Runner();

    /**
     * Delegates the content and signature to the signed write runner.
     */
    public MethodResult<Void> writeSignedWorkFile(final NodeClass _nodeClass,
                                                  final String _pathRelativeToNodeWorkDirectory,
                                                  final byte[] _content,
                                                  final FileVirusScanSignature _signature,
                                                  final RemoteClientContext context)
            throws RemoteCUAException
    {
        return writeSignedWorkFile_Runner.run(_nodeClass,
                        _pathRelativeToNodeWorkDirectory,
                        _content,
                        _signature,
                        context);
    }


    /**
     * Runner for writeWorkFile, the smallest write: node class, path and content only.
     */
    private final class WriteWorkFile_Runner
        extends Runner<Void>
    {
        private final FreeTypeMarshaller _nodeClassTypeMarshaller;

        private final StringTypeMarshaller _pathRelativeToNodeWorkDirectoryTypeMarshaller;

        private final ArrayTypeMarshaller _contentTypeMarshaller;

        private WriteWorkFile_Runner()
        {
            super(Work_RemoteClientStub.this);
            this._nodeClassTypeMarshaller = new FreeTypeMarshaller(NodeClass.class);

            this._pathRelativeToNodeWorkDirectoryTypeMarshaller = StringTypeMarshaller.instance;

            this._contentTypeMarshaller = new ArrayTypeMarshaller(ByteTypeMarshaller.instance);
        }

        /**
         * Three slots: node class, path, content. For writeWorkFile(nc, "w/a.bin", data, ctx) they
         * are encoded in that order and sent under writeWorkFile_id, with no signature or
         * application id.
         */
        MethodResult<Void> run(final NodeClass _nodeClass,
                               final String _pathRelativeToNodeWorkDirectory,
                               final byte[] _content,
                               final RemoteClientContext context)
                throws RemoteCUAException
        {

            byte[][] arguments = new byte[3][];

            arguments[0] = _nodeClassTypeMarshaller.marshall(_nodeClass, new MarshallingContext(ExchangeModelType.IEM));

            arguments[1] = _pathRelativeToNodeWorkDirectoryTypeMarshaller.marshall(_pathRelativeToNodeWorkDirectory, new MarshallingContext(ExchangeModelType.IEM));

            arguments[2] = _contentTypeMarshaller.marshall(_content, new MarshallingContext(ExchangeModelType.IEM));

            return run(INTERFACE_NAME, writeWorkFile_id, arguments, context, ExchangeModelType.IEM);
        }
    }

    /**
     * Reused for every writeWorkFile call on this stub.
     */
    private final WriteWorkFile_Runner writeWorkFile_Runner = new WriteWorkFile_Runner();

    /**
     * Delegates the path and content to the plain write runner and returns its Void result
     * wrapper.
     */
    public MethodResult<Void> writeWorkFile(final NodeClass _nodeClass,
                                            final String _pathRelativeToNodeWorkDirectory,
                                            final byte[] _content,
                                            final RemoteClientContext context)
            throws RemoteCUAException
    {
        return writeWorkFile_Runner.run(_nodeClass,
                        _pathRelativeToNodeWorkDirectory,
                        _content,
                        context);
    }


}
