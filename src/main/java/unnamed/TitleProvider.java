/*
 * UI component that can report a title as a CharSequence.
 */
package unnamed;


public interface TitleProvider extends UiComponent {
    CharSequence getTitle();
}
