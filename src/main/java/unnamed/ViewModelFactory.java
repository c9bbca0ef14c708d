/*
 * Injection provider that builds a new Presenter on every get call, passing one value fetched from
 * each of its seven providers plus two new MultiTypeHolder2 objects built with the same arguments.
 */
package unnamed;

import com.welredor.android.config.ConfigProvider;


import com.gi.elmundo.main.presenters.Presenter;
public final class ViewModelFactory implements javax.inject.Provider<Presenter> {
    public final javax.inject.Provider<CombinedSourceLoader> stateProvider;
    public final SettingsProvider settingsMapProvider;
    public final javax.inject.Provider<Repository> repositoryProvider;
    public final RepositoryProvider dataSourceProvider;
    public final ResourceProvider applicationProvider;
    public final ConfigProvider bridgeProvider;
    public final javax.inject.Provider<Config2> configProvider;

    /**
     * Parameter names differ from the fields they fill: settingsProvider goes to
     * settingsMapProvider, resourceProvider to applicationProvider, configProvider to
     * bridgeProvider and provider to configProvider.
     */
    public ViewModelFactory(javax.inject.Provider<CombinedSourceLoader> stateProvider, SettingsProvider settingsProvider,
                            javax.inject.Provider<Repository> repositoryProvider, RepositoryProvider dataSourceProvider, ResourceProvider resourceProvider,
                            ConfigProvider configProvider, javax.inject.Provider<Config2> provider) {
        this.stateProvider = stateProvider;
        this.settingsMapProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.applicationProvider = resourceProvider;
        this.bridgeProvider = configProvider;
        this.configProvider = provider;
    }

    @Override
    public final Presenter get() {
        // Argument order follows the Presenter constructor: state, settings, repository, the two
        // holders, data source, resource, bridge config, then config.
        return new Presenter(stateProvider.get(),  settingsMapProvider.get(), repositoryProvider.get(),
                new MultiTypeHolder2(23, false), new MultiTypeHolder2(23, false), dataSourceProvider.get(),
                applicationProvider.get(), bridgeProvider.get(), configProvider.get());
    }
}
