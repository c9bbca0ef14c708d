/*
 * Extends two declaration interfaces and adds four getters, each returning a different
 * collaborator type.
 */
package unnamed;

public interface AnalyticsComponent extends ContainingDeclaration, VisibleDeclaration {

  EventRecorder getEventTracker();

  MultiTypeHolder2 getSessionManager();

  ValueLookup getConsentProvider();

  Describable getAdConfig();
}
