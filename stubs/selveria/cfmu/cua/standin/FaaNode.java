/*
 * Stand-in for a CUA node's faa service: each submitted FAA TFM message is stored in faa/ of the
 * data folder under a new id.
 */
package selveria.cfmu.cua.standin;

import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.client.RemoteClientContext;
import selveria.cfmu.cua.client.domain.domain.faa;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import static selveria.cfmu.cua.standin.NodeServer.attempt;

final class FaaNode implements faa {

    private final Path directory;

    FaaNode(Path data) {
        this.directory = data.resolve("faa");
    }

    public MethodResult<String> submitFaaTFMData(String data, RemoteClientContext context) {
        String id = UUID.randomUUID().toString();
        return attempt(() -> {
            Files.createDirectories(directory);
            Files.writeString(directory.resolve(id), data, StandardCharsets.UTF_8);
            return id;
        });
    }
}
