/*
 * Pager listener that refreshes the fragment's arrows on every scroll callback, passing the page
 * position reported there; selection and state changes do nothing.
 */
package unnamed;

public final class PagerPageListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
   public final CotosFichaPerfilFragment fragment;

   @Override
   public final void onPageSelected(int position) {
   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      this.fragment.updateConexionArrows(position);
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
   }

   public PagerPageListener(CotosFichaPerfilFragment cotosFichaPerfilFragment) {
      this.fragment = cotosFichaPerfilFragment;
   }
}
