/*
 * Abstract source of a KeyTemplateSpec; each subclass chooses the template.
 */
package unnamed;

public abstract class KeyTemplateProvider {
    public abstract KeyTemplateSpec getKeyTemplate();
}
