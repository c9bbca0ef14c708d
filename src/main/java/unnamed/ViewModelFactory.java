package unnamed;

import com.welredor.android.config.ConfigProvider;


import com.gi.elmundo.main.presenters.Presenter;
public final class ViewModelFactory implements Provider6<Presenter> {
    public final Provider6<CombinedSourceLoader> stateProvider;
    public final SettingsProvider settingsMapProvider;
    public final Provider6<Repository> repositoryProvider;
    public final RepositoryProvider dataSourceProvider;
    public final ResourceProvider applicationProvider;
    public final ConfigProvider bridgeProvider;
    public final Provider6<Config2> configProvider;

    public ViewModelFactory(Provider6<CombinedSourceLoader> stateProvider, SettingsProvider settingsProvider,
                            Provider6<Repository> repositoryProvider, RepositoryProvider dataSourceProvider, ResourceProvider resourceProvider,
                            ConfigProvider configProvider, Provider6<Config2> provider) {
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
        return new Presenter(stateProvider.get(),  settingsMapProvider.get(), repositoryProvider.get(),
                new MultiTypeHolder2(23, false), new MultiTypeHolder2(23, false), dataSourceProvider.get(),
                applicationProvider.get(), bridgeProvider.get(), configProvider.get());
    }
}
