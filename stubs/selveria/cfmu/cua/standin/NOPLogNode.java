/*
 * Stand-in for a CUA node's NOPLogManager: each event is one line of nop.log in the data folder,
 * with its kind, the calling client's name and its text.
 */
package selveria.cfmu.cua.standin;

import selveria.cfmu.airspace.iem.fua.EAup;
import selveria.cfmu.common.iem.CreateResult;
import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.client.RemoteClientContext;
import selveria.cfmu.cua.client.domain.store.NOPLogManager;
import selveria.cfmu.cua.domain.atfcm.NdrAnm;
import selveria.cfmu.nop.iem.NOPLogEvent_AIM;
import selveria.cfmu.nop.iem.NOPLogEvent_SIMULATION;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Instant;

import static selveria.cfmu.cua.standin.NodeServer.attempt;

final class NOPLogNode implements NOPLogManager {

    private final Path log;

    NOPLogNode(Path data) {
        this.log = data.resolve("nop.log");
    }

    private MethodResult<CreateResult<Void>> log(String kind, String text, RemoteClientContext context) {
        String line = kind + "\t" + context.getClientName() + "\t" + text + "\n";
        return attempt(() -> {
            Files.writeString(log, line, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            return new CreateResult<>(null);
        });
    }

    public MethodResult<CreateResult<Void>> logAIMEvent(NOPLogEvent_AIM event, RemoteClientContext context) {
        return log("AIM", event.getText(), context);
    }

    public MethodResult<CreateResult<Void>> logANMEvent(NdrAnm anm, long anmDate, RemoteClientContext context) {
        return log("ANM", anm.getText() + " (" + Instant.ofEpochMilli(anmDate) + ")", context);
    }

    public MethodResult<CreateResult<Void>> logEAUPEvent(EAup eaup, RemoteClientContext context) {
        return log("EAUP", eaup.getText(), context);
    }

    public MethodResult<CreateResult<Void>> logSimulationEvent(NOPLogEvent_SIMULATION event, RemoteClientContext context) {
        return log("SIMULATION", event.getText(), context);
    }
}
