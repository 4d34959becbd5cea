/*
 * Stand-in for a CUA node's Config service: configuration files under <node class>/config/ of the
 * data folder, time and user configurations under config/.
 */
package selveria.cfmu.cua.standin;

import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.client.RemoteClientContext;
import selveria.cfmu.cua.client.domain.store.Config;
import selveria.cfmu.cua.config.ConfigurationElementLifecycle;
import selveria.cfmu.cua.config.ConfigurationElementScope;
import selveria.cfmu.cua.config.NodeClass;
import selveria.cfmu.cua.store.LoadResult;
import selveria.cfmu.cua.store.RetrieveResult;
import selveria.cfmu.cua.time.TimeConfiguration;
import selveria.cfmu.cua.users.UserConfiguration;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import static selveria.cfmu.cua.standin.NodeServer.attempt;
import static selveria.cfmu.cua.standin.NodeServer.changedAfter;
import static selveria.cfmu.cua.standin.NodeServer.load;

final class ConfigNode implements Config {

    private final Path data;

    ConfigNode(Path data) {
        this.data = data;
    }

    /**
     * The settings of a properties file, or none where it did not change after lastLoad.
     */
    static <P extends Properties> MethodResult<RetrieveResult<P>> retrieve(Path file, long lastLoad, P settings) {
        return attempt(() -> {
            if (!changedAfter(file, lastLoad)) {
                return new RetrieveResult<>(null);
            }
            try (InputStream in = Files.newInputStream(file)) {
                settings.load(in);
            }
            return new RetrieveResult<>(settings);
        });
    }

    public MethodResult<LoadResult> getConfig(String appKey, NodeClass nodeClass, String ceId,
                                              ConfigurationElementLifecycle lifecycle, ConfigurationElementScope scope,
                                              NodeClass otherNodeClass, String relativePath, long lastLoad,
                                              RemoteClientContext context) {
        NodeClass owner = otherNodeClass != null ? otherNodeClass : nodeClass;
        return load(data.resolve(owner.getName()).resolve("config").resolve(appKey).resolve(ceId)
                .resolve(lifecycle.name()).resolve(scope.name()).resolve(relativePath), lastLoad);
    }

    public MethodResult<RetrieveResult<TimeConfiguration>> getTimeConfiguration(String fileName, long lastLoad,
                                                                                RemoteClientContext context) {
        return retrieve(data.resolve("config").resolve(fileName), lastLoad, new TimeConfiguration());
    }

    public MethodResult<RetrieveResult<UserConfiguration>> getUserConfiguration(String fileName, long lastLoad,
                                                                                RemoteClientContext context) {
        return retrieve(data.resolve("config").resolve(fileName), lastLoad, new UserConfiguration());
    }

    public MethodResult<LoadResult> readConfigFile(NodeClass nodeClass, String relativePath, long lastLoad,
                                                   RemoteClientContext context) {
        return load(data.resolve(nodeClass.getName()).resolve("config").resolve(relativePath), lastLoad);
    }
}
