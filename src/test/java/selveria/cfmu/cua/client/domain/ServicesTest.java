/*
 * Exercises the Config, NOPLogManager and CustomisationManager calls of the STORE client, and the
 * faa call of a DOMAIN client, against the node. Results are unwrapped through WorkTest.valid, and
 * effects on the node are checked by reading the shared data folder directly.
 */
package selveria.cfmu.cua.client.domain;

import org.junit.jupiter.api.Test;
import selveria.cfmu.airspace.iem.fua.EAup;
import selveria.cfmu.cua.client.domain.domain.RemoteDOMAINClientFactory;
import selveria.cfmu.cua.client.domain.store.Config;
import selveria.cfmu.cua.config.ConfigurationElementLifecycle;
import selveria.cfmu.cua.config.ConfigurationElementScope;
import selveria.cfmu.cua.config.NodeClass;
import selveria.cfmu.cua.domain.atfcm.NdrAnm;
import selveria.cfmu.nop.iem.NOPLogEvent_AIM;
import selveria.cfmu.nop.iem.NOPLogEvent_SIMULATION;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static selveria.cfmu.cua.client.domain.WorkTest.valid;

class ServicesTest extends NodeTestSupport {

    @Test
    void configReadsConfigurationFilesAndSettings() throws Exception {
        Config config = client.getConfig();
        // The layout is other node class, config, app key, element id, lifecycle, scope, then the
        // relative path, so getConfig with OTHER as the other node class finds the file.
        Path element = data.resolve("OTHER/config/app/ce1/OPERATIONAL/NODE/element.xml");
        Files.createDirectories(element.getParent());
        Files.writeString(element, "<element/>");

        assertArrayEquals(Files.readAllBytes(element), valid(config.getConfig("app", STORE, "ce1",
                ConfigurationElementLifecycle.OPERATIONAL, ConfigurationElementScope.NODE, new NodeClass("OTHER"),
                "element.xml", 0, context)).getContent());
        // With no other node class the lookup uses STORE, where nothing was created for ce1, so
        // the result is invalid.
        assertFalse(config.getConfig("app", STORE, "ce1", ConfigurationElementLifecycle.OPERATIONAL,
                ConfigurationElementScope.NODE, null, "element.xml", 0, context).isValid());
        // readConfigFile resolves under STORE/config in the data folder.
        assertArrayEquals(Files.readAllBytes(data.resolve("STORE/config/node.properties")),
                valid(config.readConfigFile(STORE, "node.properties", 0, context)).getContent());
        assertEquals("UTC", valid(config.getTimeConfiguration("time.properties", 0, context)).getItem().getProperty("timeZone"));
        assertEquals("OPERATOR", valid(config.getUserConfiguration("users.properties", 0, context)).getItem().getProperty("operator"));
        // No file changed after Long.MAX_VALUE, so the result is valid but carries a null item.
        assertNull(valid(config.getUserConfiguration("users.properties", Long.MAX_VALUE, context)).getItem());
    }

    @Test
    void nopEventsAreLoggedWithTheCallingClientsName() throws Exception {
        valid(client.getNOPLogManager().logAIMEvent(new NOPLogEvent_AIM("aim"), context));
        valid(client.getNOPLogManager().logANMEvent(new NdrAnm("anm"), 0, context));
        valid(client.getNOPLogManager().logEAUPEvent(new EAup("eaup"), context));
        valid(client.getNOPLogManager().logSimulationEvent(new NOPLogEvent_SIMULATION("simulation"), context));

        // Each line is kind, client name and text, separated by tabs, in call order. The name is
        // the client's own, store-client. The ANM line adds its date in brackets; 0 gives the
        // epoch.
        assertEquals(List.of("AIM\tstore-client\taim", "ANM\tstore-client\tanm (1970-01-01T00:00:00Z)",
                "EAUP\tstore-client\teaup", "SIMULATION\tstore-client\tsimulation"), Files.readAllLines(data.resolve("nop.log")));
    }

    @Test
    void customisationIsTheNodesSettings() throws Exception {
        assertEquals("plain", valid(client.getCustomisationManager().retrieveCustomisation(context)).getItem().getProperty("theme"));
    }

    @Test
    void faaDataIsStoredUnderTheReturnedId() throws Exception {
        // The DOMAIN client gets its own node over the same data folder, so the stored file
        // appears there under faa, named by the returned id.
        String id = valid(RemoteDOMAINClientFactory.create("domain-client", STORE, nodes(null, url(null)))
                .getfaa().submitFaaTFMData("FAA TFM message", context));
        assertEquals("FAA TFM message", Files.readString(data.resolve("faa").resolve(id)));
    }
}
