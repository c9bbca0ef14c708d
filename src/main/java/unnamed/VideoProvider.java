package unnamed;

/**
 * The app's videos interactor as MasterManager holds it: it receives the current edition whenever
 * one is set or restored, to take the video and publisher urls from it (the role of the
 * framework's UEMaster.UEVideosInteractor.initKalturaUrls). AppNavigator implements it.
 */
public interface VideoProvider {

    void applyPublisherUrls(WidgetConfig edition);
}
