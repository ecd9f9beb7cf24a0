package event.batch;

import service.BaseService;

/** The config from the attribution server: the SDK instance fetches it over this service's worker. */
public final class ConfigService extends BaseService {
    public SdkWrapper worker;

    @Override
    public void loadConfig(ResultCallback2 callback) {
        SdkConfig2 core = SdkCore.instance;
        core.wrapper = worker;
        core.loadConfig(callback);
    }
}
