/*
 * Holds a single alias identity and mirrors it, along with any error, into an AliasRegistry once
 * one is registered. The identity moves among three states: the initial DefaultInstance, an
 * AssignedAlias from setAlias, and NoOpSchedule after clearAlias. Changes made while no service is
 * set are kept locally and replayed by register.
 */
package unnamed;
import arrow.core.Some;
import arrow.core.None;

public abstract class AliasIdentityProvider {
    private final String tag = "aaid";
    /**
     * Staying in this initial state means register pushes nothing to the registry, whereas a
     * cleared alias pushes None.
     */
    private AliasState identity = DefaultInstance.INSTANCE;
    private AliasRegistry service;
    private Throwable pendingError;

    public final String getTag() {
        return this.tag;
    }

    public final boolean hasIdentity() {
        return identity instanceof AssignedAlias;
    }

    public final String getIdentity() {
        AliasState aliasState = this.identity;
        if (aliasState instanceof AssignedAlias) {
            return ((AssignedAlias) aliasState).alias;
        }
        return null;
    }

    public final void setAlias(String alias) {
        this.identity = new AssignedAlias(alias);
        // The service is read into a local once, so the null check and the update both use the
        // same reference.
        AliasRegistry service = this.service;
        if (service != null) {
            ((DefaultAliasRegistry) service).identities.update(new Some(alias), this.tag, null, null);
        }
    }

    public final void clearAlias() {
        this.identity = NoOpSchedule.INSTANCE;
        AliasRegistry service = this.service;
        if (service != null) {
            ((DefaultAliasRegistry) service).identities.update(None.INSTANCE, this.tag, null, null);
        }
    }

    /**
     * Only the latest error is held while no service is set; a second call overwrites the first.
     */
    public final void reportError(Throwable error) {
        AliasRegistry service = this.service;
        if (service == null) {
            // Kept until a service is registered
            this.pendingError = error;
        } else {
            ((DefaultAliasRegistry) service).errors.report("Error in alias provider '".concat(this.tag), error);
        }
    }

    /**
     * Passing null detaches the provider, so later errors are held again. Any registered service
     * must be a DefaultAliasRegistry, because the casts below fail otherwise.
     */
    public final void register(AliasRegistry service) {
        this.service = service;
        if (service != null) {
            Throwable error = this.pendingError;
            if (error != null) {
                ((DefaultAliasRegistry) service).errors.report("Error in alias provider '".concat(this.tag), error);
                // The pending error is cleared after it is reported, so registering again does not
                // report it twice.
                this.pendingError = null;
            }
            AliasState aliasState = this.identity;
            if (aliasState instanceof AssignedAlias) {
                ((DefaultAliasRegistry) service).identities.update(new Some(((AssignedAlias) aliasState).alias), this.tag, null, null);
            } else if (StringUtils3.areEqual(aliasState, NoOpSchedule.INSTANCE)) {
                ((DefaultAliasRegistry) service).identities.update(None.INSTANCE, this.tag, null, null);
            }
        }
    }
}
